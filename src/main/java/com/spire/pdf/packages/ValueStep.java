package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The colour part of a style sheet's shorthand value (a colour name, keyword or hexadecimal
 * colour among the other parts), read as {@link SolidColorList} reads a colour.
 */
public class ValueStep extends SegmentContainer<ContentNode> {

    private ValueStep() {
    }

    public ValueStep(Token3 token, Token3[] tokens) {
        super(ListKind.FlaxValueKind, token, tokens);
    }

    public ValueStep(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.FlaxValueKind, token, tokens);
    }

    public ValueStep(ContentNode color) {
        super(ListKind.FlaxValueKind, color);
    }

    /** The colour part that stands where the value names none. */
    public static ValueStep ofColor(PdfColor color) {
        return new ValueStep(new ContentNode(Token3.empty(), new TextDecoderA(color)));
    }

    @Override
    public SegmentContainer<ContentNode> createEmpty() {
        return new ValueStep();
    }

    @Override
    public ContentNode buildContent(IGenericList<Token3> tokens) {
        SequenceValidator parser = new SequenceValidator(getKind(), tokens);
        parser.validate();
        ColorResult[] result = { null };
        boolean parsed = new NameReader().tryParse(parser.getFirst(), result);
        if (!parsed) {
            try {
                throw new ChainException(parser.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        setTrailingMark(parser.hasTrailingMark());
        return new ContentNode(parser.getFirst(), result[0]);
    }
}
