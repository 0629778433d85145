/*
 * Indexed list over a document whose children are RenderTargetAdapter objects built for that same
 * document.
 */
package com.spire.pdf.packages;

public class TextStateFactory extends AbstractIndexedList<RenderTargetAdapter>
{
   public TextStateFactory(AnnotationSettings pdfDocument, int handle, boolean onStack)
  {
    super(pdfDocument,handle, onStack);
  }

   @Override
   public RenderTargetAdapter createChild(AnnotationSettings pdfDocument, boolean onStack)
   {
     // Each child is created from the inherited offset and the caller's onStack flag.
     return new RenderTargetAdapter(pdfDocument, offset, onStack);
   }
}
