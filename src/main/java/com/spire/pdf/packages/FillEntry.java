package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The fill property of a style node, kept under its kind with the options it is read under:
 * normal, none or the list of items that {@link TransferSettings} keeps; normal by default.
 */
public class FillEntry extends SegmentContainer<TransferSettings> {
    private FillEntry() {
    }

    public FillEntry(TransferSettings content, Options options) {
        super(ListKind.Fill, content, options);
    }

    /** The property as it stands where a node gives none, under the node's options: normal. */
    public static FillEntry createFor(Options options) {
        return new FillEntry(TransferSettings.normal(), options);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new FillEntry();
    }

    @Override
    public TransferSettings buildContent(IGenericList<Token3> tokens) {
        SequenceValidator validator = new SequenceValidator(getSource(), tokens);
        validator.validate();
        setTrailingMark(validator.hasTrailingMark());
        Token3 token = validator.getFirst();
        if ("none".equalsIgnoreCase(token.getText())) {
            return TransferSettings.noneWith(token);
        }
        if ("normal".equalsIgnoreCase(token.getText())) {
            return TransferSettings.normalWith(token);
        }
        return new TransferSettings(token);
    }
}
