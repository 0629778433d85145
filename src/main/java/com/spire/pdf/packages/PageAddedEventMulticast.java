/*
 * Forwards a page-added event to every handler held by the wrapped source, in list order, with the
 * same sender and arguments.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PageAddedEventArgs;
import com.spire.pdf.PageAddedEventHandler;

import java.util.List;

public class PageAddedEventMulticast
  extends PageAddedEventHandler
{
  public final PageAddedEventSource source;
  
  public PageAddedEventMulticast(PageAddedEventSource handlers)
  {
    source = handlers;
  }
  
  @Override
  public void invoke(Object sender, PageAddedEventArgs e)
  {
    // The list is fetched on each invoke, so handlers added to the source after construction are
    // included.
    List<PageAddedEventHandler> handlers = (List<PageAddedEventHandler>) PageAddedEventSource.getHandlers(source);
    for (PageAddedEventHandler item : handlers) {
      item.invoke(sender, e);
    }
  }
}
