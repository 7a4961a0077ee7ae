/*
 * Links a child object into its parent for the rule group whose name this rule carries. A List
 * parent gets the child appended, and a Map parent takes an Entry's key and value. Any other
 * parent receives the child through a method found by reflection. That method comes from the
 * rule's method field, unless the node carries a non-blank attribute named attribute, which
 * overrides it for that node.
 */
package com.telmedex.runtime.flow.loader.rule;

import com.telmedex.runtime.flow.loader.IIocRule;
import com.telmedex.runtime.flow.loader.IXmlNode;
import com.telmedex.runtime.flow.loader.RuleDefineException;
import com.telmedex.runtime.flow.loader.RuleRunException;
import com.telmedex.runtime.flow.loader.entity.Entry;
import com.telmedex.runtime.flow.util.ReflectUtil;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class IocRule implements IIocRule {
    private String name;
    private String method;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (name == null || name.trim().length() == 0) {
            throw new RuleDefineException("the loader rule's name must not be null or empty");
        }
    }

    @Override
    public Object getKey() {
        return name;
    }

    @Override
    public boolean accept(String group, Class objectType) {
        boolean result = false;
        // Matches only when the group equals the name exactly, case included.
        if (group != null && getName() != null && group.equals(getName())) {
            result = true;
        }
        return result;
    }

    public IocRule(String name, String method) {
        setName(name);
        setMethod(method);
    }

    public IocRule() {}

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Object run(Object parent, Object child, IXmlNode node) {
        if (parent instanceof List) {
            List list = (List) parent;
            list.add(child);
        } else if (parent instanceof Map) {
            Map map = (Map) parent;
            if (!(child instanceof Entry)) {
                throw new RuleRunException("The map's child must be a Entry");
            }
            Entry entry = (Entry) child;
            // The entry is given its map before its key and value are put; a duplicate key
            // replaces the earlier value.
            entry.setMap(map);
            map.put(entry.getKey(), entry.getValue());
        } else {
            String methodName = null;
            String target = method;

            // Example: with rule method item and node attribute=".addChild", addChild(child) is
            // called; with no attribute, the setter that ReflectUtil derives from item is called.
            if (node != null && node.isElement()) {
                String attribute = node.getAttributeValue("attribute");
                if (attribute != null && attribute.trim().length() != 0) {
                    target = attribute;
                }
            }
            // a leading '.' names the method itself, otherwise the property's setter is used
            if (target.startsWith(".")) {
                methodName = target.substring(1);
            } else {
                methodName = ReflectUtil.getSetMethodName(target);
            }
            Method method = ReflectUtil.getMethod(parent.getClass(), methodName);
            try {
                // If no method of that name is found, the child is dropped silently; reflection
                // failures are rethrown as RuleRunException.
                if (method != null) {
                    method.invoke(parent, child);
                }
            } catch (Exception e) {
                throw new RuleRunException(e);
            }
        }
        return parent;
    }
}
