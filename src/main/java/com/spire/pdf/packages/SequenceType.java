/*
 * Binds a SegmentContainer to the SEQUENCE kind: each public constructor passes ListKind.SEQUENCE
 * up, and buildContent turns a token list into the DualValueSpec the container holds.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceType extends SegmentContainer<DualValueSpec> {

    /**
     * Used only by createEmpty, which needs an instance without content.
     */
    private  SequenceType() {
    }

    public SequenceType(DualValueSpec content){
        super(ListKind.SEQUENCE,content);
    }

    public SequenceType(Token3 css, IGenericList<Token3> tokens) {
        super(ListKind.SEQUENCE,css,tokens);
    }

    /**
     * Wraps DualValueSpec.createDefault() in a new sequence.
     */
    public static SequenceType createDefault(){
        return new SequenceType(DualValueSpec.createDefault());
    }

    @Override
    public SegmentContainer<DualValueSpec> createEmpty() {
        return new SequenceType();
    }

    @Override
    public DualValueSpec buildContent(IGenericList<Token3> tokens) {
        if(tokens.size() == 0)
            try {
                throw new ColorTokenException(this.getSource());
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }
        return new DualValueSpec(tokens);

    }
}
