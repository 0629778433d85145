/*
 * Wraps a TrueType-style table directory (head, hhea, hmtx, maxp, cmap, loca, glyf, name, post)
 * and answers glyph lookup, text width and glyph writing from it. The no-argument constructor
 * builds an empty directory and seeds one glyph; the two-argument constructor adopts an existing
 * directory and font entry. Glyph references arrive as IntWrapper indices or GlyphName names, and
 * each lookup tries the index form first. When hmtx holds data, a delegate is created lazily and
 * then serves glyph metrics, while glyph writing throws. The name setters also write matching
 * name-table records, and the two PdfName values are built lazily from the font name.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.Locale;

public class PdfFontImpl implements PdfPageProperties, GlyphMapper, FontLayout {
  private String encoding;
  private String fontName;
  private PdfPageProperties delegate;
  private GraphModelAdapter metrics;
  private String style;
  /**
   * Set once the delegate lookup has run, even when it produced null, so the lookup is not
   * repeated.
   */
  private boolean delegateLoaded;
  private TextLayoutContext fontProgram;
  private PdfName cMap;
  private PdfName unicodeMap;
  /**
   * Separate monitors for the three lazily built values, so building one never waits on another.
   */
  private final Object delegateLock = new Object();
  private final Object unicodeMapLock = new Object();
  private final Object cMapLock = new Object();
  private boolean embedded = false;
  private boolean symbolic = false;
  private int weight = 0;
  private boolean vertical = false;

  private boolean trueType = false;
  private BufferCursor2 glyphTable = null;
  private TableDirectoryBuilder tableDirectory;
  private FontEntry3 fontEntry;
  /**
   * Bits from parseStyleFlags; getPageCount returns this field.
   */
  private int styleFlags;
  
  public PdfFontImpl() {
    this.tableDirectory = TableDirectoryBuilder.create();
    this.tableDirectory.setHead(new TrueTypeHeaderTable(this.tableDirectory));
    this.tableDirectory.getHead().setFontDirectionHint((short) 1);
    this.tableDirectory.setHhea(new HheaTable(this.tableDirectory));
    this.tableDirectory.setHorizontalMetrics(new HorizontalMetricsTable(this.tableDirectory));
    this.tableDirectory.setMaxp(new MaxpTable(this.tableDirectory));
    this.tableDirectory.setCvt(new CvtTable(this.tableDirectory));
    this.tableDirectory.setName(new NameTable6(this.tableDirectory));
    this.tableDirectory.setPost(new PostTable(this.tableDirectory));
    this.tableDirectory.setCmap(new CmapTable3(this.tableDirectory));
    this.tableDirectory.setLoca(new LocaTable(this.tableDirectory));
    this.tableDirectory.setGlyf(new FontGlyphCache(this.tableDirectory));
    // Seeds glyf, loca, hmtx, hhea and maxp with one glyph of advance width 600 through the same
    // path later glyphs take; a failure is only printed and construction still completes.
    Glyph obj = new Glyph();
    obj.setWidth(600.0D);
    try {
      addFontObject(obj);
    } catch (Exception e) {
      e.printStackTrace();
    } 
    // Same call putCharMapping makes, here with code 65535 and glyph 0.
    this.tableDirectory.getCmap().shiftGlyphs(65535, 0);
  }
  
  public PdfFontImpl(PdfFontImpl param1) {}
  
  public PdfFontImpl(FontEntry3 fontEntry, TableDirectoryBuilder tableDirectory) {
    this.tableDirectory = tableDirectory;
    this.fontEntry = fontEntry;
    // styleFlags stays 0 until setStyle runs, although parseStyleFlags itself never returns 0.
    this.styleFlags = 0;
  }
  
  private BufferCursor2 getGlyphTable() {
    // Caches the first cmap subtable on first use; while there is no cmap or the lookup yields
    // null, it is retried on every call.
    if (this.glyphTable == null && (getTableDirectory().getCmap() != null))
      this.glyphTable = getTableDirectory().getCmap().findFirstSubtable(); 
    return this.glyphTable;
  }
  
  /**
   * Case-insensitive substring test: italic sets 0x4, bold sets 0x2, and when neither matches (or
   * style is null) the result is 0x1. For example, "Bold Italic" gives 0x6 and "Regular" gives
   * 0x1.
   */
  private int parseStyleFlags(String style) {
    int sflags = 0;
    if (style != null) {
      style = style.toLowerCase(Locale.ROOT);
      if (style.contains("italic"))
        sflags |= 0x4; 
      if (style.contains("bold"))
        sflags |= 0x2; 
    } 
    if (sflags == 0)
      sflags |= 0x1; 
    return sflags;
  }
  
  private void loadDelegate() {
    // Checked outside and again inside the lock so the common path takes no lock; a delegate is
    // made only when hmtx and its data exist, otherwise it stays null.
    if (!this.delegateLoaded)
      synchronized (this.delegateLock) {
        if (!this.delegateLoaded) {
          if (getTableDirectory().getHmtx() != null && getTableDirectory().getHmtx().getData() != null)
            this.delegate = ServiceRegistry.getInstance().getImageService().createDelegate(FontCatalog.getFontElementType(), getTableDirectory().getHmtx().getData()); 
          // Marked loaded even when no delegate was made, so hmtx data added later is not picked
          // up.
          this.delegateLoaded = true;
        } 
      }  
  }
  
  public void setStyle(String style) {
    this.style = style;
    // Flags are recomputed even for a null style (giving 0x1), but the STYLE record is written
    // only for a non-null style.
    this.styleFlags = parseStyleFlags(this.style);
    if (getTableDirectory().getName() != null && this.style != null)
      getTableDirectory().getName().setRecord(NameId.STYLE, this.style); 
  }
  
  public void setSymbolic(boolean symbolic) {
    this.symbolic = symbolic;
  }
  
  public void setVertical(boolean vertical) {
    this.vertical = vertical;
  }

  /** Whether the font program is TrueType (the font dictionary's subtype). */
  public void setTrueType(boolean trueType) {
    this.trueType = trueType;
  }
  
  @Override
  public GlyphRef getGlyph(char c) {
    return getFallbackGlyph(c);
  }
  
  public boolean isSymbolic() {
    return this.symbolic;
  }
  
  public void writeGlyphByName(String glyph, ComponentVisitor writer) {
    // Throws whenever a delegate exists; otherwise the name is resolved to an index through the
    // post table, and nothing is written without a post table.
    if (getDelegate() != null)
      throw new UnsupportedOperationException(FontErrorText.decodeText("")); 
    if (getTableDirectory().getPost() != null)
      writeGlyphIndex(getTableDirectory().getPost().getGlyphIndex(glyph), writer); 
  }
  
  public FontStream getFontFile() {
    return getTableDirectory().getGlyf().getOwner().getFontFile();
  }
  
  public int getGlyphIndex(GlyphRef index) {
    int value;
    // An IntWrapper gives its value directly and a GlyphName is looked up in the post table; any
    // other reference, or a name with no post table, gives 0.
    IntWrapper glyphID = TypeUtil.castTo(index, IntWrapper.class);
    if (glyphID != null) {
      value = glyphID.getValue();
    } else {
      value = 0;
      if (getTableDirectory().getPost() != null) {
        GlyphName tmp1 = TypeUtil.castTo(index, GlyphName.class);
        if (tmp1 != null)
          value = getTableDirectory().getPost().getGlyphIndex(tmp1.getName()); 
      } 
    } 
    return value;
  }
  
  @Override
  public GlyphRef getFallbackGlyph(char code) {
    IntWrapper glyph = null;
    BufferCursor2 cmap = getGlyphTable();
    if (cmap != null) {
      // Returns null only when there is no cmap subtable; when both tries give 0, that 0 is still
      // wrapped and returned, e.g. a miss on 0x41 is retried as 0xF041.
      int value = cmap.indexOfChar(code);
      // symbol fonts map single-byte codes into the 0xF000 range
      if (value == 0 && code < '\u0100')
        value = cmap.indexOfChar((char)(61440 + code)); 
      glyph = new IntWrapper(value);
    } 
    return glyph;
  }
  
  @Override
  public FontEntry3 getEncryption() {
    return this.fontEntry;
  }
  
  @Override
  public void putCharMapping(int glyph, char code) {
    // The argument order is swapped for shiftGlyphs: the char code goes first and the glyph
    // second.
    getTableDirectory().getCmap().shiftGlyphs(code, glyph);
  }
  
  public void setWeight(int value) {
    this.weight = value;
  }
  
  public TableDirectoryBuilder getTableDirectory() {
    return this.tableDirectory;
  }
  
  @Override
  public ElementType4 getPermissions() {
    return FontCatalog.getDefault();
  }
  
  public Glyph getFontObjectByName(String key) {
    Glyph fontObject = null;
    // A delegate answers name lookups itself; the post table is only the fallback, and with
    // neither the result is null.
    if (getDelegate() != null)
      return ((TrueTypeFontSource)getDelegate()).getGlyphByName(key); 
    if (getTableDirectory().getPost() != null)
      fontObject = getFontObject(this.tableDirectory.getPost().getGlyphIndex(key)); 
    return fontObject;
  }
  
  public TextLayoutContext loadFontProgram() throws Exception {
    // Reads the first source of the font entry fully into memory, parses it with the font name,
    // and caches the result so later calls return it unchanged.
    if (this.fontProgram == null) {
      ByteArrayStream stream = new ByteArrayStream();
      InputSource inputStream = null;
      try {
        inputStream = getEncryption().getSources()[0].getSource().openStream();
        ByteCodec3.copyStream(inputStream, stream);
        TextOrBytes source = new TextOrBytes(stream.toByteArray());
        inputStream.close(); 
        this.fontProgram = (new TrueTypeFontProcessor()).loadFontSource(source, getSubject());
        // The stretched flag takes isEmbedded at load time; a setEmbedded call after the first
        // load does not reach it.
        this.fontProgram.setStretched(isEmbedded());
      } finally {
        stream.close();
      } 
    } 
    return this.fontProgram;
  }
  
  @Override
  public GlyphRef getGlyphInFont(GlyphContext scope, char c) {
    IntWrapper result = null;
    Span innerScope = TypeUtil.castTo(scope, Span.class);
    if (innerScope != null) {
      // Only a Span scope is used: the cmap subtables between its start and end are fetched and
      // the char is looked up in the first one; any other scope gives null.
      BufferCursor2[] tables = getTableDirectory().getCmap().getSubtables(innerScope.getStart(), innerScope.getEnd());
      result = new IntWrapper(tables[0].indexOfChar(c));
    } 
    return result;
  }
  
  public void setCMap(PdfName pdfName) {
    this.cMap = pdfName;
  }
  
  @Override
  public GlyphRef[] getFields() {
    int index = 0;
    // getLayout() is this object, so the size comes from the maxp count (0 without maxp); the loop
    // fills indices 0 to count-1, e.g. a count of 3 gives 0, 1, 2.
    GlyphRef[] result = new GlyphRef[(int)getLayout().getGlyphCount()];
    int i = 0;
    int length = 0;
    while (i < getLayout().getGlyphCount()) {
      result[length] = new IntWrapper(index);
      i = (index += 1);
      length++;
    } 
    return result;
  }
  
  @Override
  public long getGlyphCount() {
    return (this.tableDirectory.getMaxp() == null) ? 0L : this.tableDirectory.getMaxp().getGlyphCount();
  }
  
  public void setFontFile(FontStream value) {
    getTableDirectory().getGlyf().getOwner().setFontFile(value);
  }
  
  @Override
  public GraphModelAdapter getPage() {
    if (this.metrics == null)
      this.metrics = new GraphModelAdapter(getTableDirectory()); 
    return this.metrics;
  }
  
  /**
   * Sums each glyph's advance in thousandths of an em, then scales by fontSize/1000; e.g. width
   * 600 at 1000 units per em adds 600, and size 12 turns that into 7.2. Chars without a glyph add
   * nothing, and with no cmap the result is 0.
   */
  @Override
  public double getDoubleOrDefault(String text, double fontSize) {
    double width;
    if (getTableDirectory().getCmap() != null) {
      width = 0.0D;
      int i = 0;
      int length = 0;
      while (i < text.length()) {
        // getDocument() is this object, so this is getFallbackGlyph; i and length always hold the
        // same value.
        GlyphRef index = getDocument().getFallbackGlyph(text.charAt(length));
        if (index != null) {
          Glyph fontObject = findAnnotation(index);
          if (fontObject != null)
            width += fontObject.getWidth() / fontObject.getUnitsPerEm() * 1000.0D; 
        } 
        i = (length += 1);
      } 
    } else {
      width = 0.0D;
    } 
    return width * fontSize / 1000.0D;
  }
  
  public PdfPageProperties getDelegate() {
    loadDelegate();
    return this.delegate;
  }
  
  public void setEmbedded(boolean embedded) {
    this.embedded = embedded;
  }
  
  @Override
  public FontLayout getLayout() {
    return this;
  }
  
  @Override
  public char getCharForGlyph(GlyphRef glyph) {
    // Only index references are translated, via the post table's glyph name and then
    // CMapRegistry's first code; names, .notdef, or a missing post table give char 0.
    char curChar = Character.MIN_VALUE;
    IntWrapper index = TypeUtil.castTo(glyph, IntWrapper.class);
    if (index != null && getTableDirectory().getPost() != null) {
      String name = getTableDirectory().getPost().getGlyphName(index.getValue());
      if (!".notdef".equals(name))
        curChar = (char)CMapRegistry.getInstance().getFirstCode(name); 
    } 
    return curChar;
  }
  
  @Override
  public PdfName getBorderColor() {
    // Built from the current font name on first call and then kept; a later setFontName does not
    // change it, only setCMap replaces it.
    if (this.cMap == null)
      synchronized (this.cMapLock) {
        if (this.cMap == null)
          this.cMap = new PdfName(getSubject()); 
      }  
    return this.cMap;
  }
  
  @Override
  public String getTitle() {
    // Returns what setEncoding stored, which setEncoding also writes as the FAMILY name record.
    return this.encoding;
  }
  
  public void setEncoding(String value) {
    this.encoding = value;
    if (getTableDirectory().getName() != null && this.encoding != null)
      getTableDirectory().getName().setRecord(NameId.FAMILY, this.encoding); 
  }
  
  public void writeGlyph(GlyphRef glyph, ComponentVisitor writer) {
    IntWrapper index = TypeUtil.castTo(glyph, IntWrapper.class);
    if (index != null) {
      writeGlyphIndex(index.getValue(), writer);
    } else {
      GlyphName name = TypeUtil.castTo(glyph, GlyphName.class);
      if (name != null)
        writeGlyphByName(name.getName(), writer); 
    } 
  }
  
  public int getWeight() {
    return this.weight;
  }
  
  public void setTableDirectory(TableDirectoryBuilder value) {
    this.tableDirectory = value;
  }
  
  @Override
  public int getPageCount() {
    return this.styleFlags;
  }
  
  public boolean isVertical() {
    return this.vertical;
  }
  
  public Glyph getFontObject(int glyphIndex) {
    // The delegate, when present, supplies the metrics; otherwise the glyph comes from the glyf
    // table.
    return (getDelegate() != null) ? ((TrueTypeFontSource)getDelegate()).getGlyphMetrics(glyphIndex) : getTableDirectory().getGlyf().getGlyph(glyphIndex);
  }
  
  @Override
  public Glyph findAnnotation(GlyphRef glyph) {
    Glyph result = null;
    IntWrapper index = TypeUtil.castTo(glyph, IntWrapper.class);
    if (index != null) {
      result = getFontObject(index.getValue());
    } else {
      GlyphName n = TypeUtil.castTo(glyph, GlyphName.class);
      if (n != null)
        result = getFontObjectByName(n.getName()); 
    } 
    return result;
  }
  
  @Override
  public String getAuthor() {
    return this.style;
  }
  
  public void setFontName(String value) {
    this.fontName = value;
    if (getTableDirectory().getName() != null && this.fontName != null) {
      getTableDirectory().getName().setRecord(NameId.FULL_NAME, this.fontName);
      // The PostScript name is the full name with spaces removed, e.g. "My Font" becomes "MyFont".
      getTableDirectory().getName().setRecord(NameId.POSTSCRIPT_NAME, this.fontName.replace(" ", ""));
    } 
  }
  
  public void writeGlyphIndex(int glyph, ComponentVisitor writer) {
    // Like writeGlyphByName, this refuses to run when a delegate exists; otherwise glyf scans the
    // glyph's component indices into the writer.
    if (getDelegate() != null)
      throw new UnsupportedOperationException(StringDecoder6.decode("")); 
    getTableDirectory().getGlyf().scanComponentIndices(glyph, writer);
  }
  
  /**
   * Components of a composite glyph are added first and recursively, so they get indices before
   * the composite. A glyph already in glyf returns its existing index. Otherwise its index is the
   * current maxp count, and loca, hhea, hmtx and maxp each grow by one entry.
   */
  public int addFontObject(Glyph glyphObj) {
    if (glyphObj instanceof CachedComponentGlyph) {
      Iterator iterator = ((CachedComponentGlyph)glyphObj).getComponents().iterator();
      while (iterator.hasNext()) {
        Glyph subglyph = ((GlyphComponent)iterator.next()).getGlyph();
        addFontObject(subglyph);
      } 
    } 
    if (!getTableDirectory().getGlyf().containsGlyph(glyphObj)) {
      if (getTableDirectory().getGlyf() != null) {
        int index = getTableDirectory().getMaxp().getGlyphCount();
        byte[][] bytes = new byte[1][];
        getTableDirectory().getGlyf().encodeGlyph(glyphObj, bytes);
        byte[] data = bytes[0];
        // An empty loca first gets a leading 0, so each glyph's byte length is the gap between
        // consecutive offsets; e.g. [0] plus a 40-byte glyph gives [0, 40].
        if (getTableDirectory().getLoca().getOffsets().size() == 0)
          getTableDirectory().getLoca().getOffsets().addInt(0); 
        long prev = getTableDirectory().getLoca().getOffsets().get(getTableDirectory().getLoca().getOffsets().size() - 1);
        // The previous offset is masked to read it as an unsigned 32-bit value before the new
        // length is added.
        getTableDirectory().getLoca().getOffsets().add((prev & 0xFFFFFFFFL) + data.length);
        getTableDirectory().getHhea().setNumberOfHMetrics(getTableDirectory().getHhea().getNumberOfHMetrics() + 1);
        // Width and left side bearing are truncated to int, and the bearing then to short.
        getTableDirectory().getHorizontalMetrics().getLongMetrics().add(new IntShortPair((int)glyphObj.getWidth(), (short)(int)glyphObj.getLeftSideBearing()));
        getTableDirectory().getMaxp().setGlyphCount(getTableDirectory().getMaxp().getGlyphCount() + 1);
        return index;
      } 
      return 0;
    } 
    return getTableDirectory().getGlyf().indexOfGlyph(glyphObj);
  }
  
  @Override
  public PdfName getFillColor() {
    // Built lazily from the font name under its own lock, like getBorderColor; setUnicodeMap
    // replaces it.
    if (this.unicodeMap == null)
      synchronized (this.unicodeMapLock) {
        if (this.unicodeMap == null)
          this.unicodeMap = new PdfName(getSubject()); 
      }  
    return this.unicodeMap;
  }
  
  @Override
  public String getSubject() {
    return this.fontName;
  }
  
  public void setUnicodeMap(PdfName pdfName) {
    this.unicodeMap = pdfName;
  }
  
  @Override
  public GlyphMapper getDocument() {
    return this;
  }
  
  public boolean isEmbedded() {
    return this.embedded;
  }
  
  @Override
  public FontFormat getFormat() {
    return FontFormat.DEFAULT;
  }
}
