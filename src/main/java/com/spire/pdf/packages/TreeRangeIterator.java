package com.spire.pdf.packages;

public class TreeRangeIterator extends RangeIteratorBase<TreeRangeCursor> {

    public TreeRangeIterator(AnnotationSettings pdfAnnotationSettings, boolean append) {
        super(pdfAnnotationSettings, append);
        switch (nestingDepth) {
            case 1:
                delegate = new ScalarRangeIterator(pdfAnnotationSettings, getRoot(), append);
                break;

            case 2:
                delegate = new SectionFactory(pdfAnnotationSettings, getRoot(), append);
                break;

            default:
                throw new IllegalArgumentException(BlockGroup.decode("") + nestingDepth + CodePrivateKey.xorDecode(""));
        }
    }

    public TreeRangeIterator(TreeRangeCursor pdfAnnotationSettings) {
        this(pdfAnnotationSettings.getAnnotationSettings(), TreeRangeCursor.getOwnFlag(pdfAnnotationSettings));
    }
    private final RangeDelegate<?, ?> delegate;

    @Override
    public int count() {
        return super.count() + delegate.count();
    }

    @Override
    public void reset() {
        super.reset();
        delegate.reset();
    }

    @Override
    public int findIndex(ByteBuffer3 buffer) {
        int offset = super.findIndex(buffer);
        return delegate.findIndex(buffer.slice(offset));
    }

    @Override
    public TreeRangeCursor newIterator(AnnotationSettings pdfAnnotationSettings) {
        return new TreeRangeCursor(pdfAnnotationSettings, 0, false);
    }
}
