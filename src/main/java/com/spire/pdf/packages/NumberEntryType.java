package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The number entry of a table node's style, kept under its kind: a first/second value
 * specification, auto where a node gives none (as the array entry, ContainerNode).
 */
public class NumberEntryType extends SegmentContainer<FirstSecondValueSpec> {
    private NumberEntryType() {
    }

    private NumberEntryType(FirstSecondValueSpec content) {
        super(ListKind.NUMBER_ENTRY, content);
    }

    public static NumberEntryType createEmpty9() {
        return new NumberEntryType(FirstSecondValueSpec.createAuto());
    }

    @Override
    public SegmentContainer<FirstSecondValueSpec> createEmpty() {
        return new NumberEntryType();
    }

    @Override
    public FirstSecondValueSpec buildContent(IGenericList<Token3> tokens) {
        return new FirstSecondValueSpec(tokens);
    }
}
