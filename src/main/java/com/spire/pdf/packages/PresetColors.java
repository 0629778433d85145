package com.spire.pdf.packages;

/**
 * The system colours (the display's colours for window parts), each the entry of the known-colour
 * table {@link ColorTable2} under its colour number (1 to 26, 168 to 174): the ones the HTML and
 * CSS system colour names stand for (ColorUtil.colorFromName).
 */
public final class PresetColors {

    private PresetColors() {
    }

    /** Control: buttonface, threedface. */
    public static PdfColor firstColor() {
        return ColorTable2.getColor(5);
    }

    /** ControlLightLight: buttonhighlight, threedlightshadow. */
    public static PdfColor secondColor() {
        return ColorTable2.getColor(9);
    }

    /** ControlDark: buttonshadow. */
    public static PdfColor thirdColor() {
        return ColorTable2.getColor(6);
    }

    /** ActiveCaptionText: captiontext. */
    public static PdfColor fourthColor() {
        return ColorTable2.getColor(3);
    }

    /** ControlDarkDark: threeddarkshadow. */
    public static PdfColor fifthColor() {
        return ColorTable2.getColor(7);
    }

    /** ControlLight: threedhighlight. */
    public static PdfColor sixthColor() {
        return ColorTable2.getColor(8);
    }

    /** Desktop: background. */
    public static PdfColor seventhColor() {
        return ColorTable2.getColor(11);
    }

    /** ControlText: buttontext. */
    public static PdfColor eighthColor() {
        return ColorTable2.getColor(10);
    }

    /** Info: infobackground. */
    public static PdfColor ninthColor() {
        return ColorTable2.getColor(19);
    }
}
