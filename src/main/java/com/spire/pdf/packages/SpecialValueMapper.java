package com.spire.pdf.packages;

public class SpecialValueMapper extends BaseMapper {
    public final PdfBitmap4 context;
    private PdfColor limit = PdfColor.fromIndex(27);
    private boolean keepZero = true;

    public SpecialValueMapper(PdfBitmap4 bitmapData, PdfColor keyColor, boolean dropAlpha) {
        this.context = bitmapData;
        this.limit = keyColor;
        this.keepZero = dropAlpha;
        useFilter = true;
    }

    @Override
    public final int filterPixel(int x, int y, int rgb) {
        // The x and y coordinates are ignored. A pixel equal to the key ARGB becomes 0, unless the
        // key's alpha is 0 and keepZero is false; in that case matching pixels pass through
        // unchanged.
        if (rgb == limit.getArgb() && (limit.getAlpha() != 0 || keepZero)) return 0;
        else return rgb;
    }
}
