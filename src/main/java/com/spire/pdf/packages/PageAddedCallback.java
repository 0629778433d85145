package com.spire.pdf.packages;

import com.spire.pdf.PageAddedEventArgs;
import com.spire.pdf.PageAddedEventHandler;

import java.util.List;

/** Passes a document's page-added event on to every handler of its {@link PageAddedEvent}. */
public class PageAddedCallback
  extends PageAddedEventHandler
{
  public final PageAddedEvent source;

  public PageAddedCallback(PageAddedEvent handlers)
  {
    source = handlers;
  }

  @Override
  public void invoke(Object sender, PageAddedEventArgs e)
  {
    List<PageAddedEventHandler> handlers = (List<PageAddedEventHandler>) PageAddedEvent.getHandlers(source);
    for (PageAddedEventHandler item : handlers) {
      item.invoke(sender, e);
    }
  }
}
