/*
 * Forwards loader-rule lookups to the rule container given at construction, so a delegate step
 * gets the rules registered for a class, group and extra type.
 */
package com.telmedex.runtime.flow.loader.rule;

import com.telmedex.runtime.flow.loader.IDelegateRule;
import com.telmedex.runtime.flow.loader.ILoaderRule;
import com.telmedex.runtime.flow.loader.IRuleContainer;

import java.util.List;

public class ContextDelegateRule implements IDelegateRule {
    private IRuleContainer context;

    public ContextDelegateRule(IRuleContainer context) {
        this.context = context;
    }

    public List<ILoaderRule> run(Class clazz, String group, Class extraType) {
        return context.getLoaderRules(clazz, group, extraType);
    }

    @Override
    public boolean accept(String group, Class objectType) {
        // Accepts every group and type; the container decides which rules apply.
        return true;
    }

    @Override
    public Object getKey() {
        return ContextDelegateRule.class;
    }
}
