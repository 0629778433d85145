package com.spire.pdf.packages;

/**
 * The base of the paints an area is filled or a line is stroked with, brushes of their kind. It
 * also hands back this part's hidden strings, which stay hidden.
 */
public abstract class DefaultRule extends GStateData {

    protected DefaultRule(GStateData.Type type) {
        super(type);
    }

    protected DefaultRule(GradientKind kind) {
        super(kind);
    }

    /** The paint used when none is given: solid black. */
    public static DefaultRule createDefault() {
        return new ColoredAnnotation(Color3.namedColor35());
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
