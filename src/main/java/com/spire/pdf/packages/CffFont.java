/*
 * Parses a CFF font program embedded in a PDF font stream and turns its Type 2 charstrings into
 * glyph paths. The constructor reads the header, then the Name, Top DICT, String and following
 * INDEXes, then the Top and Private DICTs, the glyph count, the charset and the encoding, in that
 * order, because each later step needs offsets or counts from an earlier one. Lookup methods map a
 * character code or glyph name to a string ID or CID, search charset for the glyph index that
 * holds it, and pass that index to buildGlyph. buildGlyph interprets the charstring and transforms
 * the outline by currentMatrix. Every reader shares the single cursor readPos over buffer, so
 * several methods that jump elsewhere save and restore it.
 */
package com.spire.pdf.packages;

public class CffFont extends PdfFont2
{
	/**
	 * Kinds that readToken returns: an operator with its code in lastValue, an integer in
	 * lastValue, or a real in realValue.
	 */
	public static int OPERATOR_KIND = 0;

	public static int NUMBER_KIND = 1;

	public static int REAL_KIND = 2;

	public boolean hasExtendedCodes;

	/**
	 * Offsets from the Top DICT's charset (15), Encoding (16) and CharStrings (17) entries;
	 * charset values 0 to 2 and encoding values 0 and 1 select predefined tables instead of a
	 * position.
	 */
	public int charsetOffset;

	public int encodingOffset;

	public int charStringsOffset;

	/**
	 * Private DICT offset and size as operator 18 gives them; in a CID-keyed font selectFontDict
	 * overwrites them for each glyph.
	 */
	public int privateOffset;

	public int privateSize;

	/**
	 * Position of the INDEX right after the String INDEX, which in CFF is the Global Subrs INDEX;
	 * operator 29 reads subroutines from it with localSubrsBias.
	 */
	public int localSubrsOffset;

	/**
	 * Absolute position of the Private DICT's Subrs INDEX, whose DICT value is relative to the
	 * Private DICT start; operator 10 reads from it with subrBias.
	 */
	public int privateSubrsOffset;

	/** A CID-keyed font's FDArray (its font DICTs) and FDSelect (each glyph's font DICT); 0 where there are none. */
	private int fdArrayOffset;

	private int fdSelectOffset;

	public int localSubrsBias;

	public int subrBias;

	/**
	 * Shared cursor into buffer for every reader in the class; a method that jumps to another
	 * structure must restore it if its caller keeps reading.
	 */
	public int readPos;

	/**
	 * Entry count of the CharStrings INDEX; it sizes a custom charset.
	 */
	public int glyphCount;

	public byte[] fontData;

	public String stringData;

	/**
	 * Value of the last token: an integer operand or an operator code, where a two-byte operator
	 * starting with 12 becomes 1000 plus its second byte.
	 */
	public int lastValue;

	public float realValue;

	public int lastKind;

	/**
	 * Strings of the String INDEX; a string ID past the standard names selects customStrings[id -
	 * standardNames.length], as getStringAt shows.
	 */
	public String[] customStrings;

	public String[] standardStrings = new String[256];

	/**
	 * Maps glyph index to string ID, or to CID in a CID-keyed font, with entry 0 for .notdef; most
	 * lookups scan it for a wanted ID and take the matching position as the glyph index.
	 */
	public int[] charset;

	public String fontName;

	/**
	 * CharstringType from Top DICT operator 12 6; 2 unless the DICT sets it.
	 */
	public int renderMode;

	/**
	 * Operand stack shared by DICT and charstring parsing; readNumber drops operands beyond its
	 * 100 slots.
	 */
	public float[] operandStack = new float[100];

	/** The operands as the integers they were read as: a float keeps no offset past 2^24 exactly. */
	private int[] dictOperands = new int[100];

	/**
	 * Count of live operands; every operator that consumes its operands sets it back to 0.
	 */
	public int stackSize = 0;

	/**
	 * For encodingOffset 0 or 1 this holds string IDs that are matched against charset; for a
	 * custom encoding it holds glyph indexes directly.
	 */
	public int[] codeToGlyph = new int[256];

	/**
	 * Font program bytes; every offset field is a position in this array.
	 */
	public byte[] buffer;

	/**
	 * Transient array of 32 values for the put (12 20) and get (12 21) operators.
	 */
	public float[] storage;

	/**
	 * Set by operator 12 30 (ROS), which marks a CID-keyed font; getGlyphAt then skips treating
	 * its argument as a glyph index.
	 */
	public boolean forceLoad = false;

	/**
	 * Running count of stem hints in the current glyph, from which hintmask and cntrmask derive
	 * how many mask bytes to skip.
	 */
	public int skipCount = 0;

	private PdfPageProperties fontCache;

	// Type 2 charstrings allow at most 10 nested subroutine calls.
	private static final int MAX_SUBR_DEPTH = 10;

	/**
	 * Current nesting of subroutine calls; each call raises it first and lowers it in a finally
	 * block, so a throwing subroutine still unwinds it.
	 */
	private int subrDepth = 0;

	/**
	 * FontMatrix with y negated: 1000 charstring units map to 1 and y grows downward, so point
	 * (500, 700) becomes (0.5, -0.7) before any translation.
	 */
	public AffineMatrix currentMatrix = new AffineMatrix(0.001F, 0.0F, 0.0F, -0.001F, 0.0F, 0.0F);

	/**
	 * Loads the font stream's bytes and parses the whole font at once. When parseHeader throws the
	 * caught exception type, strict mode rethrows it; otherwise the error is reported and the
	 * object keeps whatever fields were set before the failure, such as glyphCount 1 if the
	 * CharStrings count was never reached.
	 */
	public CffFont(String pdfVersion, PdfObject3 pdfObject, FontDescriptor labels, boolean strictMode)
	{
		super(pdfVersion, pdfObject, labels);
		if ((getFontDescriptor() != null) && (getFontDescriptor().getBBox() != null))
			currentMatrix.translate(0.0F, -getFontDescriptor().getBBox().getTop());

		renderMode = 2;
		storage = new float[32];
		charsetOffset = 0;
		encodingOffset = 0;
		charStringsOffset = 0;
		privateOffset = 0;
		privateSize = 0;
		localSubrsOffset = 0;
		privateSubrsOffset = 0;
		localSubrsBias = 0;
		subrBias = 0;
		glyphCount = 1;

		PdfObject3 fontProgramObj = labels.getObject();
		// The stream's filters are applied before its bytes are read into buffer, which every
		// parser here reads from.
		TypeUtil.castTo(TypeUtil.castTo(fontProgramObj, PdfReference2.class).getTarget(), PdfStream.class).applyFilters();
		buffer = TypeUtil.castTo(TypeUtil.castTo(fontProgramObj, PdfReference2.class).getTarget(), PdfStream.class).getRawBytes();
		// readStrings and parseHeader cut strings from stringData at byte offsets, so it has to
		// hold one character per byte of buffer.
		stringData = bytesToString(buffer);
		readPos = 0;
		try {
			parseHeader();
		}
		catch (com.spire.ms.System.Exception e) {
			if (strictMode)
				throw e;

			labels.reportError(null);
		}
	}

	/**
	 * Draws the endchar accent form: base glyph bchar at the origin plus accent achar moved by (x,
	 * y) in charstring units, both appended to path. Each part comes from getGlyphPath, and so
	 * from buildGlyph, already multiplied by currentMatrix. Multiplying by the inverse brings each
	 * part back, because the caller's own buildGlyph applies the matrix once more to the whole
	 * outline.
	 */
	private void drawAccentedChar(float x, float y, char base, char accentName, PdfPath2 path)
	{
		float baseWidth = getGlyphWidth(base, null);
		// bchar and achar are codes of StandardEncoding, whatever the font's own encoding (TN 5177 appendix C)
		PdfPath2 basePath = getGlyphPath(FontEncodingTable.getStandardName(base), baseWidth, FontEncoding.STANDARD);
		// An empty base outline draws nothing, not even the accent.
		if (basePath.getPointCount() > 0)
		{
			PdfRectangle2 baseBounds = PdfRectangle2.fromRectangle(Rectangle3.fromBounds(basePath.getBoundingBox()));
			float baseHeight = baseBounds.getHeight();
			// base and accent come back to charstring units: the glyph's own transformation applies once
			try{
				AffineMatrix tMatrix = currentMatrix.copy();
				// If invert throws, the catch leaves the base path in matrix space.
				tMatrix.invert();
				basePath.transform(tMatrix);
			}
			catch (java.lang.Exception e) {}
			float accentWidth = getGlyphWidth((char)accentName, null);
			PdfPath2 accentPath = getGlyphPath(FontEncodingTable.getStandardName(accentName), accentWidth, FontEncoding.STANDARD);
			if (accentPath.getBoundingBox().getHeight() == 0.0D)
				accentPath = getGlyphByName(FontEncodingTable.getStandardName((char)accentName), accentWidth);

			PdfRectangle2 accentBounds = PdfRectangle2.fromRectangle(Rectangle3.fromBounds(accentPath.getBoundingBox()));
			float accentHeight = accentBounds.getHeight();
			float yOffset = (baseHeight - accentHeight) / 2.0F;
			float xShift = 1.2F * yOffset;
			AffineMatrix transform = new AffineMatrix();
			// The offset is set in matrix space as x/1000 and -y/1000 and the inverse then scales
			// it back: with a 0.001 matrix and no translation, adx 100 becomes 0.1 and then 100
			// units again.
			transform.translate(x / 1000.0F, -y / 1000.0F);
			if (accentPath.getBoundingBox().getHeight() == 0.0D)
				transform.translate(xShift, 0.0F);

			try{
				AffineMatrix tMatrix = currentMatrix.copy();
				tMatrix.invert();
				transform = multiplyMatrix(transform, tMatrix);
			}
			catch (java.lang.Exception e) {}
			accentPath.transform(transform);
			path.appendPath(basePath, false);
			// A zero-height accent outline is left out, while the base is still appended.
			if (accentHeight > 0.0F)
				path.appendPath(accentPath, false);
		}
	}

	/**
	 * A CID-keyed font keeps a Private DICT, and so local Subrs, in each of its font DICTs: the glyph
	 * takes those of the font DICT that FDSelect gives it (format 0 or 3, Adobe TN 5176 19).
	 */
	private void selectFontDict(int glyphIndex)
	{
		// A font without FDArray or FDSelect keeps the Private DICT and subroutines that
		// parseHeader read.
		if ((fdArrayOffset <= 0) || (fdSelectOffset <= 0))
			return;
		int savedPos = readPos;
		readPos = fdSelectOffset;
		int fd = 0;
		// Format 0 has one font DICT byte per glyph right after the format byte.
		if (readByte() == 0) {
			readPos += glyphIndex;
			fd = readByte();
		} else {
			// Any other format is read as format 3: a range count, the first glyph, then for each
			// range its font DICT and the first glyph of the next range, the last being the
			// sentinel. Example: ranges (0, fd 0) and (10, fd 1) with sentinel 20 give glyph 12
			// font DICT 1; a glyph outside every range gets 0.
			int ranges = readUInt(2);
			int first = readUInt(2);
			for (int i = 0; i < ranges; i++) {
				int rangeFd = readByte();
				int next = readUInt(2);
				if ((glyphIndex >= first) && (glyphIndex < next)) {
					fd = rangeFd;
					break;
				}
				first = next;
			}
		}
		// Only the Private operator (18) of the chosen font DICT is used; other operators just
		// have their operands cleared.
		DataRange fontDict = readIndexEntry(fdArrayOffset, fd);
		readPos = fontDict.getStart();
		while (readPos < fontDict.getEnd()) {
			if (readNumber(false) == 18) {
				privateSize = dictOperands[0];
				privateOffset = dictOperands[1];
			}
			stackSize = 0;
		}
		// Cleared so that a Private DICT without Subrs does not keep the previous font DICT's
		// subroutines; parseDict then sets subrBias again when Subrs is present.
		privateSubrsOffset = 0;
		parseDict(new DataRange(privateOffset, privateSize));
		// The caller's cursor is restored, because buildGlyph reads the charstring INDEX next.
		readPos = savedPos;
	}

	/**
	 * Interprets the charstring of glyphIndex in the CharStrings INDEX at charStringsOffset and
	 * returns its outline transformed by currentMatrix. It first selects the glyph's font DICT,
	 * then clears the operand stack and the hint count, both of which would otherwise carry over
	 * from the previous glyph and make hintmask skip the wrong number of bytes. It restores
	 * readPos afterwards so a caller in the middle of a read is not disturbed.
	 */
	private PdfPath2 buildGlyph(int charStringsOffset, int glyphIndex)
	{
		selectFontDict(glyphIndex);
		PdfPath2 path = new PdfPath2();
		GlyphState state = new GlyphState();
		DataRange charstringRange = readIndexEntry(charStringsOffset, glyphIndex);
		int savedReadPos = readPos;
		stackSize = 0;
		int i = 0;
		while (true) {
			if (i >= operandStack.length)
				break;
			operandStack[i] = 0.0F;
			++i;
		}
		skipCount = 0;
		executeCharString(charstringRange, path, state);
		readPos = savedReadPos;
		double scaleFactor1 = currentMatrix.getTranslateY();
		if(scaleFactor1 > 1){
			scaleFactor1 = 0.9509999;
		}
		float scaleFactor = (float) scaleFactor1;
		currentMatrix = new AffineMatrix(currentMatrix.getElements()[0], currentMatrix.getElements()[1], currentMatrix.getElements()[2], currentMatrix.getElements()[3], currentMatrix.getElements()[4], scaleFactor);
		path.transform(currentMatrix);
		return path;
	}

	/**
	 * Walks the DICT bytes in range, collecting operands up to each operator and keeping the
	 * entries this class uses; operands of any other operator are discarded when stackSize is
	 * reset.
	 */
	private void parseDict(DataRange range)
	{
		readPos = range.getStart();
		while (readPos < range.getEnd()) {
			int op = readNumber(false);
			if (op == 1006) {
				// Operator 12 6, CharstringType.
				renderMode = (int) operandStack[0];
			} else if (op == 1007) {
				if (stackSize == 4) {
					currentMatrix = new AffineMatrix(operandStack[0], operandStack[1], operandStack[2], -operandStack[3], 0.0F, 0.0F);
					if ((getFontDescriptor() != null) && (getFontDescriptor().getBBox() != null))
					{
						currentMatrix.translate(0.0F, -getFontDescriptor().getBBox().getTop());
					}
				}
				else {
					currentMatrix = new AffineMatrix(operandStack[0], operandStack[1], operandStack[2], -operandStack[3], operandStack[4], operandStack[5]);
					if ((getFontDescriptor() != null) && (getFontDescriptor().getBBox() != null))
					{
						currentMatrix.translate(0.0F, -getFontDescriptor().getBBox().getTop() * 2.0F);
					}

				}

			}
			else if (op == 15) {
				charsetOffset = dictOperands[0];
			} else if (op == 16) {
				encodingOffset = dictOperands[0];
			} else if (op == 17) {
				charStringsOffset = dictOperands[0];
			} else if (op == 18) {
				privateSize = dictOperands[0];
				privateOffset = dictOperands[1];
			} else if (op == 19) {
				// The Subrs value is relative to the Private DICT start, so this needs operator 18
				// read first; parseHeader and selectFontDict parse a Private DICT only after
				// privateOffset is set.
				privateSubrsOffset = (privateOffset + dictOperands[0]);
				subrBias = subrBiasFor(privateSubrsOffset);
			} else if (op == 1030) {
				// Operator 12 30, ROS, which only a CID-keyed font has.
				forceLoad = true;
			} else if (op == 1036) {
				// Operator 12 36, FDArray.
				fdArrayOffset = dictOperands[0];
			} else if (op == 1037) {
				// Operator 12 37, FDSelect.
				fdSelectOffset = dictOperands[0];
			}
			stackSize = 0;
		}
	}

	/**
	 * Composes two matrices in row-vector form, so a point is transformed by m1 first and m2
	 * second; elements 0 to 3 are a, b, c and d, and the translation is added last. Example: scale
	 * 2 followed by translate (5, 0) maps x 1 to 7.
	 */
	public static AffineMatrix multiplyMatrix(AffineMatrix m1, AffineMatrix m2) {
		float val1 = m1.getElements()[0] * m2.getElements()[0] + m1.getElements()[1] * m2.getElements()[2];
		float val2 = m1.getElements()[0] * m2.getElements()[1] + m1.getElements()[1] * m2.getElements()[3];
		float val3 = m1.getElements()[2] * m2.getElements()[0] + m1.getElements()[3] * m2.getElements()[2];
		float val4 = m1.getElements()[2] * m2.getElements()[1] + m1.getElements()[3] * m2.getElements()[3];
		float val5 = m1.getTranslateX() * m2.getElements()[0] + m1.getTranslateY() * m2.getElements()[2] + m2.getTranslateX();
		float val6 = m1.getTranslateX() * m2.getElements()[1] + m1.getTranslateY() * m2.getElements()[3] + m2.getTranslateY();
		return new AffineMatrix(val1, val2, val3, val4, val5, val6);
	}

	/**
	 * Fills codeToGlyph from the Encoding entry. Values 0 and 1 copy the predefined standard and
	 * expert tables, which map codes to string IDs. Any other value is a position whose format 0
	 * or 1 data maps codes straight to glyph indexes, assigned from 1 upward in order because
	 * glyph 0 is .notdef. Codes that are not listed keep their previous value, 0 on a new table.
	 */
	private void readEncoding(int offset)
	{
		int encodingFormat;
		if (offset == 0) {
			System.arraycopy(FontEncodingTable.standardCodes, 0, codeToGlyph, 0, FontEncodingTable.standardCodes.length);
		} else if (offset == 1) {
			System.arraycopy(PredefinedEncodings.getInstance().getExpertEncoding().lookupTable, 0, codeToGlyph, 0, codeToGlyph.length);
		} else {
			readPos = (offset);
			encodingFormat = readByte();
			if ((encodingFormat & 0x7F) == 0) {
				// Example, format 0 listing codes 65 and 66: code 65 gets glyph 1 and code 66 gets
				// glyph 2.
				int count = readByte();
				int g = 1;
				for (int i = 1; i < count + 1; ++i) {
					int index = readByte() & 0xFF;
					codeToGlyph[index] = (g++);
				}
			} else if ((encodingFormat & 0x7F) == 1) {
				// Example, a format 1 range with first 65 and nLeft 2: codes 65, 66 and 67 get the
				// next three glyph indexes.
				int numRanges = readByte();
				int g = 1;
				for (int i = 0; i < numRanges; ++i) {
					int first = readByte();
					int nLeft = readByte();
					for (int current = first; current < first + nLeft + 1; ++current) {
						codeToGlyph[current] = (g++);
					}
				}
			} 
			// supplements give more codes the glyph of a string ID (high bit of the format, TN 5176 12)
			if ((encodingFormat & 0x80) != 0) {
				int nSups = readByte();
				for (int i = 0; i < nSups; ++i) {
					int code = readByte();
					// The string ID is matched against charset, which parseHeader reads before the
					// encoding; an ID that no glyph holds gives -1, which becomes glyph 0.
					codeToGlyph[code] = Math.max(indexOfGlyph(readUInt(2)), 0);
				}
			}
		}
	}

	/**
	 * True when some glyph's charset entry equals code.
	 */
	private boolean hasCharCode(String name, int code) {
		boolean hasCharCode = false;
		for (int i = 0; i < charset.length; ++i) {
			if (charset[i] == code) {
				hasCharCode = true;
				break;
			}
		}
		return hasCharCode;
	}

	/**
	 * Parses the CFF header and the structures after it, filling the offset fields, fontName,
	 * glyphCount, charset and codeToGlyph. The Name INDEX starts at hdrSize, and the Top DICT,
	 * String and following INDEXes each start where computeIndexSize says the one before them
	 * ends. The Top DICT must be parsed before the Private DICT, whose position it gives, and the
	 * charset before the encoding, whose supplements search it.
	 */
	private void parseHeader() {
		readByte(); // major version
		readByte(); // minor version
		int hdrSize = readByte();
		readByte(); // offSize
		int topDictOffset = hdrSize + computeIndexSize(hdrSize);
		int stringOffset = topDictOffset + computeIndexSize(topDictOffset);
		localSubrsOffset = stringOffset + computeIndexSize(stringOffset);
		localSubrsBias = subrBiasFor(localSubrsOffset);
		readStrings(stringOffset);

		readPos = topDictOffset;
		int count = readUInt(2);
		// A Top DICT INDEX whose count is not 1 only prints a stack trace; entry 0 is read
		// regardless.
		if (count != 1) {
			try {
				throw new com.spire.ms.System.Exception(LayoutState.decodeString(""));
			}
			catch (com.spire.ms.System.Exception e) {
				e.printStackTrace();
			}

		}
		DataRange nameRange = readIndexEntry(hdrSize, 0);
		fontName = stringData.substring(nameRange.getStart(), nameRange.getStart() + (nameRange.getLength()));
		DataRange dict = readIndexEntry(topDictOffset, 0);
		parseDict(dict);
		dict = new DataRange(privateOffset, privateSize);
		parseDict(dict);
		readPos = charStringsOffset;
		// The CharStrings INDEX count is the glyph count, needed before a custom charset can be
		// sized.
		glyphCount = readUInt(2);
		readCharset(charsetOffset);
		readEncoding(encodingOffset);
	}

	/**
	 * Reads every entry of the String INDEX at start into customStrings, in string ID order after
	 * the standard names.
	 */
	private void readStrings(int start) {
		readPos = start;
		int count = readUInt(2);
		customStrings = new String[count];
		String strings = stringData;
		for (int i = 0; i < count; ++i) {
			DataRange dataRange = readIndexEntry(start, i);
			customStrings[i] = strings.substring(dataRange.getStart(), dataRange.getStart() + (dataRange.getLength()));
		}
	}

	/**
	 * Keeps characters from space to 127 and writes any other character as its decimal code.
	 */
	private String escapeNonPrintable(String input) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < input.length(); ++i) {
			char ch = input.charAt(i);
			if ((ch >= ' ') && (ch < 128))
				sb.append(ch);
			else {
				StrBuilder.appendIfNotNull(sb, new StringBuilder().insert(0, "").append((int) ch).append("").toString());
			}

		}

		return sb.toString();
	}

	/**
	 * Builds charset, glyph index to string ID or CID, from the Charset entry. Values 0, 1 and 2
	 * take the predefined ISOAdobe, Expert and Expert Subset sets, cut to glyphCount; any other
	 * value is the position of format 0, 1 or 2 data. In the read formats glyph 0 is .notdef with
	 * ID 0, so reading starts at glyph 1.
	 */
	private void readCharset(int charsetOffset)
	{
		// a predefined charset names as many glyphs as the CharStrings INDEX holds (TN 5176 13)
		if (charsetOffset == 0) {
			// ISOAdobe is the identity on IDs 0 to 228, so glyph i holds ID i.
			charset = new int[Math.min(229, glyphCount)];
			for (int i = 0; i < charset.length; ++i)
				charset[i] = i;

		} else if (charsetOffset == 1) {
			charset = java.util.Arrays.copyOf(FontEncodingTable.expertCharset, Math.min(FontEncodingTable.expertCharset.length, glyphCount));
		} else if (charsetOffset == 2) {
			charset = java.util.Arrays.copyOf(FontEncodingTable.expertSubsetCharset, Math.min(FontEncodingTable.expertSubsetCharset.length, glyphCount));
		} else {
			charset = new int[glyphCount];
			charset[0] = 0;
			readPos = charsetOffset;
			int format = readByte();
			if (format == 0) {
				// Format 0 has one two-byte ID per glyph.
				for (int i = 1; i < glyphCount; ++i)
					charset[i] = readUInt(2);

			}
			else if (format == 1) {
				// Format 1 ranges give a first ID and a one-byte count of further IDs; first 34
				// with nLeft 2 gives three glyphs the IDs 34, 35 and 36.
				int i = 1;
				while (true) {
					if (i >= glyphCount)
						break;
					int first = readUInt(2);
					if (first == FontEncodingTable.standardNames2.length)
						hasExtendedCodes = true;

					int nLeft = readByte() + 1;
					for (int j = 0; j < nLeft; ++j) {
						charset[(i++)] = (first++);
					}
				}
			}
			else if (format == 2) {
				int i = 1;
				while (true) {
					if (i >= glyphCount)
						break;
					// Format 2 is the same with a two-byte count, for longer runs.
					int first = readUInt(2);
					int nLeft = readUInt(2) + 1;
					for (int j = 0; j < nLeft; ++j)
						charset[(i++)] = (first++);

				}

			}

		}
	}

	/**
	 * Pushes operands until an operator arrives and returns that operator's code; charstring
	 * selects the charstring rules in readToken. Each operand is kept twice, as a float for
	 * arithmetic and as an int for exact offsets, with reals truncated toward zero. The operands
	 * stay on the stack, so the caller must reset stackSize.
	 */
	private int readNumber(boolean charstring) {
		while (true) {
			int kind = readToken(charstring);
			if (kind == OPERATOR_KIND) {
				int value = lastValue;
				return value;
			}
			if (stackSize < operandStack.length) {
				dictOperands[stackSize] = (kind == NUMBER_KIND ? lastValue : (int) realValue);
				operandStack[(stackSize++)] = (kind == NUMBER_KIND ? (float) lastValue : realValue);
			}
		}
	}

	private int readByte()
	{
		return (buffer[(readPos++)] & 0xFF);
	}

	/**
	 * Reads one token at readPos and returns its kind. Bytes 32 to 246 are v - 139, so 139 is 0;
	 * bytes 247 to 250 and 251 to 254 take a second byte for 108 to 1131 and -108 to -1131, so 247
	 * 0 is 108 and 251 0 is -108; byte 28 is a signed 16-bit value. In a DICT 29 is a 32-bit
	 * integer and 30 a packed real; in a charstring 255 is a 16.16 fixed value. Bytes below 32 are
	 * operators.
	 */
	private int readToken(boolean inCharString) {
		this.lastValue = ((buffer[(readPos++)]) & 0xFF);
		int kind;
		int val;
		if ((lastValue == 30) && (!inCharString)) {
			parseReal();
			kind = REAL_KIND;
		} else if (lastValue == 28) {
			// The (byte) cast sign-extends the high byte, so 28 FF FF is -1.
			lastValue = ((byte) (buffer[readPos]) << 8) + (buffer[(readPos + 1)] & 0xFF);
			readPos += 2;
			kind = NUMBER_KIND;
		} else if ((lastValue == 29) && (!inCharString)) {
			lastValue = ((buffer[readPos] & 0xFF) << 24) | ((buffer[(readPos + 1)]) & 0xFF) << 16 | ((buffer[(readPos + 2)]) & 0xFF) << 8 | ((buffer[(readPos + 3)]) & 0xFF);

			readPos += 4;
			kind = NUMBER_KIND;
		} else if (lastValue == 12) {
			lastValue = (buffer[(readPos++)] & 0xFF) + 1000;
			kind = OPERATOR_KIND;
		} else if (lastValue < 32) {
			kind = OPERATOR_KIND;
		} else if (lastValue < 247) {
			lastValue -= 139;
			kind = NUMBER_KIND;
		} else if (lastValue < 251) {
			val = (buffer[(readPos++)] & 0xFF);
			lastValue = ((lastValue - 247) * 256 + val + 108);
			kind = NUMBER_KIND;
		} else if (lastValue < 255) {
			val = (buffer[(readPos++)] & 0xFF);
			lastValue = (-(lastValue - 251) * 256 - val - 108);
			kind = NUMBER_KIND;
		} else if (!inCharString) {
			try {
				// Byte 255 in a DICT prints a stack trace and returns 0, the operator kind,
				// leaving 255 in lastValue as the operator code.
				throw new Exception(LongPair.decodeString(""));
			}
			catch (Exception e) {
				e.printStackTrace();
				return 0;
			}

		}
		else {
			val = ((buffer[readPos] & 0xFF) << 24) | ((buffer[(readPos + 1)]) & 0xFF) << 16 | ((buffer[(readPos + 2)]) & 0xFF) << 8 | ((buffer[(readPos + 3)]) & 0xFF);

			// Example: 00 01 80 00 is 98304 / 65536 = 1.5.
			realValue = (val / 65536.0F);
			readPos = (readPos + 4);
			kind = REAL_KIND;
		}
		lastKind = kind;
		return kind;
	}

	/**
	 * Turns a glyph name into a string ID. Under STANDARD the standard name list is tried first,
	 * and the custom lookup is used when no glyph holds the result; BUILT_IN tries the custom
	 * lookup first. Any other encoding gives -1.
	 */
	private int lookupCode(FontEncoding encoding, String name) {
		int index = -1;
		if (encoding == FontEncoding.STANDARD) {
			index = findStandardIndex(name);
			if ((!hasCharCode(name, index)) || (LongPair.decodeString("").equals(name))) {
				index = findCustomIndex(name);
			}
		}
		else if (encoding == FontEncoding.BUILT_IN) {
			index = findCustomIndex(name);
			if (!hasCharCode(name, index)) {
				index = findStandardIndex(name);
			}
		}
		return index;
	}

	/**
	 * Finds the glyph for character code c through the PDF encoding: a Differences name becomes a
	 * string ID, any other code takes the standard table's ID, and the first glyph whose charset
	 * entry equals that ID is returned. With no encoding, or no match, it returns 0, the .notdef
	 * glyph.
	 */
	private int lookupGlyphIndex(char c, FontEncoding engine) {
		int code = 0;
		PdfFontEncoding2 encoding = TypeUtil.castTo(this, PdfFont2.class).getEncoding();
		if (encoding != null) {
			if (encoding.getDifferences().containsKey(c)) {
				String name = (String) encoding.getDifferences().get_Item(c);
				code = lookupCode(FontEncoding.BUILT_IN, name);
			}
			else {  
				code = FontEncodingTable.standardCodes[(c)];
			}
			int index1 = 0;
			for (int i = 0; i < charset.length; ++i)
				if (charset[index1++] == code)
					return index1 -1;
		}
		return 0;
	}

	/**
	 * Reads n bytes big-endian; 01 2C with n 2 gives 300.
	 */
	private int readUInt(int n) {
		int b = 0;
		int code = 0;
		for (int i = 0; i < n; ++i) {
			b = buffer[(readPos++)] & 0xFF;
			code = code << 8 | b & 0xFF;
		}
		return code;
	}

	/**
	 * Returns the byte length of the INDEX at index: 2 count bytes, the offSize byte, count + 1
	 * offsets and the data, whose last offset is one past its length because offsets start at 1.
	 * Example: count 1, offSize 1 and offsets 1 and 5 give 1 * 2 + 2 + 5 = 9 bytes. An empty INDEX
	 * is just its 2 count bytes.
	 */
	public int computeIndexSize(int index) {
		int result = 2;
		int savePos = readPos;
		readPos = index;
		int count = readUInt(2);
		if (count > 0) {
			int offSize = readByte();
			// An offSize outside 1 to 4 throws here, which stops parseHeader and reaches the
			// constructor's catch.
			if ((offSize < 1) || (offSize > 4)) {
				throw new com.spire.ms.System.Exception(new StringBuilder().insert(0, LayoutState.decodeString("")).append(offSize).append(LongPair.decodeString("")).toString());
			}

			// Skips to the last offset, which gives the data length.
			readPos += count * offSize;
			int offs = readUInt(offSize);
			readPos = savePos;
			result = offSize * (count + 1) + 2 + offs;
		}
		return result;
	}

	/**
	 * Returns the string ID of name: its position in standardNames2, or else its position in
	 * customStrings plus the length of standardNames2.
	 */
	public int findCustomIndex(String name) {
		int index = FontEncodingTable.indexOfName(name, FontEncodingTable.standardNames2);
		if (index == -1) {
			index = FontEncodingTable.indexOfName(name, customStrings) + FontEncodingTable.standardNames2.length;
		}
		if (index == -1)
			index = 0;

		return index;
	}

	/**
	 * Turns name into a string ID under encoding and builds the first glyph whose charset entry
	 * matches it.
	 */
	@Override
	public PdfPath2 getGlyphPath(String name, float size, FontEncoding encoding)
	{
		int code = lookupCode(encoding, name);
		int index = 0;
		for (int i = 0; i < charset.length; ++i)
		{
			if (charset[index++] == code)
				return buildGlyph(charStringsOffset, index-1);
		}
		if (name.startsWith("")) {
			// Tries the standard ID of the name without its first character, then that ID minus
			// one.
			int code2 = findStandardIndex(name.substring(1));
			int idx = 0;
			for (int i = 0; i < charset.length; ++i) {
				if (charset[idx++] == code2)
					return buildGlyph(charStringsOffset, idx-1);
			}
			int code3 = code2 - 1;
			idx = 0;
			for (int i = 0; i < charset.length; ++i) {
				if (charset[idx++] == code3)
					return buildGlyph(charStringsOffset, idx-1);
			}
		}
		// Glyph 0, .notdef, when no charset entry matched.
		return buildGlyph(charStringsOffset, 0);
	}

	/**
	 * Releases the parsed data; afterwards buffer and charset are null, so glyph methods must not
	 * be called again.
	 */
	@Override
	public void dispose()
	{
		if (currentMatrix != null) {
			currentMatrix.dispose();
			currentMatrix = null;
		}
		fontCache = null;
		standardStrings = null;
		buffer = null;
		codeToGlyph = null;
		charset = null;
		customStrings = null;
		operandStack = null;
		fontData = null;
		storage = null;
		super.dispose();
	}

	/**
	 * Resolves character code c to a glyph index and returns it wrapped. A name from the
	 * encoding's Differences takes priority; otherwise the encoding table turns c into a code and
	 * that code into a name. A name becomes a standard or custom string ID, chosen by the
	 * encoding's font type, whose glyph is found in charset. With no name the low byte of c goes
	 * through codeToGlyph, and anything unmatched stays glyph 0.
	 */
	@Override
	public GlyphRef getGlyphOutline(char c)
	{
		String name = "";
		boolean foundName = false;
		if ((super.getEncoding() != null) && (super.getEncoding().getDifferences() != null) && (super.getEncoding().getDifferences().size() > 0) && (super.getEncoding().getDifferences().containsKey(c)))
		{
			name = (String) super.getEncoding().getDifferences().get_Item(c);
			foundName = true;
		}
		if ((super.getEncoding() != null) && (super.getEncoding().getEncodingTable() != null) && (!foundName))
		{
			int code = super.getEncoding().getEncodingTable()[(c)];
			if (super.getEncoding().getFontType() == FontEncoding.STANDARD.getValue()) {
				name = FontEncodingTable.getStandardName(code);
			}
			if (super.getEncoding().getFontType() == FontEncoding.BUILT_IN.getValue()) {
				name = FontEncodingTable.lookupName(code);
			}
		}
		int cidGID = 0;
		if (!StringUtils2.isNullOrEmpty(name))
		{
			int code = -1;
			if (super.getEncoding().getFontType() == FontEncoding.STANDARD.getValue()) {
				code = findStandardIndex(name);
			}
			if (super.getEncoding().getFontType() == FontEncoding.BUILT_IN.getValue()) {
				code = findCustomIndex(name);
			}
			int index = 0;
			for (int i = 0; i < charset.length; ++i) {
				if (charset[index++] == code) 
				{
					cidGID = index-1;
					break;
				}
			}
		}
		else {

			int cid = c & 0xFF;
			// Predefined encodings hold string IDs in codeToGlyph, so the glyph is looked up in
			// charset; a custom encoding already holds the glyph index.
			if ((encodingOffset == 0) || (encodingOffset == 1))
			{
				int index = 0;
				for (int i = 0; i < charset.length; ++i)
					if (charset[index++] == codeToGlyph[cid])
					{
						cidGID = index-1;
						break;
					}
			}
			else
			{
				// Code 0 keeps glyph 0.
				if ((cid > 0) && (cid < codeToGlyph.length))
					cidGID = codeToGlyph[cid];

			}
		}
		return new IntWrapper(cidGID);
	}

	/**
	 * Builds the glyph for cid. Outside a CID-keyed font cid is first tried as a glyph index and
	 * kept if its outline has points. Otherwise the glyph whose charset entry equals cid is built,
	 * then the name fallbacks, then glyph 0.
	 */
	public PdfPath2 getGlyphAt(int cid, String name, float size)
	{
		if (!forceLoad) {
			PdfPath2 result = buildGlyph(charStringsOffset, cid);

			if ((result != null) && (result.getPointCount() > 0)) {
				return result;
			}

		}

		int index = 0;
		for (int i = 0; i < charset.length; ++i)
			if (charset[index++] == cid)
				return buildGlyph(charStringsOffset, index-1);


		if (name.startsWith("")) {
			int code2 = findStandardIndex(name.substring(1));
			index = 0;
			for (int i = 0; i < charset.length; ++i)
				if (charset[index++] == code2)
					return buildGlyph(charStringsOffset, index-1);
			int code3 = code2 - 1;
			index = 0;
			for (int i = 0; i < charset.length; ++i)
				if (charset[index++] == code3)
					return buildGlyph(charStringsOffset, index-1);
		}

		return buildGlyph(charStringsOffset, 0);
	}

	/**
	 * String ID of a standard name, taken as its position in standardNames.
	 */
	public int findStandardIndex(String name) {
		return FontEncodingTable.indexOfName(name, FontEncodingTable.standardNames);
	}

	/**
	 * Returns the entry count of the INDEX at index, or 2 when it is empty.
	 */
	public int readOffset(int index)
	{
		int result = 2;
		int savePos = readPos;
		readPos = index;
		int count = readUInt(2);
		if (count > 0) {
			result = count;
			readPos = savePos;
		}
		return result;
	}

	/**
	 * Maps a string ID to its string: IDs below the number of standard names are standard strings,
	 * and higher ones index customStrings after that number is subtracted; with n standard names,
	 * ID n + 2 is customStrings[2].
	 */
	public String getStringAt(int offset) {
		if (offset < FontEncodingTable.standardNames.length) {
			return FontEncodingTable.standardNames[offset];
		}
		offset -= FontEncodingTable.standardNames.length;
		return customStrings[offset];
	}

	/**
	 * Glyph index for a standard name, or 0 (.notdef) when no glyph holds its ID.
	 */
	public int indexOfCharset(String name) {
		int code = findStandardIndex(name);
		for (int i = 0; i < charset.length; ++i) {
			if (charset[i] == code) {
				return i;
			}
		}
		return 0;
	}

	/** A glyph's width in text space units, as the font's Widths give it. */
	@Override
	public float getGlyphWidth(char code, String fontEncoding)
	{
		return getDictionaryWidth(code);
	}

	@Override
	public PdfPath2 getGlyphByName(String name, float width)
	{
		// the glyph whose charset entry is the name's string ID, not the glyph at that index
		return getGlyphPath(name, width, FontEncoding.STANDARD);
	}

	// Reads a packed BCD real number from a DICT operand (two nibbles per byte).
	public void parseReal() {
		// Nibbles 0 to 9 are digits, a is the decimal point, b and c start a positive or negative
		// exponent, e is a minus sign, and f or any other unlisted nibble ends the number.
		// Example: bytes 1A 5F give digit 1, point, digit 5, end, so 1.5.
		int minusSign = -1;
		byte nibbles = buffer[(readPos++)];
		// 0 = no exponent, 1 = positive exponent, -1 = negative exponent
		int expSign = 0;
		boolean negative = false;
		float result = 0.0F;
		int expValue = 0;
		float lastWeight = 1.0F;
		while (true) {
			// Once both nibbles of a byte are taken, the shifting has filled it with two d
			// nibbles, 0xDD, which is -35 as a byte; that value is the signal to load the next
			// byte.
			if (nibbles == -35)
				nibbles = buffer[(readPos++)];


			int nibble = (nibbles & 0xFF) >> 4 & 0xF;
			// Moves the low nibble up and pads with d, so the next pass reads the second digit.
			nibbles = (byte) ((nibbles & 0xFF) << 4 | 0xD);
			if (nibble < 10) {
				if (expSign != 0) {
					expValue = expValue * 10 + nibble;
				} else if (lastWeight == 1.0F) {
					result = result * 10.0F + nibble;
				}
				else {
					result += nibble * lastWeight;
					lastWeight /= 10.0F;
				}
			}
			else
			{
				if (nibble == 10) {
					lastWeight = 0.1F;
					continue;
				}if (nibble == 11) {
					expSign = 1;
					continue;
				}if (nibble == 12) {
					expSign = -1;
					continue;
				}if (nibble == 14) {
					negative = true;
					continue; }
				break;
			}
		}

		// Example: nibbles 2 5 b 2 f give 25 * 10^2 = 2500.
		realValue = ((negative ? minusSign : 1) * result * (float) Math.pow(10.0D, expValue * expSign));
	}

	/**
	 * Bias added to a subroutine number, from the INDEX's count: 107 below 1240 entries, 1131
	 * below 33900, else 32768. Example: with 500 subroutines the bias is 107, so operand -107
	 * calls entry 0. An empty INDEX counts as 2 through readOffset and so gets 107.
	 */
	public int subrBiasFor(int index) {
		int result = readOffset(index);
		result = result < 1240 ? 107 : result < 33900 ? 1131 : 32768;
		return result;
	}

	/**
	 * Builds the glyph for name under encoding, else falls back to the character code. The low
	 * byte of c is written in octal and those digits are parsed as a decimal number to key
	 * codeToName, so code 65 becomes 101. A name found there goes back through getGlyphPath, and
	 * the name fallbacks and glyph 0 follow.
	 */
	@Override
	public PdfPath2 getGlyphForChar(char c, String name, float size, FontEncoding encoding)
	{
		int code = lookupCode(encoding, name);
		int index = 0;
		for (int i = 0; i < charset.length; ++i)
		{
			if (charset[index++] == code)
				return buildGlyph(charStringsOffset, index-1);
		}

		int[] parsed = {0};
		IntParser.cleanParse(DataConverter.intToRadixString(c & 0xFF, 8), parsed);
		int code2 = parsed[0];
		if (FontEncodingTable.codeToName.containsKey(code2))
			return getGlyphPath(FontEncodingTable.codeToName.get(code2), size, encoding);
		if (name.startsWith("")) {
			int code3 = findStandardIndex(name.substring(1));
			int idx = 0;
			for (int i = 0; i < charset.length; ++i)
				if (charset[idx++] == code3)
					return buildGlyph(charStringsOffset, idx-1);
			int code4 = code3 - 1;
			idx = 0;
			for (int i = 0; i < charset.length; ++i)
				if (charset[idx++] == code4)
					return buildGlyph(charStringsOffset, idx-1);
		}
		return buildGlyph(charStringsOffset, 0);
	}

	/**
	 * Builds a glyph straight from its index, with no charset or encoding lookup.
	 */
	public PdfPath2 getGlyphByIndex(int glyphIndex)
	{
		return buildGlyph(charStringsOffset, glyphIndex);
	}

	/**
	 * Creates the font context from buffer once and reuses it on later calls; dispose drops it.
	 */
	@Override
	public PdfPageProperties getFontProgram()
	{
		if (fontCache == null) {
			fontCache = ServiceRegistry.getInstance().getImageService().createContext(FontCatalog.getDefaultCatalog(), new ByteArrayStreamSource(buffer));
		}
		return fontCache;
	}

	/**
	 * Returns the position and length of entry item in the INDEX at index, leaving readPos
	 * unchanged. Data starts after the 2 count bytes, the offSize byte and count + 1 offsets;
	 * because offsets count from 1, the start is index + 2 + (count + 1) * offSize + offset.
	 * Example: an INDEX at 4 with count 1, offSize 1 and offsets 1 and 5 gives entry 0 at 4 + 2 +
	 * 2 + 1 = 9, 4 bytes long.
	 */
	public DataRange readIndexEntry(int index, int item)
	{
		int savePos = readPos;
		readPos = index;
		int count = readUInt(2);
		int offSize = readByte();
		// An offSize outside 1 to 4 only prints a message, and reading goes on with that size.
		if ((offSize < 1) || (offSize > 4)) {
			try {
				throw new com.spire.ms.System.Exception(new StringBuilder().insert(0, LayoutState.decodeString("")).append(offSize).append(LongPair.decodeString("")).toString());
			}
			catch (com.spire.ms.System.Exception e)
			{
				System.out.println(e.getMessage());
			}
		}
		readPos += offSize * item;
		int offs = readUInt(offSize);
		++count;
		index = index + 2 + count * offSize + offs;
		int endOffs = readUInt(offSize);
		DataRange range = new DataRange(index, endOffs - offs);
		readPos = savePos;
		return range;
	}

	/**
	 * Glyph index whose charset entry equals code, or -1 when none does.
	 */
	public int indexOfGlyph(int code)
	{
		int index = 0;
		for (int i = 0; i < charset.length; ++i) {
			if (charset[index++] == code)
				return index-1;

		}
		return -1;
	}

	// Interprets a Type 2 charstring and appends its outline to the path.
	public void executeCharString(DataRange range, PdfPath2 path, GlyphState state)
	{
		// Each drawing operator reads its operands from the bottom of operandStack and clears the
		// stack, while arithmetic operators leave their result on it. Operators not listed are
		// skipped, and their operands stay until the next clearing operator. Subroutine calls
		// recurse on the same path and state, and return (11) ends only the current level.
		readPos = range.getStart();
		while (readPos < range.getEnd())
		{
			switch (readNumber(true))
			{
			case 1:
			case 3:
				// hstem and vstem hints count toward a hintmask's or cntrmask's bytes too (TN 5177 4.4)
				skipCount += stackSize / 2;
				stackSize = 0;
				break;
			// Escape 0 (dotsection) only drops its operands.
			case 1000:
				stackSize = 0;
				break;
			// vmoveto; a second operand means the first one is the glyph width, which is dropped.
			case 4:
				if (stackSize > 1) {
					operandStack[0] = operandStack[1];
				}
				state.currentY += operandStack[0];
				if (state.pathOpen) {
					path.finishPath();
				}
				state.pathOpen = false;
				// A zero-length line records the new start point on the path.
				path.addLine(state.currentX, state.currentY, state.currentX, state.currentY);
				stackSize = 0;
				break;
			case 5:
				// rlineto: each dx, dy pair draws one line.
				for (int i = 0; i < stackSize; i += 2) {
					state.currentX += operandStack[i];
					state.currentY += operandStack[i + 1];
					path.addLine(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), state.currentX, state.currentY);
				}
				state.pathOpen = true;
				stackSize = 0;
				break;
			case 6:
				// hlineto: lines alternate horizontal and vertical, starting horizontal; vlineto
				// below starts vertical.
				for (int i = 0; i < stackSize; ++i) {
					if ((i & 1) == 0) {
						state.currentX += operandStack[i];
					} else {
						state.currentY += operandStack[i];
					}
					path.addLine(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), state.currentX, state.currentY);
				}
				state.pathOpen = true;
				stackSize = 0;
				break;
			case 7:
				for (int i = 0; i < stackSize; ++i) {
					if ((i & 1) == 0) {
						state.currentY += operandStack[i];
					} else {
						state.currentX += operandStack[i];
					}
					path.addLine(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), state.currentX, state.currentY);
				}
				state.pathOpen = true;
				stackSize = 0;
				break;
			case 8:
			{
				// rrcurveto: each group of six operands is one curve with two control points, each
				// point relative to the one before it.
				int i = 0;
				while (i < stackSize) {
					float x1 = state.currentX + operandStack[i++];
					float y1 = state.currentY + operandStack[i++];
					float x2 = x1 + operandStack[i++];
					float y2 = y1 + operandStack[i++];
					state.currentX = x2 + operandStack[i++];
					state.currentY = y2 + operandStack[i++];
					path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x1, y1, x2, y2, state.currentX, state.currentY);
				}
				state.pathOpen = true;
				stackSize = 0;
				break;
			}
			case 10:
			{
				// call local subroutine
				if ((stackSize < 1) || (subrDepth >= MAX_SUBR_DEPTH)) {
					stackSize = 0;
					break;
				}
				int savedPos = readPos;
				// The subroutine number is popped, so the operands under it stay for the
				// subroutine to use.
				int index = (int) operandStack[(--stackSize)] + subrBias;
				if ((readPos >= 0) && (index >= 0) && (privateSubrsOffset >= 0))
				{
					DataRange subr = readIndexEntry(privateSubrsOffset, index);
					// An entry outside buffer is not run: the popped number goes back and the
					// pending operands are counted as hints before the stack is cleared.
					if ((subr.getStart() < 0) || (subr.getEnd() > buffer.length)) {
						++stackSize;
						skipCount += stackSize / 2;
						stackSize = 0;
					}
					else {
						++subrDepth;
						try {
							executeCharString(subr, path, state);
						}
						finally {
							--subrDepth;
						}
					}
				}
				else
				{
					++stackSize;
					skipCount += stackSize / 2;
					stackSize = 0;
				}
				// The caller's position is restored because the subroutine moved readPos to its
				// own bytes.
				readPos = savedPos;
				break;
			}
			case 11:
				// return from subroutine
				return;
			case 14:
				// endchar: five operands put the width first, so the accent operands start one
				// place later.
				if (stackSize == 5) {
					drawAccentedChar(operandStack[1], operandStack[2], (char) (int) operandStack[3], (char) (int) operandStack[4], path);
				}
				if (stackSize == 4) {
					drawAccentedChar(operandStack[0], operandStack[1], (char) (int) operandStack[2], (char) (int) operandStack[3], path);
				}
				if (state.pathOpen) {
					path.finishPath();
				}

				state.pathOpen = false;

				stackSize = 0;

				break;
			case 18:
			case 23:
				// hstemhm and vstemhm: each pair is one hint, and an odd count carries the width
				// first, which integer division drops, so five operands count two hints.
				skipCount += stackSize / 2;
				stackSize = 0;
				break;
			case 19:
			case 20:
				// hint mask bytes follow the operator
				skipCount += stackSize / 2;
				// The mask has one bit per hint rounded up to whole bytes: 9 hints take (9 - 1) /
				// 8 + 1 = 2 bytes, and with 0 hints Java's division still gives 1 byte.
				readPos += (skipCount - 1) / 8 + 1;
				stackSize = 0;
				break;
			case 21:
				// rmoveto; a third operand means the first one is the width, dropped by shifting.
				if (stackSize > 2) {
					operandStack[0] = operandStack[1];
					operandStack[1] = operandStack[2];
				}
				state.currentX += operandStack[0];
				state.currentY += operandStack[1];

				if (state.pathOpen) {
					path.finishPath();
				}
				path.addLine(state.currentX, state.currentY, state.currentX, state.currentY);
				state.pathOpen = true;
				stackSize = 0;
				break;
			case 22:
				if (stackSize > 1) {
					operandStack[0] = operandStack[1];
				}
				state.currentX += operandStack[0];
				if (state.pathOpen) {
					path.finishPath();
				}

				path.addLine(state.currentX, state.currentY, state.currentX, state.currentY);
				state.pathOpen = false;
				stackSize = 0;
				break;
			case 24:
			{
				int i = 0;
				// rcurveline: curves while more than two operands remain, then one line from the
				// last two.
				while (i < stackSize - 2) {
					float x1 = state.currentX + operandStack[i++];
					float y1 = state.currentY + operandStack[i++];
					float x2 = x1 + operandStack[i++];
					float y2 = y1 + operandStack[i++];
					state.currentX = x2 + operandStack[i++];
					state.currentY = y2 + operandStack[i++];
					path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x1, y1, x2, y2, state.currentX, state.currentY);
				}
				state.currentX += operandStack[i++];
				state.currentY += operandStack[i++];
				path.addLine(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), state.currentX, state.currentY);
				state.pathOpen = true;
				stackSize = 0;
				break;
			}
			case 25:
			{
				int i = 0;
				// rlinecurve: lines while more than six operands remain, then one curve from the
				// last six.
				while (i < stackSize - 6) {
					state.currentX += operandStack[i++];
					state.currentY += operandStack[i++];
					path.addLine(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), state.currentX, state.currentY);
				}
				float x1 = state.currentX + operandStack[i++];
				float y1 = state.currentY + operandStack[i++];
				float x2 = x1 + operandStack[i++];
				float y2 = y1 + operandStack[i++];
				state.currentX = x2 + operandStack[i++];
				state.currentY = y2 + operandStack[i++];
				path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x1, y1, x2, y2, state.currentX, state.currentY);
				state.pathOpen = true;
				stackSize = 0;
				break;
			}
			case 26:
			{
				int i = 0;
				// vvcurveto: an odd count puts a dx for the first curve in front; adding it to
				// currentX moves that curve's control points, and later points are relative to
				// them.
				if ((stackSize & 0x1) == 1) {
					state.currentX += operandStack[0];
					i = 1;
				}
				while (i < stackSize) {
					float x1 = state.currentX;
					float y1 = state.currentY + operandStack[i++];
					float x2 = x1 + operandStack[i++];
					float y2 = y1 + operandStack[i++];
					state.currentX = x2;
					state.currentY = y2 + operandStack[i++];
					path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x1, y1, x2, y2, state.currentX, state.currentY);
				}
				state.pathOpen = true;
				stackSize = 0;
				break;
			}
			case 27:
			{
				int i = 0;
				// hhcurveto mirrors vvcurveto, with a leading dy instead.
				if ((stackSize & 0x1) == 1) {
					state.currentY += operandStack[0];
					i = 1;
				}
				while (i < stackSize) {
					float x1 = state.currentX + operandStack[i++];
					float y1 = state.currentY;
					float x2 = x1 + operandStack[i++];
					float y2 = y1 + operandStack[i++];
					state.currentX = x2 + operandStack[i++];
					state.currentY = y2;
					path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x1, y1, x2, y2, state.currentX, state.currentY);
				}
				state.pathOpen = true;
				stackSize = 0;
				break;
			}
			case 29:
			{
				// call global subroutine
				if ((stackSize < 1) || (subrDepth >= MAX_SUBR_DEPTH)) {
					stackSize = 0;
					break;
				}
				int savedPos = readPos;
				// Numbers index the INDEX after the String INDEX with its own bias; a negative
				// index or an entry outside buffer is skipped.
				int index = (int) operandStack[(--stackSize)] + localSubrsBias;
				if (index >= 0) {
					DataRange subr = readIndexEntry(localSubrsOffset, index);
					if ((subr.getStart() >= 0) && (subr.getEnd() <= buffer.length)) {
						++subrDepth;
						try {
							executeCharString(subr, path, state);
						}
						finally {
							--subrDepth;
						}
					}
				}
				readPos = savedPos;
				break;
			}
			case 30:
			{
				int i = 0;
				while (i < stackSize) {
					// curves alternate between starting vertical and starting horizontal
					boolean horiz = (i + 4 & 0x4) == 0;
					float x1 = state.currentX + (horiz ? operandStack[i++] : 0.0F);
					float y1 = state.currentY + (horiz ? 0.0F : operandStack[i++]);
					float x2 = x1 + operandStack[i++];
					float y2 = y1 + operandStack[i++];
					state.currentX = (horiz ? 0.0F : operandStack[i++]) + x2;
					state.currentY = (horiz ? operandStack[i++] : 0.0F) + y2;
					// A single operand left after a curve moves its end along the axis that would
					// otherwise stay fixed.
					if (i == stackSize - 1) {
						if (horiz) {
							state.currentX += operandStack[(i++)];
						} else {
							state.currentY += operandStack[(i++)];
						}
					}
					path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x1, y1, x2, y2, state.currentX, state.currentY);
				}
				state.pathOpen = true;
				stackSize = 0;
				break;
			}
			case 31:
			{
				int i = 0;
				while (i < stackSize) {
					// curves alternate between starting horizontal and starting vertical
					boolean horiz = (i + 0 & 0x4) == 0;
					float x1 = state.currentX + (horiz ? operandStack[i++] : 0.0F);
					float y1 = state.currentY + (horiz ? 0.0F : operandStack[i++]);
					float x2 = x1 + operandStack[i++];
					float y2 = y1 + operandStack[i++];
					state.currentX = (horiz ? 0.0F : operandStack[i++]) + x2;
					state.currentY = (horiz ? operandStack[i++] : 0.0F) + y2;
					if (i == stackSize - 1) {
						if (horiz) {
							state.currentX += operandStack[(i++)];
						} else {
							state.currentY += operandStack[(i++)];
						}
					}
					path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x1, y1, x2, y2, state.currentX, state.currentY);
				}
				state.pathOpen = true;
				stackSize = 0;
				break;
			}
			case 1003:
			{
				// The logic and arithmetic operators from 12 3 on pop their inputs and push the
				// result; with too few operands they do nothing.
				if (stackSize < 2)
					break;
				float b = operandStack[(--stackSize)];
				float a = operandStack[(--stackSize)];
				operandStack[(stackSize++)] = ((b != 0.0F) && (a != 0.0F) ? 1.0F : 0.0F);
				break;
			}
			case 1004:
			{
				if (stackSize < 2)
					break;
				float b = operandStack[(--stackSize)];
				float a = operandStack[(--stackSize)];
				operandStack[(stackSize++)] = ((b == 0.0F) && (a == 0.0F) ? 0.0F : 1.0F);
				break;
			}
			case 1005:
			{
				if (stackSize < 1)
					break;
				float a = operandStack[(--stackSize)];
				operandStack[(stackSize++)] = (a == 0.0F ? 1.0F : 0.0F);
				break;
			}
			case 1009:
				if (stackSize > 0)
					operandStack[(stackSize - 1)] = Math.abs(operandStack[(stackSize - 1)]);
				break;
			case 1010:
			{
				if (stackSize < 2)
					break;
				float b = operandStack[(--stackSize)];
				float a = operandStack[(--stackSize)];
				operandStack[(stackSize++)] = (b + a);
				break;
			}
			case 1011:
			{
				if (stackSize < 2)
					break;
				float b = operandStack[(--stackSize)];
				float a = operandStack[(--stackSize)];
				operandStack[(stackSize++)] = (a - b);
				break;
			}
			case 1012:
			{
				if (stackSize < 2)
					break;
				float b = operandStack[(--stackSize)];
				float a = operandStack[(--stackSize)];
				// Division by zero gives an infinite or NaN float; nothing throws.
				operandStack[(stackSize++)] = (a / b);
				break;
			}
			case 1014:
				if (stackSize > 0)
					operandStack[(stackSize - 1)] = (-operandStack[(stackSize - 1)]);
				break;
			case 1015:
			{
				if (stackSize < 2)
					break;
				float b = operandStack[(--stackSize)];
				float a = operandStack[(--stackSize)];
				operandStack[(stackSize++)] = (b == a ? 1.0F : 0.0F);
				break;
			}
			case 1018:
				if (stackSize > 0)
					--stackSize;
				break;
			case 1020:
			{
				if (stackSize < 2)
					break;
				// put takes the value and then the index on top; an index outside 0 to 31 stores
				// nothing.
				int i = (int) operandStack[(--stackSize)];
				float value = operandStack[(--stackSize)];
				if ((i >= 0) && (i < storage.length))
					storage[i] = value;
				break;
			}
			case 1021:
			{
				if (stackSize < 1)
					break;
				int i = (int) operandStack[(--stackSize)];
				// get pushes 0 for an index outside storage.
				operandStack[(stackSize++)] = ((i >= 0) && (i < storage.length)) ? storage[i] : 0.0F;
				break;
			}
			case 1022:
				if (stackSize < 4)
					break;
				// ifelse: s1 s2 v1 v2 leaves s2 when v1 > v2, else s1.
				if (operandStack[(stackSize - 2)] > operandStack[(stackSize - 1)])
					operandStack[(stackSize - 4)] = operandStack[(stackSize - 3)];

				stackSize -= 3;
				break;
			case 1023:
				if (stackSize < operandStack.length)
					operandStack[(stackSize++)] = (float) (1.0D - new SubtractiveRandom().nextDouble());
				break;
			case 1024:
			{
				if (stackSize < 2)
					break;
				float b = operandStack[(--stackSize)];
				float a = operandStack[(--stackSize)];
				operandStack[(stackSize++)] = (b * a);
				break;
			}
			case 1026:
				if (stackSize > 0)
					operandStack[(stackSize - 1)] = ((float) Math.sqrt(operandStack[(stackSize - 1)]));
				break;
			case 1027:
			{
				if ((stackSize < 1) || (stackSize >= operandStack.length))
					break;
				float top = operandStack[(stackSize - 1)];
				operandStack[(stackSize++)] = top;
				break;
			}
			case 1028:
			{
				if (stackSize < 2)
					break;
				float top = operandStack[(stackSize - 1)];
				operandStack[(stackSize - 1)] = operandStack[(stackSize - 2)];
				operandStack[(stackSize - 2)] = top;
				break;
			}
			case 1029:
			{
				if (stackSize < 2)
					break;
				// index: i is replaced by the operand i places below it, so a negative i copies
				// the one just below, and an i that is too large stays on the stack.
				int i = (int) operandStack[(stackSize - 1)];
				if (i < 0) {
					i = 0;
				}
				if (i > stackSize - 2) {
					break;
				}

				operandStack[(stackSize - 1)] = operandStack[(stackSize - 2 - i)];
				break;
			}
			case 1030:
			{
				if (stackSize < 2)
					break;
				int shift = (int) operandStack[(--stackSize)];
				int count = (int) operandStack[(--stackSize)];
				if ((count <= 0) || (count > stackSize))
					break;
				int amount;
				// roll: N and J are popped, and the top N operands rotate J places toward the top.
				// Example: a b c with 3 1 gives c a b, and with 3 -1 gives b c a.
				if (shift > 0) {
					amount = shift % count;
				} else {
					amount = count - (-shift) % count;
				}
				if (amount > 0) {
					float[] rolled = new float[count];
					System.arraycopy(operandStack, stackSize - amount, rolled, 0, amount);
					System.arraycopy(operandStack, stackSize - count, rolled, amount, count - amount);
					System.arraycopy(rolled, 0, operandStack, stackSize - count, count);
				}
				break;
			}
			case 1034:
			{
				// hflex: seven operands for two curves whose end returns to the starting y.
				float x1 = state.currentX + operandStack[0];
				float y1 = state.currentY;
				float x2 = x1 + operandStack[1];
				float y2 = y1 + operandStack[2];
				state.currentX = x2 + operandStack[3];
				state.currentY = y2;
				path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x1, y1, x2, y2, state.currentX, state.currentY);
				float x3 = state.currentX + operandStack[4];
				float y3 = state.currentY;
				float x4 = x3 + operandStack[5];
				state.currentX = x4 + operandStack[6];
				state.currentY = y1;
				path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x3, y3, x4, y1, state.currentX, state.currentY);
				state.pathOpen = true;
				stackSize = 0;
				break;
			}
			case 1035:
			{
				// flex: twelve operands for two curves; the thirteenth, the flex depth, is not
				// read.
				float x1 = state.currentX + operandStack[0];
				float y1 = state.currentY + operandStack[1];
				float x2 = x1 + operandStack[2];
				float y2 = y1 + operandStack[3];
				state.currentX = x2 + operandStack[4];
				state.currentY = y2 + operandStack[5];
				path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x1, y1, x2, y2, state.currentX, state.currentY);
				float x3 = state.currentX + operandStack[6];
				float y3 = state.currentY + operandStack[7];
				float x4 = x3 + operandStack[8];
				float y4 = y3 + operandStack[9];
				state.currentX = x4 + operandStack[10];
				state.currentY = y4 + operandStack[11];
				path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x3, y3, x4, y4, state.currentX, state.currentY);
				state.pathOpen = true;
				stackSize = 0;
				break;
			}
			case 1036:
			{
				// hflex1: nine operands; the second curve ends back at the starting y.
				float startY = state.currentY;
				float x1 = state.currentX + operandStack[0];
				float y1 = state.currentY + operandStack[1];
				float x2 = x1 + operandStack[2];
				float y2 = y1 + operandStack[3];
				state.currentX = x2 + operandStack[4];
				state.currentY = y2;
				path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x1, y1, x2, y2, state.currentX, state.currentY);
				float x3 = state.currentX + operandStack[5];
				float y3 = state.currentY;
				float x4 = x3 + operandStack[6];
				float y4 = y3 + operandStack[7];
				state.currentX = x4 + operandStack[8];
				state.currentY = startY;
				path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x3, y3, x4, y4, state.currentX, state.currentY);
				state.pathOpen = true;
				stackSize = 0;
				break;
			}
			case 1037:
			{
				// flex1: eleven operands; the first ten give the control points of both curves.
				float startY = state.currentY;
				float startX = state.currentX;
				float x1 = state.currentX + operandStack[0];
				float y1 = state.currentY + operandStack[1];
				float x2 = x1 + operandStack[2];
				float y2 = y1 + operandStack[3];
				state.currentX = x2 + operandStack[4];
				state.currentY = y2 + operandStack[5];
				path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x1, y1, x2, y2, state.currentX, state.currentY);
				float x3 = state.currentX + operandStack[6];
				float y3 = state.currentY + operandStack[7];
				float x4 = x3 + operandStack[8];
				float y4 = y3 + operandStack[9];
				// the last operand moves along whichever axis had the larger total displacement
				if (Math.abs(x4 - startX) > Math.abs(y4 - startY)) {
					state.currentX = operandStack[10] + x4;
					state.currentY = startY;
				} else {
					state.currentX = startX;
					state.currentY = operandStack[10] + y4;
				}
				path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), x3, y3, x4, y4, state.currentX, state.currentY);
				state.pathOpen = true;
				stackSize = 0;
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Builds the glyph for the low byte of c through codeToGlyph. Predefined encodings hold string
	 * IDs that are searched in charset, while a custom encoding holds glyph indexes, and a custom
	 * code mapped to 0 is retried through the PDF encoding with lookupGlyphIndex. Codes that reach
	 * the end use codeToGlyph[0] when it is positive, else glyph 0.
	 */
	@Override
	public PdfPath2 getGlyphForCode(char c, float size)
	{
		int code = c & 0xFF;
		int idx = 0;
		if ((encodingOffset == 0) || (encodingOffset == 1))
		{
			for (int i = 0; i < charset.length; ++i)
			{
				if (charset[idx++] == codeToGlyph[code])
					return buildGlyph(charStringsOffset, idx-1);
			}
		}
		else if ((code > 0) && (code < codeToGlyph.length)) {
			if (codeToGlyph[code] == 0) {
				int index = lookupGlyphIndex(c, FontEncoding.BUILT_IN);
				return buildGlyph(charStringsOffset, index);
			}
			return buildGlyph(charStringsOffset, codeToGlyph[code]);
		}
		if (codeToGlyph.length > 0 && codeToGlyph[0] > 0)
			return buildGlyph(charStringsOffset, codeToGlyph[0]);
		return buildGlyph(charStringsOffset, 0);
	}
}
