/*
 * Keeps loader rules in five maps, one per rule kind, each keyed by the rule's key, and fills them
 * with a default set on construction. A lookup first asks every delegate rule; only when that
 * yields null does it filter the requested kind's rules with accept(key, objectType).
 */
package com.telmedex.runtime.flow.loader;

import com.telmedex.runtime.flow.loader.entity.Attribute;
import com.telmedex.runtime.flow.loader.rule.AttributeIocRule;
import com.telmedex.runtime.flow.loader.rule.EntryInitRule;
import com.telmedex.runtime.flow.loader.rule.IocRule;
import com.telmedex.runtime.flow.loader.rule.NameInitRule;
import com.telmedex.runtime.flow.loader.rule.NameValueInitRule;
import com.telmedex.runtime.flow.loader.rule.NewBeanRule;
import com.telmedex.runtime.flow.loader.rule.NewObjectRule;
import com.telmedex.runtime.flow.loader.rule.ObjectAttributeIocRule;
import com.telmedex.runtime.flow.loader.rule.PropertyRule;
import com.telmedex.runtime.flow.loader.rule.TextInitRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleContainer implements IRuleContainer {


	/**
	 * Tag names of rule elements; both the constructor and RulePageLoader split them on ',' and
	 * trim them.
	 */
	public static final String RULE_NODE = "rule-new, rule-property, rule-ioc";
	/**
	 * Paired by position with RULE_NODE, so 'rule-ioc' goes with IocRule's class name; both lists
	 * must keep the same length and order, or the constructor loop throws or mispairs.
	 */
	public static final String RULE_NODE_CLASS = NewObjectRule.class.getName()+","+PropertyRule.class.getName()+","+IocRule.class.getName();

	public static final String RULE_COMMON_PROPERTY = "RULE_COMMON_PROPERTY";
	public static final String RULE_COMMON_IOC = "RULE_COMMON_IOC";
	public static final String RULE_COMMON_NEW = "RULE_COMMON_NEW";
	public static final String RULE_DOMTEXT = "RULE_DOMETEXT";
	/**
	 * A later rule of the same kind with an equal key replaces the earlier one, and iteration
	 * order does not follow registration order.
	 */
	private Map<Object,INewRule> newRules = new HashMap<Object,INewRule>();
	private Map<Object,IInitRule> initRules = new HashMap<Object,IInitRule>();
	private Map<Object,IIocRule> iocRules = new HashMap<Object,IIocRule>();
	private Map<Object,IDelegateRule> delegateRules = new HashMap<Object,IDelegateRule>();
	private Map<Object,IPropertyRule> propertyRules = new HashMap<Object,IPropertyRule>();


	public RuleContainer() {
		String[] ruleNames = RULE_NODE.split(",");
		String[] ruleClass = RULE_NODE_CLASS.split(",");
		for (int i = 0; i < ruleNames.length; i++) {
			// Each tag name becomes a new-object rule bound to the class name at the same index.
			this.addLoaderRule(new NewObjectRule(ruleNames[i].trim(), ruleClass[i].trim()));
		}
		this.addLoaderRule(new NewBeanRule("bean"));
		this.addLoaderRule(new NewObjectRule("string" , "java.lang.String"));
		this.addLoaderRule(new NewObjectRule("int" , "java.lang.Integer"));
		this.addLoaderRule(new NewObjectRule("attribute" , Attribute.class.getName()));
		this.addLoaderRule(new NewObjectRule(RuleContainer.RULE_DOMTEXT , "com.telmedex.runtime.flow.loader.entity.Text"));
		// Each default goes into the map that addLoaderRule picks for its interface, so order
		// matters only between rules of one kind that share a key.
		this.addLoaderRule(new AttributeIocRule());
		this.addLoaderRule(new IocRule(RULE_COMMON_IOC, ".addChild"));
		this.addLoaderRule(new PropertyRule(RULE_COMMON_PROPERTY, ""));
		this.addLoaderRule(new PropertyRule("class", "className"));
		this.addLoaderRule(new ObjectAttributeIocRule());
		this.addLoaderRule(new NameInitRule());
		this.addLoaderRule(new EntryInitRule());
		this.addLoaderRule(new NameValueInitRule());
		this.addLoaderRule(new TextInitRule());
	}


	@Override
	public void addLoaderRule(ILoaderRule rule) {
		// Kinds are tested in this fixed order, so a rule implementing several kind interfaces
		// lands only in the first matching map, and a rule of none of the five kinds is not
		// stored.
		if(rule instanceof INewRule) {
			newRules.put(rule.getKey(), (INewRule)rule);
		}else if(rule instanceof IInitRule) {
			initRules.put(rule.getKey(), (IInitRule)rule);
		}else if(rule instanceof IIocRule) {
			iocRules.put(rule.getKey(), (IIocRule)rule);
		}else if(rule instanceof IDelegateRule) {
			delegateRules.put(rule.getKey(),(IDelegateRule)rule);
		}else if(rule instanceof IPropertyRule) {
			propertyRules.put(rule.getKey(), (IPropertyRule)rule);
		}
	}
	/**
	 * Returns null rather than an empty list when no rule accepts, and the public lookups pass
	 * that null on.
	 */
	private List<ILoaderRule> getLoaderRules(Collection rules, String key, Class type) {
		List<ILoaderRule> result =  new ArrayList<ILoaderRule>();
		for(Object obj: rules) {
			ILoaderRule rule = (ILoaderRule)obj;
			if(rule.accept(key, type)) {
				result.add(rule);
			}
		}
		return result.size()==0?null:result;
	}

	@Override
	public ILoaderRule getLoaderRule(Class type, String id, Class objectType) {
		List<ILoaderRule> rules = getLoaderRules(type,id,objectType);
		// With several accepting rules, the one returned depends on HashMap iteration order, not
		// on registration order.
		return  rules!=null&&rules.size()>0?rules.get(0):null;
	}

	@Override
	public List<ILoaderRule> getLoaderRules(Class type, String id, Class objectType) {
		List<ILoaderRule> result = null;
		// Every delegate runs, and each assignment overwrites the last, so only the final
		// delegate's answer counts; a non-null answer skips the per-kind filtering below.
		for(IDelegateRule rule : delegateRules.values()) {
			result = rule.run(type, id, objectType);
		}
		if(result==null) {
			// The kind is matched by equality with the interface class itself, so any other class,
			// including a subinterface or an implementing class, matches no branch and yields
			// null.
			if(type.equals(INewRule.class)) {
				result = getLoaderRules(newRules.values(), id,objectType);
			}else if(type.equals(IInitRule.class)) {
				result = getLoaderRules(initRules.values(), id,objectType);
			}else if(type.equals(IIocRule.class)) {
				result = getLoaderRules(iocRules.values(), id,objectType);
			}else if(type.equals(IDelegateRule.class)) {
				result = getLoaderRules(delegateRules.values(), id,objectType);
			}else if(type.equals(IPropertyRule.class)) {
				result = getLoaderRules(propertyRules.values(), id,objectType);
			}
		}
		return  result;
	}
}
