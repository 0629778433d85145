/*
 * Builds a SegmentContainer of kind PAIR that turns a token list into a PdfPairValue, choosing by
 * the first token's type. Types 70 and 97 map straight to factory methods. Any other first token
 * is read as a number and may be followed by an integer from the second token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PairOperandBuilder extends SegmentContainer<PdfPairValue> {
    private PairOperandBuilder() {
    }

    public PairOperandBuilder(PdfPairValue defaultProperty) {
        super(ListKind.PAIR, defaultProperty);
    }

    public PairOperandBuilder(Token3 t, IGenericList<Token3> list) {
        super(ListKind.PAIR, t, list);
    }

    public static PairOperandBuilder createDefault()
    {
        return new PairOperandBuilder(PdfPairValue.createDefault());
    }

    @Override
    public SegmentContainer<PdfPairValue> createEmpty()
    {
        return new PairOperandBuilder();
    }

    @Override
    public PdfPairValue buildContent(IGenericList<Token3> list) {
        // The validator is built from this container's kind and the list, and it supplies the
        // first token used below.
        SequenceValidator parser = new SequenceValidator(this.getKind(),list);
        PdfPairValue triplet= null;
        switch(parser.getFirst().getTokenType()) {
            case 70:
                triplet = PdfPairValue.fromFlag(parser.getFirst());
                break;
            case 97:
                triplet = PdfPairValue.fromValue(parser.getFirst());
                break;
            default:
                String[] inter = new String[1];
                // On a failed parse a ChainException is thrown and caught at once, so only its
                // stack trace is printed and the value is still built from whatever inter[0]
                // holds.
                if(!new NumberParser2().Parse(parser.getFirst(), inter)) {
                    try {
                        throw new ChainException(parser.getFirst());
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }
                // A second token of any type but 76 is parsed as an integer, starting from 0, and
                // the three-argument PdfPairValue is built. With one token, or a type-76 second
                // token, the two-argument form is used.
                if(list.size()>1&&list.get_Item(1).getTokenType()!=76) {
                    Integer[] inter2 = {0};
                    if(!new IntParser<>().parse(list.get_Item(1), inter2)) {
                        try {
                            throw new ChainException(list.get_Item(1));
                        } catch (ChainException e) {
                            e.printStackTrace();
                        }
                    }
                    int interint = inter2[0];
                    triplet = new PdfPairValue(parser.getFirst(),inter[0],interint);
                    break;
                }
                triplet = new PdfPairValue(parser.getFirst(),inter[0]);
                break;

        }
        return triplet;
    }
}
