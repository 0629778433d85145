package com.spire.pdf.graphics;

import com.spire.pdf.packages.FontCache;
import com.spire.pdf.packages.FontCacheStore;
import com.spire.pdf.packages.IntVector;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.TextMetrics2;
import com.spire.pdf.packages.WinAnsiEncodingImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * One of the fourteen standard fonts every PDF reader has (Helvetica, Courier and Times in four
 * faces each, Symbol and ZapfDingbats). The font is not embedded: its dictionary names it, and
 * text is written in WinAnsiEncoding, or in the font's own encoding for Symbol and
 * ZapfDingbats. Its metrics come from the font metric files under {@code standard/}, copies of
 * the ones groff ships for its PostScript device.
 */
public class PdfFont extends PdfFontBase {

    /** Sub- and superscript text is this many times smaller. */
    private static final float SCRIPT_FACTOR = 1.52f;
    private static final Charset WIN_ANSI = Charset.forName("windows-1252");
    private static final Map<String, StandardMetrics> LOADED = new HashMap<String, StandardMetrics>();

    private final PdfFontFamily fontFamily;
    private final StandardMetrics standard;

    public PdfFont(PdfFontFamily fontFamily, float size) {
        this(fontFamily, size, EnumSet.of(PdfFontStyle.Regular));
    }

    public PdfFont(PdfFontFamily fontFamily, float size, EnumSet<PdfFontStyle> style) {
        super(size, style);
        this.fontFamily = fontFamily;
        this.standard = metricsOf(fontFamily, getBold(), getItalic());
        TextMetrics2 metrics = new TextMetrics2();
        metrics.ascentScale = standard.ascent;
        metrics.descentScale = standard.descent;
        metrics.superScale = standard.ascent - standard.descent;
        metrics.lineGap = SCRIPT_FACTOR;
        metrics.subScale = SCRIPT_FACTOR;
        metrics.baseSize = size;
        metrics.fontName = standard.baseFont;
        metrics.familyName = standard.baseFont;
        metrics.bold = getBold();
        metrics.setFontRef(new IntVector(standard.widths.clone()));
        setMetrics(metrics);
        PdfDictionary5 dictionary = new PdfDictionary5();
        dictionary.setItem("Type", new PdfName("Font"));
        dictionary.setItem("Subtype", new PdfName("Type1"));
        dictionary.setItem("BaseFont", new PdfName(standard.baseFont));
        if (!standard.builtInEncoding) {
            dictionary.setItem("Encoding", new PdfName("WinAnsiEncoding"));
        }
        setFontObject(dictionary);
    }

    /** The same font in another size. */
    public PdfFont(PdfFont prototype, float size) {
        this(prototype.getFontFamily(), size, prototype.getStyle());
    }

    /** The same family in another size and style. */
    public PdfFont(PdfFont prototype, float size, EnumSet<PdfFontStyle> style) {
        this(prototype.getFontFamily(), size, style);
    }

    /** A standard font that shares the given cache of a document's fonts. */
    public static PdfFontBase createFont(PdfFontFamily fontFamily, float size, EnumSet<PdfFontStyle> style,
                                         FontCacheStore resourceCache) {
        PdfFont font = new PdfFont(fontFamily, size, style);
        font.initCache(resourceCache);
        return font;
    }

    /**
     * The text as the single-byte codes the standard fonts are written with: each character is
     * replaced by its WinAnsiEncoding code, and a character the encoding lacks by a question mark.
     */
    public static String normalizeText(String text) {
        if (text == null) {
            return null;
        }
        return new String(text.getBytes(WIN_ANSI), StandardCharsets.ISO_8859_1);
    }

    /** Returns the given text as it is. */
    public static String decodeString(String text) {
        return text;
    }

    public PdfFontFamily getFontFamily() {
        return fontFamily;
    }

    @Override
    public boolean isSameFont(PdfFontBase other) {
        return other instanceof PdfFont && ((PdfFont) other).standard == standard;
    }

    /** Symbol and ZapfDingbats have one face only: their bold is drawn. */
    @Override
    public boolean shouldUseBoldSimulation() {
        return getBold() && standard.builtInEncoding;
    }

    @Override
    public boolean shouldUseItalicSimulation() {
        return getItalic() && standard.builtInEncoding;
    }

    @Override
    public float measureCharWidth(char c, PdfStringFormat format) {
        return widthOf(c) * 0.001f * getMetrics().getSizeWithFormat(format);
    }

    @Override
    public float measureStringWidth(String text, PdfStringFormat format) {
        int units = 0;
        for (int i = 0; i < text.length(); i++) {
            units += widthOf(text.charAt(i));
        }
        return applyScaledWidth(text, format, units * 0.001f * getMetrics().getSizeWithFormat(format));
    }

    @Override
    public boolean canEncodeChar(char c) {
        int code = codeOf(c);
        return code >= 0 && standard.widths[code] > 0;
    }

    @Override
    public boolean canEncodeText(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!canEncodeChar(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private int widthOf(char c) {
        int code = codeOf(c);
        return code < 0 ? 0 : standard.widths[code];
    }

    /** The code the character is written with, or -1 if the font's encoding lacks it. */
    private int codeOf(char c) {
        if (standard.builtInEncoding) {
            return c < 256 ? c : -1;
        }
        String s = String.valueOf(c);
        if (!WIN_ANSI.newEncoder().canEncode(s)) {
            return -1;
        }
        return s.getBytes(WIN_ANSI)[0] & 0xFF;
    }

    private static StandardMetrics metricsOf(PdfFontFamily family, boolean bold, boolean italic) {
        String face = (bold ? "B" : "") + (italic ? "I" : "");
        String file;
        switch (family) {
            case Courier:
                file = "C" + (face.isEmpty() ? "R" : face);
                break;
            case Times_Roman:
                file = "T" + (face.isEmpty() ? "R" : face);
                break;
            case Symbol:
                file = "S";
                break;
            case Zapf_Dingbats:
                file = "ZD";
                break;
            default:
                file = "H" + (face.isEmpty() ? "R" : face);
                break;
        }
        synchronized (LOADED) {
            StandardMetrics metrics = LOADED.get(file);
            if (metrics == null) {
                metrics = StandardMetrics.read(file, family == PdfFontFamily.Symbol || family == PdfFontFamily.Zapf_Dingbats);
                LOADED.put(file, metrics);
            }
            return metrics;
        }
    }

    /**
     * The metrics of one standard font, read from its groff font file: after the line
     * "charset" each glyph has a line "name, width[,height[,depth...]], type, code, PostScript
     * name", and a line whose metrics are a quote names the glyph above once more.
     */
    private static final class StandardMetrics {
        String baseFont;
        final boolean builtInEncoding;
        final int[] widths = new int[256];
        int ascent;
        int descent;

        private StandardMetrics(boolean builtInEncoding) {
            this.builtInEncoding = builtInEncoding;
        }

        static StandardMetrics read(String file, boolean builtInEncoding) {
            StandardMetrics result = new StandardMetrics(builtInEncoding);
            Map<String, Integer> byName = new HashMap<String, Integer>();
            int maxHeight = 0;
            int maxDepth = 0;
            InputStream in = PdfFont.class.getResourceAsStream("standard/" + file);
            if (in == null) {
                throw new IllegalStateException("standard/" + file);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1))) {
                boolean charset = false;
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!charset) {
                        if (line.startsWith("internalname ")) {
                            result.baseFont = line.substring("internalname ".length()).trim();
                        } else if (line.equals("charset")) {
                            charset = true;
                        }
                        continue;
                    }
                    String[] fields = line.split("\t");
                    if (fields.length < 4 || fields[1].equals("\"")) {
                        continue;
                    }
                    String[] metrics = fields[1].split(",");
                    int width = Integer.parseInt(metrics[0]);
                    int height = metrics.length > 1 ? Integer.parseInt(metrics[1]) : 0;
                    int depth = metrics.length > 2 ? Integer.parseInt(metrics[2]) : 0;
                    String glyph = fields.length > 4 ? fields[4] : fields[0];
                    byName.put(glyph, width);
                    maxHeight = Math.max(maxHeight, height);
                    maxDepth = Math.max(maxDepth, depth);
                    int code = Integer.parseInt(fields[3]);
                    if (builtInEncoding && code >= 0 && code < 256) {
                        result.widths[code] = width;
                    }
                    if (glyph.equals("d")) {
                        result.ascent = height;
                    } else if (glyph.equals("p")) {
                        result.descent = -depth;
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            if (builtInEncoding) {
                result.ascent = maxHeight;
                result.descent = -maxDepth;
            } else {
                WinAnsiEncodingImpl encoding = new WinAnsiEncodingImpl();
                for (int code = 0; code < 256; code++) {
                    Integer width = encoding.containsCode(code) ? byName.get(encoding.getName(code)) : null;
                    if (width != null) {
                        result.widths[code] = width;
                    }
                }
            }
            return result;
        }
    }
}
