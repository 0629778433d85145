/*
 * Builds the PDF objects for a standard CJK font and measures and checks text in it. The
 * constructor gets metrics from CjkFontFactory for the family, style and size, stores them, and
 * then builds the font dictionary from those same metrics, so the dictionary and the width
 * measurements rest on one width table. Widths are looked up per UTF-16 code unit, fall back to a
 * full em, and are scaled by the format's size; string widths then get the format's spacing added.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.packages.CjkFontFactory;
import com.spire.pdf.packages.FontDescriptors;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.TextMetrics2;

import java.util.EnumSet;

/**
 * One of the Chinese, Japanese and Korean fonts that PDF readers supply: a Type 0 font over a
 * CID font that is not embedded. Text is written as UCS-2 through the Unicode CMap of the
 * font's character collection; widths come from the font's metrics, by character code.
 */
public class PdfCjkStandardFont extends PdfFontBase {

    private final PdfCjkFontFamily cjkFontFamily;

    public PdfCjkStandardFont(PdfCjkFontFamily cjkFontFamily, float size, EnumSet<PdfFontStyle> style) {
        super(size, style);
        // Set before createDictionary runs, because it switches on the family to pick the
        // character collection.
        this.cjkFontFamily = cjkFontFamily;
        TextMetrics2 metrics = CjkFontFactory.createFontMetrics(cjkFontFamily, getStyle(), size);
        setMetrics(metrics);
        setFontObject(createDictionary(metrics));
    }

    public PdfCjkFontFamily getCjkFontFamily() {
        return cjkFontFamily;
    }

    private PdfDictionary5 createDictionary(TextMetrics2 metrics) {
        // When the metrics give no family name (null or empty), the base font is the family's own
        // name, e.g. "STSong-Light" for Sino_Type_Song_Light.
        String baseFont = metrics.familyName == null || metrics.familyName.isEmpty()
                ? cjkFontFamily.getName() : metrics.familyName;
        String ordering;
        String cmap;
        int supplement;
        switch (cjkFontFamily) {
            case Hanyang_Systems_Gothic_Medium:
            case Hanyang_Systems_Shin_Myeong_Jo_Medium:
                ordering = "Korea1";
                cmap = "UniKS-UCS2-H";
                supplement = 1;
                break;
            case Heisei_Kaku_Gothic_W_5:
            case Heisei_Mincho_W_3:
                ordering = "Japan1";
                cmap = "UniJIS-UCS2-H";
                supplement = 2;
                break;
            case Monotype_Hei_Medium:
            case Monotype_Sung_Light:
                ordering = "CNS1";
                cmap = "UniCNS-UCS2-H";
                supplement = 0;
                break;
            // Six of the seven families are matched above, so only Sino_Type_Song_Light reaches
            // here, taking the GB1 collection and its UCS-2 CMap.
            default:
                ordering = "GB1";
                cmap = "UniGB-UCS2-H";
                supplement = 2;
                break;
        }
        PdfDictionary5 systemInfo = new PdfDictionary5();
        systemInfo.setItem("Registry", new PdfString("Adobe"));
        systemInfo.setItem("Ordering", new PdfString(ordering));
        systemInfo.setItem("Supplement", new PdfNumber2(supplement));

        PdfDictionary5 descriptor = FontDescriptors.create(cjkFontFamily, getStyle(), metrics);
        descriptor.setItem("FontName", new PdfName(baseFont));

        PdfDictionary5 cidFont = new PdfDictionary5();
        cidFont.setItem("Type", new PdfName("Font"));
        cidFont.setItem("Subtype", new PdfName("CIDFontType0"));
        cidFont.setItem("BaseFont", new PdfName(baseFont));
        cidFont.setItem("CIDSystemInfo", systemInfo);
        cidFont.setItem("FontDescriptor", descriptor);
        // The W array is written only when the metrics carry a width table; without one the entry
        // is left out and widthOf counts every character as 1000 units.
        if (metrics.getFontRef() != null) {
            cidFont.setItem("W", metrics.getFontRef().build());
        }

        PdfDictionary5 font = new PdfDictionary5();
        font.setItem("Type", new PdfName("Font"));
        font.setItem("Subtype", new PdfName("Type0"));
        font.setItem("BaseFont", new PdfName(baseFont));
        font.setItem("Encoding", new PdfName(cmap));
        // The Type 0 font gets a single descendant, the CID font built above.
        PdfArray2 descendants = new PdfArray2();
        descendants.add(cidFont);
        font.setItem("DescendantFonts", descendants);
        return font;
    }

    @Override
    public boolean isSameFont(PdfFontBase other) {
        // Size is not compared, so one family and face at two sizes counts as the same font.
        return other instanceof PdfCjkStandardFont
                && ((PdfCjkStandardFont) other).cjkFontFamily == cjkFontFamily
                && ((PdfCjkStandardFont) other).getBold() == getBold()
                && ((PdfCjkStandardFont) other).getItalic() == getItalic();
    }

    /** The CID fonts have one face: bold is drawn. */
    @Override
    public boolean shouldUseBoldSimulation() {
        return getBold();
    }

    @Override
    public boolean shouldUseItalicSimulation() {
        return getItalic();
    }

    @Override
    public float measureCharWidth(char c, PdfStringFormat format) {
        // Widths are in thousandths of the em: a 500-unit character at size 12 is 500 * 0.001 * 12
        // = 6 points.
        return widthOf(c) * 0.001f * getMetrics().getSizeWithFormat(format);
    }

    @Override
    public float measureStringWidth(String text, PdfStringFormat format) {
        // Units are summed as an int and scaled once; applyScaledWidth then adds the format's
        // character and word spacing.
        int units = 0;
        for (int i = 0; i < text.length(); i++) {
            units += widthOf(text.charAt(i));
        }
        return applyScaledWidth(text, format, units * 0.001f * getMetrics().getSizeWithFormat(format));
    }

    private int widthOf(char c) {
        // With no width table every character counts as a full em, 1000 units.
        return getMetrics().getFontRef() == null ? 1000 : getMetrics().getFontRef().valueAt(c);
    }

    /** Each character is written as its UCS-2 code, which the font's CMap takes. */
    @Override
    public boolean canEncodeChar(char c) {
        // Surrogate halves are rejected because a UCS-2 CMap has no code for characters outside
        // the Basic Multilingual Plane.
        return !Character.isSurrogate(c);
    }

    @Override
    public boolean canEncodeText(String text) {
        // Empty text returns true; the loop stops at the first character that cannot be encoded.
        for (int i = 0; i < text.length(); i++) {
            if (!canEncodeChar(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
