/*
 * Sets the name of any IName bean to the name of the XML node it was built from, and returns the
 * same bean.
 */
package com.telmedex.runtime.flow.loader.rule;

import com.telmedex.runtime.flow.loader.IInitRule;
import com.telmedex.runtime.flow.loader.IXmlNode;
import com.telmedex.runtime.flow.loader.entity.IName;

public class NameInitRule implements IInitRule {
    public Object getKey() {
        return IName.class;
    }

    public boolean accept(String group, Class objectType) {
        return (objectType != null && IName.class.isAssignableFrom(objectType));
    }

    public Object run(Object bean, IXmlNode node) {
        IName nameBean = (IName) bean;
        nameBean.setName(node.getName());
        return bean;
    }
}
