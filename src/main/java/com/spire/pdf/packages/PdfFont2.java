/*
 * The base type for fonts read from a PDF font dictionary. createFont reads the Subtype, BaseFont
 * (or Name), Encoding and FontDescriptor entries, builds the encoding and the descriptor, and
 * picks a subclass by subtype. It then fills in the subtype, encoding, writing direction and style
 * flags. Glyphs are made on demand by loadGlyph from a width and an outline that subclasses
 * supply, and getGlyph and getCachedGlyph keep them in one per-code cache. Text is mapped to
 * Unicode through a ToUnicode CMap that getToUnicode loads on first use; decodeText reads that map
 * directly, so it must be loaded first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Hashtable;
import java.util.Iterator;

public abstract class PdfFont2 {

    public static final int MAX_FONT_DEPTH = 12;

    /**
     * Null until getToUnicode or hasGlyph runs loadToUnicode, and it stays null when the
     * dictionary has no usable ToUnicode stream.
     */
    private CMapParser toUnicodeMap;

    private String subtype;

    private String name;

    private FontDescriptor fontDescriptor;

    private boolean vertical;

    public static final int NO_FLAGS = 0;

    private PdfFontEncoding2 encoding;

    /**
     * Set by createFont from the Encoding name; fonts built directly through a constructor keep
     * false.
     */
    private boolean identityEncoding = false;

    private boolean embedded;

    /**
     * Style bits: createFont replaces this start value with the result of computeFlags, which only
     * sets bits 1 and 2.
     */
    private int flags = 1;

    /**
     * Keyed by character code alone, so the first glyph stored for a code is returned later
     * whatever glyph name is passed; created lazily by getGlyph or getCachedGlyph and emptied by
     * dispose.
     */
    private IGenericDictionary<Character, Glyph2> glyphCache;

    /**
     * The font's own dictionary, already resolved from a reference by the constructor;
     * getDictionaryWidth, isCjkFont and loadToUnicode read their entries from it.
     */
    private PdfDictionary5 fontDictionary;

    /**
     * For a composite font, usesSkipGlyphs copies this from its first descendant font until it
     * becomes true.
     */
    private boolean skipGlyphs = false;


    /**
     * The font object may be passed either as the dictionary itself or as an indirect reference to
     * it.
     */
    public PdfFont2(String name, FontDescriptor fd, PdfObject3 dir) {
        this.name = name;
        setFontDescriptor(fd);
        fontDictionary = TypeUtil.castOrNull(dir, PdfDictionary5.class);
        // Not a dictionary directly, so it is taken as a reference and its target is used.
        if (fontDictionary == null) {
            fontDictionary = TypeUtil.castOrNull(TypeUtil.castOrNull(dir, PdfReference2.class).getObject(), PdfDictionary5.class);
        }
    }

    /** The same font, for the subclasses that hand on the font dictionary before its descriptor. */
    public PdfFont2(String name, PdfObject3 dir, FontDescriptor fd) {
        this(name, fd, dir);
    }

    /**
     * True for any code that is neither PDF white-space nor a delimiter, e.g. 'A' gives true,
     * while 32 (space) and '/' give false.
     */
    public static boolean isRegularChar(int ch) {
        return !isWhitespace(ch) && !isDelimiter(ch);
    }

    /**
     * An object that is already a PdfFont2 is returned unchanged. Otherwise a subclass is built
     * from the dictionary, and null is returned when the subtype matches none of the cases below.
     */
    public static PdfFont2 createFont(PdfObject3 fdict, Hashtable<String, CMapParser> cmaps) {
        PdfFont2 font = TypeUtil.castOrNull(fdict, PdfFont2.class);
        if (font == null) {
            // A referenced dictionary is loaded first so that the entry lookups below see its
            // contents.
            if (fdict instanceof PdfReference2) {
                PdfDictionary5 pd = TypeUtil.castOrNull(TypeUtil.castOrNull(fdict, PdfReference2.class).getObject(), PdfDictionary5.class);
                if (pd != null) {
                    pd.load();
                }
            }
            String subtype = null;
            String basefont = null;
            FontDescriptor fdes = null;
            PdfFontEncoding2 fontEncoding = null;
            subtype = getNameEntry(fdict, "Subtype");
            if(subtype == null){
                subtype = getNameEntry(fdict, "");
            }
            PdfObject3 baseobj = getDictEntry(fdict, "BaseFont");
            PdfObject3 encobj = getDictEntry(fdict, "Encoding");
            PdfObject3 desobj = getDictEntry(fdict, "FontDescriptor");
            // Without BaseFont the Name entry supplies the font name; BaseFont itself may be a
            // name or a reference to a name.
            if (baseobj == null) {
                PdfObject3 nameobj = getDictEntry(fdict, "Name");
                if (nameobj != null) {
                    basefont = TypeUtil.castOrNull(nameobj, PdfName.class).getValue();
                }
            } else {
                if (baseobj instanceof PdfName) {
                    basefont = TypeUtil.castOrNull(baseobj, PdfName.class).getValue();
                } else if (baseobj instanceof PdfReference2) {
                    basefont = TypeUtil.castOrNull(TypeUtil.castOrNull(baseobj, PdfReference2.class).getObject(), PdfName.class).getValue();
                }
            }
            // An Encoding entry always yields an encoding object, and a Type1 font without one
            // gets an encoding built from a new, empty name. Other fonts without it keep a null
            // encoding, and getGlyphs then reads their text one byte per character.
            if (encobj != null) {
                fontEncoding = new PdfFontEncoding2(subtype, fdict, encobj, basefont, cmaps);
            } else if ("Type1".equals(subtype)) {
                fontEncoding = new PdfFontEncoding2(subtype, fdict, new PdfName(), basefont, cmaps);
            }
            // With no FontDescriptor entry, a descriptor is built from the base font name alone.
            if (desobj != null) {
                fdes = new FontDescriptor(desobj);
            } else {
                fdes = new FontDescriptor(basefont);
            }
            if (subtype.equals("Type0")) {
                font = new CompositeFont2(basefont, fdict, fdes, cmaps);
                // A Type0 dictionary has no descriptor of its own, so the descriptor of its first
                // descendant font replaces the one built from the name.
                if (desobj == null) {
                    if (TypeUtil.castOrNull(font, CompositeFont2.class).nestingDepth.length > 0) {
                        font.fontDescriptor = ((PdfFont2) TypeUtil.castOrNull(font, CompositeFont2.class).nestingDepth[0]).fontDescriptor;
                    }
                }
            } else if (subtype.equals("Type1") || subtype.equals("MMType1")) {
                if (fdes == null) {
                    font = new Type1Font(basefont, fdict, fdes);
                } else if (null != fdes.getType1Program()) {
                    font = new Type1Font(basefont, fdict, fdes);
                } else if (null != fdes.getCffProgram()) {
                    font = new CffFont(basefont, fdict, fdes, false);
                } else {
                    font = new Type1Font(basefont, fdict, fdes);
                }
            } else if (subtype.equals("TrueType")) {
                if (fdes.getTrueTypeProgram() != null) {
                    font = new EmbeddedFont(basefont, fdict, fdes);
                } else {
                    font = new EmbeddedFont(basefont, fdict, fdes);
                }
            } else if (subtype.equals("Type3")) {
                font = new PdfSimpleFont(basefont, fdict, fdes);
            } else if (subtype.equals("CIDFontType2")) {
                font = new CIDFont(basefont, fdict, fdes);
            } else if (subtype.equals("CIDFontType0")) {
                // Only the CIDFontType0 branch marks the font as usable right away; the
                // CIDFontType2 branch leaves that field as the constructor set it.
                font = new CIDFont(basefont, fdict, fdes);
                ((EmbeddedFont) font).usable = true;
            }
            if (font != null) {
                font.setSubtype(subtype);
                font.setEncoding(fontEncoding);
                font.identityEncoding = false;
                if (encobj instanceof PdfName) {
                    font.identityEncoding = TypeUtil.castOrNull(encobj, PdfName.class).getValue().endsWith(
                            "");
                }
                // Writing direction follows the descriptor: vertical exactly when the descriptor
                // reports a non-horizontal font.
                if (font.getFontDescriptor().isHorizontal()) {
                    font.vertical = false;
                } else {
                    font.vertical = true;
                }
                // Runs after construction because computeFlags reads the name that the constructor
                // stored.
                font.flags = font.computeFlags();
            }
        }
        return font;
    }

    /**
     * Resolves a reference and requires an array of exactly four numbers, else throws
     * PdfException2; null gives a default rectangle. Corners are ordered so the result starts at
     * the smaller x and y: [10 20 100 200] swaps to x1=100, x2=10, y1=200, y2=20 and gives origin
     * (10, 20), width 90, height 180.
     */
    public static PdfRectangle2 readBoundingBox(PdfObject3 fbbox) {
        PdfRectangle2 rect;
        if (fbbox != null) {
            if (fbbox instanceof PdfReference2) {
                fbbox = TypeUtil.castOrNull(fbbox, PdfReference2.class).getObject();
            }
            if (!(fbbox instanceof PdfArray2)) {
                throw new PdfException2(StringDecoder.decode(""));
            }
            PdfArray2 bbox = TypeUtil.castOrNull(fbbox, PdfArray2.class);
            if (bbox.size() != 4) {
                throw new PdfException2(PathBuilder3.decode(""));
            }
            double x1 = TypeUtil.castOrNull(bbox.getItem(0), PdfNumber2.class).doubleValue();
            double y1 = TypeUtil.castOrNull(bbox.getItem(1), PdfNumber2.class).doubleValue();
            double x2 = TypeUtil.castOrNull(bbox.getItem(2), PdfNumber2.class).doubleValue();
            double y2 = TypeUtil.castOrNull(bbox.getItem(3), PdfNumber2.class).doubleValue();
            if (x1 < x2) {
                double t = x1;
                x1 = x2;
                x2 = t;
            }
            if (y1 < y2) {
                double t = y1;
                y1 = y2;
                y2 = t;
            }
            rect = new PdfRectangle2((float) x2, (float) y2, (float) Math.abs(x1 - x2), (float) Math.abs(y1 - y2));
        } else {
            rect = new PdfRectangle2();
        }
        return rect;
    }

    public abstract PdfPageProperties getFontProgram();

    /** The glyph of a code under the glyph name, read through the font's own encoding. */
    public Glyph2 createGlyph(char code, String fontEncoding) {
        return loadGlyph(code, fontEncoding, FontEncoding.DEFAULT);
    }

    /** The outline of the glyph of the given name, read through the given encoding. */
    public PdfPath2 getGlyphPath(String name, float size, FontEncoding encoding) {
        return getGlyphByName(name, size);
    }

    /** The outline of the glyph of the given name; a font that holds no outlines has an empty one. */
    public PdfPath2 getGlyphByName(String name, float size) {
        // A new empty path on each call, so loadGlyph never sees null from the base class.
        return new PdfPath2();
    }

    /** The outline of the glyph of a character: by its glyph name where one is given, else by its code. */
    public PdfPath2 getGlyphForChar(char code, String name, float size, FontEncoding encoding) {
        return StringUtil.isNullOrEmpty(name) ? getGlyphForCode(code, size) : getGlyphPath(name, size, encoding);
    }

    /** The outline of the glyph of a code, under the name that the font's differences or the standard encoding give it. */
    public PdfPath2 getGlyphForCode(char code, float size) {
        PdfFontEncoding2 enc = getEncoding();
        if (enc != null && enc.getDifferences() != null && enc.getDifferences().containsKey(code)) {
            return getGlyphByName(enc.getDifferences().get_Item(code), size);
        }
        return getGlyphByName(FontEncodingTable.getStandardName(code & 0xFF), size);
    }

    public String getSubtype() {
        return subtype;
    }

    public void setFontName(String name) {
        this.name = name;
    }

    public void setEncoding(PdfFontEncoding2 fontEncoding) {
        this.encoding = fontEncoding;

    }

    /**
     * False in the base class; subclasses can override it.
     */
    public boolean isLegacyFont() {
        return false;
    }

    /**
     * Each cached glyph is disposed before the cache is dropped. Because the cache is recreated
     * when null, a later glyph request starts a new, empty cache, and with the encoding gone
     * getGlyphs takes its one-byte path.
     */
    public void dispose() {
        if (glyphCache != null) {
            Iterator<Glyph2> i = glyphCache.getValues().iterator();
            while (i.hasNext()) {
                i.next().dispose();
            }
            glyphCache.clear();
            glyphCache = null;
        }
        encoding = null;
        name = null;
        fontDescriptor = null;
        toUnicodeMap = null;
    }

    public boolean isEmbedded() {
        return embedded ;
    }

    /** The font's base font name. */
    public String getBaseFont() {
        return name;
    }

    public FontDescriptor getDescriptor() {
        return fontDescriptor;
    }

    /** Whether its text is drawn with the glyphs of its own embedded program. */
    public boolean usesGlyphRendering() {
        // usesSkipGlyphs may first copy the flag from a composite font's first descendant.
        return isEmbedded() && !usesSkipGlyphs();
    }

    /** The prefixes of the predefined CJK CMaps (Chinese, Japanese, Korean) a font's encoding may name. */
    private static final String[] CJK_CMAP_PREFIXES = {"GB", "UniGB", "CNS", "UniCNS", "B5", "ETen", "ETHK", "HK",
            "UniJIS", "90ms", "90pv", "83pv", "78", "Add-", "EUC-", "Ext-", "NWP-", "KSC", "UniKS"};

    /** Whether the font's encoding is a predefined CJK CMap. */
    public boolean isCjkFont() {
        // Reads Encoding only when it is a name or a string (directly or by reference); a CMap
        // stream or a missing entry gives null and so false. Any prefix matches, so "UniGB-UCS2-H"
        // counts through "UniGB".
        String encodingName = fontDictionary == null ? null : getNameEntry(fontDictionary, "Encoding");
        if (encodingName == null) {
            return false;
        }
        for (String prefix : CJK_CMAP_PREFIXES) {
            if (encodingName.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The glyph of a code with its outline at the glyph's width: by its glyph name where one is
     * given and the font finds it, else by its code; it stands at its width, where the text
     * layouter moves the pen on to.
     */
    public Glyph2 loadGlyph(char code, String fontEncoding, FontEncoding defaultEncoding) {
        // The width comes first because it also sets the outline size. The name route is tried
        // only for a non-empty glyph name, and the code route is taken when that returns null. The
        // advance point is (width, 0), so text moves only horizontally.
        float width = getGlyphWidth(code, fontEncoding);
        float size = getOutlineSize(width);
        PdfPath2 outline = StringUtil.isNullOrEmpty(fontEncoding) ? null
                : getGlyphForChar(code, fontEncoding, size, defaultEncoding);
        if (outline == null) {
            outline = getGlyphForCode(code, size);
        }
        return new Glyph2(code, fontEncoding, outline, new Point4(width, 0.0F));
    }

    /** The value a glyph's outline is asked for with: its width (a Type 1 program fits the outline to it). */
    public float getOutlineSize(float width) {
        // The base class passes the width through unchanged; subclasses can scale it.
        return width;
    }

    public char decodeCharCode(String chars) {
        char cid = 0;
        if (chars.length() == 1) {
            cid = chars.charAt(0);
        } else if (chars.length() > 1) {
            for (int i = 0, k = 0; i < chars.length(); i++, k++) {
                int va = (chars.charAt(k) & 0xFF) << (chars.length() - k - 1) * 8;
                if (va > 0xFFFF || va < 0) {
                    va = 0;
                }
                char vb = DataConverter.integerToCharChecked(va);
                cid = (char) (cid | vb);
            }
        }
        return cid;
    }

    public void setFontDescriptor(FontDescriptor fontDescriptor) {
        this.fontDescriptor = fontDescriptor;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public FontDescriptor getFontDescriptor() {
        return fontDescriptor;
    }

    public GlyphRef getGlyphOutline(char charCode) {
        return null;
    }

    public String getName() {
        return name;
    }

    public PdfFontEncoding2 getEncoding() {
        return encoding;
    }

    public boolean isIdentityEncoding() {
        return identityEncoding;
    }

    /**
     * Tries loading again on every call while the map is still null, so a font without ToUnicode
     * repeats the lookup each time.
     */
    public CMapParser getToUnicode() {
        if (toUnicodeMap == null) {
            loadToUnicode();
        }
        return toUnicodeMap;
    }


    /**
     * tryGetValue fills result[0] when the code is present. On a miss the glyph comes from
     * createGlyph and is stored, so later calls with another glyph name get this first glyph back.
     */
    public Glyph2 getCachedGlyph(char charCode, String fontEncoding) {
        if (glyphCache == null) {
            glyphCache = new Dictionary<Character, Glyph2>();
        }
        Glyph2[] result = {null};
        glyphCache.tryGetValue(charCode, result);
        Glyph2 glyph = result[0];
        if (glyph == null) {
            glyph = createGlyph(charCode, fontEncoding);
            glyphCache.addItem(charCode, glyph);

        }
        return glyph;
    }

    /**
     * Unlike getCachedGlyph, this passes the caller's default encoding to loadGlyph.
     */
    public Glyph2 getGlyph(char charCode, String fontEncoding, FontEncoding defaultEncoding) {
        if (glyphCache == null) {
            glyphCache = new Dictionary<Character, Glyph2>();
        }
        Glyph2[] result = {null};
        glyphCache.tryGetValue(charCode, result);
        Glyph2 glyph = result[0];
        if (glyph == null) {
            // A Type3 code without a glyph name gets an empty placeholder glyph with zero advance,
            // and that placeholder is not cached either.
            if ("Type3".equals(subtype) && (fontEncoding == null || StringUtils2.isEqual(fontEncoding, ""))) {
                glyph = new Glyph2(charCode, "", new Point4(0.0F, 0.0F));
            } else {
                glyph = loadGlyph(charCode, fontEncoding, defaultEncoding);
                // Type3 glyphs are not cached
                if (!"Type3".equals(subtype)) {
                    glyphCache.addItem(charCode, glyph);
                }
            }
        }
        return glyph;
    }

    public IGenericList<Glyph2> getGlyphs(String text) {
        IGenericList list;
        if (encoding != null) {
            list = encoding.getGlyphs(this, text);
        } else {
            char[] chars = text.toCharArray();
            list = new List<Glyph2>(chars.length);
            for (int i = 0; i < chars.length; i++) {
                char c = (char) (chars[i] & 0xff);
                list.addItem(getCachedGlyph(c, null));
            }
        }
        return list;
    }

    /**
     * A referenced stream is loaded before use, while a direct stream is used as is.
     */
    private void loadToUnicode() {
        if (toUnicodeMap == null) {
            if (fontDictionary.containsKey("ToUnicode")) {
                PdfObject3 cobj = fontDictionary.getItem("ToUnicode");
                PdfStream cmap;
                if (cobj instanceof PdfReference2) {
                    cmap = TypeUtil.castOrNull(TypeUtil.castOrNull(cobj, PdfReference2.class).getObject(), PdfStream.class);
                    cmap.load();
                } else {
                    cmap = TypeUtil.castOrNull(cobj, PdfStream.class);
                }
                if (cmap != null) {
                    cmap.decodeData();
                    ByteArrayStream data = cmap.getDataStream();
                    // When the decoded stream can't be read, its raw bytes are copied into a new
                    // stream so the parser still gets data.
                    if (!data.canRead()) {
                        data = new ByteArrayStream();
                        data.write(cmap.getBytes(), 0, cmap.getBytes().length);
                    }
                    // Rewound because the write above leaves the position at the end.
                    data.setPosition(0L);
                    // Codes are read as two bytes only for encodings of font type 0; without an
                    // encoding they are read as single bytes.
                    boolean is2Byte = false;
                    if (getEncoding() != null) {
                        is2Byte = (getEncoding().getFontType() == 0);
                    }
                    toUnicodeMap = new CMapParser(data, is2Byte, true);
                }
            }
        }
    }

    /**
     * Decodes a string from pdf using this font
     *
     * @param code code to be decoded
     * @return decoded string
     */
    public String decodeText(String code, boolean justWidth, boolean trimCombining,
                             List<String> cmapEncoding) {
        // Needs toUnicodeMap already loaded through getToUnicode. Trimming applies only when asked
        // for and only for vertical fonts.
        boolean trim = trimCombining && isVertical();
        String result = "";
        for (int i = 0; i < code.length(); i++) {
            char ch = code.charAt(i);
            String cc;
            // cmapEncoding supplies each code's hex form only when it holds exactly one entry per
            // char; otherwise the char's own hex is used, and the digit count becomes the code
            // length.
            if (cmapEncoding.size() == code.length()) {
                cc = cmapEncoding.get_Item(i);
            } else {
                cc = CharFormatter.toHexString(ch);
            }
            CMapCode cmapCode = new CMapCode(Integer.parseInt(cc, 16),
                    cc.length());
            if (toUnicodeMap.containsCode(cmapCode)) {
                String to = toUnicodeMap.mapCodeToChars(cmapCode, true);
                // When trimming, a single-char mapping is kept, a multi-char mapping is replaced
                // by the original char, and an empty one adds nothing.
                if (trim) {
                    if (to.length() == 1) {
                        result = result + to;
                    } else if (to.length() > 1) {
                        result = result + ch;
                    }
                } else {
                    if (to.length() > 1) {
                        result = result + StringHelper2.composeChars(to);
                    } else {
                        result = result + to;
                    }
                }
            } else {
                // An unmapped char with a non-empty Differences table is unescaped and recombined
                // by decodeCharCode. Without Differences it is kept only when justWidth is set,
                // and otherwise dropped.
                if (getEncoding() != null && getEncoding().getDifferences() != null && getEncoding().getDifferences().size() > 0) {
                    String s = getEncoding().decodeEscapes(Character.toString(ch));
                    ch = decodeCharCode(s);
                    result = result + ch;
                } else {
                    if (justWidth) {
                        result = result + ch;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Convert string to bytes
     *
     * @param str string to convert
     * @return bytes
     */
    public static byte[] stringToBytes(String str) {
        byte[] buf = new byte[str.length()];
        for (int i = 0; i < str.length(); i++) {
            buf[i] = (byte) str.charAt(i);
        }
        return buf;
    }

    /**
     * Convert byte array to string
     *
     * @param str bytes to convert
     * @return string
     */
    public static String bytesToString(byte[] str) {
        // Reverses the cut only for bytes that the default TextEncoding maps back to the same
        // chars.
        return TextEncoding.getDefault().getString(str, 0, str.length);
    }

    /**
     * Works from the end in pairs: the last char is XORed with 0x7d, the one before it with 0x43,
     * and so on alternately. For length 3 that is indexes 2 and 0 with 0x7d and index 1 with 0x43.
     * The same operation applied twice gives back the input, and a value that is not a String
     * throws ClassCastException.
     */
    public static String decode(Object value) {
        String s = (String) value;
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            int j = i - 1;
            chars[i] = (char) (c ^ 0x7d);
            if (j < 0) {
                break;
            }
            i = j - 1;
            chars[j] = (char) (s.charAt(j) ^ 0x43);
        }
        return new String(chars);
    }

    /**
     * Every key of the source is looked up as a PdfName and copied with its value into the target
     * dictionary.
     */
    public static void copyEntries(IGenericDictionary dictionary, PdfDictionary5 source) {
        Iterator iterator = source.getKeys().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            dictionary.addItem(key, source.getItem(TypeUtil.castOrNull(key, PdfName.class)));
        }
    }

    /**
     * The six PDF white-space codes: NUL, tab, line feed, form feed, carriage return and space.
     */
    public static boolean isWhitespace(int c) {
        return (c == 0) || (c == 9) || (c == 10) || (c == 12) || (c == 13) || (c == 32);
    }

    /**
     * The ten PDF delimiter characters that end a name or a number token.
     */
    public static boolean isDelimiter(int c) {
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']' || c == '/' ||
                c == '%' || c == '{' || c == '}';
    }

    /**
     * Gets dictionary entry
     *
     * @param obj  dictionary
     * @param name name of the entry
     * @return entry object
     */
    public static PdfObject3 getDictEntry(PdfObject3 obj, String name) {
        // Accepts a dictionary or a reference to one. Gives null when the key is absent or a
        // reference resolves to something other than a dictionary.
        PdfDictionary5 aDict = TypeUtil.castOrNull(obj, PdfDictionary5.class);
        if (aDict == null) {
            aDict = TypeUtil.castOrNull(TypeUtil.castOrNull(obj, PdfReference2.class).getObject(), PdfDictionary5.class);
        }
        if (null != aDict && aDict.containsKey(name)) {
            return aDict.getItem(name);
        }
        return null;
    }

    /**
     * The value may be a name, a string, or a reference to either; any other value type gives
     * null, as does a missing key.
     */
    public static String getNameEntry(PdfObject3 obj, String name) {
        PdfDictionary5 aDict = TypeUtil.castOrNull(obj, PdfDictionary5.class);
        if (aDict == null) {
            aDict = TypeUtil.castOrNull(TypeUtil.castOrNull(obj, PdfReference2.class).getObject(), PdfDictionary5.class);
        }
        if (aDict.containsKey(name)) {
            PdfObject3 o = aDict.getItem(name);
            if (o instanceof PdfReference2) {
                o = TypeUtil.castOrNull(o, PdfReference2.class).getObject();
            }
            if (o instanceof PdfName) {
                return TypeUtil.castOrNull(o, PdfName.class).getValue();
            }
            if (o instanceof PdfString) {
                return TypeUtil.castOrNull(o, PdfString.class).getValue();
            }
        }
        return null;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    @Override
    public boolean equals(Object b) {
        // Equality and hashCode both rest only on the name, so two fonts with the same name count
        // as one in hashed collections.
        return b instanceof PdfFont2 && ((PdfFont2) b).getName().equals(this.getName());
    }

    public int getFlags() {
        return flags ;
    }

    @Override
    public int hashCode() {
        return this.getName().hashCode();
    }

    public void setSkipGlyphs(boolean skipGlyphs) {
        this.skipGlyphs = skipGlyphs;
    }

    /**
     * Once true the flag stays true. A composite font copies its first descendant's flag on each
     * call until it becomes true.
     */
    public boolean usesSkipGlyphs() {
        if (!skipGlyphs) {
            if (this instanceof CompositeFont2) {
                skipGlyphs = TypeUtil.castOrNull(this, CompositeFont2.class).nestingDepth[0].skipGlyphs;
            }
        }
        return skipGlyphs;
    }

    public float getGlyphScale() {
        return 1f;
    }

    @Override
    public String toString() {
        return this.getName();
    }

    /**
     * Loads the ToUnicode map if needed; without a map every char gives false.
     */
    public boolean hasGlyph(char ch) {
        if (getToUnicode() != null) {
            return toUnicodeMap.containsChar(ch);
        } else {
            return false;
        }
    }

    /**
     * The base class reports width 0, so loadGlyph sets glyphs at zero advance unless a subclass
     * overrides this.
     */
    public float getGlyphWidth(char charCode, String fontEncoding) {
        return 0;
    }

    /** A code's width in text space units as the font's Widths give it (thousandths of the text size, from FirstChar on), its descriptor's MissingWidth for a code they leave out; 0 where the font has no Widths. */
    public float getDictionaryWidth(char code) {
        PdfObject3 entry = fontDictionary == null ? null : getDictEntry(fontDictionary, "Widths");
        PdfArray2 widths = TypeUtil.castOrNull(entry instanceof PdfReference2 ? ((PdfReference2) entry).getObject() : entry, PdfArray2.class);
        PdfNumber2 firstChar = widths == null ? null : TypeUtil.castOrNull(getDictEntry(fontDictionary, "FirstChar"), PdfNumber2.class);
        // A missing FirstChar counts as 0. With FirstChar 32 and Widths [250 500], code 33 gives
        // index 1 and width 0.5; code 31 gives index -1, and the code falls to MissingWidth.
        int index = code - (firstChar == null ? 0 : firstChar.getIntValue());
        PdfNumber2 width = widths == null || index < 0 || index >= widths.size() ? null
                : TypeUtil.castOrNull(widths.getItem(index), PdfNumber2.class);
        return width != null ? width.getFloatValue() / 1000f
                : widths == null || fontDescriptor == null ? 0f : fontDescriptor.getWidthOffset() / 1000f;
    }

    public boolean isVertical() {
        return vertical;
    }

    /**
     * Gives 0 for a null or empty name. A style part is looked for after the first '-', else after
     * the first ',', else after a third marker. Matches in that part set bit 2 or bit 1, and a
     * name with none of these separators is checked whole after one replacement.
     */
    private int computeFlags() {
        // Flags are derived from the style part of the font name
        int flags = NO_FLAGS;
        String fName = name;
        if (fName != null && !"".equals(fName)) {
            String fontName = StringHelper2.normalizeFontName(fName);
            if (fontName.contains("-") || fontName.contains(",") || fontName.contains(PathBuilder3.decode(""))) {
                String style = "";
                if (fontName.contains("-")) {
                    // For a name of the form "X-Y", element 1 of the split is the style part "Y".
                    style = StringUtils2.splitOnChars(fontName, '-')[1];
                } else if (fontName.contains(",")) {
                    style = StringUtils2.splitOnChars(fontName, ',')[1];
                } else if (fontName.contains(PathBuilder3.decode(""))) {
                    // Skips three chars from where the marker starts, and the rest of the name is
                    // the style part.
                    style = fontName.substring(fontName.indexOf(StringDecoder.decode("")) + 3);
                }
                if (style != null) {
                    if (style.contains(PathBuilder3.decode("")) || style.contains(StringDecoder.decode(""))) {
                        flags = flags | 2;
                    }
                    if (style.contains(PathBuilder3.decode("")) || style.contains(StringDecoder.decode("")) || style.contains(PathBuilder3.decode("")) || style.contains(StringDecoder.decode(""))) {
                        flags = flags | 1;
                    }
                }
            } else {
                String styleDetected = fontName.replace(StringDecoder.decode(""), " ");
                if (styleDetected.contains(PathBuilder3.decode("")) || styleDetected.contains(StringDecoder.decode(""))) {
                    flags = flags | 2;
                }
                if (styleDetected.contains(PathBuilder3.decode("")) || styleDetected.contains(StringDecoder.decode(""))) {
                    flags = flags | 1;
                }
            }
        }
        return flags;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String xorDecode(String value) {
        return value;
    }
}
