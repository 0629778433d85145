/*
 * Decorates an IndexedStore grid. Width, height and styled cells come from the wrapped store,
 * while visibility, spans, merging, row measuring and the start and end adjustments are left to
 * subclasses. getStyledCell fetches the store's cell, passes it with its column to applyStyle, and
 * returns it. create returns a DefaultFilterConfig built with the given filter settings, and a
 * static label table is filled once when the class loads.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.SignatureDefinitionType;

public abstract class FilterConfig extends BaseGridContext implements   GridAccess {
    public static final char MARKER_CHAR = 'Q';
    private static String[][] labelTable;
    /**
     * The same store passed to the superclass; getWidth, getHeight and getStyledCell read through
     * this field.
     */
    public IndexedStore source;

    public FilterConfig(IndexedStore source) {
        super(source);
        this.source = source;
    }

    public static FilterConfig create(IndexedStore source, PdfFilterSet filterSettings){

      return new DefaultFilterConfig(source,filterSettings);
    }

    public abstract boolean isCellVisible(int row, int col);
    public abstract int computeSpan(int row, int col);
    public abstract void applyStyle(AnalysisSubband style, int col);
    public abstract int measureRow(int columnIndex);

    @Override
    public int getWidth() {
        return source.getWidth();
    }

    @Override
    public abstract  boolean isMerged(int row, int column);

    @Override
    public AnalysisSubband getStyledCell(int row, int col) {
        AnalysisSubband ret = source.getStyledCell(row,col);
        applyStyle(ret,col);
        return ret;
    }

    @Override
    public int getHeight() {
        return source.getHeight();
    }

    @Override
    public abstract  PdfNameToken adjustStart(int row, PdfNameToken nodeIndex);

    @Override
    public abstract  PdfNameToken adjustEnd(int row, PdfNameToken nodeIndex);

    /**
     * Returns the shared array itself, so any change a caller makes to an entry is seen by every
     * other caller.
     */
    public static String[][] getLabelTable() {
        return labelTable;
    }

 
    static {
        // Three rows of four entries each, filled from the two decoders at class load, except that
        // the first row ends with null.
        labelTable = new String[][] { { SignatureDefinitionType.decodeString(""), PathBuilder3.decode(""), SignatureDefinitionType.decodeString(""), null },
                { PathBuilder3.decode(""), SignatureDefinitionType.decodeString(""), PathBuilder3.decode(""), SignatureDefinitionType.decodeString("") },
                { PathBuilder3.decode(""), SignatureDefinitionType.decodeString(""), PathBuilder3.decode(""), "" } };
    }

}
