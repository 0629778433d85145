/*
 * Wraps a TrueType font for PDF drawing. Each constructor gets font data from a path or name
 * string, an input stream, a font-service lookup, a descriptor or another instance. It then builds
 * a font engine (the subsetting embedder in unicode mode or for streams, otherwise the adapter),
 * merges the style flags and calls loadFont. loadFont either reuses a matching font from the
 * resource cache or initializes the new engine, and then publishes the font dictionary and
 * metrics. Width and encoding queries then go to the engine. The unicode and bypassCache fields
 * must be set before the init methods run, because they choose the engine type and encoding.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;
import com.spire.pdf.packages.CodePageEncoding;
import com.spire.pdf.packages.StringTable;
import com.spire.pdf.packages.EncodingType;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.TrueTypeFontAdapter;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.TrueTypeFont;
import com.spire.pdf.packages.ErrorText;
import com.spire.pdf.packages.PdfFontImpl;
import com.spire.pdf.packages.FontQuery;
import com.spire.pdf.packages.PdfFontSubsetEmbedder;
import com.spire.pdf.packages.ImageService;
import com.spire.pdf.packages.ServiceRegistry;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.TextShaper;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.CachedFont;
import com.spire.pdf.packages.ElementType4;
import com.spire.pdf.packages.FontFace2;
import com.spire.pdf.packages.FontKey2;
import com.spire.pdf.packages.TextMetrics2;
import com.spire.pdf.packages.FontHandle2;
import com.spire.pdf.packages.FontSaver;
import com.spire.pdf.packages.FontCache;
import com.spire.pdf.packages.FontCacheStore;
import com.spire.pdf.packages.FontCatalog;
import com.spire.pdf.packages.InputSource;
import com.spire.pdf.packages.ParseException2;
import com.spire.pdf.packages.GlyphEntry2;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.EnumSet;

public class PdfTrueTypeFont extends PdfFontBase {
    public static CodePageEncoding defaultEncoding = CodePageEncoding.forCodePage(1252);
    public static Charset defaultCharset = CodePageEncoding.toJavaCharset(CodePageEncoding.forCodePage(1252));
    private static final int CODE_PAGE = 1252;

    /**
     * Compared by isSameFont; it stays empty unless set by the copy constructor, the named stream
     * constructor or setFontName.
     */
    private String fontName = "";
    /**
     * Selects the engine in initFromCollection and initFromFont (embedder when true, adapter when
     * false) and gates shaped right-to-left measuring.
     */
    private boolean unicode = true;

    /**
     * Closed and cleared in dispose once the cache usage count for this font drops to zero.
     */
    private InputSource fontFile;

    /**
     * Supplies glyph widths, the font dictionary and metrics; after a cache hit it is the cached
     * font's engine, so it can be shared between instances.
     */
    private FontHandle2 fontEngine;

    /**
     * When true, loadFont skips and evicts a cached match, and embedders are built with
     * EncodingType.Secondary instead of Primary.
     */
    private boolean bypassCache;

    /**
     * Keeps the source font's unicode mode and name but builds a fresh engine at the new size
     * through initFromFont.
     */
    public PdfTrueTypeFont(PdfTrueTypeFont font, float size) {
        super(size, font.getStyle());
        if (font == null) {
            throw new NullPointerException(StringTable.get(""));
        }
        unicode = font.isUnicode();
        fontName = font.fontName;
        initFromFont(font);
    }

    /**
     * Takes name and style flags from a cached descriptor; the size is truncated to an int for the
     * base class, so 12.7 becomes 12.
     */
    private PdfTrueTypeFont(
        FontCache styledFont,
        float size,
        boolean unicode,
        boolean bypassCache,
        FontCacheStore cache) {
        super((int) size, PdfFontStyle.fromFlags(styledFont.getStyleFlags()));

        if (styledFont == null) {
            throw new NullValueException("");
        }

        // The cache must be installed before initFromCollection, because the engine constructor
        // and loadFont read it through getResourceCache.
        initCache(cache);
        this.unicode = unicode;
        this.bypassCache = bypassCache;
        this.initFromCollection(styledFont.getFontName(), styledFont.getStyleFlags());
    }

    /**
     * Uses the descriptor's pixel size as the font size.
     */
    private PdfTrueTypeFont(
        FontCache styledFont,
        boolean unicode,
        boolean bypassCache,
        FontCacheStore cache) {
        this(styledFont, styledFont.getPixelSize(), unicode, bypassCache, cache);
    }

    /**
     * Stream-based fonts always run in unicode mode with Regular style, and initFromStream always
     * builds the embedder.
     */
    private PdfTrueTypeFont(InputSource fontStream, float size)

    {
        super(size);
        unicode = true;
        initFromStream(fontStream, EnumSet.of(PdfFontStyle.Regular));
    }

    private PdfTrueTypeFont(InputSource fontStream, float size, String fontName)

    {
        super(size);
        unicode = true;
        this.fontName = fontName;
        initFromStream(fontStream, EnumSet.of(PdfFontStyle.Regular));
    }

    private PdfTrueTypeFont(InputSource stream, float size, EnumSet<PdfFontStyle> style)

    {
        super(size);
        unicode = true;
        initFromStream(stream, style);
    }

    /**
     * Raw font bytes are wrapped and then copied fully into memory by initFromStream.
     */
    public PdfTrueTypeFont(InputStream fontBinary, float size)

    {
        this(InputSource.wrap(fontBinary), size);
    }

    // 实现PdfTrueTypeFont特定样式构造方法
    public PdfTrueTypeFont(InputStream stream, float size, EnumSet<PdfFontStyle> style)

    {
        this(InputSource.wrap(stream), size, style);
    }

    public PdfTrueTypeFont(String fontPath, float size)

    {
        this(fontPath, size, EnumSet.of(PdfFontStyle.Regular));
    }

    /**
     * Rejects null and empty sources before initFromString hands the string to the embedder.
     */
    public PdfTrueTypeFont(String fontSource, float size, EnumSet<PdfFontStyle> style)

    {
        super(size);
        if (fontSource == null) {
            throw new NullPointerException(StringTable.get(""));
        }
        if (fontSource.length() == 0) {
            throw new IllegalArgumentException(ErrorText.get(""));
        }

        unicode = true;
        initFromString(fontSource, style);
    }

    public PdfTrueTypeFont(String fontSource, float size, EnumSet<PdfFontStyle> style, boolean bypass)

    {
        super(size);
        if (fontSource == null) {
            throw new NullPointerException(StringTable.get(""));
        }
        if (fontSource.length() == 0) {
            throw new IllegalArgumentException(ErrorText.get(""));
        }
        // The bypass flag must be stored before initFromString, which picks the encoding type from
        // it.
        this.bypassCache = bypass;
        unicode = true;
        initFromString(fontSource, style);
    }

    public PdfTrueTypeFont(String fontSource, float size, boolean bypassCache) {
        this(fontSource, size, EnumSet.of(PdfFontStyle.Regular), bypassCache);
    }

    /**
     * Same as the five-argument form with unicode on and cache bypass off.
     */
    public PdfTrueTypeFont(String fontName, int style, float sizeInEm) {
        this(fontName, style, sizeInEm, true, false);
    }

    public PdfTrueTypeFont(String fontName, int style, float sizeInEm, boolean enableUnicode)
    {
        this(fontName, style, sizeInEm, enableUnicode, false);
    }

    /**
     * Unlike the public name and style constructor, this path passes the name straight to the
     * engine through initFromCollection instead of resolving it through the font service.
     */
    private PdfTrueTypeFont(String fontName, int style, float sizeInEm, boolean enableUnicode, FontCacheStore cache) {
        super((int) sizeInEm, PdfFontStyle.fromFlags(style));
        initCache(cache);
        this.unicode = enableUnicode;
        initFromCollection(fontName, style);
    }

    /**
     * Resolves the name through the registry's service, retrying the given name, then a fallback
     * name, then a second fallback, and throws IllegalArgumentException if none resolves. The
     * resolved font is written to memory and loaded through initFromStream, so the engine here is
     * always the embedder; enableUnicode only affects later isUnicode checks.
     */
    public PdfTrueTypeFont(String fontName, int style, float sizeInEm, boolean enableUnicode, boolean bypassCache) {
        super(sizeInEm);
        unicode = enableUnicode;
        this.bypassCache = bypassCache;

        FontQuery fontCriteria = new FontQuery();
        fontCriteria.setFontName(fontName);
        ImageService fontProvider = ServiceRegistry.getInstance().getImageService();
        PdfFontImpl dataParser = (PdfFontImpl) fontProvider.resolve(new ElementType4[]{FontCatalog.getFontElementType()}, fontCriteria);
        if (dataParser == null) {
            fontCriteria.setFontName(fontName);
            fontProvider = ServiceRegistry.getInstance().getImageService();
            dataParser = (PdfFontImpl) fontProvider.resolve(new ElementType4[]{FontCatalog.getFontElementType()}, fontCriteria);
        }
        if (dataParser == null) {
            // A null name gets a platform-dependent fallback; an empty fallback combined with
            // style 1 is replaced by another name.
            String fallbackName = (fontName == null ? (PsSystem.isLinux() ? StringTable.get("") : "") : fontName);
            if (fallbackName.equals("") && style == 1) {
                fallbackName = ErrorText.get("");
            }
            fontCriteria.setFontName(fallbackName);
            dataParser = (PdfFontImpl) fontProvider.resolve(new ElementType4[]{FontCatalog.getFontElementType()}, fontCriteria);
            if (dataParser == null) {
                fontCriteria.setFontName(StringTable.get(""));
                dataParser = (PdfFontImpl) fontProvider.resolve(new ElementType4[]{FontCatalog.getFontElementType()}, fontCriteria);
            }
            if (dataParser == null) {
                throw new IllegalArgumentException(ErrorText.get(""));
            }
        }

        // Serializing the resolved font into a byte stream lets system fonts share the same loader
        // as font files.
        ByteArrayStream byteStream = new ByteArrayStream();
        FontSaver saver = FontSaver.forFont(dataParser, byteStream);
        // Style bit 8 turns on bold simulation and bit 4 turns on italic simulation, both before
        // the font is loaded.
        if ((style & 8) > 0) {
            setBoldSimulated(true);
        }
        if ((style & 4) > 0) {
            setItalicSimulated(true);
        }
        saver.save();
        initFromStream(byteStream, PdfFontStyle.fromFlags(style));
    }

    /**
     * Converts the native face to a descriptor first; text is the font source string given to
     * initFromString.
     */
    public PdfTrueTypeFont(String text, FontFace2 fontKey) {
        this(text, FontCache.fromNativeFont(fontKey));
    }

    /**
     * Size and style come from the descriptor, and the source string must be non-empty.
     */
    private PdfTrueTypeFont(String text, FontCache descriptor) {
        super(descriptor.getSize());

        if (text == null) {
            throw new NullPointerException(StringTable.get(""));
        }
        if (text.length() == 0) {
            throw new IllegalArgumentException(ErrorText.get(""));
        }
        unicode = true;
        EnumSet<PdfFontStyle> style = PdfFontStyle.fromFlags(descriptor.getStyleFlags());
        initFromString(text, style);
    }

    /**
     * Name and style come from the descriptor and the size from the caller; the private
     * constructor truncates the size to an int.
     */
    public static PdfTrueTypeFont fromDescriptor(FontCache fontDescriptor, float fontSize, boolean enableUnicode, FontCacheStore resourceCache) {
        return new PdfTrueTypeFont(fontDescriptor.getFontName(), fontDescriptor.getStyleFlags(), fontSize, enableUnicode, resourceCache);
    }
    /**
     * Builds this font's own engine from the model: in unicode mode from the model's embedder,
     * otherwise from the model's descriptor at this font's size. It then loads the font.
     */
    private void initFromFont(PdfTrueTypeFont model) {
        if (model == null) {
            throw new NullPointerException(ErrorText.get(""));
        }
        // A1级文档必须使用Unicode字体
        if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B) {
            this.unicode = true;
        }
        if (isUnicode()) {
            fontEngine = new PdfFontSubsetEmbedder(TypeUtil.cast(model.getFontEngine(), PdfFontSubsetEmbedder.class), getResourceCache());
        } else {
            fontEngine = new TrueTypeFontAdapter(model.getFontSource(), getSize(), getResourceCache());
        }

        loadFont();
    }

    /**
     * ORs the requested style into the flags read from the loaded font data, adding underline or
     * strikeout if requested either in the set or by the required checks. For example, a font
     * whose own flags hold Bold, with Italic requested, ends with both. It casts the engine
     * directly, so it may only run after an embedder has been assigned.
     */
    private void applyStyle(EnumSet<PdfFontStyle> styleFlags) {
        int currentFlags = ((PdfFontSubsetEmbedder) fontEngine).getFontData().styleFlags;
        if (styleFlags.contains(PdfFontStyle.Underline) || isUnderlineRequired()) {
            currentFlags |= PdfFontStyle.Underline.getValue();
        }
        if (styleFlags.contains(PdfFontStyle.Strikeout) || isStrikeoutRequired()) {
            currentFlags |= PdfFontStyle.Strikeout.getValue();
        }
        currentFlags |= PdfFontStyle.toFlags(styleFlags);
        setStyleFlags(PdfFontStyle.fromFlags(currentFlags));
    }

    /**
     * Like fromDescriptor but keeps the descriptor's own size.
     */
    public static PdfTrueTypeFont fromDescriptorAuto(FontCache fontDescriptor, boolean enableUnicode, FontCacheStore resourceCache) {
        return new PdfTrueTypeFont(fontDescriptor.getFontName(), fontDescriptor.getStyleFlags(), fontDescriptor.getSize(), enableUnicode, resourceCache);
    }


    public static PdfTrueTypeFont fromStreamNamed(InputSource fontStream, float size, String fontName) {
        return new PdfTrueTypeFont(fontStream, size, fontName);
    }

    public static PdfTrueTypeFont fromStream(InputSource fontStream, float size) {
        return new PdfTrueTypeFont(fontStream, size);
    }

    /**
     * Runs under syncRoot and searches the resource cache only when document font caching is on. A
     * hit without bypass reuses the cached dictionary and engine. Otherwise the current engine is
     * initialized and supplies both the dictionary and the metrics; with bypass, the cached match
     * is removed first. setFontObject runs on both paths.
     */
    private void loadFont() {
        synchronized (syncRoot) {
            CachedFont cachedModel = null;
            if (PdfDocument.getEnableFontCache() && getResourceCache() != null) {
                cachedModel = getResourceCache().findCached(this);
            }

            PdfObject3 fontObj;
            if (cachedModel != null && !this.bypassCache) {
                fontObj = cachedModel.getFontDictionary();

                // A deep clone is required so that setting baseSize changes only this font: a
                // cached 10-point font reused at 14 points keeps 10 in its own metrics.
                TextMetrics2 clonedMetrics = (TextMetrics2) ((PdfFontBase) cachedModel).getPage().deepClone();
                clonedMetrics.baseSize = getSize();
                applyMetrics(clonedMetrics);

                // Replaces the engine the caller just built, which is never initialized on this
                // path.
                fontEngine = ((PdfTrueTypeFont) cachedModel).getFontEngine();
            } else {
                // cachedModel may be null here when no match was found or caching is off.
                if (PdfDocument.getEnableFontCache() && this.bypassCache) {
                    if (getResourceCache() != null) {
                        getResourceCache().removeFromCache(cachedModel);
                    }
                }
                fontEngine.initialize();
                fontObj = fontEngine.getFontDictionary();
                applyMetrics(fontEngine.getFontInfo());
            }

            setFontObject(fontObj);
        }
    }

    /**
     * Copies the whole source into an in-memory stream and builds the embedder from that copy, so
     * the engine reads the copy and not the caller's stream.
     */
    private void initFromStream(InputSource stream, EnumSet<PdfFontStyle> style) {
        if (stream == null) {
            throw new NullPointerException(StringTable.get(""));
        }
        if (!stream.isOpen() || !stream.canRead()) {
            try {
                throw new ParseException2(ErrorText.get(""));
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        // 创建字节流操作
        ByteArrayStream tempStream = new ByteArrayStream();
        int bytesRead;
        // The buffer covers the whole source, so one read usually fills it; the loop keeps copying
        // while reads return more than zero bytes.
        byte[] buffer = new byte[(int) stream.getSize()];
        long originalPos = stream.getLength();
        stream.setPosition(0);
        while ((bytesRead = stream.read(buffer, 0, buffer.length)) > 0) {
            tempStream.write(buffer, 0, bytesRead);
        }
        stream.setPosition(originalPos);
        // Rewinds the copy so the embedder starts reading at its first byte.
        tempStream.setPosition(0);

        // Primary encoding is the normal case; Secondary is used when cache bypass was requested.
        if (!bypassCache) {
            fontEngine = new PdfFontSubsetEmbedder(tempStream, getSize(), EncodingType.Primary, getResourceCache());
        } else {
            fontEngine = new PdfFontSubsetEmbedder(tempStream, getSize(), EncodingType.Secondary, getResourceCache());
        }

        // 样式属性设置
        applyStyle(style);

        // Runs after applyStyle, so the merged style is already set when this font is used as the
        // cache lookup key.
        loadFont();
    }

    /**
     * Always unicode and never bypasses the cache.
     */
    public static PdfTrueTypeFont fromDescriptorCached(FontCache desc, FontCacheStore cache) {
        return new PdfTrueTypeFont(desc.getFontName(), desc.getStyleFlags(), desc.getSize(), true, cache);
    }

    /**
     * Same engine choice as initFromStream, but the embedder receives the source string instead of
     * bytes.
     */
    private void initFromString(String fontSource, EnumSet<PdfFontStyle> style) {
        if (fontSource == null) {
            throw new NullPointerException(ErrorText.get(""));
        }
        if (fontSource.length() == 0) {
            throw new IllegalArgumentException(StringTable.get(""));
        }

        if (!bypassCache) {
            fontEngine = new PdfFontSubsetEmbedder(fontSource, getSize(), EncodingType.Primary, getResourceCache());
        } else {
            fontEngine = new PdfFontSubsetEmbedder(fontSource, getSize(), EncodingType.Secondary, getResourceCache());
        }

        // 样式属性应用
        applyStyle(style);

        // 初始化完成后加载字体
        loadFont();
    }

    // 实现PdfTrueTypeFont字符宽度测量方法
    private boolean measureWidths(String text, float[] width) {
        // width is a one-element out-parameter that receives the sum of advance widths of
        // non-empty glyphs from shaping; the return value reports whether shaping succeeded.
        // Masking with 0xffff reads each id as an unsigned 16-bit index, so -1 becomes 65535.
        if (text == null) {
            throw new NullPointerException("");
        }
        width[0] = 0;
        // One-element holder that TextShaper fills with the shaped glyph ids.
        int[][] ids = {null};
        boolean shapingResult = TextShaper.shapeText(text, this, false, ids);
        int[] glyphIds = ids[0];
        if (shapingResult && glyphIds != null) {
            TrueTypeFont parser = (TypeUtil.cast(getFontEngine(), PdfFontSubsetEmbedder.class)).getFontParser();
            int len = glyphIds.length;
            for (int i = 0; i < len; i++) {
                GlyphEntry2 entry = parser.getGlyphByIndex(glyphIds[i] & 0xffff);
                // Empty glyph entries add nothing to the width.
                if (entry.isEmpty()) {
                    continue;
                }
                width[0] = width[0] + entry.advanceWidth;
            }
        }
        // On failure width[0] stays 0, and measureStringWidth falls back to the engine's
        // measureWidth.
        return shapingResult;
    }

    public static PdfTrueTypeFont fromStreamStyled(InputSource stream, float size, EnumSet<PdfFontStyle> style) {
        return new PdfTrueTypeFont(stream, size, style);
    }

    /**
     * Unicode fonts get the embedder with Secondary or Primary encoding depending on bypassCache;
     * non-unicode fonts get the adapter, which receives no encoding choice.
     */
    private void initFromCollection(String fontName, int style) {
        if (isUnicode() && this.bypassCache) {
            fontEngine = new PdfFontSubsetEmbedder(fontName, style, getSize(), EncodingType.Secondary, getResourceCache());
        } else if (isUnicode() && !this.bypassCache) {
            fontEngine = new PdfFontSubsetEmbedder(fontName, style, getSize(), EncodingType.Primary, getResourceCache());
        } else {
            fontEngine = new TrueTypeFontAdapter(fontName, style, getSize(), getResourceCache());
        }
        loadFont();
    }

    /**
     * The third argument is passed on as bypassCache.
     */
    public static PdfTrueTypeFont fromDescriptorFlags(FontCache fontDescriptor, boolean enableUnicode, boolean enablePdfAMode, FontCacheStore resourceCache) {
        return new PdfTrueTypeFont(fontDescriptor, enableUnicode, enablePdfAMode, resourceCache);
    }

    public static PdfTrueTypeFont fromNameDescriptor(String text, FontCache descriptor) {
        return new PdfTrueTypeFont(text, descriptor);
    }

    /**
     * Returns true only when rhs is also a PdfTrueTypeFont, the fontName strings are equal and the
     * engine agrees; any other font type gives false.
     */
    @Override
    public boolean isSameFont(PdfFontBase rhs) {
        boolean isSame = false;
        if (rhs instanceof PdfTrueTypeFont) {
            PdfTrueTypeFont typedFont = TypeUtil.cast(rhs, PdfTrueTypeFont.class);
            isSame = (fontName.equals(typedFont.fontName) && fontEngine.isSameFont(rhs));
        }
        return isSame;
    }

    /**
     * Descriptor the engine was built from; initFromFont uses it to rebuild an adapter for a
     * non-unicode copy.
     */
    public FontCache getFontSource() {
        return getFontEngine().getFontSpec();
    }

    /**
     * Acts only when an engine exists and document font caching has a resource cache. It removes
     * this font from the cache, and only when the usage count reaches zero does it release the
     * engine and close fontFile, because cached fonts may share that engine.
     */
    @Override
    public void dispose() {
        super.dispose();

        if (fontEngine != null) {
            synchronized (syncRoot) {
                if (PdfDocument.getEnableFontCache() && getResourceCache() != null) {
                    getResourceCache().removeFromCache(this);
                    if (getResourceCache().decrementUsage(this) == 0) {
                        fontEngine.dispose();
                        if (fontFile != null) {
                            fontFile.close();
                            fontFile = null;
                        }
                    }
                    fontEngine = null;
                }
            }
        }


    }

    /**
     * Bold is simulated only when bold is requested and the font's own metrics are not bold;
     * italic follows the same rule below.
     */
    @Override
    public boolean shouldUseBoldSimulation() {
        return getBold() && !fontEngine.getMetrics().isBold();
    }

    @Override
    public boolean shouldUseItalicSimulation() {
        return getItalic() && !fontEngine.getMetrics().isItalic();
    }

    /**
     * Scales the engine width by 0.001 times the formatted size: width 500 at size 12 gives 500 ×
     * 12 × 0.001 = 6.
     */
    @Override
    public float measureCharWidth(char c, PdfStringFormat format)

    {
        return getFontEngine().getCharWidth(c) * (getPage().getSizeWithFormat(format) * 0.001F);
    }

    public FontHandle2 getFontEngine() {
        return fontEngine;
    }

    /**
     * Right-to-left unicode text is measured from shaped glyphs, with a fallback to the engine's
     * measureWidth if shaping fails; all other text goes straight to the engine. The raw width is
     * scaled as in measureCharWidth and then adjusted by applyScaledWidth.
     */
    @Override
    public float measureStringWidth(String text, PdfStringFormat format) {
        float lineWidth;
        if (format != null && format.getRightToLeft() && isUnicode()) {
            float[] width = {0};
            boolean shapingResult = measureWidths(text, width);
            lineWidth = (shapingResult ? width[0] : getFontEngine().measureWidth(text));
        } else {
            lineWidth = getFontEngine().measureWidth(text);
        }

        float baseWidth = getPage().getSizeWithFormat(format) * 0.001f * lineWidth;
        float adjustedWidth = applyScaledWidth(text, format, baseWidth);

        return adjustedWidth;
    }

    public void setFontName(String name)
    {
        this.fontName = name;
    }

    /**
     * Passes the characters of charSet to the embedder as used; nothing happens when the cast
     * yields null.
     */
    public void setFontAlias(String charSet) {
        PdfFontSubsetEmbedder subsetFont = TypeUtil.cast(fontEngine, PdfFontSubsetEmbedder.class);
        if (subsetFont != null) {
            subsetFont.addUsedChars(charSet);
        }
    }

    /**
     * A character can be encoded when the engine defines a glyph for it.
     */
    @Override
    public boolean canEncodeChar(char c) {
        return getFontEngine().isGlyphDefined(c);
    }

    /**
     * Records glyph ids as used by the embedder; ignored when the cast yields null.
     */
    public void setGlyphMapping(int[] ids) {
        PdfFontSubsetEmbedder fontSubset = TypeUtil.cast(fontEngine, PdfFontSubsetEmbedder.class);
        if (fontSubset != null) {
            fontSubset.addGlyphIds(ids);
        }
    }

    public boolean isUnicode() {
        return unicode;
    }

    /**
     * Runs dispose when the object is garbage collected.
     */
    @Override
    public void finalize() {
        this.dispose();
    }

    /**
     * Null text gives false and empty text gives true; otherwise the loop stops at the first
     * character without a glyph.
     */
    @Override
    public boolean canEncodeText(String text) {
        boolean result = false;
        if (text != null) {
            result = true;
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                result = canEncodeChar(ch);
                if (!result)
                    break;
            }
        }
        return result;
    }

    public String getFontName() {

        return fontName;

    }

    /**
     * Native face taken from the engine's descriptor.
     */
    public FontFace2 getFontIdentity() {
        return FontCache.getNativeFontOf(getFontSource());
    }

    /**
     * Name reported by the embedder, or null when the cast yields null.
     */
    public String getPostScriptName() {
        PdfFontSubsetEmbedder fontData = TypeUtil.cast(this.getFontEngine(), PdfFontSubsetEmbedder.class);
        return fontData != null ? fontData.getFontName() : null;
    }

}
