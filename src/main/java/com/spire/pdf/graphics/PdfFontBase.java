package com.spire.pdf.graphics;

import android.util.SizeF;

import com.spire.pdf.packages.CachedFont;
import com.spire.pdf.packages.FontCache;
import com.spire.pdf.packages.FontCacheStore;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.TextMetrics2;

import java.util.EnumSet;

/**
 * A font that text is drawn and measured with: its size, its style and its metrics. Subclasses
 * measure single lines and characters from their font program; measuring a whole string lays
 * it out with the font.
 */
public abstract class PdfFontBase implements CachedFont {

    /** Guards a font's shared cache. */
    protected static final Object syncRoot = new Object();

    private final float size;
    private EnumSet<PdfFontStyle> style;
    private TextMetrics2 metrics;
    private PdfObject3 fontObject;
    private FontCacheStore resourceCache;
    private boolean boldSimulated;
    private boolean italicSimulated;

    public PdfFontBase(float size) {
        this(size, EnumSet.of(PdfFontStyle.Regular));
    }

    public PdfFontBase(float size, EnumSet<PdfFontStyle> style) {
        this.size = size;
        this.style = style == null ? EnumSet.of(PdfFontStyle.Regular) : EnumSet.copyOf(style);
    }

    public abstract boolean isSameFont(PdfFontBase other);

    public abstract boolean shouldUseBoldSimulation();

    public abstract boolean shouldUseItalicSimulation();

    /** The width of one character in points. */
    public abstract float measureCharWidth(char c, PdfStringFormat format);

    /** The width of one line of text in points. */
    public abstract float measureStringWidth(String text, PdfStringFormat format);

    public abstract boolean canEncodeChar(char c);

    public abstract boolean canEncodeText(String text);

    public float getSize() {
        return size;
    }

    public EnumSet<PdfFontStyle> getStyle() {
        return EnumSet.copyOf(style);
    }

    public void setStyleFlags(EnumSet<PdfFontStyle> style) {
        this.style = EnumSet.copyOf(style);
    }

    public boolean getBold() {
        return style.contains(PdfFontStyle.Bold);
    }

    public boolean getItalic() {
        return style.contains(PdfFontStyle.Italic);
    }

    public boolean getUnderline() {
        return style.contains(PdfFontStyle.Underline);
    }

    public boolean getStrikeout() {
        return style.contains(PdfFontStyle.Strikeout);
    }

    public boolean isUnderlineRequired() {
        return getUnderline();
    }

    public boolean isStrikeoutRequired() {
        return getStrikeout();
    }

    /** Whether text in this font is drawn with its outline stroked too, to make it look bold. */
    public boolean isOutlined() {
        return shouldUseBoldSimulation();
    }

    public void setBoldSimulated(boolean simulated) {
        this.boldSimulated = simulated;
    }

    public void setItalicSimulated(boolean simulated) {
        this.italicSimulated = simulated;
    }

    // Metrics.

    public TextMetrics2 getMetrics() {
        return metrics;
    }

    public TextMetrics2 getFontMetrics() {
        return metrics;
    }

    public TextMetrics2 getPage() {
        return metrics;
    }

    public void setMetrics(TextMetrics2 metrics) {
        this.metrics = metrics;
    }

    public void applyMetrics(TextMetrics2 metrics) {
        this.metrics = metrics;
    }

    public String getName() {
        return metrics == null || metrics.fontName == null ? "" : metrics.fontName;
    }

    public void setFontName(String name) {
        if (metrics != null) {
            metrics.fontName = name;
        }
    }

    /** The height of a line of text in points. */
    public float getHeight() {
        return metrics == null ? size : metrics.getLineHeight(null);
    }

    // The font's PDF object and its cache.

    public PdfObject3 getFontObject() {
        return fontObject;
    }

    public void setFontObject(PdfObject3 fontObject) {
        this.fontObject = fontObject;
    }

    /** The font dictionary this font wrote, which a font of the same face made later shares. */
    public PdfObject3 getFontDictionary() {
        return fontObject;
    }

    public void initCache(FontCacheStore cache) {
        this.resourceCache = cache;
    }

    public FontCacheStore getResourceCache() {
        return resourceCache;
    }

    // Measuring.

    public SizeF measureString(String text) {
        return measureString(text, null);
    }

    /** The size the text takes when it is laid out with this font, lines unbroken. */
    public SizeF measureString(String text, PdfStringFormat format) {
        PdfStringLayouter layouter = new PdfStringLayouter();
        return layouter.layout(text, this, format, new SizeF(0, 0)).getActualSize();
    }

    public float measureWidth(String text, PdfStringFormat format) {
        return measureString(text, format).getWidth();
    }

    public float getLineWidth(String text, PdfStringFormat format) {
        return measureStringWidth(text, format);
    }

    public float getCharWidth(char c, PdfStringFormat format) {
        return measureCharWidth(c, format);
    }

    public float measureChar(char c, PdfStringFormat format) {
        return measureCharWidth(c, format);
    }

    /** Adds the format's spacing between characters and after spaces to a line's width. */
    public float applyScaledWidth(String text, PdfStringFormat format, float width) {
        float result = width;
        if (format != null && width > 0) {
            if (format.getCharacterSpacing() != 0) {
                result += (text.length() - 1) * format.getCharacterSpacing();
            }
            if (format.getWordSpacing() != 0) {
                int spaces = 0;
                for (int i = 0; i < text.length(); i++) {
                    if (text.charAt(i) == ' ' || text.charAt(i) == '\t') {
                        spaces++;
                    }
                }
                result += spaces * format.getWordSpacing();
            }
        }
        return result;
    }

    public void dispose() {
        fontObject = null;
    }
}
