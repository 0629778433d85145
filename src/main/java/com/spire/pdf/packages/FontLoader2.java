package com.spire.pdf.packages;

/**
 * Makes the platform font a PDF font is drawn and measured with: the family the locator (a new
 * one where none is given) finds for the font, at the font's size in points and with its style.
 */
public final class FontLoader2 {
    private static final int UNIT_POINT = 3;

    private FontLoader2() {
    }

    public static FontCache createTextFormat(FontInfo font, NamedItemLocator locator) {
        if (locator == null) {
            locator = new NamedItemLocator();
        }
        return new FontCache(locator.locateItem(font), font.getFontSize(), font.getStyleFlags(), UNIT_POINT);
    }

    /** The platform font of a text run's font, found through the locator. */
    public static FontCache load(FontSizedMetrics font, NamedItemLocator locator) {
        return createTextFormat(font, locator);
    }

    /** The platform font of a text run's font, as {@link #load} makes it. */
    public static FontCache loadFont(FontSizedMetrics font, NamedItemLocator locator) {
        return createTextFormat(font, locator);
    }
}
