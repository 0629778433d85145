/*
 * Models a path segment list whose content is a page range specifier. The specifier is either
 * given directly or built by buildContent from a token sequence.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PathSegmentList extends SegmentContainer<PageRangeSpecifier>
{
    /**
     * Leaves the content unset; createEmpty uses this constructor.
     */
    private PathSegmentList() {
    }
    
    public PathSegmentList(final PageRangeSpecifier content) {
        super(ListKind.PATH_SEGMENT_LIST, content);
    }
    
    public PathSegmentList(final Token3 token, final IGenericList<Token3> sequence) {
        super(ListKind.PATH_SEGMENT_LIST, token, sequence);
    }
    
    public static PathSegmentList createDefault() {
        return new PathSegmentList(PageRangeSpecifier.createNone());
    }
    
    @Override
    public SegmentContainer<PageRangeSpecifier> createEmpty() {
        return new PathSegmentList();
    }
    
    @Override
    public PageRangeSpecifier buildContent(final IGenericList<Token3> sequence) {
        final SequenceValidator sequenceValidator = new SequenceValidator(this.getKind(), sequence);
        // When the validator's first token has type 70, the result is the empty specifier.
        // Otherwise the whole sequence is parsed, including that first token.
        return (sequenceValidator.getFirst().getType() == 70) ? PageRangeSpecifier.createNone() : new PageRangeSpecifier(sequence);
    }
}
