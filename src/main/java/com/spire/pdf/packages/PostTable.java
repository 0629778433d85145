/*
 * Parses, holds and re-serializes a font's glyph-name and underline/pitch table, loaded on demand
 * through LazyResource. The stream constructor prepares two glyph-name maps; onOpen seeks to the
 * table offset, reads the fixed header fields, and then, depending on the version number, fills
 * glyph index to name and name to glyph index mappings. Each public getter calls ensureLoaded
 * before returning a field, so callers only see values after loading. When the table is inline,
 * readBytes writes the header fields back out in the same order onOpen reads them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class PostTable extends LazyResource {
	public static final String emptyNameA;
	public static final String emptyNameB;
	/**
	 * Fallback name list indexed by glyph name index: version 2 tables use it for indices up to
	 * 257, and getGlyphName uses it directly by glyph index when no parsed name exists.
	 */
	public static String[] standardMacNames;
	private float version;
	private long isFixedPitch;
	private long minMemType42;
	private long maxMemType42;
	private long minMemType1;
	private long maxMemType1;
	/**
	 * Reverse of glyphNameByIndex, filled in the same loops; if two glyphs share a name, the later
	 * glyph index overwrites the earlier one.
	 */
	private Hashtable glyphIndexByName;
	/**
	 * Keys are glyph indices (boxed ints) and values are name strings; only versions 2.0 and 4.0
	 * add entries here.
	 */
	private Hashtable glyphNameByIndex;
	private short underlinePosition;
	private short underlineThickness;
	private float italicAngle;
	static
	{
		emptyNameA = "";
		emptyNameB = "";
		standardMacNames = new String[] { "", EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), "",
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""), "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""), "", "",
				"", "", EncryptionHeader.decodeString(""), "", "", "", "", "", "", "", "", "", LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), "",
				"", "", LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), "", "", "", "", LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), "",
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), "",
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), LiteralDecoder.decode(""), "",
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""),
				LiteralDecoder.decode(""), EncryptionHeader.decodeString(""), LiteralDecoder.decode(""),
				EncryptionHeader.decodeString("") };
	}
	
	/**
	 * Builds a table from a builder with version 3 and zero fixed pitch, so no per-glyph names are
	 * expected. The name maps are not created here, unlike in the stream constructor.
	 */
	public PostTable(TableDirectoryBuilder builder)
	{
		super(builder);
		this.version = 3;
		this.isFixedPitch = 0;
	}
	
	/**
	 * Used when the table is read from a font stream at the given offset and length; the empty
	 * maps are filled later by onOpen.
	 */
	public PostTable(FontStream stream, long checksum, long offset, long length)
	{
		super(stream, checksum, offset, length);
		this.glyphIndexByName = new Hashtable();
		this.glyphNameByIndex = new Hashtable();
	}
	
	public long getMinMemType42() {
		this.ensureLoaded();
		return minMemType42;
	}
	
	@Override
	public void onOpen(ByteReader reader) {
		super.onOpen(reader);
		
		try {
			// The offset is masked to its low 32 bits so an offset stored as a negative value
			// still seeks to the unsigned position.
			reader.seek(this.getOffset() & 0xffffffffl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	  
		try {
			// Each field has its own try/catch, so a failed read prints a stack trace, leaves that
			// field unchanged, and lets parsing continue with the next field.
			this.version = reader.readFixed();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.italicAngle = reader.readFixed();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			this.underlinePosition = reader.readShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			this.underlineThickness = reader.readShort();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			this.isFixedPitch = reader.readULong();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			this.minMemType42 = reader.readULong();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			this.maxMemType42 = reader.readULong();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		try {
			this.minMemType1 = reader.readULong();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			this.maxMemType1 = reader.readULong();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The version is compared exactly against float constants. Only 2.0 and 4.0 read per-glyph
		// data; 1.0, 2.5 and 3.0 leave the maps empty, so name lookups fall back to
		// standardMacNames.
		if (this.version == 1.0)	{}
		else if (this.version == 2.0) {
			
			int num;
			try {
				// Masked to 0..65535 so a count with the high bit set is not read as negative.
				num = reader.readUShort() & 0xffff;
			} catch (Exception e) {
				e.printStackTrace();
				num = 0;
			}
			
			int length = num;
	
			// A count that differs from the maxp glyph count only raises a warning; the count read
			// here is still what sizes the loops below.
			if(num != this.getSource().getMaxp().getNumGlyphs())
			{
				ErrorReporter.warn(EncryptionHeader.decodeString(""));
			}
	
			int[] glyphNameIndex = new int[length];
			int numNewGlyphs = 0;
			for (int i = 0; i < (length & 0xffff); ++i)
			{
				int a;
				try {
					a = reader.readUShort() & 0xffff;
				} catch (Exception e) {
					e.printStackTrace();
					a = 0;
				}

				// Indices of 0x8000 or above are reported and replaced with 0, so they map to the
				// first standard name rather than into the custom name list.
				if ((a & 0xffff) >= 0x8000)
				{
					ErrorReporter.warn(StringUtils2.format(LiteralDecoder.decode(""), i, a));
					a = 0;
				}

				glyphNameIndex[i] = a;

				// Tracks the largest name index seen, which decides how many custom names follow
				// in the stream.
				if ((a & 0xffff) > (numNewGlyphs & 0xffff))
					numNewGlyphs = a;
			}

			{
				// Indices 0..257 refer to standard names, so custom names start at 258. Example: a
				// largest index of 260 gives an array of 3 names, and if every index is 257 or
				// lower, the array is empty and no names are read.
				String[] newGlyphNames = new String[((numNewGlyphs & 0xffff) > 257) ? ((numNewGlyphs & 0xffff) - 257) : 0];

				int i = 0;
				int iNew = 0;
				
				while (i < (newGlyphNames.length & 0xffff))
				{
					byte nameLength;
					try {
						// A failed length read counts as 0, so an empty name is read and the loop
						// still advances.
						nameLength = reader.readByte();
					} catch (Exception e) {
						e.printStackTrace();
						nameLength = 0;
					}

					try {
						// The length byte is signed, so it is masked to 0..255. For example, a
						// stored byte of -56 becomes a 200-byte name.
						newGlyphNames[iNew] = reader.readString(nameLength & 0xff, EncryptionHeader.decodeString(""));
					} catch (Exception e) {
						e.printStackTrace();
					}

					i += 1;
					iNew += 1;
				}

				// Second pass: resolves each glyph's name index now that all custom names are
				// known.
				for (i = 0; i < (length & 0xffff); ++i)
				{
					if ((glyphNameIndex[i] & 0xffff) <= 257 + (newGlyphNames.length & 0xffff))
					{
						// First, list the built-in names
						if ((glyphNameIndex[i] & 0xffff) <= 257)
						{
							// Standard indices beyond the end of standardMacNames are skipped,
							// leaving that glyph out of both maps.
							if ((glyphNameIndex[i] & 0xffff) >= this.standardMacNames.length)
								continue;
							this.glyphNameByIndex.put(i, this.standardMacNames[glyphNameIndex[i] & 0xffff]);
						}
						else
							this.glyphNameByIndex.put(i, newGlyphNames[(glyphNameIndex[i] & 0xffff) - 257 - 1]);

						// Maps the resolved name back to the glyph index, reading it from the map
						// just filled.
						this.glyphIndexByName.put(this.glyphNameByIndex.get(i), i);
					}
				}
			}
	
		}
		else if (this.version == 2.5)	{ }
		else if (this.version == 3.0)	{ }
		else if (this.version == 4.0)
		{
			// Version 4.0 reads one unsigned short per glyph, using the maxp glyph count, and
			// turns each into a name with a format pattern.
			for (int i = 0; i < (this.getSource().getMaxp().getNumGlyphs() & 0xffff); ++i)
			{
				try {
					this.glyphNameByIndex.put(i, StringUtils2.format(LiteralDecoder.decode(""), reader.readUShort()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs even when the read above failed; the lookup then returns whatever entry
				// that index already holds.
				this.glyphIndexByName.put(this.glyphNameByIndex.get(i), i);
			}
		}
	}

	public long getMaxMemType1() {
		this.ensureLoaded();
		return maxMemType1;
	}

	public long getMinMemType1() {
		this.ensureLoaded();
		return minMemType1;
	}

	public float getItalicAngle() {
		this.ensureLoaded();
		return italicAngle;
	}
	
	public float getVersion() {
		this.ensureLoaded();
		return version;
	}
	
	public long getMaxMemType42() {
		this.ensureLoaded();
		return maxMemType42;
	}
	
	/**
	 * Answers 0 both for names that were never mapped and for names that map to glyph 0.
	 */
	public int getGlyphIndex(String name) {
		this.ensureLoaded();

		if (!this.glyphIndexByName.containsKey(name))
			return 0;
		
		return (int)(this.glyphIndexByName.get(name));
	}
	
	@Override
	public void onClose(ByteReader reader) {
		super.onClose(reader);
	}

	/**
	 * A parsed name for the index takes priority; otherwise, an index inside standardMacNames
	 * returns that standard name, and any other index gets an empty string.
	 */
	public String getGlyphName(int glyphIndex) {
		this.ensureLoaded();
		
		// With version 1.0, 2.5 or 3.0 the maps are empty, so glyph 5, for instance, returns
		// standardMacNames[5] directly.
		if (!this.glyphNameByIndex.containsKey(glyphIndex) && glyphIndex < this.standardMacNames.length)
			return this.standardMacNames[glyphIndex];
		
		if (this.glyphNameByIndex.containsKey(glyphIndex))
			return (String)(this.glyphNameByIndex.get(glyphIndex));
		
		return "";
	}
	
	public long getIsFixedPitch() {
		this.ensureLoaded();
		return this.isFixedPitch;
	}
	
	public short getUnderlinePosition() {
		this.ensureLoaded();
		return underlinePosition;
	}
	
	@Override
	public void readBytes(byte[][] buffers, long[] offsets, long[] lengths) {
		if (this.isInline()) {
			// create a stream with inlined table data
			ByteArrayStream stream = new ByteArrayStream();
			try {
				// Only the fixed header fields are written, in onOpen's read order; glyph name
				// data is not serialized here.
				BinaryWriter writer = new BinaryWriter(stream, true);
				try {
					writer.writeFixed(this.version);
					writer.writeFixed(this.italicAngle);
					writer.writeShort(this.underlinePosition);
					writer.writeShort(this.underlineThickness);
					writer.writeULong(this.isFixedPitch);
					writer.writeULong(this.minMemType42);
					writer.writeULong(this.maxMemType42);
					writer.writeULong(this.minMemType1);
					writer.writeULong(this.maxMemType1);
					if (this.version != 2.0F && this.version == 4.0F) {}
					// Hands the written stream to the inherited writeBytes, which fills the
					// caller's buffers, offsets and lengths before the writer and stream are
					// released.
					writeBytes(writer, stream, buffers, offsets, lengths);
				}
				finally {
					// The writer is disposed in an inner finally before the stream is closed in
					// the outer one, so both are released even if a write throws.
					if (writer != null)
						writer.dispose();
				}
			} finally {
				if (stream != null)
					stream.close();
			}
			
		}
		else
			super.readBytes(buffers, offsets, lengths);
	}

	public short getUnderlineThickness() {
		this.ensureLoaded();
		return underlineThickness;
	}
}
