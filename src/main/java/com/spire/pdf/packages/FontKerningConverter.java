/*
 * Converts between the keywords of font-kerning and FontKerningKind: parsing trims and lowercases
 * the text, then picks the kind by the keyword's position in the table, and formatting gives the
 * keyword back.
 */
package com.spire.pdf.packages;

/**
 * Reads and writes the keywords of the style-sheet property font-kerning.
 */
public class FontKerningConverter extends BaseConverter<FontKerningKind> {
   private static final KeywordTable keywords = new KeywordTable(new String[]{"auto", "normal", "none"});

   @Override
   public boolean parseString(String value, FontKerningKind[] result) {
      // Matching ignores case and surrounding spaces, so " NONE " lowercases to index 2 and gives
      // None.
      switch (keywords.indexOf(value.trim().toLowerCase())) {
         case 0:
            result[0] = FontKerningKind.Auto;
            break;
         case 1:
            result[0] = FontKerningKind.Normal;
            break;
         case 2:
            result[0] = FontKerningKind.None;
            break;
         default:
            // An unknown keyword throws here instead of returning false.
            throw new IllegalArgumentException("value");
      }

      return true;
   }

   @Override
   public boolean tryParseToken(Token3 token, FontKerningKind[] result) {
      return tryParseKeyword(token, result);
   }

   @Override
   public String formatValue(FontKerningKind item) {
      switch (item) {
         case Auto:
            return "auto";
         case Normal:
            return "normal";
         case None:
            return "none";
         default:
            throw new IllegalArgumentException("value");
      }
   }
}
