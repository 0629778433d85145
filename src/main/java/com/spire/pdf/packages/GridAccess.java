package com.spire.pdf.packages;

/**
 * A JPEG 2000 encoder stage that gives wavelet code-blocks tile by tile and component by component
 * (rows are tiles, columns components): the code-block partition's origin, a tile-component's
 * subband tree, whether it is reversibly coded, and its next code-block. FilterConfig, the
 * quantizer, gives one over the wavelet transform's.
 */
public interface GridAccess {
    int getWidth();

    int getHeight();

    AnalysisSubband getStyledCell(int row, int column);

    boolean isMerged(int row, int column);

    PdfNameToken adjustStart(int row, PdfNameToken nodeIndex);

    PdfNameToken adjustEnd(int row, PdfNameToken nodeIndex);
}
