/*
 * Turns a font-variant-caps keyword into a FontVariantCapsKind and back; parseString picks the
 * kind by the keyword table's index for the text, and formatValue writes the same keyword for each
 * kind, so a formatted value parses back to the kind it came from.
 */
package com.spire.pdf.packages;

/**
 * Reads and writes the keywords of the style-sheet property font-variant-caps.
 */
public class FontVariantCapsConverter extends BaseConverter<FontVariantCapsKind> {
   /**
    * The order of these keywords matches the case numbers in parseString; reordering one side
    * without the other maps keywords to the wrong kinds.
    */
   private static final KeywordTable keywords = new KeywordTable(new String[]{"normal", "small-caps", "all-small-caps", "petite-caps", "all-petite-caps", "unicase", "titling-caps"});

   @Override
   public boolean parseString(String value, FontVariantCapsKind[] result) {
      // Only the outer whitespace is trimmed and the case folded: " Small-Caps " reads as
      // "small-caps" and gives index 1, SmallCaps. Inner spacing is left as written, unlike in the
      // font-synthesis converter.
      switch (keywords.indexOf(value.trim().toLowerCase())) {
         case 0:
            result[0] = FontVariantCapsKind.Normal;
            break;
         case 1:
            result[0] = FontVariantCapsKind.SmallCaps;
            break;
         case 2:
            result[0] = FontVariantCapsKind.AllSmallCaps;
            break;
         case 3:
            result[0] = FontVariantCapsKind.PetiteCaps;
            break;
         case 4:
            result[0] = FontVariantCapsKind.AllPetiteCaps;
            break;
         case 5:
            result[0] = FontVariantCapsKind.Unicase;
            break;
         case 6:
            result[0] = FontVariantCapsKind.TitlingCaps;
            break;
         // Any other index throws IllegalArgumentException, so the method returns true whenever it
         // returns.
         default:
            throw new IllegalArgumentException("value");
      }

      return true;
   }

   @Override
   public boolean tryParseToken(Token3 token, FontVariantCapsKind[] result) {
      return tryParseKeyword(token, result);
   }

   @Override
   public String formatValue(FontVariantCapsKind item) {
      switch (item) {
         case Normal:
            return "normal";
         case SmallCaps:
            return "small-caps";
         case AllSmallCaps:
            return "all-small-caps";
         case PetiteCaps:
            return "petite-caps";
         case AllPetiteCaps:
            return "all-petite-caps";
         case Unicase:
            return "unicase";
         case TitlingCaps:
            return "titling-caps";
         default:
            throw new IllegalArgumentException("value");
      }
   }
}
