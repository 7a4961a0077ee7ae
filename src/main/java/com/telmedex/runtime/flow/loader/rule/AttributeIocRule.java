/*
 * Attaches a child Attribute to its parent object during loading: the rule accepts only the exact
 * Attribute class, not subclasses, records the parent as the attribute's owner and returns the
 * parent unchanged.
 */
package com.telmedex.runtime.flow.loader.rule;

import com.telmedex.runtime.flow.loader.IIocRule;
import com.telmedex.runtime.flow.loader.IXmlNode;
import com.telmedex.runtime.flow.loader.entity.Attribute;

public class AttributeIocRule implements IIocRule
{
    @Override
    public Object run(Object parent, Object child, IXmlNode node)
    {
        Attribute attribute = (Attribute)child;
        attribute.setOwner(parent);
        return parent;
    }
    @Override
    public boolean accept(String key, Class objectType)
    {
        return (objectType != null && objectType.equals(Attribute.class));
    }

    @Override
    public Object getKey(){	return Attribute.class;}
}
