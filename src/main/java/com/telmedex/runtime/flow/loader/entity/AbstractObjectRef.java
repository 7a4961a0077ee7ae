package com.telmedex.runtime.flow.loader.entity;

import com.telmedex.runtime.flow.loader.IObjectPage;
import com.telmedex.runtime.flow.loader.IRuleContainer;
import com.telmedex.runtime.flow.loader.XmlLoaderException;
import com.telmedex.runtime.flow.util.FileUtil;

import java.io.File;

/**
 * Holds a reference written as "page:object" or "object", which setRef splits into refPage and
 * refObject, along with source and target pages. doRef does nothing here; subclasses such as
 * Attribute resolve the reference.
 */
public abstract class  AbstractObjectRef implements IObjectRef {
	private IObjectPage sourcePage;
	private IObjectPage targetPage;
	private String ref;
	private String refExt;
	private String refName;
	private String refPage;
	private String refObject;
	
	public void doRef(IObjectPage targetPage, IRuleContainer ruleContainer) {
		
	}

	public String getRef() {
		return ref;
	}

	public String getRefName() {
		return refName;
	}

	public String getRefObject() {
		return refObject;
	}

	public String getRefPage() {
		return refPage;
	}

	public IObjectPage getSourcePage() {
		return sourcePage;
	}

	public IObjectPage getTargetPage() {
		return targetPage;
	}

	public void setRef(String ref) {
		this.ref = ref;
		if(this.ref!=null){
			// "a.xml:user" gives refPage "a.xml" and refObject "user"; "user" sets only refObject;
			// "a:b:c" throws; "a:" splits to ["a"], so "a" becomes refObject; "" gives refObject
			// "".
			String[] arr = ref.split(":");
			if(arr.length==2){
				this.refPage = arr[0]; 
				this.refObject = arr[1];
			}else if(arr.length==1){
				this.refObject = arr[0];
			}else{
				throw new XmlLoaderException("The Attribute ref is wrong["+ref+"]");
			}
			if(this.refPage!=null){
				// Only a page part read from ref is passed through FileUtil.formatPath.
				this.refPage = FileUtil.formatPath(this.refPage);
			}
		}
	}

	public void setRefPage(String refPage) {
		// Stored without formatting, unlike the page part parsed by setRef.
		this.refPage = refPage;
		
	}

	public void setSourcePage(IObjectPage sourcePage) {
		this.sourcePage = sourcePage;
	}

	public void setTargetPage(IObjectPage targetPage) {
		this.targetPage = targetPage;
	}
	public String getAbsolutePath(String basePath){
		// Joins with the platform separator, as in "/pages" + "/" + "a.xml".
		return basePath+File.separator+this.refPage;
	}
}
