/*
 * Subclass of FlowAction that adds no members, so it behaves exactly like FlowAction.
 */
package com.telmedex.runtime.flow;

public class StartAction extends FlowAction
{
}
