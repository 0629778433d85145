package com.spire.pdf.packages;

/**
 * One link of a renderer's chain of converters, which turn the drawing
 * state of the graphics (stroke, paint, composite) into what the metafile
 * being written can hold. A converter answers null for what it does not
 * know, and the renderer asks the next one.
 */
public interface ElementConversion {
   /** The pen for a stroke, or null. */
   CryptoSettings convertPaint(Stroke stroke);

   /** The kind of the paint, or null. */
   Kind convertStyle(Paint2 paint);

   /** The brush for a fill, or null. */
   ExpressionSpec convertGeometry(RenderSettings3 settings);
}
