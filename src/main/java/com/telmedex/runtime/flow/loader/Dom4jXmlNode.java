/*
 * Adapts a dom4j Node to IXmlNode. Operations that only make sense for elements check for an
 * Element and fall back otherwise: a null attribute, a child count of 0, a clearContent that does
 * nothing, and text returned untrimmed.
 */
package com.telmedex.runtime.flow.loader;

import org.dom4j.Element;
import org.dom4j.Node;

public class Dom4jXmlNode implements IXmlNode
{
    private Node node;
    
    public Dom4jXmlNode(Node node)
    {
        this.node=node;
    }

    public String asXML()
    {
        return node.asXML();
    }

    public void clearContent()
    {
        if(node instanceof Element)
        {
            ((Element)node).clearContent();
        }
    }

    public String getAttributeValue(String attribute)
    {
        if(node instanceof Element)
        {
            return ((Element)node).attributeValue(attribute);
        }
        return null;
    }

    public int getChildCount()
    {
        if(node instanceof Element)
        {
            // dom4j's nodeCount counts every child node, including text and comments, not only
            // elements.
            return ((Element)node).nodeCount();
        }
        return 0;
    }

    public String getName()
    {
        return node.getName();
    }

    public String getTextTrim()
    {
        if(node instanceof Element)
        {
            return ((Element)node).getTextTrim();
        }
        // Text of a non-element node is returned as is, without trimming.
        return node.getText();
    }

    public boolean isElement()
    {
        return (node instanceof Element);
    }

    public boolean isChildText()
    {
        // Always false for this adapter.
        return false;
    }

}
