package com.telmedex.runtime.flow.script;

/**
 * 脚本接口
 */
public interface IScript {

	/**
	 * 执行脚本
	 */
	void run();

}
