package com.telmedex.runtime.flow.script;

/**
 * 脚本变量绑定器,用于脚本的参数绑定<br/>
 * 当脚本引擎不支持方法调用时变量将由绑定器提供
 */
public interface IVarBind {

	/**
	 * 设置脚本变量值
	 */
	void setVariable(String name, Object value);

	/**
	 * 获取脚本变量值
	 */
	Object getVariable(String name);

	/**
	 * 获取委托对象
	 */
	Object getDelegate();

	/**
	 * 设置委托对象
	 */
	void setDelegate(Object delegate);

}
