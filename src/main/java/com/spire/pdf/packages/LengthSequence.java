package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The second length of an object's style (ObjectResolver's secondary item), kept under that
 * key: the length its token writes, 'auto' by default; twin of ItemFactoryD.
 */
public class LengthSequence extends SegmentContainer<AutoLength> {
    private LengthSequence() {
    }

    public LengthSequence(AutoLength content) {
        super(ListKind.SECONDARY, content);
    }

    public LengthSequence(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.SECONDARY, token, tokens);
    }

    public static LengthSequence createDefault() {
        return new LengthSequence(AutoLength.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength> createEmpty() {
        return new LengthSequence();
    }

    @Override
    public AutoLength buildContent(IGenericList<Token3> tokens) {
        SequenceValidator parser = new SequenceValidator(getListKind(), tokens);
        parser.validate();
        return new AutoLength(parser.getFirst());
    }
}
