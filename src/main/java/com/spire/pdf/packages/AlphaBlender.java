/*
 * Combines two surfaces pixel by pixel over the overlap of their transforms' rectangles and writes
 * each result to a target callback. Each pixel is read through the operand color models as packed
 * ARGB and checked against alpha thresholds. It is then either left unwritten or replaced by a
 * computed value. The flag field selects one of two modes: opaque masked output, or the masked
 * color composited over the destination with alpha weighting. Where the destination is nearly
 * transparent, both modes write black with an alpha taken from the average of the source's color
 * channels.
 */
package com.spire.pdf.packages;

/**
 * Blender computing alpha channel blending.
 */
public final class AlphaBlender extends AbstractStyleNode
{
    /**
     * Creates a blender.
     *
     * @param background A background node.
     * @param foreground A foreground node.
     * @param renderSettings The render settings.
     */
    public AlphaBlender(ColorModel background, ColorModel foreground, KeyedValueMap2 renderSettings) {
        // All three arguments go to the base class; process reads leftOperand, rightOperand and
        // flag, which this class does not declare.
        super(background, foreground, renderSettings);
    }

    /**
     * Blends source and destination surfaces.
     *
     * @param top The top surface to blend.
     * @param bottom The bottom surface to blend.
     * @param target The surface to write results to.
     */
    @Override
    public void process(KeyParams top, KeyParams bottom, BlockCallback target)
    {
        // Only the overlap of the two rectangles is visited, so target pixels outside it are never
        // written.
        IntRect rect = top.getTransform().intersect(bottom.getTransform());

        // Pixel data holders are created once and passed back into every read and conversion
        // below.
        Object oDataSrc = leftOperand.getDataArray(0, null);
        Object oDataDst = rightOperand.getDataArray(0, null);

        int x0 = rect.x, x1 = rect.x + rect.width;
        int y0 = rect.y, y1 = rect.y + rect.height;

        // When true, source pixels below alpha 128 are dropped and results are opaque; when false,
        // only alpha 0 is dropped and results are alpha-composited.
        if (flag) {
            for (int x = x0; x < x1; x++) {
                for (int y = y0; y < y1; y++) {
                    int argbSrc = leftOperand.packArgbFromObject(top.getDataElements(x, y, oDataSrc));
                    int a1 = (argbSrc >> 24) & 0xFF;
                    if (a1 < 128) { // only pixels of at least half opacity are processed
                        // A skipped pixel keeps whatever the target already holds at that
                        // position.
                        continue;
                    }

                    int argbDst = rightOperand.packArgbFromObject(bottom.getDataElements(x, y, oDataDst));
                    int a2 = (argbDst >> 24) & 0xFF;
                    if (a2 <= 25) { // about 10% opacity
                        // The inner complement and mask give 255 minus the source's RGB average,
                        // and the subtraction undoes that, so a is the average; e.g. RGB 30, 60,
                        // 90 sums to 180, averages 60, ~60 & 0xFF is 195, so a = 60.
                        int a = 255 - (~(((argbSrc & 0xFF) + ((argbSrc & 0xFF0000) >> 16) + ((argbSrc & 0xFF00) >> 8)) / 3) & 0xFF);
                        // Color bits stay zero, so the pixel is black with alpha a.
                        int argbRes = (a << 24);
                        target.setDataElements(x, y, rightOperand.getDataArray(argbRes, oDataDst));
                    } else {
                        int invert = ~argbSrc;
                        // Each destination channel keeps only the bits clear in the source, e.g.
                        // source 0xF0 with destination 0xFF gives 0x0F, and alpha is forced to
                        // 255.
                        int argbRes = (invert & argbDst) | 0xFF000000;
                        target.setDataElements(x, y, rightOperand.getDataArray(argbRes, oDataDst));
                    }
                }
            }
        } else {
            for (int x = x0; x < x1; x++) {
                for (int y = y0; y < y1; y++) {
                    int argbSrc = leftOperand.packArgbFromObject(top.getDataElements(x, y, oDataSrc));
                    int a1 = (argbSrc >> 24) & 0xFF;
                    if (a1 == 0) {
                        continue; // fully transparent source pixels are skipped
                    }

                    int argbDst = rightOperand.packArgbFromObject(bottom.getDataElements(x, y, oDataDst));
                    int a2 = (argbDst >> 24) & 0xFF;
                    if (a2 > 25) { // about 10% opacity
                        // inverted source masked by the destination
                        int invert = ~argbSrc & argbDst;
                        float a1f = a1 / 255f;
                        float a2f = a2 / 255f;
                        // This is the source-over alpha; because a1 is at least 1 here, a is above
                        // zero and the divisions below are defined, and for a1 = 255, a is 1 and
                        // each channel equals the masked value.
                        float a = a1f + a2f * (1 - a1f);

                        int rInv = (invert & 0x00FF0000) >> 16;
                        int rGrad = (argbDst & 0x00FF0000) >> 16;
                        float rf = (rInv / 255f) * a1f + (rGrad / 255f) * a2f * (1 - a1f);
                        // Dividing by a removes the alpha weighting, and min keeps the channel
                        // within 255.
                        int r = Math.min(255, Math.round(rf / a * 255f));

                        int gInv = (invert & 0x0000FF00) >> 8;
                        int gGrad = (argbDst & 0x0000FF00) >> 8;
                        float gf = (gInv / 255f) * a1f + (gGrad / 255f) * a2f * (1 - a1f);
                        int g = Math.min(255, Math.round(255f * (gf / a)));

                        int bInv = (invert & 0x000000FF);
                        int bGrad = (argbDst & 0x000000FF);
                        float bf = (bInv / 255f) * a1f + (bGrad / 255f) * a2f * (1 - a1f);
                        int b = Math.min(255, Math.round(bf / a * 255f));

                        int aRes = Math.min(255, Math.round(a * 255f));
                        int argbRes = (aRes << 24) | (r << 16) | (g << 8) | b;

                        target.setDataElements(x, y, rightOperand.getDataArray(argbRes, oDataDst));
                    } else {
                        int a = 255 - (~(((argbSrc & 0xFF) + ((argbSrc & 0xFF0000) >> 16) + ((argbSrc & 0xFF00) >> 8)) / 3) & 0xFF);

                        // The average-based alpha is scaled by source opacity with integer
                        // division, e.g. a = 60 and a1 = 128 give 7680 / 255 = 30.
                        int aRes = (a * a1) / 255;
                        int argbRes = (aRes << 24);

                        target.setDataElements(x, y, rightOperand.getDataArray(argbRes, oDataDst));
                    }
                }
            }
        }
    }
}
