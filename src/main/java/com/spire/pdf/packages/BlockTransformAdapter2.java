/*
 * Adapts a ProcessingTask to a FilterHost. It keeps the host given at construction in the public
 * source field. transform passes each pixel-block call, with the host given to that call, to
 * FilterHost.applyTransform.
 */
package com.spire.pdf.packages;

public class BlockTransformAdapter2 extends ProcessingTask {
   public final FilterHost source;

   public BlockTransformAdapter2(FilterHost host) {
      super();
      this.source = host;
   }

   @Override
   public void transform(FilterHost host, int[] pixels, int x, int y, int width, int height, int offset, int scanSize, byte[] data, int dataOffset, int dataScanSize) {
      FilterHost.applyTransform(host, pixels, x, y, width, height, offset, scanSize, data, dataOffset, dataScanSize);
   }
}
