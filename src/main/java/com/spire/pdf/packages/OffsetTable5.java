/*
 * A lookup table over a glyph range that stores one unsigned 16-bit offset per glyph, plus one
 * trailing offset, after an 8-byte header. The factories size a slice of the source from the glyph
 * range. The offsets are parsed lazily by ensureOffsets on first access, and reload or
 * notifyChanged discards them so they are read again. getValue returns the span between
 * neighbouring offsets, and fillBuffer writes either the source bytes or the parsed list,
 * depending on whether the table is active.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OffsetTable5 extends LookupTable<LookupEntry> {
	private List<Integer> offsets;

	private OffsetTable5() {
		super(8, 3);
	}

	private OffsetTable5(AnnotationSettings source, int offset, int length) {
		super(source, offset, length);
	}

	private OffsetTable5(ByteBuffer3 buffer, int offset, int length) {
		super(buffer, offset, length);
	}

	public static OffsetTable5 createEmpty() {
		return new OffsetTable5();
	}

	public static OffsetTable5 ofBuffer(ByteBuffer3 buffer, int offset, int startGlyphIndex, int endGlyphIndex) {
		int size = computeSize(buffer, offset, startGlyphIndex, endGlyphIndex);
		return new OffsetTable5(buffer.slice(offset, size), startGlyphIndex, endGlyphIndex);
	}

	public static OffsetTable5 ofSource(AnnotationSettings source, int offset, int startGlyphIndex,
			int endGlyphIndex) {
		int size = computeSize(source, offset, startGlyphIndex, endGlyphIndex);
		return new OffsetTable5(source.slice(offset, size), startGlyphIndex, endGlyphIndex);
	}

	private void readHeader(AnnotationSettings source) {
		if (this.offsets == null) {
			this.offsets = new ArrayList<Integer>();
		} else {
			this.offsets.clear();
		}
		if (source != null) {
			// The count is getLength() minus getBaseOffset() plus two, matching computeSize.
			// Offsets are read two bytes apart, starting right after the 8-byte header.
			int count = this.getLength() - this.getBaseOffset() + 1 + 1;
			for (int i = 0; i < count; ++i) {
				this.offsets.add(source.readUShort(8 + (i << 1)));
			}
		}
	}

	/**
	 * For example, glyphs 10 to 12 give a count of 4 offsets, so the table spans 8 + 8 = 16 bytes.
	 */
	private static int computeSize(AnnotationSettings source, int offset, int startGlyphIndex, int endGlyphIndex) {
		int count = endGlyphIndex - startGlyphIndex + 1 + 1;
		return 8 + (count << 1);
	}

	/**
	 * Parsing activates the table, so fillBuffer then writes the list instead of copying the
	 * source bytes.
	 */
	private List<Integer> ensureOffsets() {
		if (this.offsets == null) {
			this.readHeader(this.currentSource());
			this.activate();
		}
		return this.offsets;
	}

	@Override
	public Iterator<Element2> entries() {
		return new RecordIterator(this);
	}

	@Override
	public void reload() {
		super.reload();
		this.offsets = null;
	}

	@Override
	public int getCount() {
		// Before parsing, the size is the source's; after parsing it is recomputed, for example 4
		// offsets give 8 + 8 = 16.
		return (this.offsets == null) ? this.currentSource().size() : (this.offsets.size() << 1) + 8;
	}

	@Override
	public void notifyChanged() {
		this.reload();
	}

	@Override
	public int getDelta(int glyphIndex) {
		glyphIndex = this.computeValue(glyphIndex);
		return this.ensureOffsets().get(glyphIndex);
	}

	@Override
	public int getOffset() {
		// One less than the number of offsets, because the last offset only closes the final span.
		return this.ensureOffsets().size() - 1;
	}

	@Override
	public int fillBuffer(ByteBuffer3 buffer) {
		// writeTo supplies the header and returns the position where the offsets start.
		int offset = super.writeTo(buffer);
		if (!this.isActive()) {
			offset += this.currentSource().slice(8).copyTo(buffer.slice(8));
		} else {
			for (int value : this.offsets) {
				offset += buffer.putShort(offset, value);
			}
		}
		return offset;
	}

	@Override
	public boolean hasCapacity() {
		return this.offsets != null;
	}

	/**
	 * Activating makes fillBuffer serialize the list passed in here.
	 */
	public void setOffsets(List<Integer> value) {
		this.offsets = value;
		this.activate();
	}

	/**
	 * After computeValue maps the index, the result is offset i+1 minus offset i; for example,
	 * offsets 0, 5, 9 give 4 at index 1.
	 */
	@Override
	public int getValue(int glyphIndex) {
		glyphIndex = this.computeValue(glyphIndex);
		List<Integer> offsets = this.ensureOffsets();
		return offsets.get(glyphIndex + 1) - offsets.get(glyphIndex);
	}

	public List<Integer> getOffsets() {
		return this.ensureOffsets();
	}

	@Override
	public LookupEntry createItem(AnnotationSettings source) {
		return new LookupEntry(source, this.getBaseOffset(), this.getLength(), null);
	}
}
