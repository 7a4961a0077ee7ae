/*
 * Named value with no members beyond INameValue, used as a type marker.
 */
package com.telmedex.runtime.flow.loader.entity;

public interface IObjectAttribute  extends INameValue{
}
