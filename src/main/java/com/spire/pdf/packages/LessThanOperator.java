/*
 * A comparison node, shown as "<", that holds only when left is strictly below right; a NaN on
 * either side makes it false.
 */
package com.spire.pdf.packages;

public class LessThanOperator extends ComparisonOperator {
   public LessThanOperator(XPathExpr left, XPathExpr right) {
      super(left, right);
   }

   @Override
   public boolean compareValues(double left, double right) {
      return left < right;
   }

   @Override
   public String symbol() {
      return "<";
   }
}
