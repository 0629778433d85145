/*
 * A list of ShapeKind items tagged with ListKind.Choice, built from one kind or from a first token
 * plus further tokens; createEmpty hands back a fresh list made through the private no-argument
 * constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ChoiceList extends ListBase<ShapeKind> {
   private ChoiceList() {
   }

   public ChoiceList(ShapeKind kind) {
      super(ListKind.Choice, kind);
   }

   public ChoiceList(Token3 first, IGenericList<Token3> rest) {
      super(ListKind.Choice, first, rest);
   }

   public ChoiceList(Token3 first, Token3[] rest) {
      super(ListKind.Choice, first, rest);
   }

   public static ChoiceList createNone() {
      return new ChoiceList(ShapeKind.None);
   }

   @Override
   public SegmentContainer<ItemWrapper<ShapeKind>> createEmpty() {
      return new ChoiceList();
   }
}
