package com.spire.pdf.packages;

/**
 * The XPath comparison "greater than": whether the left operand's number is above the right one's.
 */
public class GreaterThanOperator extends ComparisonOperator {
   public GreaterThanOperator(XPathExpr left, XPathExpr right) {
      super(left, right);
   }

   @Override
   public boolean compareValues(double left, double right) {
      return left > right;
   }

   @Override
   public String symbol() {
      return ">";
   }
}
