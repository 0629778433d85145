/*
 * An operand of type 262 that hands its saved short to the processor before the base class writes
 * the value.
 */
package com.spire.pdf.packages;

public final class ShortValueRecord extends OperandBase {

   public ShortValueRecord() {
   }

   public ShortValueRecord(short savedOp) {
      this.value = savedOp;
   }

   @Override
   public int getType() {
      return 262;
   }

   @Override
   public void writeValue(PdfContentProcessor processor, ContentContext context, int objEnd) throws PdfException9 {
      // The saved op is set before super.writeValue runs.
      processor.setSavedOp(value);
      super.writeValue(processor, context, objEnd);
   }

}
