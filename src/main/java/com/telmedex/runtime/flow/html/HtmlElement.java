package com.telmedex.runtime.flow.html;

import com.telmedex.runtime.flow.loader.entity.AbstractBeanContainer;
import com.telmedex.runtime.flow.loader.entity.IName;

/**
 * An html tag: its name is the tag name and its children are the nested tags and texts.
 */
public class HtmlElement extends AbstractBeanContainer implements IName {
	/**
	 * Fixed so serialized elements stay readable after compatible class changes.
	 */
	private static final long serialVersionUID = 1L;
}
