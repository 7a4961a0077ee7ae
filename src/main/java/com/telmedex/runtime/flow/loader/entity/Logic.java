/*
 * Base for control beans. excuteTrue runs all children in order and requires that an ElseIf or
 * Else child appear only after some If child among the same children.
 */
package com.telmedex.runtime.flow.loader.entity;

import com.telmedex.runtime.flow.script.IScriptEngine;
import com.telmedex.runtime.flow.script.IVarBind;

import java.io.Writer;
import java.util.List;

public class Logic extends AbstractBeanContainer {

	protected void excuteTrue(IScriptEngine se, IVarBind bind,Writer writer) throws Exception {
		boolean childIf = false;
		List childs = getChilds();
			for (Object child : childs) {
				// childIf stays true once any If is seen, so [If, Else, Else] passes; the
				// exception comes only when that child is reached, after earlier children have
				// already run.
				if(If.class.isAssignableFrom(child.getClass())){
					childIf = true;
				}else if(ElseIf.class.isAssignableFrom(child.getClass())||Else.class.isAssignableFrom(child.getClass())){
					if(!childIf) throw new Exception("the ElseIf or Else must has a If Node!" );
				}
				if(child instanceof IBean){
					IBean c = (IBean)child;
					c.excute(se, bind,writer);
				}
			}
	}
}
