package com.spire.pdf.packages;

/**
 * A style value that is one length: read from its token, or given with the token it stands for.
 * The empty value is a zero length.
 */
public class PathValue extends Content {
    private final SizedFont length;

    public PathValue(Token3 token) {
        super(token);
        this.length = new LengthParser(true).parse(token);
    }

    public PathValue(Token3 token, SizedFont length) {
        super(token);
        this.length = length;
    }

    public static PathValue empty() {
        return new PathValue(Token3.empty(), new SizedFont(0.0f, ColorSpaces.DEFAULT));
    }

    public static PathValue emptyValue() {
        return empty();
    }

    public static PathValue createEmpty() {
        return empty();
    }

    public static PathValue createEmptyValue() {
        return empty();
    }

    public static PathValue defaultValue() {
        return empty();
    }

    public static PathValue createDefault() {
        return empty();
    }

    public static PathValue getDefault() {
        return empty();
    }

    /**
     * The length.
     */
    public SizedFont getValue() {
        return length;
    }

    public SizedFont getMeasure() {
        return length;
    }

    public SizedFont getContent() {
        return length;
    }

}
