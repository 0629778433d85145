package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * The fonts a drawing's text formats stand for, looked up once in its document's fonts: by the
 * format's family (the factory's default family standing in), its size (a {@link Percent}
 * in hundredths of a point) and its weight.
 */
public class ColorCache {
    private ReportDocument document;
    private HashMap<String, FontSizedMetrics> fonts = new HashMap<String, FontSizedMetrics>();

    public ColorCache(ReportDocument document) {
        this.document = document;
    }

    public FontSizedMetrics lookup(TextFormat format) {
        FontFactory factory = this.document.getFontFactory();
        String name = format.getFont().getName();
        if (name == null) {
            name = factory.getDefaultName();
        }
        float size = format.getSize().getValue() / 100.0F;
        int style = format.isBold() ? 1 : 0;
        String key = name + "|" + size + "|" + style;
        FontSizedMetrics font = this.fonts.get(key);
        if (font == null) {
            font = factory.findFont(name, size, style, factory.getDefaultName());
            this.fonts.put(key, font);
        }
        return font;
    }
}
