package com.spire.pdf.packages;

/**
 * 表示用于将彩色图像转换为灰度图像的滤镜。
 * <p>该滤镜通过将每个像素的RGB值转换为灰度值来实现图像的灰度化。</p>
 */
public class GrayscaleFilter2 extends AbstractIntegerEncoder {
    /**
     * 初始化 GrayscaleFilter2 类的新实例。
     */
    public GrayscaleFilter2(PdfBitmap4 image, BlockLayout entropyCoder) {
        super(image, entropyCoder);
    }

    /**
     * 将颜色值转换为灰度值。
     * @param pixel 包含三个颜色通道 (R, G, B) 的像素。
     * @return 查找表中与三通道平均值对应的灰度值。
     */
    @Override
    public int encode(int pixel) {
        return LookupTables.grayTable[Math.round(((((pixel >> 16) & 255) + ((pixel >> 8) & 255)) + (pixel & 255)) / 3.0f)];
    }
}
