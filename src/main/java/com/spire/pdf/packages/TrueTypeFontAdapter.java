/*
 * Adapts a font description to FontHandle2 so a simple TrueType font can be written into a PDF.
 * Each constructor loads the font bytes and reads the face metrics through TrueTypeFont. When
 * PdfDocument font caching is on and a FontCacheStore is given, the bytes come from that shared
 * store; otherwise the face is resolved through FontFactory. initialize must run before the
 * dictionary, width table or character widths are used, because it creates fontDict and
 * widthTable, resets the raw metrics, and builds the FontDescriptor and Font dictionaries. Widths
 * are looked up by offset from the first character code and fall back to a default width.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocument;
import com.spire.pdf.exporting.xps.schema.DocumentStructure;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTrueTypeFont;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;

public class TrueTypeFontAdapter implements FontHandle2 {
    /**
     * This suffix and the two below are added by getBaseFontName when a style is requested but the
     * loaded face does not report it.
     */
    private static final String boldSuffix = ",Bold";
    /**
     * Has the same value as the literal that initMetrics divides by the canvas vertical DPI; e.g.
     * at 96 DPI the result is 750.
     */
    private static final float pointsToUnits = 72000.0F;
    private static final String italicSuffix = ",Italic";
    private static final String boldItalicSuffix = ",BoldItalic";
    /**
     * Created in initialize and filled by buildFontDict. It is null before initialize and again
     * after dispose.
     */
    private PdfDictionary5 fontDict;
    /**
     * Set once by loadMetrics during construction. It supplies the face name and the face's own
     * bold and italic state to getBaseFontName.
     */
    private TextStyle5 fontMetrics;
    /**
     * Created in initialize. getCharWidth reads widths through its font reference, and
     * buildFontDict takes FirstChar, LastChar and Widths from it.
     */
    private TextMetrics2 widthTable;
    /**
     * initMetrics replaces this instance, so values stored here before initialize do not survive
     * it.
     */
    private DecoderState2 metrics = new DecoderState2();
    /**
     * Optional shared map from font description to font bytes. When it is null, the bytes are read
     * from the face every time.
     */
    private FontCacheStore fontCache = null;
    private FontCache font;
    private float fontSize;

    /**
     * A null font is rejected before any field is set. Metrics are read eagerly, so the font data
     * must be resolvable at construction.
     */
    public TrueTypeFontAdapter(FontCache font, float fontSize, FontCacheStore cache) {
        if (font == null) {
            throw new NullValueException("font");
        } else {
            this.fontCache = cache;
            this.font = font;
            this.fontSize = fontSize;
            this.loadMetrics();
        }
    }

    /**
     * Builds the FontCache itself from the name, size and style bits, then loads the metrics the
     * same way as the other constructor.
     */
    public TrueTypeFontAdapter(String name, int style, float fontSize, FontCacheStore cache) {
        this.fontCache = cache;
        this.font = new FontCache(name, fontSize, new ValueHolder5<Integer>(Integer.valueOf(style)));
        this.fontSize = fontSize;
        this.loadMetrics();
    }

    /**
     * The box runs from xMin to xMax horizontally and from descent up to ascent plus line gap
     * vertically; e.g. xMin -50, xMax 1000, descent -200, ascent 800 and lineGap 100 give origin
     * (-50, -200), width 1050 and height 1100. The mask and the cast back to int leave the int
     * line gap unchanged.
     */
    private PdfRectangle2 computeFontBBox() {
        int xmin = this.metrics.buffer.xMin;
        int xmax = this.metrics.buffer.xMax;
        int ymin = this.metrics.descent;
        int ymax = this.metrics.ascent + (int)((long)this.metrics.lineGap & 4294967295L);
        return new PdfRectangle2(xmin, ymin, xmax - xmin, ymax - ymin);
    }

    /**
     * True only when every bit of the FIXED_PITCH value is set in the low byte of the flags.
     * isSerif and isNotBold use the same test.
     */
    private boolean isFixedPitch() {
        return (this.metrics.history.flags & 255 & ((byte)FontClassFlags.FIXED_PITCH.getValue() & 255)) == FontClassFlags.FIXED_PITCH.getValue();
    }

    /**
     * Returns true at the first character above 255. An empty name gives false.
     */
    private boolean hasWideChars(String name) {
        boolean flag = false;
        char[] chars;
        int length = (chars = name.toCharArray()).length;

        for(int i = 0; i < length; ++i) {
            char c = chars[i];
            if (c > 255) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    private boolean isSerif() {
        return (this.metrics.history.flags & 255 & ((byte)FontClassFlags.SERIF.getValue() & 255)) == FontClassFlags.SERIF.getValue();
    }

    /**
     * Must run after widthTable exists, because getCharWidth(' ') reads it to set the default
     * width. The 1×1 bitmap and its canvas supply the vertical DPI, and both are disposed in
     * finally blocks even if a step throws.
     */
    private void initMetrics() {
        this.metrics = new DecoderState2();
        Field[] arrField = DecoderState2.class.getFields();
        this.metrics.totalSize = this.sumFieldSizes(arrField);
        PdfBitmap4 tempImage = new PdfBitmap4(1, 1);

        try {
            PdfCanvas2 canvas = PdfCanvas2.of(tempImage);

            try {
                float dpiY = 72000.0F / canvas.getDpiY();
                FontCache f = new FontCache(this.font.getFamilyName(), dpiY, this.font.getStyleFlags(), 3);
                this.metrics.history.defaultWidth = this.getCharWidth(' ');
            } finally {
                if (canvas != null) {
                    canvas.dispose();
                }

            }
        } finally {
            if (tempImage != null) {
                tempImage.dispose();
            }

        }

    }

    /**
     * Reads the whole file in 4096-byte chunks into a buffer presized to the file length. A
     * missing file or a read error is printed and yields an empty array instead of an exception.
     */
    private byte[] readFileBytes(File fontFile) {
        byte[] toReturn = (byte[])null;
        ByteArrayOutputStream out = new ByteArrayOutputStream((int)fontFile.length());

        try {
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(fontFile));
            byte[] bytes = new byte[4096];

            int count;
            while(true) {
                count = in.read(bytes, 0, 4096);
                // read returns -1 at end of stream; only then is the collected output turned into
                // the result.
                if (-1 == count) {
                    toReturn = out.toByteArray();
                    out.close();
                    break;
                }

                out.write(bytes, 0, count);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (toReturn == null) {
            toReturn = new byte[0];
        }

        return toReturn;
    }

    /**
     * Treats the byte as unsigned, so 0xE9 is tested as char 233 rather than as a negative value.
     */
    private boolean isSafeByte(byte b) {
        char c = (char)(b & 255);
        return this.isSafeChar(c);
    }

    private String getFontFileName() {
        return null;
    }

    /**
     * StemV and StemH are 144 for a bold request and 72 otherwise. ItalicAngle is the stored angle
     * divided by ten with integer truncation, e.g. -125 becomes -12, and is 0 when italic is not
     * requested. Leading is ascent minus descent plus line gap. MissingWidth and AvgWidth both use
     * the default width.
     */
    private PdfDictionary5 buildFontDescriptor() {
        PdfDictionary5 fontDescriptor = new PdfDictionary5();
        DecoderState2.TextMetrics info = this.metrics.history;
        fontDescriptor.setItem("Type", new PdfName("FontDescriptor"));
        fontDescriptor.setItem("FontName", new PdfName(this.getBaseFontName()));
        fontDescriptor.setItem("Flags", new PdfNumber2(this.computeFlags()));
        fontDescriptor.setItem("FontBBox", PdfArray2.fromFloatRect(this.computeFontBBox()));
        fontDescriptor.setItem("MissingWidth", new PdfNumber2(info.defaultWidth));
        fontDescriptor.setItem("StemV", new PdfNumber2(this.font.isBold() ? 144 : 72));
        fontDescriptor.setItem("StemH", new PdfNumber2(this.font.isBold() ? 144 : 72));
        fontDescriptor.setItem("ItalicAngle", new PdfNumber2(this.font.isItalic() ? this.metrics.italicAngle / 10 : 0));
        fontDescriptor.setItem("CapHeight", new PdfNumber2(this.metrics.capHeight & 4294967295L));
        fontDescriptor.setItem("XHeight", new PdfNumber2((int)((long)this.metrics.xHeight & 4294967295L)));
        fontDescriptor.setItem("Ascent", new PdfNumber2(this.metrics.pdfAscent));
        fontDescriptor.setItem("Descent", new PdfNumber2(this.metrics.pdfDescent));
        fontDescriptor.setItem("Leading", new PdfNumber2(this.metrics.ascent - this.metrics.descent + (int)((long)this.metrics.lineGap & 4294967295L)));
        fontDescriptor.setItem("MaxWidth", new PdfNumber2(info.maxWidth));
        fontDescriptor.setItem("AvgWidth", new PdfNumber2(info.defaultWidth));
        return fontDescriptor;
    }

    private boolean isWideChar(char c) {
        return c > 255;
    }

    // Sums the sizes of the fields' types, expanding the fields of nested structure types.
    private long sumFieldSizes(Field[] fields) {
        // Each field contributes BufferAccess.sizeOf of its declared type. initMetrics passes only
        // the public fields returned by getFields.
        long sum = 0L;
        Field[] allFields = fields;
        int fieldCount = fields.length;

        for(int i = 0; i < fieldCount; ++i) {
            Field f = allFields[i];
            long size = 0L;
            if (((Class)f.getGenericType()).getName().contains(DocumentStructure.decodeText(""))) {
                Field[] innerFields;
                int innerCount = (innerFields = ((Class)f.getGenericType()).getClass().getFields()).length;

                for(int j = 0; j < innerCount; ++j) {
                    Field inner = innerFields[j];
                    size = BufferAccess.sizeOf((Class)inner.getGenericType());
                    sum += size;
                }
            } else {
                size = BufferAccess.sizeOf((Class)f.getGenericType());
                sum += size;
            }
        }

        return sum;
    }

    /**
     * True unless every bit of the BOLD value is set in the low byte of the flags. buildFontDict,
     * createWidthArray and computeFlags all branch on it.
     */
    private boolean isNotBold() {
        return (this.metrics.history.flags & 255 & ((byte)FontClassFlags.BOLD.getValue() & 255)) != FontClassFlags.BOLD.getValue();
    }

    /**
     * Cached bytes are returned only when caching is enabled, a store exists and it already holds
     * f. Otherwise the face is resolved from this adapter's provider family name and style flags,
     * with the same family as fallback.
     */
    private byte[] loadFontBytes(FontCache f) {
        if (f == null) {
            throw new NullValueException("font");
        } else {
            byte[] toReturn = (byte[])null;
            if (PdfDocument.getEnableFontCache() && this.fontCache != null && this.fontCache.getFontDataMap().containsKey(f)) {
                toReturn = (byte[])this.fontCache.getFontDataMap().get(f);
            } else {
                TextLayoutContext font = FontFactory.getInstance().resolveFaceWithFallback(this.font.getProvider().getFamilyName(), this.font.getStyleFlags(), this.font.getProvider().getFamilyName());
                // An embedded face is first written through TrueTypeFontProcessor into an
                // in-memory stream and then read back from position 0. Any other face is read
                // directly from its parent's stream.
                if (font.isEmbedded()) {
                    TrueTypeFontProcessor fProcessor = new TrueTypeFontProcessor();
                    ByteArrayStream is = new ByteArrayStream();
                    fProcessor.writeFontCopy(font, is);
                    toReturn = new byte[(int)is.getSize()];
                    is.setPosition(0L);
                    is.read(toReturn, 0, toReturn.length);
                    is.dispose();
                } else {
                    InputSource is = font.getParent().openStream();
                    toReturn = new byte[(int)is.getSize()];
                    is.read(toReturn, 0, toReturn.length);
                    is.dispose();
                }

                // The key is checked again so an existing entry is never overwritten.
                if (PdfDocument.getEnableFontCache() && this.fontCache != null && !this.fontCache.getFontDataMap().containsKey(f)) {
                    this.fontCache.getFontDataMap().put(f, toReturn);
                }
            }

            return toReturn;
        }
    }

    /**
     * When ascent or descent is zero, the face defaults are used instead, and the descent is
     * forced negative; e.g. a default of 200 becomes -200. The values are then copied into the
     * width table.
     */
    private void fillMetrics(LongWrapper tablePos) {
        DecoderState2.TextMetrics info = this.metrics.history;
        if (this.metrics.ascent == 0) {
            this.metrics.ascent = info.defaultAscent;
        }

        if (this.metrics.descent == 0) {
            this.metrics.descent = -Math.abs(info.defaultDescent);
        }

        this.widthTable.ascentScale = this.metrics.ascent;
        this.widthTable.descentScale = this.metrics.descent;
        // Both character codes are read as unsigned bytes, so 0xFF gives 255 rather than -1.
        this.widthTable.weight = info.firstChar & 255;
        this.widthTable.ascentUnits = info.lastChar & 255;
        this.widthTable.superScale = this.metrics.ascent - this.metrics.descent + (int)((long)this.metrics.lineGap & 4294967295L);
        this.widthTable.descentUnits = (int)((long)this.metrics.lineGap & 4294967295L);
        this.widthTable.baseSize = this.fontSize;
        this.widthTable.setFontRef(new IntVector(this.createWidthArray(tablePos)));
        this.widthTable.fontName = this.font.getFamilyName();
        this.widthTable.familyName = this.getBaseFontName();
        // This and the next ratio divide unitsPerEm by the sum of a table's primary and secondary
        // values; e.g. 2048 over 1024 + 1024 gives 1.0. Because the division is done in float, a
        // zero sum gives an infinite or NaN value instead of throwing.
        this.widthTable.lineGap = (float)((long)this.metrics.unitsPerEm & 4294967295L) / (this.metrics.literalTable.primary + this.metrics.literalTable.secondary);
        this.widthTable.subScale = (float)((long)this.metrics.unitsPerEm & 4294967295L) / (this.metrics.italicTable.primary + this.metrics.italicTable.secondary);
    }

    /**
     * Wraps the font bytes in a stream for TrueTypeFont using its ENCODING. With no font, the
     * reader gets a null stream.
     */
    private InputReader createCacheEntry() {
        ByteArrayStream is = this.font != null ? new ByteArrayStream(this.loadFontBytes(this.font)) : null;

        return new InputReader(is, TrueTypeFont.ENCODING);
    }

    /**
     * Needs fontDict and widthTable from initialize. The descriptor is linked by indirect
     * reference. LastChar equals FirstChar whenever isNotBold is true, which matches the one-slot
     * width array from createWidthArray.
     */
    private void buildFontDict(PdfDictionary5 desc) {
        if (desc == null) {
            throw new NullPointerException(PdfBitmap2.decodeText(""));
        } else {
            this.fontDict.setItem("Type", new PdfName("Font"));
            this.fontDict.setItem("Subtype", new PdfName("TrueType"));
            this.fontDict.setItem("BaseFont", new PdfName(this.getBaseFontName()));
            this.fontDict.setItem("FontDescriptor", new PdfReference2(desc));
            this.fontDict.setItem("FirstChar", new PdfNumber2(this.widthTable.weight));
            int lastCharPos = this.isNotBold() ? this.widthTable.weight : this.widthTable.ascentUnits;
            this.fontDict.setItem("LastChar", new PdfNumber2(lastCharPos));
            this.fontDict.setItem("Widths", this.widthTable.getFontRef().toPdfArray());
            // The IDENTITY_H name is written as the encoding only when the font's encoding code
            // differs from UNICODE.
            if (this.font.getEncoding() != (byte)EncodingKind.UNICODE.getValue()) {
                String cmap = PredefinedEncoding.IDENTITY_H.getFamilyName();
                this.fontDict.setItem("Encoding", new PdfName(cmap));
            }

        }
    }

    /**
     * Combines descriptor flag bits from the style tests. Exactly one of NONSYMBOLIC and SYMBOLIC
     * is set, chosen by whether the encoding code is UNICODE. ITALIC follows the requested style,
     * not the face flags.
     */
    private int computeFlags() {
        int flags = 0;
        if (this.isNotBold()) {
            flags |= FontFlags.FORCE_BOLD.getValue();
        }

        if (!this.isFixedPitch()) {
            flags |= FontFlags.FIXED_PITCH.getValue();
        }

        if (this.isUnicodeEncoded()) {
            flags |= FontFlags.NONSYMBOLIC.getValue();
        }

        if (this.isSerif()) {
            flags |= FontFlags.SERIF.getValue();
        }

        if (!this.isUnicodeEncoded()) {
            flags |= FontFlags.SYMBOLIC.getValue();
        }

        if (this.font.isItalic()) {
            flags |= FontFlags.ITALIC.getValue();
        }

        return flags;
    }

    /**
     * If any character is above 255, wide characters, letters and digits are kept as they are, and
     * every other character is formatted as a byte. Otherwise the name is first encoded with
     * PdfTrueTypeFont's default encoding, and each byte that is not a letter or digit is
     * formatted.
     */
    private String escapeFontName(String fontName) {
        if (fontName == null) {
            throw new NullPointerException("fontName");
        } else {
            StringBuilder result = new StringBuilder();
            char safeChar;
            if (this.hasWideChars(fontName)) {
                char[] chars;
                int charCount = (chars = fontName.toCharArray()).length;

                for(int i = 0; i < charCount; ++i) {
                    char c = chars[i];
                    if (this.isWideChar(c)) {
                        result.append(c);
                    } else if (this.isSafeChar(c)) {
                        result.append(c);
                    } else {
                        StrBuilder.appendFormatTo(result, PdfBitmap2.decodeText(""), (byte)c);
                    }
                }
            } else {
                byte[] bytes = PdfTrueTypeFont.defaultEncoding.getBytes(fontName);
                byte[] encoded;
                int byteCount = (encoded = bytes).length;

                for(int i = 0; i < byteCount; ++i) {
                    byte b = encoded[i];
                    if (this.isSafeByte(b)) {
                        safeChar = (char)(b & 255);
                        result.append(safeChar);
                    } else {
                        StrBuilder.appendFormatTo(result, DocumentStructure.decodeText(""), b);
                    }
                }
            }

            return result.toString();
        }
    }

    /**
     * Allocates one int per code from the first to the last character, inclusive; e.g. 32 to 126
     * gives 95 slots, and a single slot when isNotBold is true.
     */
    private int[] createWidthArray(LongWrapper tablePos) {
        int firstChar = this.widthTable.weight;
        int lastChar = this.isNotBold() ? this.widthTable.weight : this.widthTable.ascentUnits;
        int[] widthArray = new int[lastChar - firstChar + 1];
        return widthArray;
    }

    /**
     * Starts from the face name in fontMetrics and adds a suffix only for styles that are
     * requested but missing from the face. Bold and italic both missing gives ",BoldItalic". With
     * the face already italic and bold requested, only ",Bold" is added.
     */
    private String getBaseFontName() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.fontMetrics.fontName);
        if (this.font.isBold() && !this.fontMetrics.isBold() && this.font.isItalic() && !this.fontMetrics.isItalic()) {
            StrBuilder.appendIfNotNull(builder, ",BoldItalic");
        } else if (this.font.isBold() && !this.fontMetrics.isBold()) {
            StrBuilder.appendIfNotNull(builder, ",Bold");
        } else if (this.font.isItalic() && !this.fontMetrics.isItalic()) {
            StrBuilder.appendIfNotNull(builder, ",Italic");
        }

        return builder.toString();
    }

    /**
     * Letters from any script pass, as do characters that CharClassifier counts as digits. Spaces
     * and punctuation do not.
     */
    private boolean isSafeChar(char c) {
        return Character.isLetter(c) || CharClassifier.isDigit(c);
    }

    /**
     * The reader is closed in finally, so it is released even if reading the metrics throws.
     */
    private void loadMetrics() {
        InputReader ir = this.createCacheEntry();

        try {
            TrueTypeFont engine = new TrueTypeFont(ir, this.font);
            this.fontMetrics = engine.getMetrics();
            engine.close();
        } finally {
            if (ir != null) {
                ir.close();
            }

        }

    }

    /**
     * Compares against the UNICODE value narrowed to a byte, because encodingCode is compared as a
     * byte.
     */
    private boolean isUnicodeEncoded() {
        return this.metrics.history.encodingCode == (byte)EncodingKind.UNICODE.getValue();
    }

    /**
     * Matches only a non-Unicode PdfTrueTypeFont whose engine has a font spec. The family name
     * must equal that engine's face name, and the style flags must agree after -13 clears the bits
     * with values 4 and 8; e.g. styles 5 and 1 compare equal.
     */
    @Override
    public boolean isSameFont(PdfFontBase toCompare) {
        boolean iseq = false;
        PdfTrueTypeFont p = (PdfTrueTypeFont)TypeUtil.safeCast(toCompare, PdfTrueTypeFont.class);
        if (p != null && !p.isUnicode() && p.getFontEngine().getFontSpec() != null && this.font != null) {
            boolean familyNamesEqual = this.font.getFamilyName().equals(p.getFontEngine().getMetrics().fontName);
            boolean fontStylesEqual = (this.font.getStyleFlags() & -13) == (p.getFontEngine().getFontSpec().getStyleFlags() & -13);
            iseq = familyNamesEqual && fontStylesEqual;
        }

        return iseq;
    }

    /**
     * Afterwards getFontSpec returns null, and getCharWidth and measureWidth fail because
     * widthTable is null. Repeated calls skip fields that are already null.
     */
    @Override
    public void dispose() {
        if (this.fontDict != null) {
            this.fontDict.clear();
            this.fontDict = null;
        }

        if (this.font != null) {
            this.font.dispose();
            this.font = null;
        }

        this.widthTable = null;
    }

    @Override
    public int measureWidth(String str) {
        if (str == null) {
            throw new NullPointerException("line");
        } else {
            int result = 0;
            int i = 0;

            for(int len = str.length(); i < len; ++i) {
                char c = str.charAt(i);
                int w = this.getCharWidth(c);
                result += w;
            }

            return result;
        }
    }

    @Override
    public TextStyle5 getMetrics() {
        return this.fontMetrics;
    }

    /**
     * Order matters: initMetrics reads the widthTable created just before it, and buildFontDict
     * writes into fontDict and references the descriptor built first.
     */
    @Override
    public void initialize() {
        this.fontDict = new PdfDictionary5();
        this.widthTable = new TextMetrics2();
        this.initMetrics();
        PdfDictionary5 desc = this.buildFontDescriptor();
        this.buildFontDict(desc);
    }

    @Override
    public TextMetrics2 getFontInfo() {
        return this.widthTable;
    }

    /**
     * Any char up to 255 counts as defined, whatever the face actually contains.
     */
    @Override
    public boolean isGlyphDefined(char c) {
        return c <= 255;
    }

    @Override
    public float getFontSize() {
        return this.fontSize;
    }

    /**
     * Null gives false and an empty string gives true. Otherwise the loop stops at the first char
     * above 255; e.g. "aé" passes but "a€" fails.
     */
    @Override
    public boolean canEncodeString(String str) {
        boolean result = false;
        if (str != null) {
            int i = 0;
            int len = str.length();

            for(result = true; i < len; ++i) {
                char c = str.charAt(i);
                result = this.isGlyphDefined(c);
                if (!result) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * The index is the char minus the unsigned first code. Inside the array the stored width is
     * used, and otherwise defaultWidth; e.g. with first code 32 and 95 entries, 'A' (65) reads
     * index 33, while a tab (9) gives -23 and falls back.
     */
    @Override
    public int getCharWidth(char c) {
        byte fstChar = this.metrics.history.firstChar;
        int idx = c - (fstChar & 255);
        FontCharset metrics = this.widthTable.getFontRef();
        int result = idx >= 0 && idx < ((IntVector)TypeUtil.safeCast(metrics, IntVector.class)).size() ? metrics.get(idx) : this.metrics.history.defaultWidth;
        return result;
    }

    @Override
    public FontCache getFontSpec() {
        return this.font;
    }

    @Override
    public PdfObject3 getFontDictionary() {
        return this.fontDict;
    }
}
