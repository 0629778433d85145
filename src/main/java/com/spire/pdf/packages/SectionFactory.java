package com.spire.pdf.packages;

/**
 * A section factory for {@link CompositeGlyphList} sections containing
 * {@link PointRecord} items.
 * <p>
 * Only section index 0 is supported; any other index throws
 * {@link UnsupportedOperationException}.
 * </p>
 */
public class SectionFactory extends CollectionDelegate<CompositeGlyphList, PointRecord> {

    // ================================================================
    //  Construction
    // ================================================================

    public SectionFactory(AnnotationSettings annotationSettings,
                   int forwarded, boolean flag) {
        super(annotationSettings, forwarded, flag);
    }

    // ================================================================
    //  Element factory
    // ================================================================

    @Override
    public CompositeGlyphList createTreeItem(
            AnnotationSettings annotationSettings,
            int sectionIndex, boolean flag) {

        // Only section 0 is supported — throw for any other index
        if (sectionIndex == 0) {
            return new CompositeGlyphList(
                    annotationSettings, sectionIndex, flag);
        }
        throw new UnsupportedOperationException();
    }

    // ================================================================
    //  Cursor factory
    // ================================================================

    @Override
    public LazyIndexedList<PointRecord> createSequence(
            AnnotationSettings annotationSettings,
            int sectionIndex) {

        // Only section 0 is supported — throw for any other index
        if (sectionIndex == 0) {
            return new ItemCollection5(annotationSettings);
        }
        throw new UnsupportedOperationException();
    }

    // ================================================================
    //  Misc overrides
    // ================================================================

    @Override
    public int defaultOffset() {
        return 0;
    }

    /**
     * No-op.
     */
    @Override
    public void clearState() {
    }
}
