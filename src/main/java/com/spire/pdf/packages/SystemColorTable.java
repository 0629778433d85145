/*
 * Holds fixed colours for named desktop user-interface elements as public static constants, one
 * ColorInfo per name. The class has only these fields and a private constructor, so callers read
 * the constants directly and never create an instance. Every entry is built from four numbers, and
 * the last one is 255 in all of them.
 */
package com.spire.pdf.packages;

/**
 * The colours of the desktop's user-interface elements, as a default desktop sets them,
 * for the colour names that stand for them.
 */
public final class SystemColorTable {
    public static final ColorInfo activeBorder = new ColorInfo(180, 180, 180, 255);
    public static final ColorInfo activeCaption = new ColorInfo(153, 180, 209, 255);
    public static final ColorInfo activeCaptionText = new ColorInfo(0, 0, 0, 255);
    public static final ColorInfo appWorkspace = new ColorInfo(171, 171, 171, 255);
    public static final ColorInfo control = new ColorInfo(240, 240, 240, 255);
    public static final ColorInfo controlDark = new ColorInfo(160, 160, 160, 255);
    public static final ColorInfo controlDarkDark = new ColorInfo(105, 105, 105, 255);
    public static final ColorInfo controlLight = new ColorInfo(227, 227, 227, 255);
    public static final ColorInfo controlLightLight = new ColorInfo(255, 255, 255, 255);
    /**
     * Several text colours use the same numbers (0, 0, 0, 255), such as activeCaptionText,
     * infoText, menuText and windowText. Each one is still a distinct object, because each is made
     * by its own new expression.
     */
    public static final ColorInfo controlText = new ColorInfo(0, 0, 0, 255);
    public static final ColorInfo grayText = new ColorInfo(109, 109, 109, 255);
    public static final ColorInfo highlight = new ColorInfo(51, 153, 255, 255);
    public static final ColorInfo highlightText = new ColorInfo(255, 255, 255, 255);
    public static final ColorInfo hotTrack = new ColorInfo(0, 102, 204, 255);
    public static final ColorInfo inactiveBorder = new ColorInfo(244, 247, 252, 255);
    public static final ColorInfo inactiveCaption = new ColorInfo(191, 205, 219, 255);
    public static final ColorInfo inactiveCaptionText = new ColorInfo(0, 0, 0, 255);
    public static final ColorInfo info = new ColorInfo(255, 255, 225, 255);
    public static final ColorInfo infoText = new ColorInfo(0, 0, 0, 255);
    /**
     * menu has the same numbers as control (240, 240, 240, 255) but is a separate object. Code
     * that compares the two by identity rather than by value will see them as different.
     */
    public static final ColorInfo menu = new ColorInfo(240, 240, 240, 255);
    public static final ColorInfo menuText = new ColorInfo(0, 0, 0, 255);
    public static final ColorInfo scrollBar = new ColorInfo(200, 200, 200, 255);
    public static final ColorInfo window = new ColorInfo(255, 255, 255, 255);
    public static final ColorInfo windowFrame = new ColorInfo(100, 100, 100, 255);
    public static final ColorInfo windowText = new ColorInfo(0, 0, 0, 255);

    /**
     * The constructor is private, so the table can't be instantiated and serves only as a holder
     * for the static constants.
     */
    private SystemColorTable() {
    }
}
