package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranges of one byte sequence, each read as a source of its own: a range runs from its first to
 * its last byte (both included, as a code range does), and its source holds just those bytes.
 * {@link ItemWrapIterator} walks the ranges as sources.
 */
public class RangeSourceCollection implements Iterable {
    private final AnnotationSettings data;
    private final List<RangeEntry> entries = new ArrayList<RangeEntry>();

    public RangeSourceCollection(AnnotationSettings data) {
        this.data = data;
    }

    public static List<RangeEntry> getEntries(RangeSourceCollection collection) {
        return collection.entries;
    }

    /** The source over the bytes of one range. */
    public static AbstractRangeSource toRangeSource(RangeSourceCollection collection, RangeEntry entry) {
        return new RangeView(collection.data.slice(entry.getStart(), entry.getEnd() - entry.getStart() + 1));
    }

    @Override
    public ItemWrapIterator iterator() {
        return new ItemWrapIterator(this);
    }

    private static final class RangeView extends AbstractRangeSource {
        RangeView(AnnotationSettings bytes) {
            super(bytes);
        }
    }
}
