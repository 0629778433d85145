package com.spire.pdf.packages;

/**
 * The XPath comparison "less than or equal": whether the left operand's number is at most the
 * right one's.
 */
public class UnionNode extends ComparisonOperator {
   public UnionNode(XPathExpr left, XPathExpr right) {
      super(left, right);
   }

   @Override
   public boolean compareValues(double left, double right) {
      return left <= right;
   }

   @Override
   public String symbol() {
      return "<=";
   }
}
