/*
 * Token container of the SEQUENCE kind whose content is an EncodingSpec. buildContent validates
 * the token list with SequenceValidator against the container's source and wraps its first result;
 * createEmpty returns an instance made through the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ObjectSequence3 extends SegmentContainer<EncodingSpec> {

    private ObjectSequence3() {
        super();
    }

    public ObjectSequence3(EncodingSpec encodingSpec) {
        super(ListKind.SEQUENCE, encodingSpec);
    }

    public ObjectSequence3(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.SEQUENCE, token, tokens);

    }

    public static ObjectSequence3 createDefault() {
        return new ObjectSequence3(EncodingSpec.createDefault());
    }

    @Override
    public SegmentContainer<EncodingSpec> createEmpty() {
        return new ObjectSequence3();
    }

    @Override
    public EncodingSpec buildContent(IGenericList<Token3> tokens) {
        SequenceValidator parser = new SequenceValidator(getSource(), tokens);
        return new EncodingSpec(parser.getFirst());
    }

}
