package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.util.HashMap;
import java.util.Map;

public class PdfDocumentReader  {
	private InputSource source;
	private PdfTokenizer randomAccess;
	private PdfObjectParser parser;
	private PdfStandardSecurityHandler owner;
	public HashMap<Long, ObjectStreamIndex> xrefTable;
	private long startXref;
	private PdfReference2 rootRef;
	private HashMap<Long, ObjectStreamIndex> xrefEntriesCache = null;
	private HashMap<PdfStream, PdfObjectParser> parserCache = new HashMap<PdfStream, PdfObjectParser>();
	private HashMap<Long, PdfStream> objectStreamCache = new HashMap<Long, PdfStream>();
	public boolean valid = true;
	public long xrefCount;
	public long xrefStart;
	private ObjectResolver security;
	private PdfDictionary5 trailer;
	private boolean xrefStream;
	public ParseStatus status;

	public PdfDocumentReader(InputSource source, ObjectResolver security) {
		if (source == null) {
			throw new NullPointerException(MessageCatalog2.decodeString(""));
		}
		if (!source.isOpen() || !source.canRead()) {
			throw new RuntimeException(AltLabels.decodeString(""));
		}
		if (security == null) {
			throw new NullPointerException(MessageCatalog2.decodeString(""));
		}
		this.source = source;
		this.security = security;
		xrefTable = new HashMap<>();
		PdfTokenizer ra = getRandomAccess();
		PdfObjectParser parser = getParser();
		long headerOffset = ra.readFrom(0L, 2);
		long trailerKeywordSublistOffset = ra.lastIndexOfKeyword("%%EOF", "");
		if (headerOffset != trailerKeywordSublistOffset + "%%EOF".length()) {
			ra.setPosition(trailerKeywordSublistOffset + "%%EOF".length());
			String plainToken = ra.readToken();
			if (!StringUtils2.equalsNullSafe(plainToken, "") && plainToken.charAt(0) != '\u0000') {
				// Data follows the last %%EOF: reparse only the part up to it
				InputSource dms = new ByteArrayStream();
				source.setPosition(0L);
				byte[] buffer = new byte[(int)(trailerKeywordSublistOffset + "%%EOF".length())];
				source.read(buffer, 0, buffer.length);
				dms.write(buffer, 0, buffer.length);
				ra = new PdfTokenizer(dms);
				parser = new PdfObjectParser(this, ra, security);
			}
		}
		long mark;
		parser.resetTo(ra.lastIndexOfKeyword("startxref", "startref"));
		try {
			mark = parser.readLongValue();
		} catch(Exception e) {
			if (FeatureToggle.getInstance().enabled) System.out.println(AltLabels.decodeString(""));
			mark = ra.lastIndexOfKeyword("", "");
		}
		startXref = mark;
		try {
			parser.resetTo(startXref);
			String token = ra.readLine();
			if (!"".equals(token) && !CharClassifier.isDigit(token.charAt(0))) {
				status = ParseStatus.UNREADABLE;
			} else {
				if (CharClassifier.isDigit(token.charAt(0))) {
					xrefStream = true;
				}
				parser.resetTo(startXref);
				parser.getPendingTokens().clear();
				PdfObject3 o = parser.readAndResolve(xrefTable, this);
				trailer = TypeUtil.cast(o, PdfDictionary5.class);
				PdfDictionary5 dict = trailer;
				while (true) {
					if (dict.containsKey("Prev")) {
						PdfNumber2 ni = TypeUtil.cast(dict.get("Prev"), PdfNumber2.class);
						long prevOffset = ni.getValue();
						if (prevOffset > 0) {
							parser.resetTo(prevOffset);
							o = parser.readAndResolve(xrefTable, this);
							dict = TypeUtil.cast(o, PdfDictionary5.class);
							if (dict.containsKey("")) {
								ni = TypeUtil.cast(dict.get(""), PdfNumber2.class);
								readXrefAt(ni.getValue());
							}
							continue;
						}
					}
					break;
				}
			}
		} catch (Exception e) {
			status = ParseStatus.UNREADABLE;
		}
		if(status != ParseStatus.UNREADABLE){
			status = determineStatus();
			if(xrefTable.size() == 0) status = ParseStatus.EMPTY_XREF;
		}
	}

	private PdfStream loadStreamObject(long objNum) {
		PdfStream stream = null;
		if (objectStreamCache.containsKey(objNum)) {
			stream = TypeUtil.cast(objectStreamCache.get(objNum), PdfStream.class);
		}
		if (stream == null) {
			ObjectStreamIndex se = getXrefEntry(objNum);
			PdfObjectParser sp = se.getParser();
			long offset = se.computeOffset();
			stream = TypeUtil.cast(sp.seekAndReadObject(offset), PdfStream.class);
			stream.loadFromSource(getOwner(), objNum);
			stream.applyFilters();
			objectStreamCache.put(objNum, stream);
		}
		return stream;
	}

	private void readXrefAt(int pos) throws Exception {
		PdfObjectParser parser = getParser();
		parser.resetTo(pos);
		PdfStream xrefStream = parser.readStreamObject();
		if (xrefStream == null) throw new PdfParseException("Invalid/Unknown/Unsupported format");
		xrefStream.applyFilters();
		List<IndexRange> subsections = getXrefSubsections(xrefStream);
		int offset = 0;
		for (IndexRange sub : subsections) {
			offset = readXrefEntries(xrefStream, sub, xrefTable, offset);
		}
	}

	private boolean isRootCatalog() {
		boolean valid = false;
		try {
			PdfReference2 ri = getRootRef();
			if (xrefTable.containsKey(ri.getKey().primary)) {
				ObjectStreamIndex se = xrefTable.get(ri.getKey().primary);
				PdfObjectParser sp = se.getParser();
				long offset = se.computeOffset();
				PdfObject3 o = sp.seekAndReadObject(offset);
				if (o instanceof PdfDictionary5) {
					PdfDictionary5 rc = TypeUtil.cast(o, PdfDictionary5.class);
					PdfName rt = TypeUtil.cast(rc.get("Type"), PdfName.class);
					if (rt == null || "Catalog".equals(rt.getName())) {
						valid = true;
					}
				} else valid = true;
			} else valid = true;
		} catch (Exception e) {
			if (FeatureToggle.getInstance().enabled) System.out.println(MessageCatalog2.decodeString(""));
			valid = false;
		}
		if(!valid) rootRef = null;
		return valid;
	}

	public static PdfStream getStreamObject(PdfDocumentReader document, long objectNumber) {
		return document.loadStreamObject(objectNumber);
	}

	private PdfObjectParser getParserFor(CachedRef ref) {
		PdfObjectParser result;
		if (ref == null) result = parser;
		else {
			PdfStream stream = ref.getResolved();
			result = null;
			if (parserCache.containsKey(stream)) result =
					TypeUtil.cast(parserCache.get(stream), PdfObjectParser.class);
			if (result == null) {
				PdfTokenizer tok = new PdfTokenizer(new ByteArrayStream(stream.getRawBytes(), false));
				result = new PdfObjectParser(this, tok, security);
				parserCache.put(stream, result);
			}
		}
		return result;
	}

	private boolean verifyRootEntry() {
		boolean valid = true;
		PdfReference2 ri = getRootRef();
		if (xrefTable.containsKey(ri.getKey().primary)) {
			ObjectStreamIndex se = xrefTable.get(ri.getKey().primary);
			PdfObjectParser sp = se.getParser();
			long offset = se.computeOffset();
			valid = sp.isValidOffset(offset, ri.getKey().primary);
			if (valid) sp.seekAndReadObject(offset);
			else {
				valid = false;
				rootRef = null;
			}
		}
		return valid;
	}

	private List<IndexRange> getXrefSubsections(PdfStream stream) {
		List<IndexRange> sections = new List<IndexRange>();
		PdfNumber2 sizeNumber = TypeUtil.cast(stream.get("Size"), PdfNumber2.class);
		int objectCount = sizeNumber.getValue();
		if (objectCount == 0) {
			throw new PdfParseException("Invalid/Unknown/Unsupported format");
		}
		PdfObject3 pindex = stream.get("Index");
		if (pindex == null) {
			sections.add(new IndexRange(this, objectCount));
		} else {
			PdfArray2 indexRanges = TypeUtil.cast(resolve(pindex), PdfArray2.class);
			if (indexRanges == null) {
				throw new PdfParseException("Invalid/Unknown/Unsupported format");
			}
			if ((indexRanges.size() & 1) != 0) {
				throw new PdfParseException("Invalid/Unknown/Unsupported format");
			}
			for (int i = 0; i < indexRanges.size(); ) {
				PdfNumber2 nistart = TypeUtil.cast(indexRanges.getItem(i++), PdfNumber2.class);
				int istart = nistart.getValue();
				PdfNumber2 nicount = TypeUtil.cast(indexRanges.getItem(i++), PdfNumber2.class);
				int icount = nicount.getValue();
				sections.add(new IndexRange(this, istart, icount));
			}
		}
		return sections;
	}

	private PdfObject3 readObjectAt(PdfObjectParser sp, long offset) {
		sp.seekTo(offset);
		sp.getPendingTokens().clear();
		PdfObject3 o = sp.readObject();
		return o;
	}

	private int readXrefEntries(PdfStream stream, IndexRange sect, HashMap<Long, ObjectStreamIndex> xrefTable, int offset) {
		PdfObject3 pw = stream.get("");
		PdfArray2 widths = TypeUtil.cast(resolve(pw), PdfArray2.class);
		int size1 = widths.size();
		int[] w = new int[size1];
		long rowWidth = 0;
		for (int i = 0, j = 0; i < size1; j = i) {
			PdfNumber2 ni = TypeUtil.cast(widths.getItem(j), PdfNumber2.class);
			w[j] = ni.getValue();
			if (w[j] < 0) {
				throw new PdfParseException("Invalid/Unknown/Unsupported format");
			}
			rowWidth += w[j];
			i = j + 1;
		}
		long[] e = new long[Math.max(w.length, 3)];
		byte[] rd = stream.getRawBytes();
		if (rowWidth == 0) {
			return offset;
		}
		for (int i = 0; i < sect.end; i++) {
			if (offset < 0 || (long)offset + rowWidth > rd.length) {
				throw new PdfParseException("Invalid/Unknown/Unsupported format");
			}
			// Each field is a big-endian number w[j] bytes wide
			for (int j = 0, j2 = 0; j < w.length; j = j2) {
				int maxbc = w[j];
				int data = 0, bc = 0;
				while (bc < maxbc) {
					data = (data << 8) + (rd[offset++] & 0xff);
					bc++;
				}
				e[j] = data; j2 = j + 1;
			}
			// with no type field every entry is in use (type 1)
			if (w[0] == 0) e[0] = CrossTableEntryType.Normal.getCode();
			long byteOffset = 0;
			CachedRef ref = null;
			if (e[0] == CrossTableEntryType.Normal.getCode()) byteOffset = e[1];
			else if (e[0] == CrossTableEntryType.Compressed.getCode()) {
				ref = new CachedRef(e[1], e[2], new XrefResolver(this));
			}
			ObjectStreamIndex se = null;
			if (e[0] != CrossTableEntryType.Free.getCode()) {
				se = new ObjectStreamIndex(CrossTableEntryType.fromCode(e[0]), byteOffset, ref, this);
			}
			if (se != null) {
				long key = (long)sect.start + (long)i;
				if (!xrefTable.containsKey(key)) {
					xrefTable.put(key, se);
				}
			}
		}
		return offset;
	}

	private ParseStatus determineStatus() {
		return xrefStream ? isRootCatalog() ? ParseStatus.VALID : ParseStatus.BROKEN :
				verifyRootEntry() ? ParseStatus.VALID : ParseStatus.BROKEN;
	}

	public static PdfObjectParser getParserForRef(PdfDocumentReader document, CachedRef ref) {
		return document.getParserFor(ref);
	}

	public PdfStandardSecurityHandler getOwner() {
		return owner;
	}

	public PdfDictionary5 getTrailer() {
		return trailer;
	}

	public void readXrefStreamEntries(PdfStream xrefStream, HashMap<Long, ObjectStreamIndex> xrefTable) {
		if (xrefStream == null) {
			throw new PdfParseException("Invalid/Unknown/Unsupported format");
		}
		xrefStream.applyFilters();
		List<IndexRange> subsections = getXrefSubsections(xrefStream);
		int offset = 0;
		for (IndexRange sub : subsections) {
			offset = readXrefEntries(xrefStream, sub, xrefTable, offset);
		}
	}

	public void setOwner(PdfStandardSecurityHandler owner) {
		if (owner == null) {
			throw new NullPointerException(AltLabels.decodeString(""));
		}
		this.owner = owner;
	}

	public long getStartXref() {
		return startXref;
	}

	public void rebuildXref(HashMap<Long, ObjectStreamIndex> xref, ObjectResolver security) {
		HashMap<Long, ObjectStreamIndex> newIndex = new HashMap<Long, ObjectStreamIndex>();
		trailer = new PdfDictionary5();
		if (!xrefStream) {
			PdfTokenizer ra = getRandomAccess();
			PdfObjectParser parser = getParser();
			long previousPos = source.getLength();
			source.readFrom(0L, 2);
			long trailerKeywordOffset = ra.indexOfKeyword("trailer") + "trailer".length();
			try {
				PdfObject3 trailer = parser.seekAndReadObject(trailerKeywordOffset);
				if (trailer instanceof PdfDictionary5) {
					this.trailer = TypeUtil.cast(trailer, PdfDictionary5.class);
				}
			} catch (Exception e) {
				try {
					throw new Exception(AltLabels.decodeString(""));
				} catch (Exception e1) { }
			}
			source.setPosition(previousPos);
		}
		xrefTable.clear();
		xrefTable = xref;
		rootRef = null;
		for (Long kob : xref.keySet()) {
			long key = kob;
			try {
				ObjectStreamIndex se = xref.get(key);
				PdfObjectParser parser = se.getParser();
				long offset = se.computeOffset();
				PdfObject3 object = parser.seekAndReadObject(offset);
				if (object instanceof PdfStream) {
					PdfDictionary5 dictionary = TypeUtil.cast(object, PdfDictionary5.class);
					PdfName name = TypeUtil.cast(dictionary.get("Type"), PdfName.class);
					if (name != null && "XRef".equals(name.getName())) {
						readXrefStreamEntries(TypeUtil.cast(object, PdfStream.class), newIndex);
					}
				}
				if (object instanceof PdfDictionary5) {
					PdfDictionary5 dictionary = TypeUtil.cast(object, PdfDictionary5.class);
					PdfName name = TypeUtil.cast(dictionary.get("Type"), PdfName.class);
					if (name != null && "Catalog".equals(name.getName())) {
						trailer.put("Size", new PdfNumber2(xrefTable.size()));
						trailer.put("Root", new PdfReference2(new NumericPair(key, 0), security));
					}
				}
			} catch (Exception ex) {
				if (FeatureToggle.getInstance().enabled) System.out.println(MessageCatalog2.decodeString(""));
			}
		}
		for (Map.Entry<Long, ObjectStreamIndex> pair: newIndex.entrySet()) {
			if (!xref.containsKey(pair.getKey())) {
				xref.put(pair.getKey(), pair.getValue());
			}
		}
		newIndex.clear();
	}

	public PdfTokenizer getRandomAccess() {
		if (randomAccess == null) {
			randomAccess = new PdfTokenizer(source);
		}
		return randomAccess;
	}

	public byte[] getStreamData(PdfObject3 pbj) {
		if (pbj == null) {
			throw new NullPointerException(AltLabels.decodeString(""));
		}
		PdfStream stream = TypeUtil.cast(resolve(pbj), PdfStream.class);
		return stream != null ? stream.getRawBytes() : null;
	}

	public long getObjectCount() {
		return xrefTable.size();
	}

	public HashMap<Long, ObjectStreamIndex> getXrefEntries() {
		if (xrefEntriesCache == null) {
			XrefReader reader = new XrefReader(source, this);
			xrefEntriesCache = reader.readEntries();
		}
		return xrefEntriesCache;
	}

	public PdfReference2 getRootRef() {
		if (rootRef == null) {
			PdfObject3 ro = getTrailer().get("Root");
			if (ro instanceof PdfReference2) {
				rootRef = TypeUtil.cast(ro, PdfReference2.class);
			} else {
				try {
					throw new PdfParseException("Invalid/Unknown/Unsupported format");
				} catch (PdfParseException ex) {
					ex.printStackTrace();
				}
			}
		}
		return rootRef;
	}

	public void close() {
		if (randomAccess != null) {
			randomAccess.close();
			randomAccess = null;
		}
		if (parser != null) {
			parser = null;
		}
		if (xrefTable != null) {
			xrefTable.clear();
			xrefTable = null;
		}
		if (trailer != null) {
			trailer.clear();
			trailer = null;
		}
		if (rootRef != null) {
			rootRef = null;
		}
		if (parserCache != null) {
			parserCache.clear();
			parserCache = null;
		}
		if (objectStreamCache != null) {
			objectStreamCache.clear();
			objectStreamCache = null;
		}
		if (security != null) {
			security = null;
		}
	}

	public PdfObjectParser getParser() {
		if (parser == null) {
			parser = new PdfObjectParser(this, getRandomAccess(), security);
		}
		return parser;
	}

	public ObjectStreamIndex getXrefEntry(long cardinal) {
		ObjectStreamIndex option = null;
		if (xrefTable.containsKey(cardinal)) {
			option = xrefTable.get(cardinal);
		}
		return option != null ? TypeUtil.cast(option, ObjectStreamIndex.class) : null;
	}

	public PdfObject3 resolve(PdfObject3 pointer) {
		if (pointer == null) throw new NullPointerException("pointer");
		PdfObject3 object = pointer;
		if (pointer instanceof NumericPair) {
			NumericPair key = TypeUtil.cast(pointer, NumericPair.class);
			ObjectStreamIndex se = getXrefEntry(key.primary);
			if (se == null) {
				object = new SecurityState();
			} else {
				if (security.isEncrypting()) {
					se.getParser().setLenient(true);
				}
				PdfObjectParser sp = se.getParser();
				long offset = se.computeOffset();
				if (se.cachedObject != null) {
					object = se.cachedObject;
				} else {
					if (se.getStream() == null) {
						object = sp.seekAndReadObject(offset);
					} else {
						object = readObjectAt(sp, offset);
                        if (getOwner() != null) {
                            if (object instanceof PdfDictionary5) {
                                PdfDictionary5 d = TypeUtil.cast(object, PdfDictionary5.class);
                                d.setIndirect(true);
                            }
                        }
					}
				}
				se.cachedObject = object;
				se.getParser().setLenient(false);
			}
		}
		return object;
	}

	public PdfObject3 getObject(long objectNumber) {
		HashMap<Long, ObjectStreamIndex> xrefEntries = getXrefEntries();
		for (Long kob : xrefEntries.keySet()) {
			long key = kob;
			if (key == objectNumber) {
				try {
					ObjectStreamIndex se = getXrefEntries().get(key);
					PdfObjectParser parser = se.getParser();
					long offset = se.computeOffset();
					PdfObject3 object = parser.seekAndReadObject(offset);
					return object;
				}
				catch (Exception e) {
					throw new ParseException2(e.getMessage());
				}
			}
		}
		return null;
	}

	public void readXrefTable(PdfObjectParser parser, HashMap<Long, ObjectStreamIndex> xrefTable)
	{
		PdfNumber2 startNumber = TypeUtil.cast(parser.readObject(), PdfNumber2.class);
		xrefStart = startNumber.getValue();

		//Get xref entries total number.
		PdfNumber2 countNumber = TypeUtil.cast(parser.readObject(), PdfNumber2.class);
		xrefCount = countNumber.getValue();

		//Read the section of the table.
		int objectNumber = 0;
		for(int i = 0; i < xrefCount; i++)
		{
			long offset = TypeUtil.cast(parser.readObject(), PdfNumber2.class).getValue();
			// Skip the generation number.
			TypeUtil.cast(parser.readObject(), PdfNumber2.class).getValue();
			char type = parser.readCharToken();
			if(type == 'n')
			{
				ObjectStreamIndex streamEntry = new ObjectStreamIndex(CrossTableEntryType.Normal, offset, null, this);
				long index = xrefStart + objectNumber;
				if (!xrefTable.containsKey(index))
				{
					xrefTable.put(index, streamEntry);
				}
			}
			if (type == 'f')
			{
				if(xrefStart == 1 && objectNumber == 0)
					xrefStart -= 1;
			}
			objectNumber++;
		}
	}

	public InputSource getSource() {
		return source;
	}
}
