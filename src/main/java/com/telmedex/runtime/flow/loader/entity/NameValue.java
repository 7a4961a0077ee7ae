package com.telmedex.runtime.flow.loader.entity;

/**
 * A name and its value, as a page gives them to a Config.
 */
public class NameValue implements INameValue {
	private String name;
	/**
	 * An Object, so a value can arrive already typed, such as an Integer, not only as text.
	 */
	private Object value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
