/*
 * Fills an Entry, or any subclass, from its XML node's trimmed child text, but only when the node
 * has no non-blank value attribute.
 */
package com.telmedex.runtime.flow.loader.rule;

import com.telmedex.runtime.flow.loader.IInitRule;
import com.telmedex.runtime.flow.loader.IXmlNode;
import com.telmedex.runtime.flow.loader.entity.Entry;

public class EntryInitRule implements IInitRule {
    public Object getKey() {
        return Entry.class;
    }

    public boolean accept(String group, Class objectType) {
        return (objectType != null && Entry.class.isAssignableFrom(objectType));
    }

    public Object run(Object bean, IXmlNode node) {

        Entry entry = (Entry) bean;
        String value = node.getAttributeValue("value");
        if (value == null || value.trim().length() == 0) {
            if (node.isChildText()) {
                value = node.getTextTrim();
                value = (value == null ? "" : value.trim());
                if (value.length() != 0) {
                    entry.setValue(value);
                }
                // Content is cleared whenever the node has child text, even when that text was
                // blank and no value was set.
                node.clearContent();
            }
        }
        return bean;
    }
}
