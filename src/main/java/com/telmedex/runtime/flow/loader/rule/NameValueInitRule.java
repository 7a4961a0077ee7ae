/*
 * Sets an INameValue bean's value from the node's value attribute, or from its trimmed text, then
 * clears the node's content.
 */
package com.telmedex.runtime.flow.loader.rule;

import com.telmedex.runtime.flow.loader.IInitRule;
import com.telmedex.runtime.flow.loader.IXmlNode;
import com.telmedex.runtime.flow.loader.entity.INameValue;

public class NameValueInitRule implements IInitRule {

    public Object getKey() {
        return INameValue.class;
    }

    public boolean accept(String group, Class objectType) {
        return (objectType != null && INameValue.class.isAssignableFrom(objectType));
    }

    public Object run(Object bean, IXmlNode node) {
        INameValue nameValue = (INameValue) bean;
        String value = node.getAttributeValue("value");
        // Only a missing attribute falls back to the text; an empty value attribute is kept as the
        // value.
        if (value == null) {
            value = node.getTextTrim();
        }
        nameValue.setValue(value);
        node.clearContent();

        return bean;
    }
}
