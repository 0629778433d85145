/*
 * Holds three immutable ints on a SortableDescriptor created with (0, 8); format returns null when
 * verbose and a fixed decoded string otherwise.
 */
package com.spire.pdf.packages;

public class PdfStringFormat2 extends SortableDescriptor {
	public final int width;
	public final int height;
	public final int spacing;

	public PdfStringFormat2(int width, int height, int pos) {
		super(0, 8);
		this.width = width;
		this.height = height;
		this.spacing = pos;
	}

	@Override
	public String format(boolean verbose) {
		if (verbose)
			return null;
		else {
			return StringUtils3.decodeString("");
		}
	}
}
