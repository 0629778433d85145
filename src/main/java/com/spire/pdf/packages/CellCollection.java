/*
 * A stream filter built from a page context and settings that hands out cell records by row and
 * column.
 */
package com.spire.pdf.packages;

public final class CellCollection extends AbstractStreamFilter {
	private CellCollection(PageContext pageContext, AnnotationSettings settings) {
		super(pageContext, settings);
	}

	/**
	 * The source argument is not stored; only the context and settings reach the base.
	 */
	public CellCollection(PageContext pageContext, AnnotationSettings settings, CellSource source) {
		this(pageContext, settings);
	}

	/**
	 * Delegates to AbstractNodeRecord.create with this filter and its inherited data.
	 */
	public AbstractNodeRecord createCell(int row, int column) {
		return AbstractNodeRecord.create(this, this.data, row, column);
	}
}
