package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A region object of a metafile (META_CREATEREGION): its bounding rectangle and the rectangles
 * its scans cover. Each scan spans from its top to its bottom and holds the left and right edges
 * of the pieces on that band; each piece is one rectangle of the region.
 */
public class PdfPathList {
	private PdfRectangle2 bounds = PdfRectangle2.EMPTY;
	private final List<PdfRectangle2> rectangles = new ArrayList<PdfRectangle2>();

	/** Reads the region: header, bounding rectangle, then its scans. */
	public void readHeader(BinaryTableReader reader) {
		reader.readShort(); // nextInChain
		reader.readShort(); // object type
		reader.readInt32(); // object count
		reader.readShort(); // region size
		int scanCount = reader.readUInt16();
		reader.readShort(); // largest scan
		this.bounds = reader.readBoxForward();
		this.rectangles.clear();
		for (int s = 0; s < scanCount; s++) {
			int count = reader.readUInt16();
			int top = reader.readShort();
			int bottom = reader.readShort();
			for (int i = 0; i < count / 2; i++) {
				int left = reader.readShort();
				int right = reader.readShort();
				this.rectangles.add(PdfRectangle2.of(left, top, right, bottom));
			}
			reader.readShort(); // count again
		}
	}

	public PdfRectangle2 getBounds() {
		return this.bounds;
	}

	public List<PdfRectangle2> getRectangles() {
		return this.rectangles;
	}

	public List<PdfRectangle2> getPaths() {
		return this.rectangles;
	}
}
