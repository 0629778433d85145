/*
 * Builds a height value from a token list, yielding either an auto node or a node carrying a
 * parsed length. createDefault gives a ready instance and createEmpty a blank one.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class HeightLayoutBuilder extends SegmentContainer<AutoValueNode> {
    private HeightLayoutBuilder() {
    }

    public HeightLayoutBuilder(AutoValueNode value) {
        super(ListKind.Height, value);
    }

    public HeightLayoutBuilder(Token3 context, IGenericList<Token3> tokens) {
        super(ListKind.Height, context, tokens);
    }

    public static HeightLayoutBuilder createDefault() {
        return new HeightLayoutBuilder(AutoValueNode.createDefault());
    }

    @Override
    public SegmentContainer<AutoValueNode> createEmpty() {
        return new HeightLayoutBuilder();
    }

    @Override
    public AutoValueNode buildContent(IGenericList<Token3> tokens) {
        // Validation runs before any token is read, and the trailing mark it detects is stored on
        // this container.
        SequenceValidator parser = new SequenceValidator(this.getContext(), tokens);
        parser.validate();
        this.setTrailingMark(parser.hasTrailingMark());
        Token3 t = parser.getFirst();
        AutoValueNode result;
        // A first token of type 97 gives an auto node; any other first token is parsed as a
        // length.
        switch(t.getType()) {
            case 97:
                result = new AutoValueNode(t);
                break;
            default: {
                boolean failed = false;
                LengthParser pp = new LengthParser();
                SizedFont[] lengths = new SizedFont[]{null};
                if (!pp.tryParse(t, lengths)) {
                    failed = true;
                }

                SizedFont value = lengths[0];
                // A failed parse only prints a stack trace, because the exception is thrown and
                // caught right here. The node is still created, holding whatever was left in
                // lengths[0], which starts as null.
                if (failed) {
                    try {
                        throw new ChainException(t);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }

                result = new AutoValueNode(t, value);
                break;
            }
        }

        return result;
    }
}
