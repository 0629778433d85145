package com.spire.pdf.packages;

/**
 * The settings of the labels of a chart's parts, as a chart description reads them: whether
 * they show at the start, at the end and with a prefix, their style and their offset. Also
 * holds the way back to hidden strings. They stay hidden: each method hands back the text it
 * is given, as it is.
 */
public class Labels2 {
    private boolean start = true;
    private boolean end = true;
    private boolean prefix = true;
    private int style;
    private double offset;

    public static String decodeLabel(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setPrefix(boolean prefix) {
        this.prefix = prefix;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /** The style of the labels. */
    public int getKind() {
        return this.style;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }
}
