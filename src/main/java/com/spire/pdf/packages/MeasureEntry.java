package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The measure property of a style node, kept under its kind: the first token it is written with; the default reference where a node gives none.
 */
public class MeasureEntry extends SegmentContainer<ReferenceDescriptor> {
    private MeasureEntry() {
    }

    public MeasureEntry(ReferenceDescriptor content) {
        super(ListKind.Measure, content);
    }

    public static MeasureEntry createDefault() {
        return new MeasureEntry(ReferenceDescriptor.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new MeasureEntry();
    }

    @Override
    public ReferenceDescriptor buildContent(IGenericList<Token3> tokens) {
        return new ReferenceDescriptor(tokens.get_Item(0), (SizedFont) null);
    }
}
