/*
 * Ties a CrossReferenceSection to a start and length kept by SortableDescriptor; format returns
 * null when forDebugging is true, otherwise the text from EmptyText.unscramble.
 */
package com.spire.pdf.packages;

public final class TextRangeSpan extends SortableDescriptor {
    public final CrossReferenceSection source;

    public TextRangeSpan(final CrossReferenceSection source, final int logicalStart,
            final int logicalLen) {
        super(logicalStart, logicalLen);
        this.source = source;
    }

    @Override
    public String format(final boolean forDebugging) {
        return forDebugging ? null : EmptyText.unscramble("");
    }
}
