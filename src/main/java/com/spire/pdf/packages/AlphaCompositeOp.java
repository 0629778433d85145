/*
 * Blends each source pixel into the destination pixel at the same place, over the overlap of the
 * two bounds, and writes the result through the block callback. The inherited flag picks the mode.
 * In one mode, source pixels below half alpha are skipped and the rest are written as opaque
 * results. In the other, the two pixels are composited with weights from both alphas. In both
 * modes, where destination alpha is 25 or less, the output is white whose alpha comes from the
 * source's grey mean.
 */
package com.spire.pdf.packages;

/**
 * 该类逐像素将源图像的 ARGB 颜色与目标图像的颜色进行混合。
 */
public final class AlphaCompositeOp extends AbstractStyleNode {
	
	 /**
     * 构造 AlphaCompositeOp 对象。
     * @param cm1 源颜色模型
     * @param cm2 目标颜色模型
     * @param settings 渲染设置
     */
    public AlphaCompositeOp(final ColorModel cm1, final ColorModel cm2, final KeyedValueMap2 settings) {
        super(cm1, cm2, settings);
    }
    
     /**
     * 对两个区域的交集逐像素进行 ARGB 通道混合处理。
     * @param params1 源像素参数
     * @param params2 目标像素参数
     * @param block 用来存储混合处理结果
     */
    @Override
    public void process(final KeyParams params1, final KeyParams params2, final BlockCallback block) {
        final IntRect intRect1 = params1.getBounds().intersect(params2.getBounds());
        // Scratch pixel objects from each operand, passed to every getPixel call on the matching
        // side.
        Object o1 =  leftOperand.getDataArray(0, null);
        Object o2 =  rightOperand.getDataArray(0, null);
        // Exclusive end coordinates of the overlap, so the loops cover exactly width by height
        // pixels.
        final int x2 = intRect1.x + intRect1.width;
        final int y2 = intRect1.y + intRect1.height;

        if (this.flag) {
            for (int x3 = intRect1.x; x3 < x2; ++x3) {
                for (int y3 = intRect1.y; y3 < y2; ++y3) {
                    final int n1 = this.leftOperand.packArgbFromObject(params1.getPixel(x3, y3, o1));

                    // Source pixels with alpha below 128 write nothing, so the block keeps its
                    // earlier value there.
                    if ((n1 >> 24 & 0xFF) < 128) {
                        continue;
                    }

                    final int n2 = this.rightOperand.packArgbFromObject(params2.getPixel(x3, y3, o2));

                    int resultARGB;
                    if ((n2 >> 24 & 0xFF) > 25) {
                        // ORs the source with the inverted destination, e.g. red 0x40 with
                        // destination red 0xF0 gives 0x40 | 0x0F = 0x4F.
                        resultARGB = (n1 | ~n2 | 0xFF000000);
                    } else {
                        // 取源颜色的灰度均值
                        int tempARGB = ((n1 & 0x0000FF)
                                + ((n1 & 0x00FF00) >> 8) + ((n1 & 0xFF0000) >> 16)) / 3;
                        // The grey mean becomes the alpha of a white pixel, e.g. RGB (30, 60, 90)
                        // gives 60, so 0x3CFFFFFF.
                        tempARGB <<= 24;
                        tempARGB |= 0x00FFFFFF;
                        resultARGB = (tempARGB);
                    }
					
					// Pixels from the inverted-destination path are fully opaque; grey masks keep their alpha.
					if ((n2 >> 24 & 0xFF) > 25) {
						resultARGB = resultARGB | 0xFF000000;
					}
					
                	// The packed ARGB is turned back into a pixel object by the destination colour
                	// model.
                	block.setPixel(x3, y3, this.rightOperand.getDataArray(resultARGB, o2));
					
                }
            }
        } else {
            for (int x3 = intRect1.x; x3 < x2; ++x3) {
                for (int y3 = intRect1.y; y3 < y2; ++y3) {
                    final int n1 = this.leftOperand.packArgbFromObject(params1.getPixel(x3, y3, o1));
                    final int a1 = n1 >> 24 & 0xFF;
                    // Only fully transparent source pixels are skipped in this mode.
                    if (a1 == 0) {
                        continue;
                    }
                    final int n2 = this.rightOperand.packArgbFromObject(params2.getPixel(x3, y3, o2));
                    final int a2 = (n2 >> 24) & 0xFF;
                    int resultARGB;
                    if (a2 > 25) {
                        final int color1 = n1 | ~n2;
                        final float factor1 = (float) a1 / 255.0F;
                        final float factor2 = (float) a2 / 255.0F;
                        final float beta = 1.0F - factor1;
                        // Output alpha is a1 + a2(1 - a1); e.g. a1 = 128 and a2 = 255 give 0.502 +
                        // 0.498 = 1.0, so 255. It stays above zero because a2 exceeds 25, so the
                        // channel divisions below never divide by zero.
                        final float resu = factor1 + factor2 * beta;
                        final int alpha = Math.min(255, Math.round(resu * 255.0F)) << 24;
                        // Each channel is (destination * a2 * beta + blended * a1) / output alpha,
                        // clamped to 255.
                        final int red = Math.min(255, Math.round((float) (((n2
                                & 0xFF0000) >> 16) / 255.0F * factor2 * beta + (float) ((color1
                                & 0xFF0000) >> 16) / 255.0F * factor1) / resu * 255.0F)) << 16;
                        final int green = Math.min(255, Math.round((float) (((n2
                                & 0x00FF00) >> 8) / 255.0F * factor2 * beta + (float) ((color1
                                & 0x00FF00) >> 8) / 255.0F * factor1) / resu * 255.0F)) << 8;
                        final int blue = Math.min(255, Math.round((float) (((n2 & 0x0000FF) >> 0)
                                / 255.0F * factor2 * beta + (float) ((color1
                                & 0x0000FF) >> 0) / 255.0F * factor1) / resu * 255.0F));
                        // Addition acts as OR here because each clamped part occupies its own
                        // byte.
                        final int color2 = alpha + red + green + blue;
                        resultARGB = (color2);
                    } else {
                        int tempARGB = ((n1 & 0x0000FF)
                                + ((n1 & 0x00FF00) >> 8) + ((n1 & 0xFF0000) >> 16)) / 3;
                        // The grey mean is scaled by source alpha, e.g. mean 60 with a1 = 128
                        // gives 30.
                        tempARGB = tempARGB * a1 / 255;
                        tempARGB <<= 24;
                        tempARGB |= 0x00FFFFFF;
                        resultARGB = (tempARGB);
                    }
					
                    block.setPixel(x3, y3, this.rightOperand.getDataArray(resultARGB, o2));
                }
            }
        }
    }
}
