package com.spire.pdf.packages;

/**
 * The break between two lines of extracted text: an element with no text that marks where a text
 * move puts the next line (its start offset, and as its base offset the line's position rounded to
 * a tenth). A hard break is one the content asks for; an ignored break takes no part in line
 * sampling.
 */
public class NewlineElement extends TextElementBase {
    /** The x at which the break was made: its start offset when it was created. */
    public final double originX;
    private boolean hard;
    private boolean ignored;
    private boolean joined;

    public NewlineElement(final String text, final ContentPosition fontInfo2, final ContentPosition fontInfo3, final PageContentProcessor pageProcessor, final PdfDictionary5 glyphSet, final ElementGroup style, final double startOffset, final double baseOffset, final GraphicsState8 textState, final ResolutionSettings resolution) {
        super(text, fontInfo2, fontInfo3, pageProcessor, glyphSet, style, startOffset, baseOffset, textState, resolution);
        this.originX = startOffset;
    }

    public boolean isHard() {
        return hard;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    /** The position of the break across the lines; the same for every index, the break having no text. */
    public double getOffset(int index) {
        return this.baseOffset;
    }

    /** A break lays out nothing. */
    @Override
    public ContentOperator2 createLayoutInfo() {
        return null;
    }

    /** A break has no width. */
    @Override
    public double measureWidth(final int startIndex, final int endIndex, final boolean includeTrailing) {
        return 0.0;
    }

    /** A break has nothing to lay out. */
    @Override
    public void layout() {
    }
}
