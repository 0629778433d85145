/*
 * Turns a list of one or two text tokens into a chain segment, where each token is paired with the
 * size that LengthParser reads from it. The base container is set up with the CHAIN list kind,
 * either from a ready segment or from a token and token list. buildContent parses the tokens and
 * picks the one-part or two-part segment constructor. Errors are created and printed without being
 * thrown, so buildContent returns normally.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ChainBuilder extends SegmentContainer<ChainSegment> {

    private ChainBuilder() {
    }

    public ChainBuilder(ChainSegment lenevTokens) {
        super(ListKind.CHAIN, lenevTokens);
    }

    public ChainBuilder(Token3 token,
                        IGenericList<Token3> tokens) {
        super(ListKind.CHAIN, token, tokens);
    }

    /**
     * Wraps the segment's own default, so a default builder and a default segment agree.
     */
    public static ChainBuilder createDefault() {
        return new ChainBuilder(ChainSegment.createDefault());
    }

    /**
     * Gives the base class a new empty builder of the same kind, through the private no-argument
     * constructor.
     */
    @Override
    public SegmentContainer<ChainSegment> createEmpty() {
        return new ChainBuilder();
    }

    @Override
    public ChainSegment buildContent(IGenericList<Token3> tokens) {
        // Counts outside one or two end in the last branch, which returns null. With an empty
        // list, the error is printed twice: once here and once in that branch.
        ChainSegment GroupSignature;

        if (tokens.size() == 0) {
            try {
                throw new ChainException(getErrorMessage());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        if (tokens.size() == 1) {
            // The one-element array is an out parameter: parse reports success as its return value
            // and leaves the size in slot 0.
            SizedFont[] sizedFonts = new SizedFont[1];
            sizedFonts[0] = null;
            boolean flag = !new LengthParser().parse(tokens.get_Item(0), sizedFonts);
            SizedFont sp = sizedFonts[0];
            // A token that does not parse is only reported. The segment is still built with
            // whatever the parser left in the slot, which is null if the parser wrote nothing.
            if (flag) {
                try {
                    throw new ChainException(tokens.get_Item(0));
                } catch (ChainException e) {
                    e.printStackTrace();
                }
            }
            GroupSignature = new ChainSegment(tokens.get_Item(0), sp);
        } else if (tokens.size() == 2) {
            SizedFont[] sizedFonts = new SizedFont[1];
            sizedFonts[0] = null;
            boolean flag = !new LengthParser().parse(tokens.get_Item(0), sizedFonts);
            SizedFont sp = sizedFonts[0];
            if (flag) {
                try {
                    throw new ChainException(tokens.get_Item(0));
                } catch (ChainException e) {
                    e.printStackTrace();
                }
            }
            // A fresh out array means a failed second parse cannot pick up the first token's size.
            sizedFonts = new SizedFont[1];
            sizedFonts[0] = null;
            flag = !new LengthParser().parse(tokens.get_Item(1), sizedFonts);
            SizedFont sp1 = sizedFonts[0];
            if (flag) {
                try {
                    throw new ChainException(tokens.get_Item(1));
                } catch (ChainException e) {
                    e.printStackTrace();
                }
            }
            GroupSignature = new ChainSegment(tokens.get_Item(0), sp, tokens.get_Item(1), sp1);
        } else {
            try {
                throw new ChainException(getErrorMessage());
            } catch (ChainException e) {
                e.printStackTrace();
                return null;
            }
        }
        return GroupSignature;
    }
}
