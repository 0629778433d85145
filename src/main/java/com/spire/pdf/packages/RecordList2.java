/*
 * A ListBase of PdfArrayObject entries. The constructors that take values tag the list
 * ListKind.DECLARATION_ENTRY. createEmpty hands back a fresh untagged instance, and createDefault
 * returns a list holding PdfArrayObject.None.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class RecordList2 extends ListBase<PdfArrayObject> {
   private RecordList2() {
   }

   private RecordList2(PdfArrayObject value) {
      super(ListKind.DECLARATION_ENTRY, value);
   }

   public RecordList2(Token3 token, IGenericList<Token3> tokens) {
      super(ListKind.DECLARATION_ENTRY, token, tokens);
   }

   @Override
   public SegmentContainer<ItemWrapper<PdfArrayObject>> createEmpty() {
      return new RecordList2();
   }

   public static RecordList2 createDefault() {
      return new RecordList2(PdfArrayObject.None);
   }
}
