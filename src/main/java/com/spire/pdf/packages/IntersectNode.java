package com.spire.pdf.packages;

/**
 * The XPath comparison "greater than or equal": whether the left operand's number is at least
 * the right one's.
 */
public class IntersectNode extends ComparisonOperator {
   public IntersectNode(XPathExpr left, XPathExpr right) {
      super(left, right);
   }

   @Override
   public boolean compareValues(double left, double right) {
      return left >= right;
   }

   @Override
   public String symbol() {
      return ">=";
   }
}
