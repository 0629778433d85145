package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} builds for its case without interpreting it.
 * Its case is the first of the three between visibility, {@link VisibleStateNode}, and volume,
 * {@link VolumeEntry}, in the property-name order of the cases, which leaves the voice
 * properties voice-balance, voice-duration, voice-family, voice-pitch, voice-pitch-range and
 * voice-rate.
 * The code does not fix which of these it is, so it claims none: its value is kept as the token it
 * is written with, as the neighbouring values keep theirs; the empty token where a declaration
 * gives none.
 */
public class PelicanValue extends SegmentContainer<BinaryNode> {
    private PelicanValue() {
    }

    public PelicanValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.PelicanValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new PelicanValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
