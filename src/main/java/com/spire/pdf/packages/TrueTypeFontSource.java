/*
 * Serves a font's glyphs to the PDF layer, looking them up by index or by name. Each glyph is
 * built on demand: its charstring bytes are taken from the glyph data table in glyphTableHolder
 * and run through a CharStringInterpreter whose PostScriptCalculator handler fills a new Glyph.
 * Name lookups go through the GlyphNameEncoding and the charset's ids. String widths add up the
 * advance widths of the glyphs found and scale the total by size/1000. Setting the style name
 * recomputes the style flags, and the two FontNameInfo values are built lazily from the base name,
 * each under its own lock.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import java.util.Locale;

public class TrueTypeFontSource implements PdfPageProperties {
    /**
     * Bit flags from parseStyleFlags, exposed through getPageCount.
     */
    private int styleFlags;
    /**
     * Separate locks let the two lazily built names be created independently.
     */
    private final Object embeddedNameLock = new Object();
    private final Object nameLock = new Object();
    private CachedGlyphMetrics page = new CachedGlyphMetrics(this);
    private PdfContext4 defaultGlyph;
    private ResourceCollection glyphTableHolder = new ResourceCollection();
    private FontLayoutImpl layout = new FontLayoutImpl(this);
    private GlyphNameEncoding glyphNameEncoding = new GlyphNameEncoding(this);
    private ArrayList pendingGlyphs;
    private String baseName;
    private FontNameInfo embeddedName;
    private FontNameInfo fontName;
    private String familyName;
    private String styleName;
    /**
     * Alternative glyph settings chosen per glyph by the selector byte in getGlyphMetrics; null or
     * empty means the default glyph is always used.
     */
    private PdfContext4[] glyphOverrides;
    private FontEntry3 encryption;

    public TrueTypeFontSource(final FontEntry3 encryption) {
        this.encryption = encryption;
        // The flags stay 0 until setStyleName is called, so getPageCount reports 0 rather than the
        // regular value 1 before that.
        this.styleFlags = 0;
        this.pendingGlyphs = new ArrayList();
    }

    /**
     * Examples: "Bold Italic" gives 0b100 | 0b10 = 6, "Bold" gives 2, and "Regular" or null gives
     * 1. Italic is assigned first so that bold can be ORed onto it; Locale.ROOT keeps lowercasing
     * independent of the default locale.
     */
    private int parseStyleFlags(String style) {
        int rtn = 0;
        if (style != null) {
            String styleLower = style.toLowerCase(Locale.ROOT);
            if (styleLower.contains("italic")) rtn = 0b100;
            if (styleLower.contains("bold")) rtn |= 0b10;
        }
        return rtn == 0 ? 0b1 : rtn; // 默认为0b1
    }

    private GlyphRef resolveGlyphSubstitution(GlyphRef glyphRef) {
        if (TypeUtil.tryCast(glyphRef, IntWrapper.class) != null) {
            IntWrapper intWrapper = TypeUtil.tryCast(glyphRef, IntWrapper.class);
            if (this.getGlyphTable() != null && this.getGlyphTable().getCharset() != null
                    && this.getGlyphTable().getCharset().getGlyphMap() != null
                    && this.getGlyphTable().getCharset().getGlyphMap().length > intWrapper.getValue()) {
                int value = this.getGlyphTable().getCharset().getGlyphMap()[intWrapper.getValue()] & 0xFFFF;
                if (value != 0) {
                    glyphRef = new IntWrapper(value);
                }
            }
        }
        return glyphRef;
    }

    public void setStyleName(final String styleName) {
        this.styleName = styleName;
        // Recomputing here keeps getPageCount consistent with the current style name.
        this.styleFlags = this.parseStyleFlags(this.styleName);
    }

    @Override
    public FontEntry3 getEncryption() {
        return this.encryption;
    }

    @Override
    public ElementType4 getPermissions() {
        return FontCatalog.getDefault();
    }

    public Glyph getGlyphByName(final String s) {
        final int indexOfGlyphName = this.indexOfGlyphName(s);
        // A known name with no charset match yields index 0, so the .notdef glyph is returned, not
        // null; only names unknown to the encoding give null.
        if (indexOfGlyphName != -1) {
            return this.getGlyphMetrics(indexOfGlyphName);
        }
        return null;
    }

    public void setFontName(final FontNameInfo fontName) {
        this.fontName = fontName;
    }

    @Override
    public GlyphRef[] getFields() {
        // Produces one IntWrapper per glyph index from 0 to count-1; n and i always have the same
        // value.
        final GlyphRef[] array = new GlyphRef[(int) this.glyphTableHolder.getGlyphDataTable().getCount()];
        int n = 0;
        for (int i = 0; i < this.glyphTableHolder.getGlyphDataTable().getCount(); ++i) {
            array[i] = new IntWrapper(n++);
        }
        return array;
    }

    public void setDefaultGlyph(final PdfContext4 defaultGlyph) {
        this.defaultGlyph = defaultGlyph;
    }

    @Override
    public GraphModel getPage() {
        return this.page;
    }

    @Override
    public double getDoubleOrDefault(final String s, final double n) {
        // s is the text, and n scales the summed widths, which are in units of 1000. For example,
        // widths 500 and 250 at n = 12 give 750 * 12 / 1000 = 9.0. A character with no glyph found
        // under any of its names adds nothing.
        double total = 0.0;
        Hashtable glyphCodeByName = ((GlyphNameEncoding) this.getDocument()).getGlyphCodeByName();
        for (int i = 0; i < s.length(); i++) {
            String[] names = CMapRegistry.getInstance().getNames(s.charAt(i));
            // 取该字符第一个能找到字形的名称，累加其宽度
            for (String name : names) {
                if (glyphCodeByName.containsKey(name)) {
                    int value = (Integer) glyphCodeByName.get(name);
                    Glyph glyph = this.findAnnotation(new IntWrapper(value));
                    if (glyph != null) {
                        total = glyph.getAdvanceWidth() + total;
                        // Only the first name that yields a glyph counts, so a character is never
                        // measured twice.
                        break;
                    }
                }
            }
        }
        return total * n / 1000.0;
    }

    @Override
    public FontLayout getLayout() {
        return this.layout;
    }

    /** The font that answers glyph lookups by id for this source (the CID font set): the source itself. */
    public PdfPageProperties getDelegate() {
        return this;
    }

    public PdfContext4 getDefaultGlyph() {
        return this.defaultGlyph;
    }

    @Override
    public FontNameInfo getBorderColor() {
        // Built on first use from the base name, or from an empty name if none is set; calling
        // setFontName first skips this.
        if (this.fontName == null) {
            synchronized (this.nameLock) {
                if (this.fontName == null) {
                    this.fontName = new FontNameInfo((this.getSubject() == null) ? "" : this.getSubject());
                }
            }
        }
        return this.fontName;
    }

    @Override
    public String getTitle() {
        return this.familyName;
    }

    public void setFamilyName(final String familyName) {
        this.familyName = familyName;
    }

    @Override
    public int getPageCount() {
        // Returns the style flags.
        return this.styleFlags;
    }

    public ArrayList getPendingGlyphs() {
        return this.pendingGlyphs;
    }

    /**
     * Returns null only when overrides exist and the selector cannot read glyph n. The default
     * glyph must be set, because its header format is always used to build the interpreter.
     */
    public Glyph getGlyphMetrics(final int n) {
        PdfContext4 layout;
        if (this.glyphOverrides == null || this.glyphOverrides.length == 0) {
            layout = this.getDefaultGlyph();
        } else {
            if (!this.getGlyphTable().getSelector().canRead(n)) {
                return null;
            }
            // The selector byte picks the override; an index past the end of the array falls back
            // to the default glyph.
            final int n2 = this.getGlyphTable().getSelector().readByte(n) & 0xFF;
            if (n2 < this.glyphOverrides.length) {
                layout = this.glyphOverrides[n2];
            } else {
                layout = this.getDefaultGlyph();
            }
        }
        // The chosen settings give the default width, which is applied before execution so that
        // the calculator has it while the charstring runs.
        final double defaultWidth = layout.getMetrics().defaultWidth;
        final int[] array = {0};
        final int[] array2 = {0};
        // getRange writes the glyph's two bounds into the one-element arrays, which are then used
        // to build the SegmentedByteBuffer.
        this.glyphTableHolder.getGlyphDataTable().getRange(n, array, array2);
        final int n3 = array[0];
        final int n4 = array2[0];
        final CharStringInterpreter interpreter = new CharStringInterpreter(this.getDefaultGlyph().getHeader().format);
        final Glyph glyph = new Glyph();
        final PostScriptCalculator postScriptCalculator = new PostScriptCalculator(interpreter, this, layout, glyph);
        // The calculator must be the handler before execute; otherwise the interpreter's operators
        // would not reach the glyph being filled.
        interpreter.setHandler(postScriptCalculator);
        postScriptCalculator.getFont().setDefaultWidth(defaultWidth);
        interpreter.execute(new SegmentedByteBuffer(this.glyphTableHolder.getGlyphDataTable().getData(), n3, n4));
        return glyph;
    }

    @Override
    public Glyph findAnnotation(GlyphRef glyphRef) {
        // An index runs the charstring directly and a GlyphName goes through indexOfGlyphName; any
        // other kind of reference throws FontException.
        final IntWrapper intWrapper = TypeUtil.tryCast(glyphRef, IntWrapper.class);
        Glyph glyph;
        if (intWrapper != null) {
            glyph = this.getGlyphMetrics(intWrapper.getValue());
        } else {
            final GlyphName glyphName = TypeUtil.tryCast(glyphRef, GlyphName.class);
            if (glyphName == null) {
                throw new FontException("Glyph ID is not supported for this font type.");
            }
            glyph = this.getGlyphByName(glyphName.getName());
        }
        return glyph;
    }

    @Override
    public String getAuthor() {
        return this.styleName;
    }

    public PdfContext4[] getGlyphOverrides() {
        return this.glyphOverrides;
    }

    public void setBaseName(final String baseName) {
        this.baseName = baseName;
    }

    @Override
    public FontNameInfo getFillColor() {
        if (this.embeddedName == null) {
            synchronized (this.embeddedNameLock) {
                if (this.embeddedName == null) {
                    // Built the same way as the font name in getBorderColor, but as a separate
                    // object under its own lock; calling setEmbeddedName first skips this.
                    this.embeddedName = new FontNameInfo((this.getSubject() == null) ? "" : this.getSubject());
                }
            }
        }
        return this.embeddedName;
    }

    @Override
    public String getSubject() {
        return this.baseName;
    }

    public void setEmbeddedName(final FontNameInfo embeddedName) {
        this.embeddedName = embeddedName;
    }

    @Override
    public GlyphMapper getDocument() {
        return this.glyphNameEncoding;
    }

    public void setGlyphOverrides(final PdfContext4[] glyphOverrides) {
        this.glyphOverrides = glyphOverrides;
    }

    /**
     * Returns -1 when the encoding does not know the name, 0 when it does but no charset entry
     * matches, and otherwise the glyph index. For example, a name mapped to 391 with charset ids
     * [0, 5, 391] gives 2.
     */
    public int indexOfGlyphName(final String s) {
        final GlyphNameEncoding glyphNameEncoding = TypeUtil.tryCast(this.getDocument(), GlyphNameEncoding.class);
        if (glyphNameEncoding != null) {
            final Hashtable nameToGlyphIndex = glyphNameEncoding.getNameToGlyphIndex();
            if (nameToGlyphIndex.containsKey(s)) {
                // the name's string ID stands in the charset at its glyph's index (CFF 13); .notdef where no glyph has it
                final int[] ids = this.getGlyphTable().getCharset().getIds();
                for (int glyph = 1; glyph < ids.length; glyph++) {
                    if (ids[glyph] == ((Integer) nameToGlyphIndex.get(s)).intValue()) {
                        return glyph;
                    }
                }
                return 0;
            }
        }
        return -1;
    }

    public ResourceCollection getGlyphTable() {
        return this.glyphTableHolder;
    }

    @Override
    public FontFormat getFormat() {
        return FontFormat.TRUE_TYPE;
    }
}
