/*
 * Holds per-item metric values and a flag word read from a binary record. A directly built
 * instance has width and spacing 1/6, limit 1.03, level 1, and order and subIndex 0. readMetrics
 * fills a new instance field by field, copy duplicates one, and the isBitSet methods each test a
 * single flag bit.
 */
package com.spire.pdf.packages;

@Alias
public class GlyphMetrics {

	private float width = (1 / 6f);

	private long flags;

	private int order = 0;

	private int subIndex = 0;

	private float limit = 1.03f;

	private float spacing = (1 / 6f);

	private int level = 1;

	public GlyphMetrics() {
		super();
	}

	/**
	 * Undoes a per-character XOR, walking from the last character to the first with two
	 * alternating keys. The last character uses 0x5A, the one before it 0x4D, and so on, so which
	 * key a position gets depends on whether the length is odd or even.
	 */
	public static String unscramble(Object x) {
		String source = ((String) x);
		char[] c = new char[source.length()];
		int position = c.length - 1;
		while (position >= 0) {
			c[position] = ((char) ((int)(source.charAt(position)) ^ '\u005a'));
			--position;
			if(position >= 0) {
				c[position] = ((char) ((int)(source.charAt(position)) ^ '\u004d'));
				--position;
			} else {
				break;
			}
		}
		return new String(c);
	}

	/**
	 * Fields are read in a fixed order, and the unassigned reads skip 16-bit and float slots the
	 * class does not keep. The flag word is taken as an unsigned 32-bit value.
	 */
	public static GlyphMetrics readMetrics(StreamReader4 reader) {
		GlyphMetrics m = new GlyphMetrics();
		reader.readUInt16();
		m.flags = (reader.readUInt32() & 0xffffffffL);
		reader.readUInt16();
		m.subIndex = reader.readUInt16();
		m.order = reader.readUInt16();
		reader.readUInt16();
		reader.readUInt16();
		reader.readFloat();
		reader.readUInt16();
		m.width = reader.readFloat();
		m.spacing = reader.readFloat();
		m.limit = reader.readFloat();
		m.level = reader.readUInt16();
		return m;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setSpacing(float spacing) {
		this.spacing = spacing;
	}

	public boolean isBitSet14() {
		// Each isBitSetN tests bit N of flags; here 16384 is 1 << 14.
		return (0l != (this.flags & 16384l));
	}

	public GlyphMetrics copy() {
		// Every kept field is copied through its getter, so the copy equals the source field for
		// field.
		GlyphMetrics m = new GlyphMetrics();
		m.flags = (getFlags());
		m.subIndex = (getSubIndex());
		m.order = (getOrder());
		m.width = (getWidth());
		m.spacing = (getSpacing());
		m.limit = (getLimit());
		m.level = (getLevel());
		return m;
	}

	public int getLevel() {
		return this.level;
	}

	public boolean isBitSet0() {
		return (0l != (this.flags & 1l));
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public boolean isBitSet11() {
		return (0l != (this.flags & 2048l));
	}

	public boolean isBitSet1() {
		return (0l != (this.flags & 2l));
	}

	public void setFlags(long flags) {
		this.flags = flags;
	}

	public int getSubIndex() {
		return this.subIndex;
	}

	public void setLimit(float limit) {
		this.limit = limit;
	}

	public float getSpacing() {
		return this.spacing;
	}

	public boolean isBitSet13() {
		return (0l != (this.flags & 8192l));
	}

	public float getWidth() {
		return this.width;
	}

	public int getOrder() {
		return this.order;
	}

	public float getLimit() {
		return this.limit;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isBitSet12() {
		return (0l != (this.flags & 4096l));
	}

	public long getFlags() {
		return this.flags;
	}

	public void setSubIndex(int subIndex) {
		this.subIndex = subIndex;
	}

}
