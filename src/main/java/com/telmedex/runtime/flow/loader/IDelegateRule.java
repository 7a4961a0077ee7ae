/*
 * Declares a rule that returns further rules for a class, a property and a value class.
 */
package com.telmedex.runtime.flow.loader;

import java.util.List;

public interface IDelegateRule extends ILoaderRule
{
    List<ILoaderRule> run(Class clazz,String property,Class valueClass);
}
