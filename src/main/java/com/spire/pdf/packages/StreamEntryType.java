package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The stream entry of a table node's style, kept under its kind: a string, none or normal as
 * its token writes it; normal where a node gives none.
 */
public class StreamEntryType extends SegmentContainer<ObjectValue> {
    private StreamEntryType() {
    }

    public StreamEntryType(ObjectValue content) {
        super(ListKind.STREAM_ENTRY, content);
    }

    public static StreamEntryType create() {
        return new StreamEntryType(ObjectValue.createNormal());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new StreamEntryType();
    }

    @Override
    public ObjectValue buildContent(IGenericList<Token3> tokens) {
        SequenceValidator parser = new SequenceValidator(getListKind(), tokens);
        parser.validate();
        return new ObjectValue(parser.getFirst());
    }
}
