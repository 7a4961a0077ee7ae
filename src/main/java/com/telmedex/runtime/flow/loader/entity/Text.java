package com.telmedex.runtime.flow.loader.entity;

/**
 * The bean of a text node: its trimmed text is its value.
 */
public class Text implements IText {
	/**
	 * A self-closing tag gives an empty string here, not null.
	 */
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
