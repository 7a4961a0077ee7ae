package com.telmedex.runtime.flow.script;

import java.io.InputStream;

/**
 * 脚本引擎接口，该接口提供脚本的执行操作。<br />
 * 流程框架不限制使用任何脚本引擎
 */
public interface IScriptEngine {

	/**
	 * 执行脚本
	 */
	Object execute(String script, String statusCode, IVarBind bind);

	/**
	 * 执行脚本
	 */
	Object execute(InputStream ins, String statusCode, IVarBind bind);

	/**
	 * 生成脚本类代码
	 * 
	 * @param code
	 *            脚本内容
	 * @param className
	 *            类名
	 */
	void genterateCode(String code, String className);

	/**
	 * 创建脚本绑定器
	 */
	IVarBind createBind(Object delegate);

}
