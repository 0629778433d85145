/*
 * Builds a PDF FontDescriptor dictionary for one of seven CJK font families. create picks the
 * family's filler. Each filler sets FontBBox from its own rectangle, then calls fillCommon for the
 * name, type, italic angle, missing width, ascent, descent and flags, and then adds fixed stem,
 * width, cap height, x-height and leading numbers. Only FontName, MissingWidth, Ascent and Descent
 * come from the TextMetrics2 argument; the family chooses the rest, and the style affects only one
 * filler's bounding box.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCjkFontFamily;
import com.spire.pdf.graphics.PdfFontStyle;

import java.util.EnumSet;

public final class FontDescriptors
{
  /**
   * This is the only filler that reads style; its two boxes differ only in their last value, 1172
   * against 1932.
   */
  private static void fillHeiseiKaku(PdfDictionary5 dict, EnumSet<PdfFontStyle> style, PdfCjkFontFamily family, TextMetrics2 metrics)
  {
    Rectangle3 bounds = new Rectangle3(-92, -250, 1102, 1172);
    Rectangle3 italicBounds = new Rectangle3(-92, -250, 1102, 1932);
    // Italic without bold uses the taller bounding box
    if ((PdfFontStyle.toFlags(style) &
      PdfFontStyle.toFlags(EnumSet.of(PdfFontStyle.Bold, PdfFontStyle.Italic))) ==
      PdfFontStyle.Italic.getValue())
    {
      // Style {Italic} passes the mask test; {Bold, Italic} keeps the bold bit too and, like an
      // empty style, gets the regular box.
      fillBoundingBox(dict, italicBounds);
    } else {
      fillBoundingBox(dict, bounds);
    }
    fillCommon(dict, family, metrics);
    // StemV and StemH share one number object, and the variable is then reused for the 1000 that
    // MaxWidth takes; this family's AvgWidth is 689 rather than 1000.
    PdfNumber2 number = new PdfNumber2(93);
    dict.setItem("StemV", number);
    dict.setItem("StemH", number);
    number = new PdfNumber2(1000);
    dict.setItem("AvgWidth", new PdfNumber2(689));
    dict.setItem("MaxWidth", number);
    dict.setItem("CapHeight", new PdfNumber2(718));
    dict.setItem("XHeight", new PdfNumber2(500));
    dict.setItem("Leading", new PdfNumber2(250));
  }

  private static void fillMonotypeSung(PdfDictionary5 dict, PdfCjkFontFamily family, TextMetrics2 metrics)
  {
    fillBoundingBox(dict, new Rectangle3(-160, -249, 1175, 1137));

    fillCommon(dict, family, metrics);
    PdfNumber2 number = new PdfNumber2(93);
    dict.setItem("StemV", number);
    dict.setItem("StemH", number);
    number = new PdfNumber2(1000);
    dict.setItem("AvgWidth", number);
    dict.setItem("MaxWidth", number);
    // CapHeight 880 and XHeight 616 are shared by the five families other than the two that use
    // 718 and 500.
    dict.setItem("CapHeight", new PdfNumber2(880));
    dict.setItem("XHeight", new PdfNumber2(616));
    dict.setItem("Leading", new PdfNumber2(250));
  }

  private static void fillHeiseiMincho(PdfDictionary5 dict, PdfCjkFontFamily family, TextMetrics2 metrics)
  {
    fillBoundingBox(dict, new Rectangle3(-123, -257, 1124, 1167));

    fillCommon(dict, family, metrics);
    PdfNumber2 number = new PdfNumber2(93);
    dict.setItem("StemV", number);
    dict.setItem("StemH", number);
    number = new PdfNumber2(1000);
    // AvgWidth is 702 here; apart from the 689 of the style-aware filler, every other family uses
    // 1000.
    dict.setItem("AvgWidth", new PdfNumber2(702));
    dict.setItem("MaxWidth", number);
    dict.setItem("CapHeight", new PdfNumber2(718));
    dict.setItem("XHeight", new PdfNumber2(500));
    dict.setItem("Leading", new PdfNumber2(250));
  }

  /**
   * family is used here only to choose Flags; FontName comes from metrics.familyName.
   */
  private static void fillCommon(PdfDictionary5 dict, PdfCjkFontFamily family, TextMetrics2 metrics)
  {
    dict.setItem("FontName", new PdfName(metrics.familyName));
    dict.setItem("Type", new PdfName("FontDescriptor"));
    // ItalicAngle is 0 for every family and style, including the case that takes the italic box.
    dict.setItem("ItalicAngle", new PdfNumber2(0));
    // MissingWidth is the default value of the font reference cast to RangeMap, so getFontRef must
    // yield an object that works as a RangeMap.
    dict.setItem("MissingWidth", new PdfNumber2(((RangeMap)TypeUtil.castTo(metrics.getFontRef(), RangeMap.class)).getDefaultValue()));

    dict.setItem("Ascent", new PdfNumber2(metrics.ascentScale));
    dict.setItem("Descent", new PdfNumber2(metrics.descentScale));
    fillFlags(dict, family);
  }

  /**
   * Always returns a new dictionary; a family with no case runs no filler, so it comes back empty
   * without reaching the exception in fillFlags.
   */
  public static PdfDictionary5 create(PdfCjkFontFamily family, EnumSet<PdfFontStyle> style, TextMetrics2 metrics)
  {
    PdfDictionary5 dict = new PdfDictionary5();
    switch (family)
    {
    case Hanyang_Systems_Gothic_Medium:
      fillHanyangGothic(dict, family, metrics);
      break;
    case Hanyang_Systems_Shin_Myeong_Jo_Medium:
      fillHanyangShinMyeongJo(dict, family, metrics);
      break;
    case Heisei_Kaku_Gothic_W_5:
      fillHeiseiKaku(dict, style, family, metrics);
      break;
    case Heisei_Mincho_W_3:
      fillHeiseiMincho(dict, family, metrics);
      break;
    case Monotype_Hei_Medium:
      fillMonotypeHei(dict, family, metrics);
      break;
    case Monotype_Sung_Light:
      fillMonotypeSung(dict, family, metrics);
      break;
    case Sino_Type_Song_Light:
      fillSinoTypeSong(dict, family, metrics);
    }

    return dict;
  }

  private static void fillSinoTypeSong(PdfDictionary5 dict, PdfCjkFontFamily family, TextMetrics2 metrics)
  {
    fillBoundingBox(dict, new Rectangle3(-25, -254, 1025, 1134));

    fillCommon(dict, family, metrics);
    PdfNumber2 number = new PdfNumber2(93);
    dict.setItem("StemV", number);
    dict.setItem("StemH", number);
    number = new PdfNumber2(1000);
    dict.setItem("AvgWidth", number);
    dict.setItem("MaxWidth", number);
    dict.setItem("CapHeight", new PdfNumber2(880));
    dict.setItem("XHeight", new PdfNumber2(616));
    dict.setItem("Leading", new PdfNumber2(250));
  }

  /**
   * 4 sets the symbolic bit alone and 6 adds the serif bit. The seven families here match the
   * seven cases of create.
   */
  private static void fillFlags(PdfDictionary5 dict, PdfCjkFontFamily family)
  {
    switch (family)
    {
    case Hanyang_Systems_Gothic_Medium:
    case Heisei_Kaku_Gothic_W_5:
    case Monotype_Hei_Medium:
      dict.setItem("Flags", new PdfNumber2(4));
      break;
    case Hanyang_Systems_Shin_Myeong_Jo_Medium:
    case Heisei_Mincho_W_3:
    case Monotype_Sung_Light:
    case Sino_Type_Song_Light:
      dict.setItem("Flags", new PdfNumber2(6));
      break;
    default:
      // Only a family outside those seven lands here, and the message joins two decoded texts
      // around its name.
      throw new IllegalArgumentException(StreamCodec5.decode("") + family + StringDecoder9.decode(""));
    }
  }

  private static void fillHanyangShinMyeongJo(PdfDictionary5 dict, PdfCjkFontFamily family, TextMetrics2 metrics)
  {
    fillBoundingBox(dict, new Rectangle3(0, -148, 1001, 1028));

    fillCommon(dict, family, metrics);
    PdfNumber2 number = new PdfNumber2(93);
    dict.setItem("StemV", number);
    dict.setItem("StemH", number);
    number = new PdfNumber2(1000);
    dict.setItem("AvgWidth", number);
    dict.setItem("MaxWidth", number);
    dict.setItem("CapHeight", new PdfNumber2(880));
    dict.setItem("XHeight", new PdfNumber2(616));
    dict.setItem("Leading", new PdfNumber2(250));
  }

  /**
   * Every filler calls this before fillCommon; PdfArray2.fromIntRect turns the rectangle's four
   * ints into the FontBBox array.
   */
  private static void fillBoundingBox(PdfDictionary5 dict, Rectangle3 bounds)
  {
    dict.setItem("FontBBox", PdfArray2.fromIntRect(bounds));
  }

  private static void fillMonotypeHei(PdfDictionary5 dict, PdfCjkFontFamily family, TextMetrics2 metrics)
  {
    fillBoundingBox(dict, new Rectangle3(-45, -250, 1060, 1137));

    fillCommon(dict, family, metrics);
    PdfNumber2 number = new PdfNumber2(93);
    dict.setItem("StemV", number);
    dict.setItem("StemH", number);
    number = new PdfNumber2(1000);
    dict.setItem("AvgWidth", number);
    dict.setItem("MaxWidth", number);
    dict.setItem("CapHeight", new PdfNumber2(880));
    dict.setItem("XHeight", new PdfNumber2(616));
    dict.setItem("Leading", new PdfNumber2(250));
  }

  private static void fillHanyangGothic(PdfDictionary5 dict, PdfCjkFontFamily family, TextMetrics2 metrics)
  {
    fillBoundingBox(dict, new Rectangle3(-6, -145, 1009, 1025));

    fillCommon(dict, family, metrics);
    dict.setItem("Flags", new PdfNumber2(4));
    PdfNumber2 number = new PdfNumber2(93);
    dict.setItem("StemV", number);
    dict.setItem("StemH", number);
    number = new PdfNumber2(1000);
    dict.setItem("AvgWidth", number);
    dict.setItem("MaxWidth", number);
    dict.setItem("CapHeight", new PdfNumber2(880));
    dict.setItem("XHeight", new PdfNumber2(616));
    dict.setItem("Leading", new PdfNumber2(250));
  }
}
