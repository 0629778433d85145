package com.spire.pdf.packages;

/**
 * A context that maps every index through an index mapper before
 * delegating to the backing context.
 */
public class ReindexedView extends BaseTransform {
    public ReindexedView(Context3 delegate, ColorTransformContext indexMapper) {
        super(delegate, indexMapper);
    }

    public static Context3 create(Context3 delegate, ColorTransformContext indexMapper) {
        return new ReindexedView(delegate, indexMapper);
    }

    @Override
    public int getFirstChild(int index) {
        return delegate.getFirstChild(indexMapper.mapIndex(index));
    }

    @Override
    public int getLastChild(int index) {
        return delegate.getLastChild(indexMapper.mapIndex(index));
    }

    @Override
    public Block insertAt(Block block, int index) {
        return delegate.insertAt(block, indexMapper.mapIndex(index));
    }

    @Override
    public int getStartOffset(int index) {
        return delegate.getStartOffset(indexMapper.mapIndex(index));
    }

    @Override
    public int getEndOffset(int index) {
        return delegate.getEndOffset(indexMapper.mapIndex(index));
    }

    @Override
    public int getRowCount(int index) {
        return delegate.getRowCount(indexMapper.mapIndex(index));
    }

    @Override
    public int getColumnCount(int index) {
        return delegate.getColumnCount(indexMapper.mapIndex(index));
    }

    @Override
    public int getDepth(int index) {
        return delegate.getDepth(indexMapper.mapIndex(index));
    }

    @Override
    public int getValueAt(int row, int tStar) {
        return delegate.getValueAt(row, indexMapper.mapIndex(tStar));
    }

    @Override
    public int getWeight(int index) {
        return delegate.getWeight(indexMapper.mapIndex(index));
    }

    @Override
    public int getCellAt(int row, int r) {
        return delegate.getCellAt(row, indexMapper.mapIndex(r));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(PdfFont2.xorDecode(""));
        sb.append(count);
        int i = 0;
        while (i < count) {
            StringBuilder entry = StringBuilderHelper.append(
                    StringBuilderHelper.append(StringBuilderHelper.append(sb, prefix), ObjectPair2.decode("")).append(i),
                    PdfFont2.xorDecode(""));
            StringBuilderHelper.append(entry.append(indexMapper.mapIndex(i)), "");
            i++;
        }
        return StringBuilderHelper.append(sb, "").toString();
    }

    @Override
    public Block removeAt(Block block, int index) {
        return delegate.removeAt(block, indexMapper.mapIndex(index));
    }
}
