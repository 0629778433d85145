package com.spire.pdf.packages;

import java.util.List;

/**
 * Forwards each call to every listener held by the given {@link ListenerGroup}.
 */
public class CompositeListener3 extends OperationScheduler 
{
	public final ListenerGroup listeners;   
  	public CompositeListener3(ListenerGroup listeners)
	{
		this.listeners = listeners;
	}
  	
  	@Override
  	public void execute(Object sender, PdfActionItem action)
  	{
  		for (OperationScheduler invoker : (List<OperationScheduler>) ListenerGroup.listenersOf(listeners)) 
  			invoker.execute(sender, action);
  	}
}
