/*
 * Default page implementation that keeps keyed objects in a map and a list, and keeps reference
 * objects in a separate list. putObject routes each value to one side or the other; refAll later
 * resolves the references; getObjects, visit, size and containsObject see only the list. The time
 * set by resetLoadedTime is compared with the backing file's modification time to tell whether the
 * page is stale.
 */
package com.telmedex.runtime.flow.loader;

import com.telmedex.runtime.flow.loader.entity.IObjectRef;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectPage implements IObjectPage {

	/**
	 * Starts at 0, so any existing file reads as modified until resetLoadedTime has run.
	 */
	protected long loadedTime = 0;

	/**
	 * Keyed view used by getObject, containsPath and remove; objects added through addObject are
	 * never entered here.
	 */
	protected  Map<String,Object> objectMap = new HashMap<String,Object>();

	/**
	 * Holds every non-reference object, keyed or not; a second putObject with the same key
	 * replaces the map entry, but both objects stay in this list.
	 */
	protected List objects = new ArrayList();

	private String name;
	private String path;


	private String absolutePath;
	private String basePath;
	private String ext;

	protected List<IObjectRef> refs = new ArrayList<IObjectRef>();
	private File file;
	private boolean loadding;
	private boolean isRefing;

	@Override
	public boolean isRefing() {
		return isRefing;
	}

	@Override
	public void setRefing(boolean refing) {
		isRefing = refing;
	}

	@Override
	public boolean isLoadding() {
		return loadding;
	}

	@Override
	public void setLoadding(boolean loadding) {
		this.loadding = loadding;
	}

	/* (non-Javadoc)
	 * @see com.telmedex.runtime.flow.loader.IObjectPage#addObject(java.lang.Object)
	 */
	@Override
	public void addObject(Object object){
		// Only the list gains the object, so getObject and containsPath cannot find it.
		objects.add(object);
	}

	@Override
	public void clear(){
		// Empties all three collections but keeps the name, the paths, the loaded time and both
		// flags.
		objects.clear();
		objectMap.clear();
		refs.clear();
	}


	@Override
	public void resetLoadedTime() {
		loadedTime = System.currentTimeMillis();
	}

	@Override
	public String getBasePath() {
		return basePath;
	}

	@Override
	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	@Override
	public String getAbsolutePath() {
		return absolutePath;
	}

	@Override
	public void setAbsolutePath(String absolutePath) {
		this.absolutePath = absolutePath;
	}

	public ObjectPage(String name, String path,String absolutePath,String basePath) {
		super();
		this.name = name;
		this.path = path;
		this.absolutePath = absolutePath;
		this.basePath = basePath;
		// The extension is taken from the last '.' in the whole absolute path, dot included:
		// '/cfg/a.flow.xml' gives '.xml'. With no dot at all it stays null.
		if(this.absolutePath.contains(".")) {
			this.ext = this.absolutePath.substring(this.absolutePath.lastIndexOf('.'));
		}
		file = new File(absolutePath);
	}

	@Override
	public long getLoadedTime() {
		return loadedTime;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Object getObject(String key) {
		return objectMap.get(key);
	}

	/* (non-Javadoc)
	 * @see com.telmedex.runtime.flow.loader.IObjectPage#containsObject(java.lang.Object)
	 */
	@Override
	public  boolean containsObject(Object object){
		for(Object obj : objects) {
			// Matches by identity or by equals, so an equal but distinct object also counts as
			// contained.
			if(obj==object||obj.equals(object)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean containsPath(String path) {
		return objectMap.containsKey(path);
	}

	@Override
	public List getObjects(Class type){
		List result = new ArrayList();
		for(Object object : objects) {
			// Builds a new list on every call; passing Object.class returns every non-null list
			// entry, and references are never included.
			if(type.isInstance(object)) {
				result.add(object);
			}
		}
		return result;
	}


	@Override
	public String getPath() {
		return path;
	}

	@Override
	public boolean isModified() {
		// File.lastModified returns 0 for a missing file, so a missing file never reads as
		// modified.
		return file.lastModified() > loadedTime;
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public void putObject(String key, Object object) {
		// For a reference the key is not used, and the reference is excluded from getObject, size
		// and visit.
		if(object instanceof IObjectRef) {
			// references are kept aside and resolved later by refAll
			IObjectRef ref = (IObjectRef) object;
			refs.add(ref);
			ref.setSourcePage(this);
		}else {
			objectMap.put(key,object);
			objects.add(object);
		}
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setPath(String path) {
		this.path = path;
	}

	/* (non-Javadoc)
	 * @see com.telmedex.runtime.flow.loader.IObjectPage#size()
	 */
	@Override
	public int size() {
		return objects.size();
	}

	@Override
	public void remove(String path) {
		Object obj = this.objectMap.get(path);
		// The object must be looked up before its key is removed; List.remove drops only the first
		// equal entry.
		objects.remove(obj);
		objectMap.remove(path);
	}

	@Override
	public void visit(IObjectVisitor visitor) {
		for(Object obj : objects) {
			visitor.visitor(obj);
		}

	}

	@Override
	public String getExt() {
		return ext;
	}

	@Override
	public void refAll(IObjectPage page,IRuleContainer ruleContainer){
		for(IObjectRef ref : refs) {
			// Because && binds tighter than ||, a reference is resolved either when its target
			// page is this exact instance or when its non-null refPage string equals the page's
			// path.
			if(ref.getTargetPage()==page
					||ref.getRefPage()!=null
					&&ref.getRefPage().equals(page.getPath())
					){
				ref.doRef(page,ruleContainer);
			}
		}
	}

	@Override
	public List<IObjectRef> getRefObjects() {
		// Returns the live list, so the caller's changes alter this page's references.
		return refs;
	}

}
