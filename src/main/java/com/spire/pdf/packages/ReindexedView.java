/*
 * Wraps a Context3 so that each per-component query is answered by the delegate for the component
 * that indexMapper.mapIndex picks. The delegate, mapper, componentCount and indent fields are
 * inherited from BaseTransform. Nothing is cached; every call maps its index afresh.
 */
package com.spire.pdf.packages;

/**
 * A context that maps every index through an index mapper before
 * delegating to the backing context.
 */
public class ReindexedView extends BaseTransform {
    public ReindexedView(Context3 delegate, Options5 indexMapper) {
        super(delegate, indexMapper);
    }

    public static Context3 create(Context3 delegate, Options5 indexMapper) {
        // Factory returning the view typed as its Context3 interface.
        return new ReindexedView(delegate, indexMapper);
    }

    @Override
    public int getSubsamplingX(int index) {
        // For example, if the mapper sends 0 to 2, component 0 here reports the delegate's
        // subsampling for component 2.
        return delegate.getSubsamplingX(indexMapper.mapIndex(index));
    }

    @Override
    public int getSubsamplingY(int index) {
        return delegate.getSubsamplingY(indexMapper.mapIndex(index));
    }

    @Override
    public Block decodeTile(Block block, int index) {
        return delegate.decodeTile(block, indexMapper.mapIndex(index));
    }

    @Override
    public int getComponentWidth(int index) {
        return delegate.getComponentWidth(indexMapper.mapIndex(index));
    }

    @Override
    public int getComponentHeight(int index) {
        return delegate.getComponentHeight(indexMapper.mapIndex(index));
    }

    @Override
    public int getComponentOriginX(int index) {
        return delegate.getComponentOriginX(indexMapper.mapIndex(index));
    }

    @Override
    public int getComponentOriginY(int index) {
        return delegate.getComponentOriginY(indexMapper.mapIndex(index));
    }

    @Override
    public int getBitDepth(int index) {
        return delegate.getBitDepth(indexMapper.mapIndex(index));
    }

    @Override
    public int getTileComponentWidth(int row, int tStar) {
        // Only the component argument is remapped; the first argument passes through unchanged.
        return delegate.getTileComponentWidth(row, indexMapper.mapIndex(tStar));
    }

    @Override
    public int getLevelCount(int index) {
        return delegate.getLevelCount(indexMapper.mapIndex(index));
    }

    @Override
    public int getTileComponentHeight(int row, int r) {
        return delegate.getTileComponentHeight(row, indexMapper.mapIndex(r));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(PdfFont2.xorDecode(""));
        sb.append(componentCount);
        int i = 0;
        // Lists each local component index next to its mapped index, after the component count.
        while (i < componentCount) {
            StringBuilder entry = StringBuilderHelper.append(
                    StringBuilderHelper.append(StringBuilderHelper.append(sb, indent), ObjectPair2.decode("")).append(i),
                    PdfFont2.xorDecode(""));
            StringBuilderHelper.append(entry.append(indexMapper.mapIndex(i)), "");
            i++;
        }
        return StringBuilderHelper.append(sb, "").toString();
    }

    @Override
    public Block readTile(Block block, int index) {
        // Tile reads and decodes both forward the caller's block with the mapped index, so the
        // returned Block comes straight from the delegate.
        return delegate.readTile(block, indexMapper.mapIndex(index));
    }
}
