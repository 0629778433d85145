/*
 * Turns a font-variant-position keyword (normal, sub or super) into a FontVariantPositionKind and
 * back; parseString and formatValue are inverses over these three kinds.
 */
package com.spire.pdf.packages;

/**
 * Reads and writes the keywords of the style-sheet property font-variant-position.
 */
public class FontVariantPositionConverter extends BaseConverter<FontVariantPositionKind> {
   private static final KeywordTable keywords = new KeywordTable(new String[]{"normal", "sub", "super"});

   @Override
   public boolean parseString(String value, FontVariantPositionKind[] result) {
      // " SUPER " is trimmed and lowercased to "super", which gives index 2, Super.
      switch (keywords.indexOf(value.trim().toLowerCase())) {
         case 0:
            result[0] = FontVariantPositionKind.Normal;
            break;
         case 1:
            result[0] = FontVariantPositionKind.Sub;
            break;
         case 2:
            result[0] = FontVariantPositionKind.Super;
            break;
         // Any index but 0, 1 or 2 throws instead of returning false.
         default:
            throw new IllegalArgumentException("value");
      }

      return true;
   }

   @Override
   public boolean tryParseToken(Token3 token, FontVariantPositionKind[] result) {
      return tryParseKeyword(token, result);
   }

   @Override
   public String formatValue(FontVariantPositionKind item) {
      switch (item) {
         case Normal:
            return "normal";
         case Sub:
            return "sub";
         case Super:
            return "super";
         // Reached only by a constant not listed above.
         default:
            throw new IllegalArgumentException("value");
      }
   }
}
