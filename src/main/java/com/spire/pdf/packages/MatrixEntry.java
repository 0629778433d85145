package com.spire.pdf.packages;

/**
 * The matrix property of a style node, kept under its kind; the default is normal.
 */
public class MatrixEntry extends ListBase<MatrixKind> {
    private MatrixEntry() {
    }

    public MatrixEntry(MatrixKind value) {
        super(ListKind.Matrix, value);
    }

    public static MatrixEntry createDefault() {
        return new MatrixEntry(MatrixKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<MatrixKind>> createEmpty() {
        return new MatrixEntry();
    }
}
