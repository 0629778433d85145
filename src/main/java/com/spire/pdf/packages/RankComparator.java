/*
 * Orders AbstractOperator instances ascending by opcode; any other argument type fails the cast.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public final class RankComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      AbstractOperator left = (AbstractOperator)first;
      AbstractOperator right = (AbstractOperator)second;
      int difference = left.getOpcode() - right.getOpcode();
      return difference;
   }
}
