/*
 * Composite task that forwards each invoke call unchanged to every AbstractTask2 that
 * HandlerEvent.getHandlers lists for the stored children, in list order.
 */
package com.spire.pdf.packages;

import java.util.List;

public class CompositeVisitor4 extends AbstractTask2
{
  public final HandlerEvent  children;

  public CompositeVisitor4(final HandlerEvent  children)
  {
     this.children = children;
  }

  @Override
  public void invoke(final Object event, final ResultCallback ciContext)
  {
     final List<AbstractTask2>  childList = (List<AbstractTask2>) HandlerEvent.getHandlers(children);
     for (final AbstractTask2  child : childList) {
        child.invoke(event, ciContext);
     }
  }
}
