/*
 * Sequence-kind list container whose content is a VersionRange. It supplies a blank instance
 * through createEmpty and builds its content from a Token3 list through buildContent.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Sequence container whose content is a {@link VersionRange}.
 */
public class DerSequenceList extends SegmentContainer<VersionRange> {
    private DerSequenceList() {
    }

    public DerSequenceList(VersionRange token)
    {
        super(ListKind.SEQUENCE, token);
    }

    public DerSequenceList(Token3 startToken, IGenericList<Token3> tokens)
    {
        super(ListKind.SEQUENCE, startToken, tokens);
    }

    /**
     * Returns an instance wrapping the default content.
     */
    public static DerSequenceList getDefaultInstance()
    {
        return new DerSequenceList(VersionRange.createDefault());
    }

    /**
     * Uses the private no-argument constructor, which passes no kind or content to the base.
     */
    @Override
    public SegmentContainer<VersionRange> createEmpty() {
        return new DerSequenceList();
    }

    @Override
    public VersionRange buildContent(IGenericList<Token3> tokens)
    {
        // An empty token list raises an exception that is caught here and only printed, so a
        // VersionRange is still built from the empty list.
        if (tokens.size() == 0) {
            try {
                throw new ColorTokenException(errorText());
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }
        }

        VersionRange content = new VersionRange(tokens);

        return content;
    }

}
