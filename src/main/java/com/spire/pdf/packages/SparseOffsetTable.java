package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An embedded-bitmap index subtable of format 4, for a sparse run of glyphs: after the 8-byte
 * header, the number of glyphs, then one (glyph id, 16-bit offset) pair a glyph and a last pair
 * whose offset ends the last glyph's image. A glyph's image starts at its offset and runs to the
 * next pair's.
 */
public final class SparseOffsetTable extends LookupTable<LookupEntry> {
	private static final int HEADER_SIZE = 12;
	private static final int PAIR_SIZE = 4;

	private List<Integer> glyphIds;
	private List<Integer> offsets;

	private SparseOffsetTable() {
		super(HEADER_SIZE, 4);
	}

	private SparseOffsetTable(AnnotationSettings source, int firstGlyph, int lastGlyph) {
		super(source, firstGlyph, lastGlyph);
	}

	public static SparseOffsetTable createEmpty() {
		return new SparseOffsetTable();
	}

	public static SparseOffsetTable fromSource(AnnotationSettings source, int offset, int firstGlyph, int lastGlyph) {
		int glyphCount = source.readInt(offset + 8);
		return new SparseOffsetTable(source.slice(offset, HEADER_SIZE + (glyphCount + 1) * PAIR_SIZE), firstGlyph,
				lastGlyph);
	}

	private void readPairs(AnnotationSettings source) {
		this.glyphIds = new ArrayList<Integer>();
		this.offsets = new ArrayList<Integer>();
		if (source != null) {
			int glyphCount = source.readInt(8);
			for (int i = 0; i <= glyphCount; i++) {
				this.glyphIds.add(source.readUShort(HEADER_SIZE + i * PAIR_SIZE));
				this.offsets.add(source.readUShort(HEADER_SIZE + i * PAIR_SIZE + 2));
			}
		}
	}

	private void ensurePairs() {
		if (this.glyphIds == null) {
			this.readPairs(this.currentSource());
			this.activate();
		}
	}

	/** The place of the glyph among the listed glyphs, or a negative number when it is not listed. */
	private int indexOf(int glyphId) {
		this.ensurePairs();
		int glyphCount = this.glyphIds.size() - 1;
		return glyphCount <= 0 ? -1 : Collections.binarySearch(this.glyphIds.subList(0, glyphCount), glyphId);
	}

	@Override
	public Iterator<Element2> entries() {
		this.ensurePairs();
		return new Iterator<Element2>() {
			private int index;

			@Override
			public boolean hasNext() {
				return this.index < glyphIds.size() - 1;
			}

			@Override
			public Element2 next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				return createEntry(glyphIds.get(this.index++));
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	@Override
	public void reload() {
		super.reload();
		this.glyphIds = null;
		this.offsets = null;
	}

	@Override
	public int getCount() {
		return this.glyphIds == null ? this.currentSource().size() : HEADER_SIZE + this.glyphIds.size() * PAIR_SIZE;
	}

	@Override
	public void notifyChanged() {
		this.reload();
	}

	@Override
	public int getDelta(int glyphId) {
		int index = this.indexOf(glyphId);
		return index < 0 ? -1 : this.offsets.get(index);
	}

	/** The number of glyphs listed. */
	@Override
	public int getOffset() {
		this.ensurePairs();
		return Math.max(this.glyphIds.size() - 1, 0);
	}

	@Override
	public int fillBuffer(ByteBuffer3 buffer) {
		int offset = super.writeTo(buffer);
		if (!this.isActive()) {
			offset += this.currentSource().slice(8).copyTo(buffer.slice(8));
		} else {
			offset += buffer.putInt(offset, Math.max(this.glyphIds.size() - 1, 0));
			for (int i = 0; i < this.glyphIds.size(); i++) {
				offset += buffer.putShort(offset, this.glyphIds.get(i));
				offset += buffer.putShort(offset, this.offsets.get(i));
			}
		}
		return offset;
	}

	@Override
	public boolean hasCapacity() {
		return this.glyphIds != null;
	}

	/** The size of the glyph's image: up to the next pair's offset; 0 for a glyph not listed. */
	@Override
	public int getValue(int glyphId) {
		int index = this.indexOf(glyphId);
		return index < 0 ? 0 : this.offsets.get(index + 1) - this.offsets.get(index);
	}

	@Override
	public LookupEntry createItem(AnnotationSettings source) {
		return new LookupEntry(source, this.getBaseOffset(), this.getLength(), null);
	}
}
