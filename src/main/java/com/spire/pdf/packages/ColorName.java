package com.spire.pdf.packages;

/**
 * The sixteen colours of a document's colour index, in index order (1 to 16),
 * each with its RGB value.
 */
public enum ColorName {
    Color1(0x000000),
    Blue(0x0000FF),
    Color3(0x00FFFF),
    Green(0x00FF00),
    Color5(0xFF00FF),
    Red(0xFF0000),
    Color7(0xFFFF00),
    Color8(0xFFFFFF),
    Color9(0x000080),
    Color10(0x008080),
    Color11(0x008000),
    Color12(0x800080),
    Color13(0x800000),
    Color14(0x808000),
    Color15(0x808080),
    Color16(0xC0C0C0);

    private final int rgb;

    ColorName(int rgb) {
        this.rgb = rgb;
    }

    public int toArgb() {
        return 0xFF000000 | this.rgb;
    }
}
