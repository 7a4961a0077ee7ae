/*
 * Abstraction over one XML node: its name, attributes, child count, trimmed text, and
 * serialisation back to XML.
 */
package com.telmedex.runtime.flow.loader;

public interface IXmlNode{

	 String getName();

	 String getAttributeValue(String attribute);

	 int getChildCount();

	 boolean isElement();

	 String getTextTrim();

	 void clearContent();

	 boolean isChildText();

	 String asXML();

}
