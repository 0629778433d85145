/*
 * Writes the glyph-width cache as a text table: a header pair with the entry count in hex, one
 * three-string row per cached code/glyph pair, then an empty line. The third column of every row
 * depends on whether the cache owner is both enabled and loaded.
 */
package com.spire.pdf.packages;

public class CellTableWriter extends TableWriter {
	private GlyphWidthCache dataSource;

	public CellTableWriter(GlyphWidthCache dataSource) {
		super(false);
		this.dataSource = dataSource;
	}

	private String formatName(int index) {
		return nameOf(index);
	}

	/**
	 * Looks the key up and unboxes it. A missing key yields 0, and a stored value that is not an
	 * Integer fails with ClassCastException.
	 */
	private int readIntOrZero(int key, CharMapTable map) {
		int val;
		if (map.containsKey(key)) {
			val = ((Integer) map.get(key)).intValue();
		} else {
			val = 0;
		}

		return val;
	}

	@Override
	public void emitCells(PdfContentWriter w) {
		CodeGlyphPair[] kernFairs = CatalogUtils.toArray(this.dataSource.getCache());
		int i;
		// Both checks must pass for rows to use the owner's table values. If either fails, each
		// row shows the pair's formatted code instead.
		if (this.dataSource.getOwner().isEnabled() && this.dataSource.getOwner().isLoaded()) {
			w.writeNamedPair(Labels2.decodeString(""), HexFormat.format(kernFairs.length));

			for (i = 0; i < kernFairs.length; ++i) {
				CodeGlyphPair kernFair = kernFairs[i];
				int value = this.readIntOrZero(kernFair.getKey(), this.dataSource.getOwner().getTable());
				w.writeThreeStrings(SecondaryDecoder.decodeString(""), this.formatName(kernFair.getCode()),
						Integer.toString(value));
			}

			w.writeLine("");
		} else {
			w.writeNamedPair(Labels2.decodeString(""), HexFormat.format(kernFairs.length));

			for (i = 0; i < kernFairs.length; ++i) {
				CodeGlyphPair kernFair = kernFairs[i];
				w.writeThreeStrings(SecondaryDecoder.decodeString(""), this.formatName(kernFair.getCode()),
						StringUtils2.format(Labels2.decodeString(""), new Object[] { CatalogUtils.formatCode(kernFair.getCode()) }));
			}

			w.writeLine("");
		}

	}
}
