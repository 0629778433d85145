package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.Locale;

public class PdfFontImpl implements PdfPageProperties, GlyphMapper, FontLayout {
  private String encoding;
  private String fontName;
  private PdfPageProperties delegate;
  private GraphModelAdapter metrics;
  private String style;
  private boolean delegateLoaded;
  private TextLayoutContext fontProgram;
  private PdfName cMap;
  private PdfName unicodeMap;
  private final Object delegateLock = new Object();
  private final Object unicodeMapLock = new Object();
  private final Object cMapLock = new Object();
  private boolean embedded = false;
  private boolean symbolic = false;
  private int weight = 0;
  private boolean vertical = false;

  private boolean trueType = false;
  private BufferCursor2 glyphTable = null;
  private TableDirectoryBuilder document;
  private FontEntry3 fontEntry;
  private int styleFlags;
  
  public PdfFontImpl() {
    this.document = TableDirectoryBuilder.create();
    this.document.setHead(new TrueTypeHeaderTable(this.document));
    this.document.getHead().setFontDirectionHint((short) 1);
    this.document.setHhea(new HheaTable(this.document));
    this.document.setHorizontalMetrics(new HorizontalMetricsTable(this.document));
    this.document.setMaxp(new MaxpTable(this.document));
    this.document.setCvt(new CvtTable(this.document));
    this.document.setName(new NameTable6(this.document));
    this.document.setPost(new PostTable(this.document));
    this.document.setCmap(new CmapTable3(this.document));
    this.document.setLoca(new LocaTable(this.document));
    this.document.setGlyf(new FontGlyphCache(this.document));
    Glyph obj = new Glyph();
    obj.setWidth(600.0D);
    try {
      addFontObject(obj);
    } catch (Exception e) {
      e.printStackTrace();
    } 
    this.document.getCmap().shiftGlyphs(65535, 0);
  }
  
  public PdfFontImpl(PdfFontImpl param1) {}
  
  public PdfFontImpl(FontEntry3 fontEntry, TableDirectoryBuilder doc) {
    this.document = doc;
    this.fontEntry = fontEntry;
    this.styleFlags = 0;
  }
  
  private BufferCursor2 getGlyphTable() {
    if (this.glyphTable == null && (getDocument2().getCmap() != null))
      this.glyphTable = getDocument2().getCmap().findFirstSubtable(); 
    return this.glyphTable;
  }
  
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
    if (!this.delegateLoaded)
      synchronized (this.delegateLock) {
        if (!this.delegateLoaded) {
          if (getDocument2().getHmtx() != null && getDocument2().getHmtx().getData() != null)
            this.delegate = ServiceRegistry.getInstance().getImageService().createDelegate(FontCatalog.getFontElementType(), getDocument2().getHmtx().getData()); 
          this.delegateLoaded = true;
        } 
      }  
  }
  
  public void setStyle(String style) {
    this.style = style;
    this.styleFlags = parseStyleFlags(this.style);
    if (getDocument2().getName() != null && this.style != null)
      getDocument2().getName().setRecord(NameId.STYLE, this.style); 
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
    if (getDelegate() != null)
      throw new UnsupportedOperationException(FontErrorText.decodeText("")); 
    if (getDocument2().getPost() != null)
      writeGlyphIndex(getDocument2().getPost().getGlyphIndex(glyph), writer); 
  }
  
  public FontStream getFontFile() {
    return getDocument2().getGlyf().getOwner().getFontFile();
  }
  
  public int getGlyphIndex(GlyphRef index) {
    int value;
    IntWrapper glyphID = TypeUtil.castTo(index, IntWrapper.class);
    if (glyphID != null) {
      value = glyphID.getValue();
    } else {
      value = 0;
      if (getDocument2().getPost() != null) {
        GlyphName tmp1 = TypeUtil.castTo(index, GlyphName.class);
        if (tmp1 != null)
          value = getDocument2().getPost().getGlyphIndex(tmp1.getName()); 
      } 
    } 
    return value;
  }
  
  @Override
  public GlyphRef getFallbackGlyph(char code) {
    IntWrapper glyph = null;
    BufferCursor2 cmap = getGlyphTable();
    if (cmap != null) {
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
    getDocument2().getCmap().shiftGlyphs(code, glyph);
  }
  
  public void setWeight(int value) {
    this.weight = value;
  }
  
  public TableDirectoryBuilder getDocument2() {
    return this.document;
  }
  
  @Override
  public ElementType4 getPermissions() {
    return FontCatalog.getDefault();
  }
  
  public Glyph getFontObjectByName(String key) {
    Glyph fontObject = null;
    if (getDelegate() != null)
      return ((TrueTypeFontSource)getDelegate()).getGlyphByName(key); 
    if (getDocument2().getPost() != null)
      fontObject = getFontObject(this.document.getPost().getGlyphIndex(key)); 
    return fontObject;
  }
  
  public TextLayoutContext loadFontProgram() throws Exception {
    if (this.fontProgram == null) {
      ByteArrayStream stream = new ByteArrayStream();
      InputSource inputStream = null;
      try {
        inputStream = getEncryption().getSources()[0].getSource().openStream();
        ByteCodec3.copyStream(inputStream, stream);
        TextOrBytes source = new TextOrBytes(stream.toByteArray());
        inputStream.close(); 
        this.fontProgram = (new TrueTypeFontProcessor()).loadFontSource(source, getSubject());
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
      BufferCursor2[] tables = getDocument2().getCmap().getSubtables(innerScope.getStart(), innerScope.getEnd());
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
    return (this.document.getMaxp() == null) ? 0L : this.document.getMaxp().getGlyphCount();
  }
  
  public void setFontFile(FontStream value) {
    getDocument2().getGlyf().getOwner().setFontFile(value);
  }
  
  @Override
  public GraphModelAdapter getPage() {
    if (this.metrics == null)
      this.metrics = new GraphModelAdapter(getDocument2()); 
    return this.metrics;
  }
  
  @Override
  public double getDoubleOrDefault(String text, double fontSize) {
    double width;
    if (getDocument2().getCmap() != null) {
      width = 0.0D;
      int i = 0;
      int length = 0;
      while (i < text.length()) {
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
    char curChar = Character.MIN_VALUE;
    IntWrapper index = TypeUtil.castTo(glyph, IntWrapper.class);
    if (index != null && getDocument2().getPost() != null) {
      String name = getDocument2().getPost().getGlyphName(index.getValue());
      if (!".notdef".equals(name))
        curChar = (char)CMapRegistry.getInstance().getFirstCode(name); 
    } 
    return curChar;
  }
  
  @Override
  public PdfName getBorderColor() {
    if (this.cMap == null)
      synchronized (this.cMapLock) {
        if (this.cMap == null)
          this.cMap = new PdfName(getSubject()); 
      }  
    return this.cMap;
  }
  
  @Override
  public String getTitle() {
    return this.encoding;
  }
  
  public void setEncoding(String value) {
    this.encoding = value;
    if (getDocument2().getName() != null && this.encoding != null)
      getDocument2().getName().setRecord(NameId.FAMILY, this.encoding); 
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
  
  public void setDocument(TableDirectoryBuilder value) {
    this.document = value;
  }
  
  @Override
  public int getPageCount() {
    return this.styleFlags;
  }
  
  public boolean isVertical() {
    return this.vertical;
  }
  
  public Glyph getFontObject(int glyphIndex) {
    return (getDelegate() != null) ? ((TrueTypeFontSource)getDelegate()).getGlyphMetrics(glyphIndex) : getDocument2().getGlyf().getGlyph(glyphIndex);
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
    if (getDocument2().getName() != null && this.fontName != null) {
      getDocument2().getName().setRecord(NameId.FULL_NAME, this.fontName);
      getDocument2().getName().setRecord(NameId.POSTSCRIPT_NAME, this.fontName.replace(" ", ""));
    } 
  }
  
  public void writeGlyphIndex(int glyph, ComponentVisitor writer) {
    if (getDelegate() != null)
      throw new UnsupportedOperationException(StringDecoder6.decode("")); 
    getDocument2().getGlyf().scanComponentIndices(glyph, writer);
  }
  
  public int addFontObject(Glyph glyphObj) {
    if (glyphObj instanceof CachedComponentGlyph) {
      Iterator iterator = ((CachedComponentGlyph)glyphObj).getComponents().iterator();
      while (iterator.hasNext()) {
        Glyph subglyph = ((GlyphComponent)iterator.next()).getGlyph();
        addFontObject(subglyph);
      } 
    } 
    if (!getDocument2().getGlyf().containsGlyph(glyphObj)) {
      if (getDocument2().getGlyf() != null) {
        int index = getDocument2().getMaxp().getGlyphCount();
        byte[][] bytes = new byte[1][];
        getDocument2().getGlyf().encodeGlyph(glyphObj, bytes);
        byte[] data = bytes[0];
        if (getDocument2().getLoca().getOffsets().size() == 0)
          getDocument2().getLoca().getOffsets().addInt(0); 
        long prev = getDocument2().getLoca().getOffsets().getByte(getDocument2().getLoca().getOffsets().size() - 1);
        getDocument2().getLoca().getOffsets().add((prev & 0xFFFFFFFFL) + data.length);
        getDocument2().getHhea().setNumberOfHMetrics(getDocument2().getHhea().getNumberOfHMetrics() + 1);
        getDocument2().getHorizontalMetrics().getLongMetrics().add(new IntShortPair((int)glyphObj.getWidth(), (short)(int)glyphObj.getLeftSideBearing()));
        getDocument2().getMaxp().setGlyphCount(getDocument2().getMaxp().getGlyphCount() + 1);
        return index;
      } 
      return 0;
    } 
    return getDocument2().getGlyf().indexOfGlyph(glyphObj);
  }
  
  @Override
  public PdfName getFillColor() {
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
