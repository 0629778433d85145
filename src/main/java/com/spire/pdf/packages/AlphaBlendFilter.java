/*
 * Composites pixels of a source raster onto a target raster over the overlap of their bounds, and
 * sends each result pixel to the writer callback. Source pixels are unpacked to ARGB through
 * leftOperand and target pixels through rightOperand. Results are packed back with rightOperand,
 * so the output takes the target's pixel layout. The inherited flag picks one of two modes: a
 * threshold mode that writes only where the source alpha is at least 128, or a full blend. Both
 * modes use the same rule where the target is nearly transparent.
 */
package com.spire.pdf.packages;

public final class AlphaBlendFilter extends AbstractStyleNode {

    public AlphaBlendFilter(ColorModel sourceModel, ColorModel targetModel, KeyedValueMap2 hints) {
        super(sourceModel, targetModel, hints);
    }

    @Override
    public void process(KeyParams source, KeyParams target, BlockCallback writer) {
        // Only the overlapping rectangle is visited. If the rasters do not overlap, the width or
        // height is zero or negative and neither loop runs.
        IntRect intersection = source.getBounds().intersect(target.getBounds());

        // Each model provides one pixel holder, which is passed back into every getDataElements
        // call so it can be reused across the loops.
        Object source_pix = leftOperand.getDataArray(0, null);
        Object target_pix = rightOperand.getDataArray(0, null);

        // The end coordinates x1 and y1 are exclusive bounds.
        int x0 = intersection.x;
        int x1 = x0 + intersection.width;
        int y0 = intersection.y;
        int y1 = y0 + intersection.height;

        if (flag) {
            // Threshold mode: only pixels whose source alpha is at least 128 are written
            for (int px = x0; px < x1; ++px) {
                for (int py = y0; py < y1; ++py) {
                    Object source_pix_obj = source.getDataElements(px, py, source_pix);
                    int result = leftOperand.packArgbFromObject(source_pix_obj);

                    // Alpha is taken from bits 24 to 31 of the packed ARGB value.
                    int source_alpha = (result >> 24) & 0xff;

                    if (source_alpha < 0x80) {
                        continue;
                    }

                    Object target_pix_obj = target.getDataElements(px, py, target_pix);
                    int target_rgb = rightOperand.packArgbFromObject(target_pix_obj);

                    int target_alpha = (target_rgb >> 24) & 0xff;

                    int grayResult;

                    // A target alpha of 0x19 (25) or less counts as empty. The output is white
                    // with alpha set to the inverted mean of the source channels. For example,
                    // source RGB (30,60,90) sums to 180, the mean is 60, and the inverted value is
                    // 195, giving 0xC3FFFFFF.
                    if (target_alpha <= 0x19) {
                        int rgb = result & 0x00ffffff;
                        int lum = (rgb & 0xff) + ((rgb & 0x00ff0000) >> 16) + ((rgb & 0x0000ff00) >> 8);
                        lum /= 3;
                        lum = (~lum) & 0xff;
                        grayResult = (lum << 24) | 0x00ffffff;
                    } else {
                        // Otherwise the output is the target ORed with the bitwise inverse of the
                        // source, with alpha forced to 255.
                        grayResult = target_rgb | (~result) | 0xff000000;
                    }

                    writer.setDataElements(px, py, rightOperand.getDataArray(grayResult, target_pix));
                }
            }
        } else {
            // Full alpha blending
            for (int x = x0; x < x1; ++x) {
                for (int y = y0; y < y1; ++y) {
                    Object source_pix_obj = source.getDataElements(x, y, source_pix);
                    int source_rgb = leftOperand.packArgbFromObject(source_pix_obj);

                    int source_alpha = (source_rgb >> 24) & 0xff;

                    // A fully transparent source pixel leaves the target pixel as it was.
                    if (source_alpha == 0) continue;

                    Object target_pix_obj = target.getDataElements(x, y, target_pix);
                    int target_rgb = rightOperand.packArgbFromObject(target_pix_obj);

                    int target_alpha = (target_rgb >> 24) & 0xff;

                    int result;

                    if (target_alpha <= 0x19) {
                        int rgb = source_rgb & 0x00ffffff;
                        int lum = (rgb & 0xff) + ((rgb & 0x00ff0000) >> 16) + ((rgb & 0x0000ff00) >> 8);
                        lum /= 3;
                        lum = (~lum) & 0xff;
                        // The inverted mean is scaled by the source alpha. For example, 195 with
                        // alpha 128 gives 24960 / 255 = 97 after integer division.
                        result = (lum * source_alpha) / 255;
                        result = (result << 24) | 0x00ffffff;
                    } else {
                        int red_mask = 0x00ff0000;
                        int green_mask = 0x0000ff00;
                        int blue_mask = 0x000000ff;

                        // The inverted source ORed with the target serves as the incoming colour
                        // in the blend below.
                        int target_col = ~source_rgb | target_rgb;

                        float s_alpha = source_alpha / 255f;
                        float t_alpha = target_alpha / 255f;
                        float s_alpha_inv = 1.0F - s_alpha;

                        // The output alpha follows the "over" rule sa + ta(1 - sa). For example,
                        // 0.5 and 0.5 give 0.75. It is never zero here, because a zero source
                        // alpha was skipped above.
                        float res_alpha = s_alpha + t_alpha * s_alpha_inv;

                        // Each channel is (target·ta·(1-sa) + incoming·sa) / res_alpha, rounded
                        // and capped at 255. For example, with target red 200, incoming red 255
                        // and both alphas at 0.5: (0.196 + 0.5) / 0.75 · 255 ≈ 237.
                        int r = Math.min(255, Math.round((((target_rgb & red_mask) >> 16) / 255f * t_alpha * s_alpha_inv + ((target_col & red_mask) >> 16) / 255f * s_alpha) / res_alpha * 255f));
                        int g = Math.min(255, Math.round(255f * ((((target_rgb & green_mask) >> 8) / 255f * t_alpha * s_alpha_inv + ((target_col & green_mask) >> 8) / 255f * s_alpha) / res_alpha)));
                        int b = Math.min(255, Math.round(((target_col & blue_mask) / 255f * s_alpha + (target_rgb & blue_mask) / 255f * t_alpha * s_alpha_inv) / res_alpha * 255f));

                        // The output alpha is 0.75 · 255 = 191.25, which rounds to 191. The cap
                        // keeps every field within 8 bits, so adding the shifted fields cannot
                        // carry into a neighbouring field.
                        result = Math.min(255, Math.round(res_alpha * 255f));
                        result = (result << 24) + (r << 16) + (g << 8) + b;
                    }

                    // The ARGB result is converted to the target model's layout, reusing the
                    // target pixel holder.
                    writer.setDataElements(x, y, rightOperand.getDataArray(result, target_pix));
                }
            }
        }
    }
}
