/*
 * Declares an empty public class with no fields or methods.
 */
package com.telmedex.runtime.flow;

public class EndStatus
{    
}
