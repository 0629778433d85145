/*
 * Pairs the base collection with a delegate chosen by nesting depth. Counting, resetting and
 * position finding combine both parts: the base part runs first and the delegate continues from
 * where the base part stops.
 */
package com.spire.pdf.packages;

public class TreeRangeIterator extends BaseCollection<SummaryInfo> {

    public TreeRangeIterator(AnnotationSettings pdfAnnotationSettings, boolean append) {
        super(pdfAnnotationSettings, append);
        // Depth 1 uses DefaultStructureFactory and depth 2 uses SectionFactory; any other depth
        // throws with that depth in the message.
        switch (nestingDepth) {
            case 1:
                delegate = new DefaultStructureFactory(pdfAnnotationSettings, getConfig(), append);
                break;

            case 2:
                delegate = new SectionFactory(pdfAnnotationSettings, getConfig(), append);
                break;

            default:
                throw new IllegalArgumentException(BlockGroup.decode("") + nestingDepth + CodePrivateKey.xorDecode(""));
        }
    }

    public TreeRangeIterator(SummaryInfo pdfAnnotationSettings) {
        // Builds from the summary's own settings and its strict flag.
        this(pdfAnnotationSettings.getSettings(), SummaryInfo.isStrict(pdfAnnotationSettings));
    }
    private final CollectionDelegate<?, ?> delegate;

    @Override
    public int countItems() {
        return super.countItems() + delegate.countItems();
    }

    @Override
    public void reset() {
        super.reset();
        delegate.reset();
    }

    @Override
    public int findPosition(ByteBuffer3 buffer) {
        // The base part reports how far it read, and the delegate parses a slice that starts at
        // that offset; an offset of 12 hands the delegate the buffer from index 12 on.
        int offset = super.findPosition(buffer);
        return delegate.findPosition(buffer.slice(offset));
    }

    @Override
    public SummaryInfo createChild(AnnotationSettings pdfAnnotationSettings) {
        return new SummaryInfo(pdfAnnotationSettings, 0, false);
    }
}
