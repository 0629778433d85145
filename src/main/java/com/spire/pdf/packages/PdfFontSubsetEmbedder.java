/*
 * Turns a TrueType font, taken from a font request, an input stream, a file path or another
 * embedder, into PDF font objects: a top-level font dictionary, a CIDFontType2 descendant
 * dictionary, font descriptors, a FontFile2 stream and a ToUnicode CMap stream. Most constructors
 * parse the font and load its metrics at once, and initialize() must then be called to create the
 * dictionaries and streams, fill them and attach hook listeners. Callers record the characters
 * they draw through addUsedChars or addGlyphIds. The private handlers, reached through the static
 * dispatch methods, read that shared character set in writeFontFile, buildToUnicodeCMap and
 * buildWidthsArray, so only the glyphs, widths and Unicode mappings in use are written. With
 * Identity encoding the font is a subset named with a random six-letter tag, and otherwise the
 * whole file is embedded as a WinAnsi TrueType font.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTrueTypeFont;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class PdfFontSubsetEmbedder implements FontHandle2 {
    /**
     * Index into the metrics' tabStops width table. The width stored for character code 32 is
     * reused as the descriptor's MissingWidth, AvgWidth and MaxWidth.
     */
    private static final int SPACE_CODE = 32;
    /**
     * Closes the single codespace range that buildToUnicodeCMap writes right after CMAP_HEADER.
     */
    private static final String CODESPACE_END_TAG = "endcodespacerange\r\n";
    private static final String CMAP_HEADER =
            "/CIDInit /ProcSet findresource begin\n" +
            "12 dict begin\n" +
            "begincmap\r\n" +
            "/CIDSystemInfo << /Registry (Adobe)/Ordering (UCS)/Supplement 0>> def\n" +
            "/CMapName /Adobe-Identity-UCS def\n" +
            "/CMapType 2 def\n" +
            "1 begincodespacerange\r\n";
    private static final String BFRANGE_BEGIN_TAG = "beginbfrange\r\n";
    private static final String BFRANGE_END_TAG = "endbfrange\r\n";
    /**
     * Starts with endbfrange, so it also closes the last mapping block that buildToUnicodeCMap
     * left open.
     */
    private static final String CMAP_FOOTER =
            "endbfrange\n" +
            "endcmap\n" +
            "CMapName currentdict /CMap defineresource pop\n" +
            "end end\r\n";
    /**
     * Largest entry count written in one mapping block. A begin tag is preceded by its block's
     * count, so 250 codes give blocks of 100, 100 and 50.
     */
    private static final int MAX_BF_ENTRIES_PER_BLOCK = 100;
    private static final String UPPERCASE_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String DISPLAY_KEY = "DISPLAY";
    private static final int DEFAULT_FLAG_VALUE = 11;
    private static final String ADOBE = "Adobe";

    /**
     * Maps a FontCache request to its raw font bytes. It is consulted in loadFontBytes only when
     * PdfDocument.getEnableFontCache() is true, and it may be null.
     */
    private FontCacheStore fontCache = null;
    /**
     * When set, font bytes come from loadFontBytes. createFontStream prefers this over fontStream
     * and over opening fontName as a file.
     */
    private FontCache fontRequest;
    public TextStyle5 fontMetrics;
    private String fontName;
    private String baseFontName;
    /**
     * Second source tried by createFontStream. The same object is handed back each time rather
     * than reopened.
     */
    private InputSource fontStream;
    private EncodingType encodingType;
    private TrueTypeFont trueTypeFile;
    private PdfStream fontFileStream;
    private PdfStream toUnicodeStream;
    private PdfDictionary5 fontDictionary;
    private PdfDictionary5 descendantFontDict;
    private float fontSize;
    /**
     * Characters in use. Only the keys matter, since every value stored is 0. The table is created
     * lazily by addUsedChars or addGlyphIds, and writeFontFile, buildWidthsArray and
     * buildToUnicodeCMap read it.
     */
    private Hashtable<Character, Character> usedCharCodes;
    /**
     * Created in initialize and filled by copyFontMetrics, so it is null before initialize and
     * again after dispose.
     */
    private TextMetrics2 fontInfoRecord;

    /**
     * Copies metrics, request, name and size from an existing embedder. It parses no font, so
     * trueTypeFile stays unset and encodingType stays null.
     */
    public PdfFontSubsetEmbedder(PdfFontSubsetEmbedder source, FontCacheStore cache) {
        if (source == null) {
            throw new NullPointerException(StringLabels.decodeString(""));
        }
        this.fontCache = cache;
        this.fontMetrics = source.getFontData();
        this.fontRequest = source.getFontSpec();
        this.fontName = source.getFontName();
        this.fontSize = source.getFontSize();
    }

    /**
     * Reads the whole stream into an array sized from getSize() (cast to int) and parses that
     * copy. The original stream is kept so later createFontStream calls can use it again.
     */
    public PdfFontSubsetEmbedder(InputSource fontStream, float fontSize, EncodingType encodingType, FontCacheStore cache) {
        if (fontStream == null) {
            throw new NullPointerException("font");
        }
        fontCache = cache;
        this.fontStream = fontStream;
        this.fontSize = fontSize;
        this.encodingType = encodingType;
        byte[] bytes = new byte[(int)fontStream.getSize()];
        fontStream.read(bytes, 0, bytes.length);
        ByteArrayStream byteStream = null;
        try {
            byteStream = new ByteArrayStream(bytes);
            parseFontStream(byteStream);
        } finally {
            if (byteStream != null) {
                byteStream.close();
            }
        }
    }

    /**
     * Since neither fontRequest nor fontStream is set here, loadFontFile ends up opening fontName
     * as a file path.
     */
    public PdfFontSubsetEmbedder(String fontName, float fontSize, EncodingType encodingType, FontCacheStore cache) {
        if (fontName == null) {
            throw new NullPointerException(StringLabels.decodeString(""));
        }
        if (fontName.length() == 0) {
            throw new IllegalArgumentException(StringTableA.decodeString(""));
        }
        fontCache = cache;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.encodingType = encodingType;
        loadFontFile();
    }

    /**
     * No cache is stored and encodingType is left null. Later builders therefore take their
     * non-Identity branches: a TrueType dictionary, a full font file and an untagged base name.
     */
    public PdfFontSubsetEmbedder(String fontName, int fontStyle, float fontSize) {
        if (fontName == null) {
            throw new NullPointerException("font");
        }
        this.fontRequest = new FontCache(fontName, fontSize, new ValueHolder5<>(fontStyle));
        this.fontSize = fontSize;
        loadFontFile();
    }

    public PdfFontSubsetEmbedder(String fontName, int fontStyle, float fontSize, EncodingType encodingType) {
        this(fontName, fontStyle, fontSize, encodingType, null);
    }

    public PdfFontSubsetEmbedder(String fontName, int fontStyle, float fontSize, EncodingType encodingType, FontCacheStore cache) {
        fontCache = cache;
        this.fontSize = fontSize;
        this.encodingType = encodingType;
        this.fontRequest = new FontCache(fontName, fontSize, new ValueHolder5<>(fontStyle));
        loadFontFile();
    }

    /**
     * The size is taken from the request rather than passed in. A null request makes getSize throw
     * before any field is set.
     */
    public PdfFontSubsetEmbedder(String fontName, FontCache fontRequest, EncodingType encodingType) {
        if (fontName == null) {
            throw new NullPointerException(StringLabels.decodeString(""));
        }
        if (fontName.length() == 0) {
            throw new IllegalArgumentException(StringTableA.decodeString(""));
        }
        this.fontName = fontName;
        this.fontSize = fontRequest.getSize();
        this.encodingType = encodingType;
        this.fontRequest = fontRequest;
        loadFontFile();
    }

    /**
     * Converts the font's left/bottom/right/top box into origin plus size. For example, left -100,
     * bottom -200, right 900 and top 800 give origin (-100, -200), width 1000 and height 1000.
     */
    private PdfRectangle2 buildFontBBox() {
        PdfRectangle3 rect = trueTypeFile.getMetrics().font;
        int width = Math.abs(rect.right - rect.left);
        int height = Math.abs(rect.top - rect.bottom);
        return new PdfRectangle2(rect.left, rect.bottom, width, height);
    }

    /**
     * Requires initialize to have created fontFileStream and set baseFontName, since the
     * descriptor references the FontFile2 stream and writes FontName. Each call builds a new
     * dictionary.
     */
    private PdfObject3 buildFontDescriptor() {
        PdfDictionary5 fontDescriptionDict = new PdfDictionary5();
        TextStyle5 metrics = this.trueTypeFile.getMetrics();
        fontDescriptionDict.put("Type", new PdfName("FontDescriptor"));
        fontDescriptionDict.put("FontName", new PdfName(this.baseFontName));
        fontDescriptionDict.put("Flags", new PdfNumber2(computeFontFlags()));
        fontDescriptionDict.put("FontBBox", PdfArray2.fromFloatRect(buildFontBBox()));
        fontDescriptionDict.put("MissingWidth", new PdfNumber2(metrics.tabStops[SPACE_CODE]));
        fontDescriptionDict.put("StemV", new PdfNumber2((int)metrics.height));
        fontDescriptionDict.put("ItalicAngle", new PdfNumber2((int)metrics.indent));
        fontDescriptionDict.put("CapHeight", new PdfNumber2((int)metrics.spaceAfter));
        fontDescriptionDict.put("Ascent", new PdfNumber2((int)metrics.width));
        fontDescriptionDict.put("Descent", new PdfNumber2((int)metrics.margin));
        fontDescriptionDict.put("Leading", new PdfNumber2((int)metrics.baseline));
        fontDescriptionDict.put("AvgWidth", new PdfNumber2(metrics.tabStops[SPACE_CODE]));
        fontDescriptionDict.put("FontFile2", new PdfReference2(fontFileStream));
        fontDescriptionDict.put("MaxWidth", new PdfNumber2(metrics.tabStops[SPACE_CODE]));
        fontDescriptionDict.put("XHeight", new PdfNumber2(0));
        fontDescriptionDict.put("StemH", new PdfNumber2(0));
        return fontDescriptionDict;
    }

    /**
     * The reader is closed in the finally block even when load() throws. Metrics are read only
     * after a successful load.
     */
    private void parseFontStream(InputSource byteStream) {
        InputReader reader = new InputReader(byteStream, TrueTypeFont.ENCODING);
        try {
            trueTypeFile = new TrueTypeFont(reader);
            trueTypeFile.load();
            fontMetrics = trueTypeFile.getMetrics();
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * superScale is computed as lineSpacing minus descent plus fontStyleFlag, so 800, 200 and 100
     * give 700. flagsB keeps only the low 16 bits of the metric flags.
     */
    private void copyFontMetrics() {
        TextStyle5 metrics = trueTypeFile.getMetrics();

        this.fontInfoRecord.ascentScale = metrics.lineSpacing;
        this.fontInfoRecord.descentScale = metrics.descent;
        this.fontInfoRecord.superScale = (metrics.lineSpacing - metrics.descent) + metrics.fontStyleFlag;
        this.fontInfoRecord.fontName = metrics.altText;
        this.fontInfoRecord.familyName = metrics.familyName;
        this.fontInfoRecord.subfamilyName = metrics.fontName;
        this.fontInfoRecord.bold = metrics.bold;
        this.fontInfoRecord.flagsA = metrics.alignment;
        this.fontInfoRecord.flagsB = (short)(metrics.flags & 65535);
        this.fontInfoRecord.baseSize = (float)fontSize;
        this.fontInfoRecord.setFontRef(new IntVector(metrics.tabStops));
        this.fontInfoRecord.descentUnits = metrics.fontStyleFlag;
        this.fontInfoRecord.lineGap = metrics.xOffset;
        this.fontInfoRecord.subScale = metrics.spaceBefore;
    }

    /**
     * The hook receives this embedder. When the stream raises its event, the handler fills it
     * through writeFontFile.
     */
    private void registerFontFileHook() {
        this.fontFileStream.listeners.add(new FontFileHook(this));
    }

    private void registerToUnicodeHook() {
        this.toUnicodeStream.listeners.add(new ToUnicodeHook(this));
    }

    /**
     * The Adobe/Identity/0 ordering pairs with the Identity-H encoding that buildFontDictionary
     * sets for Type0 fonts.
     */
    private PdfObject3 buildCidSystemInfo() {
        PdfDictionary5 cidInfoDict = new PdfDictionary5();
        cidInfoDict.put("Registry", new PdfString(ADOBE));
        cidInfoDict.put("Ordering", new PdfString("Identity"));
        cidInfoDict.put("Supplement", new PdfNumber2(0));
        return cidInfoDict;
    }

    public static void dispatchFontFileEvent(PdfFontSubsetEmbedder embedder, Object sender, PdfObjectHolder holder) {
        embedder.onFontFileEvent(sender, holder);
    }

    /**
     * Reads the file in 4096-byte chunks into a buffer presized to the file length. On IOException
     * it prints the trace and returns the empty array it started with.
     */
    private byte[] readFileBytes(File file) {
        byte[] bytes = new byte[0];
        ByteArrayOutputStream byos = new ByteArrayOutputStream((int) file.length());
        try {
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
                long chunkSize = 4096;
                byte[] buff = new byte[(int) chunkSize];
                int len;
                while (-1 != (len = bis.read(buff, 0, buff.length))) {
                        byos.write(buff, 0, len);
                }
                bytes = byos.toByteArray();
                byos.close();
        } catch (IOException e) {
                e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Does nothing until characters have been recorded, and buildWidthsArray returns null in
     * exactly that case.
     */
    private void onWidthsEvent(Object sender, PdfObjectHolder holder) {
        if (usedCharCodes != null && usedCharCodes.size() > 0) {
            PdfArray2 widthArray = buildWidthsArray();
            if (widthArray != null) {
                descendantFontDict.put("", widthArray);
            }
        }
    }

    private void onCMapEvent(Object sender, PdfObjectHolder holder) {
        buildToUnicodeCMap();
    }

    /**
     * On a cache hit the stored bytes are returned without resolving a face. Otherwise the face is
     * looked up by the fontRequest field's family name and style flags, with the same family name
     * as fallback. Embedded faces are written into memory by TrueTypeFontProcessor and read back
     * from position 0, while other faces are read from their parent's stream. Fresh bytes are
     * cached only when caching is enabled and the key is absent.
     */
    private byte[] loadFontBytes(FontCache font) {
        byte[] data;
        if (font == null) {
            throw new NullValueException("font");
        }
        if (PdfDocument.getEnableFontCache() && fontCache != null && fontCache.getCache().containsKey(font)) {
            data = (byte[]) fontCache.getCache().get(font);
            return data;
        }
        TextLayoutContext fontEngine = FontFactory.getInstance().resolveFaceWithFallback(fontRequest.getProvider().getFamilyName(),
                fontRequest.getStyleFlags(),
                fontRequest.getProvider().getFamilyName());

        if (fontEngine.isEmbedded()) {
            TrueTypeFontProcessor fontProcessor = new TrueTypeFontProcessor();
            ByteArrayStream memorySrc = new ByteArrayStream();
            fontProcessor.writeFontCopy(fontEngine, memorySrc);
            data = new byte[(int)memorySrc.getSize()];
            memorySrc.setPosition(0L);
            memorySrc.read(data, 0, data.length);
            memorySrc.dispose();
        } else {
            InputSource inputStream = fontEngine.getParent().toStreamObject();
            data = new byte[(int)inputStream.getSize()];
            inputStream.read(data, 0, data.length);
            inputStream.dispose();
        }
        if (PdfDocument.getEnableFontCache() && fontCache != null && !fontCache.getCache().containsKey(font)) {
            fontCache.getCache().put(font, data);
        }

        return data;
    }

    /**
     * Adds the ToUnicode reference at most once, and only after at least one character has been
     * recorded.
     */
    private void onToUnicodeEvent(Object sender, PdfObjectHolder holder) {
        if (usedCharCodes != null && usedCharCodes.size() > 0
            && !fontDictionary.containsKey("ToUnicode")) {
                fontDictionary.put("ToUnicode", new PdfReference2(toUnicodeStream));
        }
    }

    private void onFontFileEvent(Object sender, PdfObjectHolder holder) {
        writeFontFile();
    }

    /**
     * Chooses the source in order: request bytes, then the stored stream, then the file named by
     * fontName. If opening the file fails, the error is printed and rethrown with the font name in
     * its message. Each call yields a new reader over that source.
     */
    private InputReader createFontStream() {
        InputSource source = null;
        if (fontRequest != null) {
            source = new ByteArrayStream(loadFontBytes(fontRequest));
        } else if (fontStream != null) {
            source = fontStream;
        } else {
            try {
                source = new FileStream(fontName, 3, 1, 1);
            } catch (com.spire.ms.System.Exception e) {
                System.out.println((e.getMessage() + SystemEnvironment.lineSeparator) + e.getStackTrace() +
                        StringLabels.decodeString(""));
                throw new com.spire.ms.System.Exception(StringTableA.decodeString("") + fontName +
                        StringLabels.decodeString(""));
            }
        }
        return new InputReader(source, TrueTypeFont.ENCODING);
    }

    /**
     * Exactly one of SYMBOLIC and NONSYMBOLIC is always set, chosen by metrics.strikeout.
     * FORCE_BOLD, ITALIC and BOLD are added independently on top of that.
     */
    private int computeFontFlags() {
        int flags = 0;
        TextStyle5 metrics = trueTypeFile.getMetrics();
        if (metrics.bold) {
            flags |= FontFlags.FORCE_BOLD.getValue();
        }
        if (metrics.strikeout) {
            flags |= FontFlags.SYMBOLIC.getValue();
        } else {
            flags |= FontFlags.NONSYMBOLIC.getValue();
        }
        if (metrics.isItalic()) {
            flags |= FontFlags.ITALIC.getValue();
        }
        if (metrics.isBold()) {
            flags |= FontFlags.BOLD.getValue();
        }
        return flags;
    }

    /**
     * Null or empty names are rejected. The characters replaced include brackets, angle brackets,
     * slash, percent and space, which are delimiters or whitespace in PDF name syntax.
     */
    private String sanitizeFontName(String fontName) {
        if (fontName == null) {
            throw new NullPointerException("fontName");
        }
        if (StringUtils2.equalsNullSafe(fontName, "")) {
            throw new IllegalArgumentException(StringLabels.decodeString(""));
        }
        fontName = fontName.replace(StringTableA.decodeString(""), StringLabels.decodeString("")).replace(StringTableA.decodeString(""), StringLabels.decodeString(""));
        fontName = fontName.replace("[", StringTableA.decodeString("")).replace("]", StringLabels.decodeString(""));
        fontName = fontName.replace("<", StringTableA.decodeString("")).replace(">", StringLabels.decodeString(""));
        fontName = fontName.replace(StringTableA.decodeString(""), StringLabels.decodeString("")).replace(StringTableA.decodeString(""), StringLabels.decodeString(""));
        fontName = fontName.replace("/", StringTableA.decodeString("")).replace("%", StringLabels.decodeString("")).replace(" ", StringTableA.decodeString(""));
        return fontName;
    }

    public static void dispatchCMapEvent(PdfFontSubsetEmbedder embedder, Object sender, PdfObjectHolder holder) {
        embedder.onCMapEvent(sender, holder);
    }

    public static void dispatchToUnicodeEvent(PdfFontSubsetEmbedder embedder, Object sender, PdfObjectHolder holder) {
        embedder.onToUnicodeEvent(sender, holder);
    }

    /**
     * For Identity encoding the result is six random capital letters, a plus sign and the font
     * name, such as QWERTY+Name. Otherwise it is the name alone. If the metrics' fontName is blank
     * after trimming, altText is used instead. Every result passes through sanitizeFontName.
     */
    private String createSubsetBaseFont() {
        StringBuilder baseFont = new StringBuilder();
        SubtractiveRandom rs = new SubtractiveRandom();
        if (encodingType == EncodingType.IDENTITY) {
            // six random capital letters form the subset tag
            for (int counter = 0, index = 0; counter < 6; baseFont.append(UPPERCASE_ALPHABET.charAt(index)), counter++, index++) {
                index = rs.nextInt(UPPERCASE_ALPHABET.length());
            }
            baseFont.append('+');
            if (!StringUtils2.isNullOrEmpty(StringUtils2.trimWhitespace(trueTypeFile.getMetrics().fontName))) {
                StrBuilder.appendIfNotNull(baseFont, trueTypeFile.getMetrics().fontName);
            } else {
                StrBuilder.appendIfNotNull(baseFont, trueTypeFile.getMetrics().altText);
            }
        } else if (!StringUtils2.isNullOrEmpty(StringUtils2.trimWhitespace(trueTypeFile.getMetrics().fontName))) {
            StrBuilder.appendIfNotNull(baseFont, trueTypeFile.getMetrics().fontName);
        } else {
            StrBuilder.appendIfNotNull(baseFont, trueTypeFile.getMetrics().altText);
        }
        return sanitizeFontName(baseFont.toString());
    }

    /**
     * Identity encoding gives a Type0 font whose only descendant is descendantFontDict. Any other
     * encoding, null included, gives a simple TrueType font with a 256-entry width table from
     * tabStops, codes 0 to 255, and its own descriptor.
     */
    private void buildFontDictionary() {
        fontDictionary.listeners.add(new DelegatingProcessor(this));
        fontDictionary.put("Type", new PdfName("Font"));
        fontDictionary.put("BaseFont", new PdfName(baseFontName));
        if ((0L & 0xffffffffL) > 0L) {
            fontDictionary.put("Flags", new PdfNumber2(0L & 0xffffffffL));
        }
        if (encodingType == EncodingType.IDENTITY) {
            fontDictionary.put("Subtype", new PdfName("Type0"));
            fontDictionary.put("Encoding", new PdfName("Identity-H"));
            PdfArray2 descendantFontArray = new PdfArray2();
            descendantFontArray.add(new PdfReference2(descendantFontDict));
            fontDictionary.put("DescendantFonts", descendantFontArray);
        } else {
            fontDictionary.put("Subtype", new PdfName("TrueType"));
            fontDictionary.put("Encoding", new PdfName("WinAnsiEncoding"));
            fontDictionary.put("Widths", new PdfArray2(fontMetrics.tabStops));
            fontDictionary.put("FirstChar", new PdfNumber2(0));
            fontDictionary.put("LastChar", new PdfNumber2(255));
            PdfObject3 descriptor = buildFontDescriptor();
            fontDictionary.put("FontDescriptor", new PdfReference2(descriptor));
        }
    }

    /**
     * Works like parseFontStream but passes fontRequest to the parser, and the source comes from
     * createFontStream.
     */
    private void loadFontFile() {
        InputReader reader = createFontStream();
        try {
            trueTypeFile = new TrueTypeFont(reader, fontRequest);
            trueTypeFile.load();
            fontMetrics = trueTypeFile.getMetrics();
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * Built during initialize whatever the encoding. The CIDSet holds one bit per glyph in
     * numGlyphs / 8 + 1 bytes, and only the whole bytes are set to 0xFF. With 20 glyphs that gives
     * 3 bytes: the first two cover glyphs 0 to 15 and the third stays 0.
     */
    private void buildCidFontDictionary() {
        descendantFontDict.listeners.add(new ActionWrapper(this));
        descendantFontDict.put("Type", new PdfName("Font"));
        descendantFontDict.put("Subtype", new PdfName("CIDFontType2"));
        descendantFontDict.put("BaseFont", new PdfName(baseFontName));
        descendantFontDict.put("", new PdfName("Identity"));
        descendantFontDict.put("", new PdfNumber2(1000));
        PdfObject3 descriptor = buildFontDescriptor();
        // one bit per glyph; every full byte is marked as present
        byte[] cidSet = new byte[(trueTypeFile.getNumGlyphs() / 8) + 1];
        for (int counter = 0, index = 0; counter < trueTypeFile.getNumGlyphs() / 8; counter++, index++) {
            cidSet[index] |= 0xFF;
        }
        PdfStream setStream = new PdfStream();
        setStream.writeBytes(cidSet);
        BitOps.castTo(descriptor, PdfDictionary5.class).getEntries().addItem(new PdfName(""), new PdfReference2(setStream));
        descendantFontDict.put("FontDescriptor", new PdfReference2(descriptor));
        PdfObject3 dict = buildCidSystemInfo();
        descendantFontDict.put("CIDSystemInfo", dict);
    }

    public static void dispatchWidthsEvent(PdfFontSubsetEmbedder embedder, Object sender, PdfObjectHolder holder) {
        embedder.onWidthsEvent(sender, holder);
    }

    /**
     * Formats the value in base 16 and prefixes it with the first 5 minus digit-count characters
     * of a fixed string, so two hex digits take three prefix characters. Values needing more than
     * five digits make the substring bound negative and throw.
     */
    private String toHexCode(int hexNumber) {
        String result = DataConverter.intToRadixString(hexNumber, 16);
        // left-pads the hex digits to a fixed width
        return new StringBuilder().insert(0, StringLabels.decodeString("").substring(0, 5 - result.length()))
            .append(result)
            .append(">")
            .toString();
    }

    /**
     * Only Unicode PdfTrueTypeFont instances can match. When both sides carry a font request, name
     * and style flags are compared. Otherwise the other font's engine is cast to this class and
     * altText and styleFlags are compared.
     */
    @Override
    public boolean isSameFont(PdfFontBase font) {
        boolean result = false;
        PdfTrueTypeFont trueType = BitOps.castTo(font, PdfTrueTypeFont.class);
        if (trueType != null && trueType.isUnicode()) {
            boolean equalFamily, equalStyle;
            if ((fontRequest != null) && trueType.getFontEngine().getFontSpec() != null){
                equalFamily = fontRequest.getName().equals(trueType.getFontEngine().getFontSpec().getName());
                equalStyle =  fontRequest.getStyleFlags() == trueType.getFontEngine().getFontSpec().getStyleFlags();
            } else {
                PdfFontSubsetEmbedder fontFile = (PdfFontSubsetEmbedder)(trueType.getFontEngine());
                equalFamily = (fontMetrics.altText.equals(fontFile.fontMetrics.altText));
                equalStyle =  (fontMetrics.styleFlags == fontFile.fontMetrics.styleFlags);
            }
            result = equalFamily && equalStyle;
        }
        return result;
    }

    /**
     * Releases the PDF objects, the parser, the character set and the request. fontMetrics and
     * fontCache are kept, so getMetrics still answers afterward, but the builders and handlers
     * need initialize again.
     */
    @Override
    public void dispose() {
        if (fontDictionary != null) {
            fontDictionary.clear();
            fontDictionary = null;
        }
        if (descendantFontDict != null) {
            descendantFontDict.clear();
            descendantFontDict = null;
        }
        if (fontFileStream != null) {
            fontFileStream.dispose();
            fontFileStream = null;
        }
        if (toUnicodeStream != null) {
            toUnicodeStream.dispose();
            toUnicodeStream = null;
        }
        if (trueTypeFile != null) {
            trueTypeFile.close();
            trueTypeFile = null;
        }
        if (usedCharCodes != null) {
            usedCharCodes.clear();
            usedCharCodes = null;
        }
        if (fontRequest != null) {
            fontRequest.dispose();
            fontRequest = null;
        }
        fontName = null;
        fontInfoRecord = null;
        baseFontName = null;
    }

    /**
     * Builds a PDF W array made of a start glyph index followed by an array of widths for
     * consecutive indices. Used characters with empty glyphs are skipped. For CJK fonts each glyph
     * is added a second time, with its index moved to the start of its post-table range when that
     * range has a name. Returns null when no characters are recorded.
     */
    public PdfArray2 buildWidthsArray() {
        PdfArray2 widthHolderArray = null;
        if (usedCharCodes != null && usedCharCodes.size() > 0) {
            widthHolderArray = new PdfArray2();
            List glypArray = new List();
            for (Map.Entry<Character, Character> key : usedCharCodes.entrySet()) {
                char charFromCode = key.getKey();
                GlyphEntry2 entry = trueTypeFile.getGlyph(charFromCode);
                if (entry.isEmpty()) {
                    continue;
                }
                glypArray.add(entry);
                entry = trueTypeFile.getGlyph(charFromCode);
                int charIndex = entry.glyphIndex;
                if (trueTypeFile.isCjkFont()) {
                    String name = trueTypeFile.getPostTable().getGlyphName(charIndex);
                    NamedRange2 range = trueTypeFile.getPostTable().getFamily(name);
                    if (range.hasName()) {
                        entry.glyphIndex = range.startIndex;
                    }
                    glypArray.add(entry);
                }
            }
            // Runs are detected only after sorting, so the list is ordered by the entries' own
            // comparison before the scan.
            glypArray.sort();
            int previousIndex = 0;
            int startRange = 0;
            boolean isStartRangeSet = false;
            PdfArray2 glypWidth = new PdfArray2();
            int counter = 0;
            int maxCount = glypArray.size();
            // Indices 3, 4 and 7 with widths 500, 600 and 700 give 3 [500 600] 7 [700]. The gap at
            // 7 closes the first run, and the last entry always emits its own start and array. A
            // single entry gives its index followed by a one-width array.
            for (int i = 0; i < maxCount; i++, counter++) {
                GlyphEntry2 currentEntry = (GlyphEntry2) glypArray.get_Item(i);
                if (!isStartRangeSet) {
                    startRange = currentEntry.glyphIndex;
                    previousIndex = currentEntry.glyphIndex - 1;
                    isStartRangeSet = true;
                }
                previousIndex++;
                // a gap in glyph indices or the last entry closes the current run
                if (previousIndex != currentEntry.glyphIndex || counter + 1 == maxCount) {
                    if (maxCount > 1) {
                        widthHolderArray.add(new PdfNumber2(startRange));
                        if (counter != 0) {
                            widthHolderArray.add(glypWidth);
                        }
                        startRange = currentEntry.glyphIndex;
                        glypWidth = new PdfArray2();
                    }
                }
                glypWidth.add(new PdfNumber2(currentEntry.advanceWidth));
                previousIndex = currentEntry.glyphIndex;
                if (counter + 1 == maxCount) {
                    widthHolderArray.add(new PdfNumber2(startRange));
                    widthHolderArray.add(glypWidth);
                }
            }
        }
        return widthHolderArray;
    }

    /**
     * Sums the per-character widths from the parser, and a null string throws.
     */
    @Override
    public int measureWidth(String text) {
        int result = 0;
        if (text == null) {
            throw new NullPointerException("line");
        }
        int length = text.length();
        for (int counter = 0, index = 0; counter < length; result += getCharWidth(text.charAt(index)), counter++, index++) {
            index = counter;
        }
        return result;
    }

    @Override
    public TextStyle5 getMetrics() {
        return fontMetrics;
    }

    public EncodingType getEncodingType() {
        return encodingType;
    }

    public TrueTypeFont getFontParser() {
        return this.trueTypeFile;
    }

    /**
     * The order matters. The streams and dictionaries must exist before descriptors reference
     * fontFileStream. The parser is pointed at a fresh source and reloaded when metrics already
     * exist, so the metrics copied next are current. baseFontName must be set before both
     * dictionary builders write it.
     */
    @Override
    public void initialize() {
        fontDictionary = new PdfDictionary5();
        fontFileStream = new PdfStream();
        toUnicodeStream = new PdfStream();
        descendantFontDict = new PdfDictionary5();
        fontInfoRecord = new TextMetrics2();
        trueTypeFile.setFontSource(createFontStream());
        if (fontMetrics != null) {
            trueTypeFile.load();
            fontMetrics = trueTypeFile.getMetrics();
        }
        copyFontMetrics();
        baseFontName = createSubsetBaseFont();
        buildCidFontDictionary();
        registerToUnicodeHook();
        buildFontDictionary();
        registerFontFileHook();
    }

    public TextStyle5 getFontData() {
        return fontMetrics;
    }

    @Override
    public TextMetrics2 getFontInfo() {
        return fontInfoRecord;
    }

    public String getFamilyName() {
        return fontMetrics.altText;
    }

    /**
     * Repeated characters collapse into one key, so adding the same text twice changes nothing.
     */
    public void addUsedChars(String text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        if (usedCharCodes == null) {
            usedCharCodes = new Hashtable<>();
        }
        for (int counter = 0; counter < text.length(); counter++) {
            usedCharCodes.put((char)text.charAt(counter), (char)0);
        }
    }

    /**
     * Writes the CMap from the parser's mapping of font codes (keys) to Unicode values, with keys
     * sorted ascending. The single codespace runs from the smallest to the largest code. Entries
     * go into blocks of at most MAX_BF_ENTRIES_PER_BLOCK, each opened with its count and closed by
     * the next block or by the footer.
     */
    public void buildToUnicodeCMap() {
        if (usedCharCodes != null && usedCharCodes.size() > 0) {
            Hashtable unicodeMapping = trueTypeFile.buildGlyphMapping(usedCharCodes);
            if (unicodeMapping.size() > 0) {
                int[] mappedCodes = new int[unicodeMapping.size()];
                int encoding = 0;
                Iterator<Map.Entry<Integer, Integer>> iterator = unicodeMapping.entrySet().iterator();
                while (iterator.hasNext()) {
                    mappedCodes[encoding] = iterator.next().getKey();
                    encoding++;
                }
                ArrayUtils4.sortInts(mappedCodes);
                List glyphList = new List<Object>(unicodeMapping.keySet().size());
                glyphList.add(unicodeMapping.keys());
                ArrayBase2.sortAll(glyphList.toArray());
                int min = mappedCodes[0];
                int max = mappedCodes[mappedCodes.length - 1];
                String surrogateHex = toHexCode(min) + toHexCode(max) + "\r\n";
                StringBuilder cmap = new StringBuilder();
                StrBuilder.appendIfNotNull(cmap, CMAP_HEADER);
                StrBuilder.appendIfNotNull(cmap, surrogateHex);
                StrBuilder.appendIfNotNull(cmap, CODESPACE_END_TAG);
                int entriesLimit = 0;
                int counter = 0;
                for (int charCode : mappedCodes) {
                    // entries are written in blocks of at most MAX_BF_ENTRIES_PER_BLOCK
                    if (entriesLimit == 0) {
                        if (counter != 0) {
                            StrBuilder.appendIfNotNull(cmap, BFRANGE_END_TAG);
                        }
                        int remaining = mappedCodes.length - counter;
                        entriesLimit = Math.min(MAX_BF_ENTRIES_PER_BLOCK, remaining);
                        cmap.append(entriesLimit);
                        StrBuilder.appendIfNotNull(cmap, " ");
                        StrBuilder.appendIfNotNull(cmap, BFRANGE_BEGIN_TAG);
                    }
                    entriesLimit -= 1;
                    // Mapped values found in the parser's surrogate-pair table are encoded with a
                    // code page and written as four raw bytes. All other values are written with
                    // the plain code-and-value format.
                    if (trueTypeFile.getSurrogatePairs() != null &&
                            trueTypeFile.getSurrogatePairs().containsKey((char)((Integer)unicodeMapping.get(charCode)).intValue())) {
                        byte[] rawBytes = CodePageEncoding.forName(StringTableA.decodeString("")).encodeString((String) trueTypeFile.getSurrogatePairs().get_Item((char)((Integer)unicodeMapping.get(charCode)).intValue()));
                        String hexByteFormat = StringLabels.decodeString("");
                        StrBuilder.appendFormatTo(cmap, hexByteFormat, charCode, rawBytes[0], rawBytes[1], rawBytes[2], rawBytes[3]);
                    } else {
                        String format = StringTableA.decodeString("");
                        StrBuilder.appendFormatTo(cmap, format, charCode, ((Integer)unicodeMapping.get(charCode)).intValue());
                    }
                    counter++;
                }
                StrBuilder.appendIfNotNull(cmap, CMAP_FOOTER);
                // A stream that already holds bytes is replaced by a new one, which is then
                // cleared and filled with the CMap text.
                if (toUnicodeStream.getRawBytes().length != 0) {
                    toUnicodeStream = new PdfStream();
                }
                toUnicodeStream.clear();
                toUnicodeStream.writeString(cmap.toString());
            }
        }
    }

    @Override
    public boolean isGlyphDefined(char ch) {
        return trueTypeFile.isGlyphDefined(ch);
    }

    /**
     * Each index is masked to 16 bits, so -1 becomes 65535, and is mapped back to the character it
     * draws. Indices with empty glyphs are ignored, and a null array throws.
     */
    public void addGlyphIds(int[] glyphIndexes) {
        GlyphEntry2 entry;
        if (glyphIndexes == null) {
            throw new NullPointerException(StringTableA.decodeString(""));
        }
        if (usedCharCodes == null) {
            usedCharCodes = new Hashtable<>();
        }
        for (int glyphCode : glyphIndexes) {
            glyphCode &= 65535;
            entry = trueTypeFile.getGlyphByIndex(glyphCode);
            if (!entry.isEmpty()) {
                char charFromCode = (char)entry.charCode;
                usedCharCodes.put((char)charFromCode, (char)0);
            }
        }
    }

    @Override
    public float getFontSize() {
        return fontSize;
    }

    public void setEncodingType(EncodingType encodingType) {
        this.encodingType = encodingType;
    }

    /**
     * Null gives false and an empty string gives true. Checking stops at the first character
     * without a glyph.
     */
    @Override
    public boolean canEncodeString(String str) {
        boolean result = false;
        if (str != null) {
            result = true;
            int length = str.length();
            for (int counter = 0, index = 0; counter < length; counter++, index++) {
                result = isGlyphDefined(str.charAt(index));
                if (!result) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * An empty set replaces null so subsetting still receives a table. The reader is rewound
     * because earlier parsing moved its position, and the stream is cleared so repeated calls
     * don't append. Identity fonts with a loca table are subset to the used characters. All others
     * embed the complete file read from a fresh source, with Length1 set to its byte count.
     */
    public void writeFontFile() {
        usedCharCodes = (usedCharCodes == null) ? new Hashtable<>() : usedCharCodes;
        this.trueTypeFile.getReader().seek(0L);
        fontFileStream.clear();
        byte[] fontData;
        // subset the font only for Identity encoding when glyph locations are available
        if (encodingType == EncodingType.IDENTITY && trueTypeFile.hasTable("loca")) {
            fontData = trueTypeFile.subsetToBytes(usedCharCodes);
        } else {
            InputReader fontSource = createFontStream();
            InputSource inputStream = fontSource.getSource();
            fontData = new byte[(int)inputStream.getSize()];
            fontFileStream.put("Length1", new PdfNumber2(fontData.length));
            inputStream.read(fontData, 0, fontData.length);
            inputStream.dispose();
        }
        fontFileStream.writeBytes(fontData);
    }

    public String getPostScriptName() {
        return fontMetrics.familyName;
    }

    /**
     * Delegates to the parser, so this needs a loaded font and throws after dispose.
     */
    @Override
    public int getCharWidth(char ch) {
        return trueTypeFile.getCharWidth(ch);
    }

    @Override
    public FontCache getFontSpec() {
        return fontRequest;
    }

    @Override
    public PdfObject3 getFontDictionary() {
        return fontDictionary;
    }

    public String getFontName() {
        return this.fontName;
    }
}
