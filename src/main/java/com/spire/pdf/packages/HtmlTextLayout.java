/*
 * Splits a string with simple HTML-like tags into styled text runs and gives each run its start
 * point along one line. parseRuns walks the string. It emits plain-text runs itself and hands each
 * leading tag to parseNestedTag. Both use applyTagType to map a tag name to an HtmlTag,
 * applyTagStyle and applyFontStyle to derive the run's font, and measureRun to place the run and
 * advance x. Results collect in the static runs list, which parseRuns clears on entry and then
 * returns.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.exporting.xps.schema.Glyphs;
import com.spire.pdf.graphics.PdfCjkStandardFont;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontStyle;
import com.spire.pdf.graphics.PdfTrueTypeFont;

import java.util.EnumSet;

public class HtmlTextLayout {
    /**
     * Shared by parseRuns and parseNestedTag; every caller gets this same list object back, so the
     * next parseRuns call clears runs an earlier caller still holds.
     */
    private static List<FontSettings2> runs = new List<FontSettings2>();
    /**
     * An entry's position is its tag code, and applyTagType's case numbers follow this order, so
     * reordering or inserting entries changes which HtmlTag each name gets.
     */
    private final static AnnotationTypeTable tagLookup = new AnnotationTypeTable(
            "text",
            "label",
            "",
            ThreadPool.decode(""),
            Glyphs.decode(""),
            ThreadPool.decode(""),
            Glyphs.decode(""),
            ThreadPool.decode(""),
            Glyphs.decode(""),
            ThreadPool.decode(""),
            "",
            Glyphs.decode(""),
            ThreadPool.decode(""),
            "",
            "small",
            "strong");

    public static List<FontSettings2> parseRuns(String s, Point4 pt, PdfFontBase font) {
        runs.clear();
        s = StringUtils2.trimWhitespace(s);
        int tagIndex;
        // Each pass consumes either one leading tag through parseNestedTag or the text up to the
        // next '<'; once a pass finds no '<', the rest becomes the last run and the loop ends.
        do {
            tagIndex = s.indexOf('<');
            if (tagIndex == 0) {
                // One-element array so parseNestedTag can hand back the shortened string along
                // with the returned point.
                String[] tmp = new String[]{s};
                pt = parseNestedTag(tmp, tagIndex, pt, font);
                s = tmp[0];
            } else {
                FontSettings2 settings = new FontSettings2();
                // The text binding has no case in applyTagStyle, so untagged text keeps the
                // caller's font.
                applyTagType(settings, "text");
                settings.setFont(font);
                applyTagStyle(settings);
                if (tagIndex > 0) {
                    // setFontName receives the run's text, e.g. for "ab <b>c</b>" tagIndex is 3
                    // and the text is "ab ".
                    settings.setFontName((s.substring(0, tagIndex + 0)));
                }
                if (tagIndex < 0) {
                    settings.setFontName(s);
                }
                pt = measureRun(settings, pt);
                runs.add(settings);
                if (tagIndex > 0) {
                    // A trailing space before a tag adds one extra space width to x on top of
                    // measureRun's advance.
                    if (settings.getFontName() != null && settings.getFontName().length() > 0)
                        if (settings.getFontName().charAt(settings.getFontName().length() - 1) == ' ') {
                            float spacingWidth = settings.getFont().measureString(" ").getWidth();
                            pt.setX(pt.getX() + spacingWidth);
                        }
                    // The end index works out to s.length(), so everything from the '<' on is kept
                    // and the next pass sees tagIndex 0.
                    s = s.substring(tagIndex, s.length() - tagIndex + tagIndex);
                }
            }
        }
        while (tagIndex >= 0);
        return runs;
    }

    private static Point4 measureRun(FontSettings2 settings, Point4 pt) {
        // Called after applyTagStyle so the width comes from the styled font; x moves right by the
        // text's measured width and y is unchanged.
        settings.setGraphicsState(pt);
        SizeVector size = SizeVector.fromSizeF(settings.getFont().measureString(settings.getFontName()));
        pt = new Point4(pt.getX() + size.getWidth(), pt.getY());
        return pt;
    }

    private static void applyTagStyle(FontSettings2 settings) {
        // Maps each binding to a size and a style code for applyFontStyle, where size 0 keeps the
        // current size; bindings with no case, such as text and label, leave the font as it is.
        switch (settings.getFontBinding()) {
            case plain:
                applyFontStyle(settings, 0, 0);
                break;
            case b:
                applyFontStyle(settings, 0, 1);
                break;
            case i:
                applyFontStyle(settings, 0, 2);
                break;
            case underline:
                applyFontStyle(settings, 0, 4);
                break;
            case small:
                applyFontStyle(settings, 12, 0);
                break;
            case sup:
                // The PdfFont and PdfCjkStandardFont switches have no case for style 3, so for
                // those fonts sup leaves the font unchanged.
                applyFontStyle(settings, 0, 3);
                break;
            case strong:
                applyFontStyle(settings, 16, 1);
                break;
            case subtitle:
                applyFontStyle(settings, 17, 1);
                break;
            case a:
                applyFontStyle(settings, 0, 4);
                break;
            case heading1:
                applyFontStyle(settings, 32, 1);
                break;
            case heading2:
                applyFontStyle(settings, 23, 1);
                break;
            case heading3:
                applyFontStyle(settings, 19, 1);
                break;
            case heading4:
                applyFontStyle(settings, 15, 1);
                break;
            case heading5:
                applyFontStyle(settings, 13, 1);
                break;
            case heading6:
                applyFontStyle(settings, 11, 1);
                break;
            case mono:
                applyFontStyle(settings, 16, 0);
                break;
        }
    }

    private static void applyTagType(FontSettings2 settings, String tagText) {
        // Strips angle brackets and spaces and lowercases, e.g. "<Strong>" becomes "strong", index
        // 15; a '/' is not stripped.
        tagText = StringUtils2.trimChars(tagText, '<', '>', ' ');
        // A name with no matching case leaves the binding as it was; indices 10 and 11 both give
        // HtmlTag.b.
        switch (tagLookup.indexOf(tagText.toLowerCase())) {
            case 0:
                settings.setFontBinding(HtmlTag.text);
                break;
            case 1:
                settings.setFontBinding(HtmlTag.label);
                break;
            case 2:
                settings.setFontBinding(HtmlTag.a);
                break;
            case 3:
                settings.setFontBinding(HtmlTag.heading1);
                break;
            case 4:
                settings.setFontBinding(HtmlTag.heading2);
                break;
            case 5:
                settings.setFontBinding(HtmlTag.heading3);
                break;
            case 6:
                settings.setFontBinding(HtmlTag.heading4);
                break;
            case 7:
                settings.setFontBinding(HtmlTag.heading5);
                break;
            case 8:
                settings.setFontBinding(HtmlTag.heading6);
                break;
            case 9:
                settings.setFontBinding(HtmlTag.plain);
                break;
            case 10:
                settings.setFontBinding(HtmlTag.b);
                break;
            case 11:
                settings.setFontBinding(HtmlTag.b);
                break;
            case 12:
                settings.setFontBinding(HtmlTag.mono);
                break;
            case 13:
                settings.setFontBinding(HtmlTag.i);
                break;
            case 14:
                settings.setFontBinding(HtmlTag.small);
                break;
            case 15:
                settings.setFontBinding(HtmlTag.strong);
                break;
        }
    }

    /**
     * Replaces the run's font; a size of 0 keeps the current size.
     * Style: 1 bold, 2 italic, 4 underline.
     */
    private static void applyFontStyle(FontSettings2 settings, float size, int style) {
        // The three type checks are separate ifs, and each reads the font that an earlier one may
        // have just set.
        if (settings.getFont() instanceof PdfTrueTypeFont) {
            PdfTrueTypeFont font = TypeUtil.cast(settings.getFont(), PdfTrueTypeFont.class);
            if (size == 0) {
                size = font.getSize();
            }
            if (!StringUtils2.isNullOrEmpty(font.getPostScriptName())) {
                // The PostScript name is used when present; this branch casts size to int (12.5
                // becomes 12), while the branch below passes the float.
                settings.setFont(PdfTrueTypeFont.fromDescriptorAuto((new FontCache(font.getPostScriptName(), (int) size, AlignmentFlags2.toName(style))), true, null));
            } else {
                settings.setFont(PdfTrueTypeFont.fromDescriptorAuto((new FontCache(font.getName(), size, AlignmentFlags2.toName(style))), true, null));
            }
        }
        if (settings.getFont() instanceof PdfFont) {
            PdfFont font = TypeUtil.cast(settings.getFont(), PdfFont.class);
            // Size 0 keeps the font's own size, e.g. size 0 with style 1 on a 10pt PdfFont gives a
            // bold 10pt font.
            if (size == 0) {
                size = font.getSize();
            }
            // Only styles 1, 2 and 4 build a new font, each with that single style; any other
            // value keeps the existing font, size included.
            switch (style) {
                case 2:
                    settings.setFont(new PdfFont(font.getFontFamily(), size, EnumSet.of(PdfFontStyle.Italic)));
                    break;
                case 1:
                    settings.setFont(new PdfFont(font.getFontFamily(), size, EnumSet.of(PdfFontStyle.Bold)));
                    break;
                case 4:
                    settings.setFont(new PdfFont(font.getFontFamily(), size, EnumSet.of(PdfFontStyle.Underline)));
                    break;
            }
        }
        if (settings.getFont() instanceof PdfCjkStandardFont) {
            PdfCjkStandardFont font = TypeUtil.cast(settings.getFont(), PdfCjkStandardFont.class);
            if (size == 0) {
                size = font.getSize();
            }
            switch (style) {
                case 2:
                    settings.setFont(new PdfCjkStandardFont(font.getCjkFontFamily(), size, EnumSet.of(PdfFontStyle.Italic)));
                    break;
                case 1:
                    settings.setFont(new PdfCjkStandardFont(font.getCjkFontFamily(), size, EnumSet.of(PdfFontStyle.Bold)));
                    break;
                case 4:
                    settings.setFont(new PdfCjkStandardFont(font.getCjkFontFamily(), size, EnumSet.of(PdfFontStyle.Underline)));
                    break;
            }
        }
    }

    /**
     * s[0] must hold a tag at tagIndex; the consumed prefix is cut from s[0] so parseRuns
     * continues after it.
     */
    private static Point4 parseNestedTag(String[] s, int tagIndex, Point4 pt, PdfFontBase font) {
        FontSettings2 settings = new FontSettings2();
        int len = 0;
        String tag;
        // len counts through the first '>', so for "<b>Hi</b> x" the tag is "<b>" and s[0] becomes
        // "Hi</b> x".
        len = s[0].indexOf('>') + 1;
        tag = s[0].substring(tagIndex, tagIndex + len);
        applyTagType(settings, tag);
        s[0] = s[0].substring(len, s[0].length() - len + len);
        tagIndex = s[0].indexOf('<');
        // With no further '<', nothing is added and s[0] keeps the text after the tag, which
        // parseRuns then emits as a plain run.
        if (tagIndex >= 0) {
            boolean nested = tagIndex == 0;
            // A second tag directly after the first replaces the binding; only two levels are
            // handled, and the outer closing tag is cut later without checking its name.
            if (nested) {
                HtmlTag originalTag = settings.getFontBinding();
                len = s[0].indexOf('>') + 1;
                tag = s[0].substring(tagIndex, tagIndex + len);
                applyTagType(settings, tag);
                s[0] = s[0].substring(len, s[0].length() - len + len);
                tagIndex = s[0].indexOf('<');
                // Certain pairs of directly nested tags get a combined style.
                String tagValues = String.valueOf(originalTag.getValue()) + settings.getFontBinding().getValue();
                // tagValues joins the two HtmlTag values as strings, outer then inner, so the
                // order of the pair matters.
                if (ThreadPool.decode("").equals(tagValues) || Glyphs.decode("").equals(tagValues)) {
                    settings.setFontBinding(HtmlTag.sup);
                }
            }
            settings.setFontName(s[0].substring(0, tagIndex + 0));
            settings.setFont(font);
            applyTagStyle(settings);
            Point4 npt = measureRun(settings, pt);
            len = s[0].indexOf('>') + 1;
            // For "Hi</b> x", tagIndex 2 and len 6 give tmp "</b>", which becomes "b" and is
            // compared with the opening tag's trimmed name.
            String tmp = s[0].substring(tagIndex, len - tagIndex + tagIndex);
            String[] tmpPieces = StringUtils2.splitOnChars(tmp, '<', '>');
            tmp = tmpPieces[1].replace("/", "").toLowerCase();
            String compTag = StringUtils2.trimChars(tag, '<', '>', ' ').toLowerCase();
            // Outside the nested case, a closing tag with a different name sets len to 0, so
            // nothing more is consumed and the run is dropped.
            if (!StringUtils2.equalsNullSafe(tmp, compTag)) {
                if (!nested) {
                    len = 0;
                }
            }
            if (nested) {
                // The inner closing tag is cut first, then len spans the outer one, e.g.
                // "Hi</i></b>" leaves "</b>" with len 4.
                s[0] = s[0].substring(len, s[0].length() - len + len);
                len = s[0].indexOf('>') + 1;
            }
            if (len != 0) {
                runs.add(settings);
            } else {
                // A dropped run also sets the returned point to Point4.origin(), so later runs
                // start there instead of after the earlier text.
                npt = Point4.origin();
            }
            // Removes the closing tag or tags measured above; with len 0, s[0] is unchanged.
            s[0] = s[0].substring(len, s[0].length() - len + len);
            StringUtils2.trimWhitespace(s[0]);
            pt = npt;
        }
        return pt;
    }

}
