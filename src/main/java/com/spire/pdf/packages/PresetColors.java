package com.spire.pdf.packages;

/**
 * The system colours (the display's colours for window parts), each the entry of the known-colour
 * table {@link ColorTable2} under its colour number: 1 to 26 (active border to window text) and
 * 168 to 174 (button face to menu highlight). The colour names that HTML and CSS give system
 * colours (ColorUtil.colorFromName) take the first nine by name; the shared system brushes
 * (StandardSpecHolder) take one each, in ColorTable2's order, as their fields stand there.
 * The code does not fix which system colour each of those hidden-named getters is.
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

    /** ActiveBorder. */
    public static PdfColor WTh() {
        return ColorTable2.getColor(1);
    }

    /** ActiveCaption. */
    public static PdfColor aVh() {
        return ColorTable2.getColor(2);
    }

    /** ActiveCaptionText. */
    public static PdfColor NUh() {
        return ColorTable2.getColor(3);
    }

    /** AppWorkspace. */
    public static PdfColor JTh() {
        return ColorTable2.getColor(4);
    }

    /** Control. */
    public static PdfColor Mvh() {
        return ColorTable2.getColor(5);
    }

    /** ControlDark. */
    public static PdfColor oUh() {
        return ColorTable2.getColor(6);
    }

    /** ControlDarkDark. */
    public static PdfColor DTh() {
        return ColorTable2.getColor(7);
    }

    /** ControlLight. */
    public static PdfColor RTh() {
        return ColorTable2.getColor(8);
    }

    /** ControlLightLight. */
    public static PdfColor pUh() {
        return ColorTable2.getColor(9);
    }

    /** ControlText. */
    public static PdfColor Ldd() {
        return ColorTable2.getColor(10);
    }

    /** Desktop. */
    public static PdfColor hUh() {
        return ColorTable2.getColor(11);
    }

    /** GrayText. */
    public static PdfColor qSh() {
        return ColorTable2.getColor(12);
    }

    /** Highlight. */
    public static PdfColor CVh() {
        return ColorTable2.getColor(13);
    }

    /** HighlightText. */
    public static PdfColor gVh() {
        return ColorTable2.getColor(14);
    }

    /** HotTrack. */
    public static PdfColor YUh() {
        return ColorTable2.getColor(15);
    }

    /** InactiveBorder. */
    public static PdfColor Vvh() {
        return ColorTable2.getColor(16);
    }

    /** InactiveCaption. */
    public static PdfColor mTh() {
        return ColorTable2.getColor(17);
    }

    /** InactiveCaptionText. */
    public static PdfColor PnA() {
        return ColorTable2.getColor(18);
    }

    /** Info. */
    public static PdfColor uth() {
        return ColorTable2.getColor(19);
    }

    /** InfoText. */
    public static PdfColor xuh() {
        return ColorTable2.getColor(20);
    }

    /** Menu. */
    public static PdfColor gvh() {
        return ColorTable2.getColor(21);
    }

    /** MenuText. */
    public static PdfColor lvh() {
        return ColorTable2.getColor(22);
    }

    /** ScrollBar. */
    public static PdfColor nuh() {
        return ColorTable2.getColor(23);
    }

    /** Window. */
    public static PdfColor pvh() {
        return ColorTable2.getColor(24);
    }

    /** WindowFrame. */
    public static PdfColor NSh() {
        return ColorTable2.getColor(25);
    }

    /** WindowText. */
    public static PdfColor xth() {
        return ColorTable2.getColor(26);
    }

    /** ButtonFace. */
    public static PdfColor VUh() {
        return ColorTable2.getColor(168);
    }

    /** ButtonHighlight. */
    public static PdfColor bUh() {
        return ColorTable2.getColor(169);
    }

    /** ButtonShadow. */
    public static PdfColor Cuh() {
        return ColorTable2.getColor(170);
    }

    /** GradientActiveCaption. */
    public static PdfColor PTh() {
        return ColorTable2.getColor(171);
    }

    /** GradientInactiveCaption. */
    public static PdfColor rTh() {
        return ColorTable2.getColor(172);
    }

    /** MenuBar. */
    public static PdfColor ath() {
        return ColorTable2.getColor(173);
    }

    /** MenuHighlight. */
    public static PdfColor WUh() {
        return ColorTable2.getColor(174);
    }

}
