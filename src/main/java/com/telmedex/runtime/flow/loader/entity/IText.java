/*
 * Text-valued bean; the page loader drops one with an empty value unless it also carries a ref.
 */
package com.telmedex.runtime.flow.loader.entity;

public interface IText {
	public void setValue(String value);
	public String getValue();
}
