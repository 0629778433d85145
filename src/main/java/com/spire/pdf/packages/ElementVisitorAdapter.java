/*
 * Deferred operation that passes a sample's item, the sample and the canvas to the visitor's
 * visitItem, then returns true.
 */
package com.spire.pdf.packages;

public class ElementVisitorAdapter extends DeferredOperation2 {
   public final BitmapGraphics owner;

   public ElementVisitorAdapter(final BitmapGraphics owner) {
      this.owner = owner;
   }

   @Override
   public boolean execute(EnhancedMetafile visitor, Sample sample, PdfCanvas2 canvas, AsyncOperation3 operation) {
      visitor.visitItem(sample.getItem(), sample, canvas);
      return true;
   }
}
