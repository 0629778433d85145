/*
 * Builds font metrics for the seven built-in CJK font families. createFontMetrics switches on the
 * family, calls one private builder, then sets the shared name, line gap and sub-scale on the
 * result. Each builder creates a fresh TextMetrics2 and attaches a new RangeMap to it. It then
 * fills the map with code ranges, sets ascent 931, descent -225, the requested size and
 * superScale, and picks a family name from the Bold/Italic combination. No builder keeps state
 * between calls, so each call returns a new metrics object.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCjkFontFamily;
import com.spire.pdf.graphics.PdfFontStyle;

import java.util.EnumSet;

// 定义一个final类CjkFontFactory
public final class CjkFontFactory {
    // 定义一个私有的静态常量LINE_SPACING

    private static final float LINE_SPACING = 1.52f;

    // 私有构造函数，防止实例化
    private CjkFontFactory() {
    }

    // 定义一个静态方法，用于创建HeiseiKakuGothic_W_5类型的字体
    private static TextMetrics2 buildHeiseiKakuGothicMetrics(PdfCjkFontFamily font, EnumSet<PdfFontStyle> style,
                                                             float size) {

        // 创建一个TextMetrics2对象
        TextMetrics2 fontMetrics = new TextMetrics2();

        // 创建一个RangeMap对象，用于存储字体的范围
        RangeMap range = new RangeMap(1000);

        // 设置字体的范围
        fontMetrics.setFontRef(range);
        // Every family maps 0x01–0x7F to 500. This one adds the block 0xE7–0x278, also at 500,
        // which the Heisei Mincho builder uses as well.
        range.addRange(new RangeEntry(0x01, 0x7F, 500));
        range.addRange(new RangeEntry(0xE7, 0x278, 500));

        // 设置字体的度量值
        fontMetrics.ascentScale = 931;
        // Ascent and descent are the same pair, 931 and -225, in all seven builders; only the
        // ranges and names differ.
        fontMetrics.descentScale = -225;
        fontMetrics.baseSize = size;
        // superScale is the span from descent to ascent: 931 - (-225) = 1156. It must come after
        // both scales are assigned, since it reads them back from the object.
        fontMetrics.superScale = fontMetrics.ascentScale - fontMetrics.descentScale;

        // 根据字体的样式设置字体的名称
        if (style.contains(PdfFontStyle.Bold) && style.contains(PdfFontStyle.Italic)) {
            // The combined Bold and Italic test has to stay ahead of the single-flag tests.
            // Otherwise an EnumSet holding both flags would stop at the Bold branch.
            fontMetrics.familyName = "HeiseiKakuGo-W5,BoldItalic";
        } else if (style.contains(PdfFontStyle.Bold)) {
            fontMetrics.familyName = "";
        } else if (style.contains(PdfFontStyle.Italic)) {
            // Italic alone reaches this branch only because both earlier tests have already ruled
            // out Bold.
            fontMetrics.familyName = "HeiseiKakuGo-W5,Italic";
        } else {
            fontMetrics.familyName = "";
        }

        // fontName, lineGap and subScale are left unset here; createFontMetrics writes them after
        // this returns.
        return fontMetrics;
    }

    // 定义一个静态方法，用于创建MSung_Light类型的字体
    private static TextMetrics2 buildMSungLightMetrics(PdfCjkFontFamily font, EnumSet<PdfFontStyle> style, float size) {
        // 创建一个TextMetrics2对象
        TextMetrics2 fontMetrics = new TextMetrics2();

        // 创建一个RangeMap对象，用于存储字体的范围
        RangeMap range = new RangeMap(1000);

        // 设置字体的范围
        fontMetrics.setFontRef(range);
        range.addRange(new RangeEntry(0x01, 0x7F, 500));
        // 0x3550–0x35AE is the second range, shared with the Monotype Hei builder.
        range.addRange(new RangeEntry(0x3550, 0x35AE, 500));

        // 设置字体的度量值
        fontMetrics.ascentScale = 931;
        fontMetrics.descentScale = -225;
        fontMetrics.baseSize = size;
        fontMetrics.superScale = fontMetrics.ascentScale - fontMetrics.descentScale;

        // 根据字体的样式设置字体的名称
        if (style.contains(PdfFontStyle.Bold) && style.contains(PdfFontStyle.Italic)) {
            // Example: {Bold, Italic} gives "MSung-Light,BoldItalic", {Bold} gives
            // "MSung-Light,Bold", and an empty set gives the bare "MSung-Light".
            fontMetrics.familyName = "MSung-Light,BoldItalic";
        } else if (style.contains(PdfFontStyle.Bold)) {
            fontMetrics.familyName = "MSung-Light,Bold";
        } else if (style.contains(PdfFontStyle.Italic)) {
            fontMetrics.familyName = "MSung-Light,Italic";
        } else {
            fontMetrics.familyName = "MSung-Light";
        }

        return fontMetrics;
    }

    // 定义一个静态方法，用于创建HeiseiMincho_W_3类型的字体
    private static TextMetrics2 buildHeiseiMinchoMetrics(PdfCjkFontFamily font, EnumSet<PdfFontStyle> style,
                                                         float size) {

        // 创建一个TextMetrics2对象
        TextMetrics2 fontMetrics = new TextMetrics2();

        // 创建一个RangeMap对象，用于存储字体的范围
        RangeMap range = new RangeMap(1000);

        // 设置字体的范围
        fontMetrics.setFontRef(range);
        range.addRange(new RangeEntry(0x01, 0x7F, 500));
        // Same two ranges as the Heisei Kaku Gothic builder; the two differ in the family names
        // chosen below.
        range.addRange(new RangeEntry(0xE7, 0x278, 500));

        // 设置字体的度量值
        fontMetrics.ascentScale = 931;
        fontMetrics.descentScale = -225;
        fontMetrics.baseSize = size;
        // With size 12, baseSize becomes 12 while superScale stays 1156, since superScale depends
        // only on the two scales.
        fontMetrics.superScale = fontMetrics.ascentScale - fontMetrics.descentScale;

        // 根据字体的样式设置字体的名称
        if (style.contains(PdfFontStyle.Bold) && style.contains(PdfFontStyle.Italic)) {
            fontMetrics.familyName = "HeiseiMin-W3,BoldItalic";
        } else if (style.contains(PdfFontStyle.Bold)) {
            fontMetrics.familyName = "HeiseiMin-W3,Bold";
        } else if (style.contains(PdfFontStyle.Italic)) {
            fontMetrics.familyName = "HeiseiMin-W3,Italic";
        } else {
            fontMetrics.familyName = "HeiseiMin-W3";
        }

        return fontMetrics;
    }

    // 定义一个静态方法，用于创建STSong_Light类型的字体
    private static TextMetrics2 buildSTSongLightMetrics(PdfCjkFontFamily font, EnumSet<PdfFontStyle> style, float size) {

        // 创建一个TextMetrics2对象
        TextMetrics2 fontMetrics = new TextMetrics2();

        // 创建一个RangeMap对象，用于存储字体的范围
        RangeMap range = new RangeMap(1000);

        // 设置字体的范围
        fontMetrics.setFontRef(range);
        range.addRange(new RangeEntry(0x01, 0x7F, 500));
        // Besides the ASCII range and the block 0x32E–0x3AB, this family adds two RangeArrayEntry
        // items. They start at 0x1E20 and 0x1E24, each with the one-element array {500}.
        range.addRange(new RangeEntry(0x32E, 0x3AB, 500));
        range.addRange(new RangeArrayEntry(0x1E20, new int[]{500}));
        range.addRange(new RangeArrayEntry(0x1E24, new int[]{500}));

        // 设置字体的度量值
        fontMetrics.ascentScale = 931;
        fontMetrics.descentScale = -225;
        fontMetrics.baseSize = size;
        fontMetrics.superScale = fontMetrics.ascentScale - fontMetrics.descentScale;

        // 根据字体的样式设置字体的名称
        if (style.contains(PdfFontStyle.Bold) && style.contains(PdfFontStyle.Italic)) {
            fontMetrics.familyName = "STSong-Light,BoldItalic";
        } else if (style.contains(PdfFontStyle.Bold)) {
            fontMetrics.familyName = "STSong-Light,Bold";
        } else if (style.contains(PdfFontStyle.Italic)) {
            fontMetrics.familyName = "STSong-Light,Italic";
        } else {
            fontMetrics.familyName = "STSong-Light";
        }

        return fontMetrics;
    }

    // 定义一个静态方法，用于创建HYGoThic_Medium类型的字体
    private static TextMetrics2 buildHYGothicMetrics(PdfCjkFontFamily font, EnumSet<PdfFontStyle> style, float size) {
        TextMetrics2 fontMetrics = new TextMetrics2();

        // A new RangeMap is made on each call, so no two metrics objects built here share a range
        // table.
        RangeMap range = new RangeMap(1000);

        fontMetrics.setFontRef(range);

        range.addRange(new RangeEntry(0x01, 0x7F, 500));
        // 0x1F9E–0x1FFE is the second range, the same one the Hanyang Shin Myeong Jo builder uses.
        range.addRange(new RangeEntry(0x1F9E, 0x1FFE, 500));

        fontMetrics.ascentScale = 931;
        fontMetrics.descentScale = -225;
        fontMetrics.baseSize = size;

        fontMetrics.superScale = fontMetrics.ascentScale - fontMetrics.descentScale;

        if (style.contains(PdfFontStyle.Bold) && style.contains(PdfFontStyle.Italic)) {
            fontMetrics.familyName = "HYGoThic-Medium,BoldItalic";
        } else if (style.contains(PdfFontStyle.Bold)) {
            fontMetrics.familyName = "HYGoThic-Medium,Bold";
        } else if (style.contains(PdfFontStyle.Italic)) {
            fontMetrics.familyName = "HYGoThic-Medium,Italic";
        } else {
            fontMetrics.familyName = "HYGoThic-Medium";
        }

        return fontMetrics;
    }

    // 定义一个静态方法，用于创建MHei_Medium类型的字体
    private static TextMetrics2 buildMHeiMediumMetrics(PdfCjkFontFamily font, EnumSet<PdfFontStyle> style, float size) {

        TextMetrics2 fontMetrics = new TextMetrics2();

        RangeMap range = new RangeMap(1000);

        fontMetrics.setFontRef(range);

        range.addRange(new RangeEntry(0x01, 0x7F, 500));
        // Same two ranges as the Monotype Sung builder.
        range.addRange(new RangeEntry(0x3550, 0x35AE, 500));

        fontMetrics.ascentScale = 931;
        fontMetrics.descentScale = -225;
        fontMetrics.baseSize = size;

        fontMetrics.superScale = fontMetrics.ascentScale - fontMetrics.descentScale;

        if (style.contains(PdfFontStyle.Bold) && style.contains(PdfFontStyle.Italic)) {
            fontMetrics.familyName = "MHei-Medium,BoldItalic";
        } else if (style.contains(PdfFontStyle.Bold)) {
            fontMetrics.familyName = "MHei-Medium,Bold";
        } else if (style.contains(PdfFontStyle.Italic)) {
            fontMetrics.familyName = "MHei-Medium,Italic";
        } else {
            fontMetrics.familyName = "MHei-Medium";
        }

        return fontMetrics;
    }

    // 定义一个静态方法，用于创建HYSMyeongJo_Medium类型的字体
    private static TextMetrics2 buildHYMyeongJoMetrics(PdfCjkFontFamily font, EnumSet<PdfFontStyle> style, float size) {

        TextMetrics2 fontMetrics = new TextMetrics2();

        RangeMap range = new RangeMap(1000);

        fontMetrics.setFontRef(range);

        range.addRange(new RangeEntry(0x01, 0x7F, 500));
        // Same two ranges as the Hanyang Gothic builder.
        range.addRange(new RangeEntry(0x1F9E, 0x1FFE, 500));

        fontMetrics.ascentScale = 931;
        fontMetrics.descentScale = -225;
        fontMetrics.baseSize = size;

        fontMetrics.superScale = fontMetrics.ascentScale - fontMetrics.descentScale;

        if (style.contains(PdfFontStyle.Bold) && style.contains(PdfFontStyle.Italic)) {
            fontMetrics.familyName = "HYSMyeongJo-Medium,BoldItalic";
        } else if (style.contains(PdfFontStyle.Bold)) {
            fontMetrics.familyName = "HYSMyeongJo-Medium,Bold";
        } else if (style.contains(PdfFontStyle.Italic)) {
            fontMetrics.familyName = "HYSMyeongJo-Medium,Italic";
        } else {
            fontMetrics.familyName = "HYSMyeongJo-Medium";
        }

        return fontMetrics;
    }

    // 定义一个静态方法，用于创建字体
    public static TextMetrics2 createFontMetrics(PdfCjkFontFamily font, EnumSet<PdfFontStyle> style, float size) {

        TextMetrics2 fontMetrics;

        // Each of the seven families has its own builder. A null font makes the enum switch throw
        // NullPointerException before any builder runs.
        switch (font) {
            case Heisei_Kaku_Gothic_W_5:
                fontMetrics = buildHeiseiKakuGothicMetrics(font, style, size);
                break;
            case Heisei_Mincho_W_3:
                fontMetrics = buildHeiseiMinchoMetrics(font, style, size);
                break;
            case Monotype_Hei_Medium:
                fontMetrics = buildMHeiMediumMetrics(font, style, size);
                break;
            case Monotype_Sung_Light:
                fontMetrics = buildMSungLightMetrics(font, style, size);
                break;
            case Sino_Type_Song_Light:
                fontMetrics = buildSTSongLightMetrics(font, style, size);
                break;
            case Hanyang_Systems_Gothic_Medium:
                fontMetrics = buildHYGothicMetrics(font, style, size);
                break;
            case Hanyang_Systems_Shin_Myeong_Jo_Medium:
                fontMetrics = buildHYMyeongJoMetrics(font, style, size);
                break;
            default:
                // Any PdfCjkFontFamily constant without a case above lands here. Adding a family
                // to the enum therefore needs both a builder and a case.
                throw new IllegalArgumentException(MessageDecoder.decodeString(""));
        }

        // This is set after the builder returns, so the stored name comes from the enum's
        // getName(), not from the familyName the builder chose.
        fontMetrics.fontName = font.getName();
        // The same 1.52 goes into both lineGap and subScale for every family, so changing
        // LINE_SPACING changes all seven at once.
        fontMetrics.lineGap = LINE_SPACING;
        fontMetrics.subScale = LINE_SPACING;

        return fontMetrics;
    }
}
