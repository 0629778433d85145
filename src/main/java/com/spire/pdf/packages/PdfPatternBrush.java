/*
 * Holds one PathValue in a segment container of kind ___271. The value is built from the first
 * token of a validated token list, or from a default.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfPatternBrush extends SegmentContainer<PathValue>
{
    private PdfPatternBrush() {
    }
    
    public PdfPatternBrush(final Token3 token3, final IGenericList<Token3> list) {
        super(ListKind.___271, token3, list);
    }
    
    public PdfPatternBrush(final PathValue pathValue) {
        super(ListKind.___271, pathValue);
    }
    
    public static PdfPatternBrush createDefault() {
        // The default value pairs Token3.defaultValue() with a length of 6.0 in
        // ColorSpaces.COLOR_9.
        return new PdfPatternBrush(new PathValue(Token3.defaultValue(), new CssLength(6.0f, ColorSpaces.COLOR_9)));
    }
    
    @Override
    public SegmentContainer<PathValue> createEmpty() {
        // Uses the private no-argument constructor, so the returned instance has no content.
        return new PdfPatternBrush();
    }
    
    @Override
    public PathValue buildContent(final IGenericList<Token3> list) {
        final SequenceValidator sequenceValidator = new SequenceValidator(this.getKind(), list);
        return new PathValue(sequenceValidator.getFirst());
    }
}
