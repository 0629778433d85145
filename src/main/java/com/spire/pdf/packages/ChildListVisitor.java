/*
 * Fans a request out to each handler that TableEvent.getHandlers returns for the held children, in
 * list order, passing every handler the same source and arguments.
 */
package com.spire.pdf.packages;

import java.util.List;

public class ChildListVisitor extends RequestDispatcher {
   public final TableEvent children;

   public ChildListVisitor(TableEvent children) {
      this.children = children;
   }

   @Override
   public void handleRequest(Object source, NamedStringArray eventArgs) {
      for (RequestDispatcher handler : (List<RequestDispatcher>) TableEvent.getHandlers(this.children)) {
         handler.handleRequest(source, eventArgs);
      }

   }
}
