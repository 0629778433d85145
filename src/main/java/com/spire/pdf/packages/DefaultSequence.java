/*
 * A LIST-kind ListBase of ListItem, built from a SegmentSource's content or from an operator token
 * with operands; createDefault starts from SegmentSource.EMPTY and createEmpty returns a bare
 * instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class DefaultSequence extends ListBase<ListItem> {

   private DefaultSequence() {
   }

   public DefaultSequence(SegmentSource seg) {
      super(ListKind.LIST, ListItem.fromSequence(seg.getContent()));
   }

   public DefaultSequence(Token3 operator, IGenericList<Token3> operands) {
      super(ListKind.LIST, operator, operands);
   }

   public static DefaultSequence createDefault() {
      return new DefaultSequence(SegmentSource.EMPTY);
   }

   @Override
   public SegmentContainer createEmpty() {
      return new DefaultSequence();
   }

}
