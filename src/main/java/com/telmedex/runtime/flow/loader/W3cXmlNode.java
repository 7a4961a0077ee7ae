/*
 * Adapts a DOM node to the IXmlNode view handed to new, init and IoC rules. Every read goes
 * straight to the wrapped node, so clearContent changes the parsed document itself.
 */
package com.telmedex.runtime.flow.loader;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class W3cXmlNode implements IXmlNode {
	private Node node;
	
	public W3cXmlNode(Node node){
		this.node = node;
	}
	
	public String asXML() {
		// Returns the node's concatenated text content, not its markup.
		return node.getTextContent();
	}

	public void clearContent() {
		NodeList childs = this.node.getChildNodes();
		for(int i=0;i<childs.getLength();i++){
			this.node.removeChild(childs.item(i));
		}
		this.node.setTextContent("");
	}

	/**
	 * True when every child is a node named "#text", and also when there are no children:
	 * "<a>hi</a>" gives true, "<a>hi<b/></a>" gives false, and a CDATA child gives false.
	 */
	public boolean isChildText() {
		NodeList childList = node.getChildNodes ();
        boolean isText = true;
        for (int i = 0; i < childList.getLength(); i++){
            Node childNode = childList.item(i);
            String name = childNode.getNodeName()!=null?childNode.getNodeName().trim():null;
            if(name!=null&&!name.equals("#text")||!(childNode instanceof Text)){
            	isText = false;
            }
		}
		return isText;
	}

	/**
	 * Null for a missing attribute, as in Dom4jXmlNode; DOM itself would give "".
	 */
	public String getAttributeValue(String attribute) {
		Element element = (Element)node;
		return element.hasAttribute(attribute) ? element.getAttribute(attribute) : null;
	}

	public int getChildCount() {
		return node.getChildNodes().getLength();
	}

	public String getName() {
		return node.getNodeName();
	}

	public String getTextTrim() {
		// Trims only the ends of the joined text of all descendants.
		return node.getTextContent().trim();
	}

	public boolean isElement() {
		return node instanceof Element;
	}

}
