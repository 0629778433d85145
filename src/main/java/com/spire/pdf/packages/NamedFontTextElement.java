package com.spire.pdf.packages;

/**
 * A run of extracted text shown in a font the page names: its width is measured with the font's
 * glyph widths at the text state's size, with the state's character and word spacing and its
 * horizontal scaling, through the text and page matrices (TextElementBase.measureRunWidth).
 * Laid out, it takes its whole text; its layout information is the operator that showed it.
 */
public class NamedFontTextElement extends TextElementBase {

    public NamedFontTextElement(String text, ContentPosition fontInfo2, ContentPosition fontInfo3,
            PageContentProcessor pageProcessor, PdfDictionary5 fontDict, ElementGroup textStyle,
            double runStartX, double baseline, GraphicsState8 textState, ResolutionSettings fontState) {
        super(text, fontInfo2, fontInfo3, pageProcessor, fontDict, textStyle, runStartX, baseline, textState, fontState);
    }

    /** A run of the given text, as the font shows it. */
    @Override
    public PdfString createRun(TextChunk chunk) {
        return new PdfString(chunk.toString());
    }

    /** The width of the characters from startIndex to endIndex, both included; 0 without text or font. */
    @Override
    public double measureWidth(int startIndex, int endIndex, boolean includeTrailing) {
        if (this.text == null || this.textState == null || this.textState.getLayouter() == null) {
            return 0.0;
        }
        int start = Math.max(0, startIndex);
        int end = Math.min(this.text.length() - 1, endIndex);
        if (end < start) {
            return 0.0;
        }
        PdfString run = createRunFromText(this.text.substring(start, end + 1));
        return measureRunWidth(run, 0, end - start, includeTrailing);
    }

    /** The operator that showed the text. */
    @Override
    public ContentOperator2 createLayoutInfo() {
        return this.fontSecondary == null ? null : this.fontSecondary.operator;
    }

    /** Takes the element's whole text as laid out. */
    @Override
    public void layout() {
        if (this.text != null) {
            setTextPrefix(this.text, this.text);
        }
    }
}
