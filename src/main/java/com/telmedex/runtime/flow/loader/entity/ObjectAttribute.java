package com.telmedex.runtime.flow.loader.entity;

/**
 * A named value that its parent takes through the setter of that name.
 */
public class ObjectAttribute extends NameValue implements IObjectAttribute {
}
