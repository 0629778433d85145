/*
 * Passes each node and context to every visitor that VisitorChain.getVisitors returns for the held
 * chain, in list order.
 */
package com.spire.pdf.packages;

import java.util.List;

public class VisitorGroup extends ItemVisitor {
   public final VisitorChain visitors;
   @Override
   public void visitAll(Object node, VisitContext context) {
      for (ItemVisitor visitor : (List<ItemVisitor>) VisitorChain.getVisitors(visitors)) visitor.visitAll(node,context);
   }
   public VisitorGroup(VisitorChain visitors) { super(); this.visitors = visitors; }
}
