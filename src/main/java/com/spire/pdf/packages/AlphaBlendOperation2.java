/*
 * Paints one fixed ARGB overlay color onto a destination raster, using each source pixel's alpha
 * as a mask and composing source-over against the destination's own alpha. The source pixel's
 * color is never used, only its alpha. process walks the shared area of both bounds column by
 * column, unpacks pixels through the two color models held by the base class, and hands each
 * blended pixel to the callback.
 */
package com.spire.pdf.packages;

public final class AlphaBlendOperation2 extends AbstractStyleNode {
   private int overlayColor;

   public AlphaBlendOperation2(int color, ColorModel source, ColorModel target, KeyedValueMap2 hints) {
      super(source, target, hints);
      this.overlayColor = color;
   }

   @Override
   public void process(KeyParams src, KeyParams dst, BlockCallback out) {
      // Only pixels inside both rasters are visited. The two data objects are made once and passed
      // to every getPixel call in the loops.
      IntRect bounds = src.bounds().intersection(dst.bounds());
      Object srcData = this.leftOperand.getDataArray(0, null);
      Object dstData = this.rightOperand.getDataArray(0, null);

      for(int x = bounds.x; x < bounds.x + bounds.width; ++x) {
         for(int y = bounds.y; y < bounds.y + bounds.height; ++y) {
            int srcAlphaByte = this.leftOperand.packArgbFromObject(src.getPixel(x, y, srcData)) >> 24 & 255;
            // A mask alpha of 0 leaves the destination pixel as it was, because no setPixel call
            // is made. It also keeps outAlpha above zero for the divisions below.
            if (srcAlphaByte != 0) {
               int dstArgb = this.rightOperand.packArgbFromObject(dst.getPixel(x, y, dstData));
               int color = this.overlayColor;
               float alpha = (float)srcAlphaByte / 255.0F;
               float dstAlpha = (float)(dstArgb >> 24 & 255) / 255.0F;
               float inverse = 1.0F - alpha;
               float outAlpha = alpha + dstAlpha * inverse;
               // source-over blend of the overlay color onto the destination pixel
               float red = ((dstArgb & 0xff0000) >> 16) / 255.0F * dstAlpha * inverse + ((color & 0xff0000) >> 16) / 255.0F * alpha;
               float green = ((dstArgb & 0xff00) >> 8) / 255.0F * dstAlpha * inverse + ((color & 0xff00) >> 8) / 255.0F * alpha;
               float blue = (dstArgb & 255) / 255.0F * dstAlpha * inverse + (color & 255) / 255.0F * alpha;
               // Each channel is divided by outAlpha to undo the alpha weighting, then clamped to
               // 255. For example, mask alpha 128 (about 0.502) over an opaque destination gives
               // outAlpha 1.0, so each channel is about half overlay and half destination.
               int alphaPart = Math.min(255, Math.round(outAlpha * 255.0F)) << 24;
               int redPart = Math.min(255, Math.round(red / outAlpha * 255.0F)) << 16;
               int greenPart = Math.min(255, Math.round(255.0F * (green / outAlpha))) << 8;
               int bluePart = Math.min(255, Math.round(blue / outAlpha * 255.0F));
               Object pixel = this.rightOperand.getDataArray(alphaPart + redPart + greenPart + bluePart, dstData);
               out.setPixel(x, y, pixel);
            }
         }
      }

   }
}
