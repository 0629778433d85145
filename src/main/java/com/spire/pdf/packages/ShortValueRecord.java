package com.spire.pdf.packages;

public final class ShortValueRecord extends RecordBase {

   public ShortValueRecord() {
   }

   public ShortValueRecord(short savedOp) {
      this.savedOp = savedOp;
   }

   @Override
   public int getOpcode() {
      return 262;
   }

   @Override
   public void execute(PdfContentProcessor processor, ContentContext context, int objEnd) throws PdfException9 {
      processor.setSavedOp(savedOp);
      super.execute(processor, context, objEnd);
   }

}
