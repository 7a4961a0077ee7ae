package com.telmedex.runtime.flow.loader.rule;

import com.telmedex.runtime.flow.loader.IInitRule;
import com.telmedex.runtime.flow.loader.IXmlNode;
import com.telmedex.runtime.flow.loader.entity.IText;

/**
 * Stores an element's inner markup as the text of any IText bean.
 */
public class TextInitRule implements IInitRule
{

    public Object getKey()
    {
        return IText.class;
    }

    public boolean accept(String group, Class objectType)
    {
        return (objectType != null && IText.class.isAssignableFrom(objectType));
    }

    public Object run(Object bean, IXmlNode node)
    {
        IText text = (IText)bean;
        String name = node.getName();
        // The serialized node is used, so child tags stay in the value as markup.
        String value = node.asXML();
        value = value != null ? value.trim() : null;
        
        // The outer tags are cut off, so "<a>x<b/></a>" becomes "x<b/>" and a self-closing
        // element gives "". A null value makes this line fail.
        if(name != null && value.indexOf('<') == 0)
        {
            value = value.lastIndexOf("</") < 0 ? "" : value.substring(value.indexOf(">") + 1,value.lastIndexOf("</"));
        }
        
        text.setValue(value);
        // The content is cleared only for elements, so the children are not loaded again as
        // objects.
        if(node.isElement())
        {
            node.clearContent();
        }
        return bean;
    }
}
