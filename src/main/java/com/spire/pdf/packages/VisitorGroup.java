package com.spire.pdf.packages;

import java.util.List;

public class VisitorGroup extends NodeVisitor {
   public final VisitorChain visitors;
   @Override
   public void visit(Object node, VisitContext context) {
      for (NodeVisitor visitor : (List<NodeVisitor>) VisitorChain.getVisitors(visitors)) visitor.visit(node,context);
   }
   public VisitorGroup(VisitorChain visitors) { super(); this.visitors = visitors; }
}
