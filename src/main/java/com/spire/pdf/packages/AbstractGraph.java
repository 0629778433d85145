/*
 * Keeps per-glyph style data and weighted links between glyphs, plus graph-wide settings: min and
 * max values, a count, a default style, a layout and a directed flag. addEntry stores a line width
 * and a transform per GlyphRef in entries, and getLineWidth and getStyle read them back. addLink
 * and getLinkRatio key matrix by the integer index that a subclass supplies through getIndex. The
 * scale methods divide a value by the count and multiply the result by a factor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public abstract class AbstractGraph implements GraphModel {
	public AbstractGraph() {
		entries = new Hashtable();
		matrix = new NestedTable();
	}

	public void addEntry(GlyphRef entry, double lineWidth, BoundingBox2 transform) {
		StyleHolder style = new StyleHolder();
		style.lineWidth = lineWidth;
		style.transform = transform;
		// getStyle and getLineWidth look up this holder; if the transform stored here is null,
		// getStyle falls back to the default style.
		entries.put(entry, style);
	}

	@Override
	public double getDefaultValue() {
		return 0.0D;
	}

	public abstract int getIndex(GlyphRef element);

	public void reset() {
	}

	@Override
	public void setMinValue(double value) {
		minValue = value;
	}

	@Override
	public double getEffectiveValue() {
		// This stays 0 unless a subclass overrides getDefaultValue or this method, so
		// scaleEffectiveValue then gives 0 for any nonzero count.
		return getDefaultValue();
	}

	@Override
	public BoundingBox2 getDefaultStyle() {
		return defaultStyle;
	}

	// Value per count (count read as unsigned 32-bit), times the factor
	@Override
	public double scaleEffectiveValue(double value) {
		return getEffectiveValue() / (getCount() & 0xffffffffL) * value;
	}

	@Override
	public double getMaxValue() {
		return (double) maxValue;
	}

	public void addLink(GlyphRef begin, GlyphRef end, double length) {
		ValuePair info = new ValuePair();
		// The row key is the begin index, and the stored pair carries the end index with the
		// length as its ratio.
		info.count = getIndex(end);
		info.ratio = length;
		matrix.put(getIndex(begin), info);
	}

	@Override
	public double scaleEffectiveMinValue(double value) {
		return getEffectiveMinValue() / (getCount() & 0xffffffffL) * value;
	}

	@Override
	public double scaleMaxValue(double value) {
		// Example: a max value of 10, a count of 4 and a factor of 2 give 10 / 4 * 2 = 5. The mask
		// keeps only the low 32 bits of count.
		return getMaxValue() / (getCount() & 0xffffffffL) * value;
	}

	@Override
	public double scaleMinValue(double value) {
		return getMinValue() / (getCount() & 0xffffffffL) * value;
	}

	@Override
	public AffineMatrix7 getLayout() {
		return layout;
	}

	@Override
	public void setCount(long count) {
		this.count = count;
	}

	@Override
	public double getEffectiveMaxValue() {
		return getMaxValue();
	}

	public void setDirected(boolean directed) {
		this.directed = directed;
	}

	@Override
	public double getLinkRatio(GlyphRef nodeFrom, GlyphRef nodeTo) {
		// Returns 0 when the source has no row, or when its row has no entry for the target index.
		Hashtable childs = matrix.get(getIndex(nodeFrom));
		if (childs != null) {
			int idTo = getIndex(nodeTo);
			if (childs.containsKey(idTo)) {
				return ((ValuePair) childs.get(idTo)).ratio;
			}
		}

		return 0.0D;
	}

	@Override
	public BoundingBox2 getStyle(GlyphRef entry) {
		BoundingBox2 result = null;
		if (entries.containsKey(entry)) {
			result = ((StyleHolder) entries.get(entry)).transform;
		}

		return result != null ? result : getDefaultStyle();
	}

	@Override
	public double getMinValue() {
		return minValue;
	}

	@Override
	public boolean isDirected() {
		return directed;
	}

	@Override
	public void setMaxValue(double value) {
		maxValue = value;
	}

	public void setDefaultStyle(BoundingBox2 style) {
		defaultStyle = style;
	}

	@Override
	public double getEffectiveMinValue() {
		return getMinValue();
	}

	@Override
	public long getCount() {
		return count;
	}

	@Override
	public double scaleEffectiveMaxValue(double value) {
		return getEffectiveMaxValue() / (getCount() & 0xffffffffL) * value;
	}

	public void setLayout(AffineMatrix7 layout) {
		this.layout = layout;
	}

	@Override
	public double getLineWidth(GlyphRef entry) {
		return entries.containsKey(entry) ? ((StyleHolder) entries.get(entry)).lineWidth : 0.0D;
	}

	/** The width kept for the glyph by addEntry; 0 for a glyph it has none for. */
	@Override
	public double getWidth(GlyphRef ref) {
		return getLineWidth(ref);
	}

	public Hashtable entries;
	private double maxValue;
	private boolean directed;
	private double minValue;
	private BoundingBox2 defaultStyle;
	public NestedTable matrix;
	private long count;
	private AffineMatrix7 layout;
}
