package com.spire.pdf.packages;

/**
 * A run of extracted text whose width is worked out from the widths of its
 * first characters: measureWidth(n) is the width of the first n characters,
 * from baseWidth for none.
 */
public abstract class BaseTextElement extends TextElementBase {
    /** The width measured for no characters. */
    protected double baseWidth;

    public BaseTextElement(String text, ContentPosition fontInfo2, ContentPosition fontInfo3, PageContentProcessor pageProcessor,
            PdfDictionary5 glyphSet, ElementGroup style, double startOffset, double baseOffset, GraphicsState8 textState,
            ResolutionSettings resolution) {
        super(text, fontInfo2, fontInfo3, pageProcessor, glyphSet, style, startOffset, baseOffset, textState, resolution);
    }

    /** The width of the first range characters. */
    public abstract double measureWidth(int range);

    public abstract double getSpacing();

    public abstract ContentOperator2 getDestination();

    /** Takes the element's text as laid out. */
    public abstract void draw();

    /** The width of the characters from startIndex to endIndex, both included. */
    @Override
    public double measureWidth(int startIndex, int endIndex, boolean includeTrailing) {
        int length = this.text == null ? 0 : this.text.length();
        int start = Math.max(0, startIndex);
        int end = Math.min(length - 1, endIndex);
        if (end < start) {
            return 0.0;
        }
        return measureWidth(end + 1) - measureWidth(start);
    }

    @Override
    public ContentOperator2 createLayoutInfo() {
        return getDestination();
    }

    @Override
    public void layout() {
        draw();
    }
}
