/*
 * Encodes two handlers in sequence: doAccept writes the IntegerEntry and then the GraphicsHandler
 * to the writer, and doEncode processes them from the reader in the same order, which keeps both
 * directions aligned.
 */
package com.spire.pdf.packages;

public class ResourceCollector extends PdfNodeEncoder {
   private IntegerEntry textHandler = new IntegerEntry();
   private GraphicsHandler graphicsHandler = new GraphicsHandler();

   @Override
   public void doAccept(PdfDataWriter writer) {
      this.textHandler.write(writer);
      this.graphicsHandler.write(writer);
   }

   @Override
   public void doEncode(InputReader reader) {
      this.textHandler.encode(reader);
      this.graphicsHandler.encode(reader);
   }
}
