/*
 * Segment container of SEQUENCE kind whose content is a ContentNode pairing an anchor token with
 * metadata. The public constructors seed it from an anchor and a token list, or from a node built
 * on a fresh token, while createEmpty uses the private constructor. buildContent validates a token
 * list, resolves metadata for its first token and records whether a trailing mark was found.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceBuilder4 extends SegmentContainer<ContentNode>
{
    private SequenceBuilder4() {}

    public SequenceBuilder4(Token3 anchor, IGenericList<Token3> entries)
    {
        super(ListKind.SEQUENCE, anchor, entries);
    }

    public SequenceBuilder4(ColorInfo info) {
        super(ListKind.SEQUENCE, new ContentNode(Token3.create(), info));
    }

    public SequenceBuilder4(TextDecoderA metadata) {
        super(ListKind.SEQUENCE, new ContentNode(Token3.create(), metadata));
    }

    public static SequenceBuilder4 createDefault() {
        return new SequenceBuilder4(new TextDecoderA());
    }

    @Override
    public SegmentContainer<ContentNode> createEmpty() {
        return new SequenceBuilder4();
    }

    @Override
    public ContentNode buildContent(IGenericList<Token3> entries)
    {
        SequenceValidator ri = new SequenceValidator(getListKind(), entries);
        ri.validate();

        Token3 newAnchor = ri.getFirst();
        TextDecoderA md = null;
        TextDecoderA[] ngMd = new TextDecoderA[1];
        // The lookup reports through a one-element array. If it fails, the exception is printed
        // rather than thrown, and the node is built with whatever the slot holds, which is null
        // unless tryResolve stored a value.
        boolean notFind = new ResourceLookup().tryResolve(newAnchor, ngMd) == false;
        md = ngMd[0];
        if (notFind) {
            try { throw new ChainException(newAnchor); }
            catch (ChainException e) { e.printStackTrace(); }
        }
        setTrailingMark(ri.hasTrailingMark());

        return new ContentNode(newAnchor, md);
    }
}
