/*
 * Relays one page-added event to every handler the owner lists, in list order, with the original
 * sender and arguments. A handler that throws stops the loop, so later handlers are not called.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PageAddedEventArgs;
import com.spire.pdf.PageAddedEventHandler;

import java.util.Iterator;
import java.util.List;

public class PageAddedEventRelay extends PageAddedEventHandler {
   public final PageAddedEventSource owner;

   public PageAddedEventRelay(PageAddedEventSource owner) {
      this.owner = owner;
   }

   @Override
   public void invoke(Object sender, PageAddedEventArgs e) {
      Iterator i = ((List) PageAddedEventSource.getHandlers(this.owner)).iterator();

      while(i.hasNext()) {
         ((PageAddedEventHandler)i.next()).invoke(sender, e);
      }

   }
}
