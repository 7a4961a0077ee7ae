/*
 * Parses an XML page into a DOM tree and builds an object graph from it by looking up rules
 * recursively. Each node gets a bean from a new-rule, then init rules and property rules for its
 * attributes; each child's bean is attached to its parent by an IoC rule. All rules come from the
 * inherited rule container, so it must hold them before a page is loaded. An element's bean is
 * stored in the page under a dotted path of id attributes, unless the bean is itself a loader
 * rule, in which case it is added to the container. Listeners hear of each attached child and then
 * of the whole page.
 */
package com.telmedex.runtime.flow.loader;

import com.telmedex.runtime.flow.loader.entity.IObjectRef;
import com.telmedex.runtime.flow.loader.entity.IText;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

public class W3cPageLoader extends AbstractPageLoader  {
	/**
	 * Created once in the constructor and reused for every parse this loader performs.
	 */
	protected DocumentBuilder documentBuilder;
	
	public W3cPageLoader(){
		try{
			 DocumentBuilderFactory factory = DocumentBuilderFactoryImpl.newInstance();
			 // external entities are not resolved while parsing pages
			 factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			 factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			 documentBuilder = factory.newDocumentBuilder();
		}catch(Exception e){
			// Any factory or feature failure stops construction here, so a constructed loader has
			// a builder.
			throw new ObjectLoaderException(e);
		}
	}
	
	public void loadPage(IObjectPage page){
		// try-with-resources closes the file after the stream overload returns or throws; a
		// missing file is wrapped like any other failure.
		try (InputStream input = new FileInputStream(page.getFile())) {
			loadPage(page, input);
		}catch(Exception e){
			throw new ObjectLoaderException(e);
		}
	}
	
	public void loadPage(IObjectPage page, InputStream input){
		try{
			// Parse errors and rule failures are both rethrown as ObjectLoaderException, and
			// firePageLoaded runs only when the whole tree has loaded.
			Document doc = documentBuilder.parse(new InputSource(input));
			
			// The root has no parent path, so its path is just its own id.
			loadElement(doc.getDocumentElement(),null,page);
			
			this.firePageLoaded(page);
		}catch(Exception e){
			throw new ObjectLoaderException(e);
		}
	}
	
	/**
	 * Returns the bean for node, or null for comments and empty text beans; the parent passes a
	 * non-null result to an IoC rule.
	 */
	protected Object loadElement(Node node,String parentPath,IObjectPage page){
		if(node instanceof Comment) return null;
		String name = node.getNodeName()!=null?node.getNodeName().trim():null;
		// DOM names text nodes "#text", and they are mapped to RULE_DOMTEXT so text can have its
		// own new-rule; CDATA sections are Text but keep their "#cdata-section" name.
		if((name==null||name.equals("#text"))&&node instanceof Text){
			name = RuleContainer.RULE_DOMTEXT;
		}
		
		// Lookup order is a rule for this name, then the common new-rule, and with neither an
		// XmlLoaderException is thrown.
		INewRule newRule = (INewRule)this.getRuleContainer().getLoaderRule(INewRule.class, name,null);
		if(newRule==null){
			newRule = (INewRule)this.getRuleContainer().getLoaderRule(INewRule.class, RuleContainer.RULE_COMMON_NEW,null);
		}
		if(newRule==null){
			throw new XmlLoaderException("The node["+name+"] has not define a rule-new , can not create a instance."+node);
		}
		Object bean = newRule.run(new W3cXmlNode(node));
		// Init rules match on both the node name and the created bean's class, and every match
		// runs.
		List<ILoaderRule> initRules = this.getRuleContainer().getLoaderRules(IInitRule.class,name, bean.getClass());
		if(initRules!=null){
			for(ILoaderRule rule:initRules){
				IInitRule initRule = (IInitRule)rule;
				initRule.run(bean, new W3cXmlNode(node));
			}
		}
		if(node instanceof Element){
			Element element = (Element)node;
			
			// getAttribute gives "" for a missing id, so an element without one adds an empty
			// segment: root "form", then an unnamed child gives "form.", and its child "x" gives
			// "form..x".
			String id = element.getAttribute(this.idName);
			id = id==null?"":id;
			String path = parentPath!=null?parentPath+"."+id:id;
			NodeList childList = element.getChildNodes ();
	        // The id attribute is in this map too, so a property rule also receives it.
	        NamedNodeMap attributes = node.getAttributes();
	        for (int i = 0; i < attributes.getLength(); i++) {
	        	Node attr =  attributes.item(i);
	        	// Looked up by attribute name and bean class, falling back to the common property
	        	// rule for that class.
	        	IPropertyRule propertyRule = (IPropertyRule)this.getRuleContainer().getLoaderRule(IPropertyRule.class, attr.getNodeName(), bean.getClass());
	        	if(propertyRule==null){
	        		propertyRule = (IPropertyRule)this.getRuleContainer().getLoaderRule(IPropertyRule.class, RuleContainer.RULE_COMMON_PROPERTY, bean.getClass());
	        	}
	        	propertyRule.run(bean,attr.getNodeName(),attr.getNodeValue());
	        	
	        }
	        // Children are handled in document order after all attributes, so properties set from
	        // attributes are already on the bean when IoC rules attach children.
	        for (int i = 0; i < childList.getLength(); i++){
	            Node childNode = childList.item(i);
	            String childName = childNode.getNodeName();
	            // This uses the raw DOM name, so a text child's IoC lookup is under "#text", not
	            // under RULE_DOMTEXT as in the new-rule lookup.
	            childName = childName==null?RuleContainer.RULE_DOMTEXT:childName;
	            // Recursion depth follows tree depth; null results are skipped, so they reach
	            // neither IoC rules nor listeners.
	            Object child = loadElement(childNode,path,page);
	            if(child!=null){
	            	// IoC order is a rule for the child's name, then one for the child's class,
	            	// then the common IoC rule.
	            	IIocRule iocRule = (IIocRule)this.getRuleContainer().getLoaderRule(IIocRule.class,childName,null);
					if(iocRule==null){
						iocRule = (IIocRule)this.getRuleContainer().getLoaderRule(IIocRule.class,null,child.getClass());
					}
					if(iocRule==null){
						iocRule = (IIocRule)this.getRuleContainer().getLoaderRule(IIocRule.class,RuleContainer.RULE_COMMON_IOC,null);
					}
					
					iocRule.run(bean, child,new W3cXmlNode(childNode));
					// Fired only after the child has been attached to its parent.
					fireObjectLoaded(page,child);
	            }
	         }
	        // A bean that is a loader rule is registered instead of stored, so a rule declared in
	        // a page applies to nodes loaded after it, such as its later siblings.
	        if(bean instanceof ILoaderRule){
	        	this.getRuleContainer().addLoaderRule((ILoaderRule)bean);
	        }else{
	        	page.putObject(path, bean);
	        }
		}
		//可能存在一个为#text的标签，里面只有文字。没有标签中套标签的情况，所以默认会给标签构造一个#text为内部文字的函数，但是有可能实际内容为空，在这里做一个处理。
		if(bean instanceof IText){
			IText textBean = (IText)bean;
			// A text bean carrying a ref is kept even with an empty value; only ref-less empty
			// ones become null.
			if(!(textBean instanceof IObjectRef)|| (((IObjectRef)textBean).getRef()==null)){
				if(textBean.getValue()==null||textBean.getValue().length()==0){
					bean = null;
				}
			}
		}
		
		// Non-element beans are never put in the page; only the parent's IoC rule keeps them.
		return bean;
	}
}
