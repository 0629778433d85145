/*
 * Turns a font-variant-numeric keyword into a FontVariantNumericKind and back: parseString reads
 * one keyword through the table, tryParseToken passes a token to the base's keyword parsing, and
 * formatValue writes the keyword for a kind.
 */
package com.spire.pdf.packages;

/**
 * Reads and writes the keywords of the style-sheet property font-variant-numeric.
 */
public class FontVariantNumericConverter extends BaseConverter<FontVariantNumericKind> {
   /**
    * The nine keywords stand in the same order as the cases of parseString and as the enum's
    * constants; each case number is the keyword's place here.
    */
   private static final KeywordTable keywords = new KeywordTable(new String[]{"normal", "lining-nums", "oldstyle-nums", "proportional-nums", "tabular-nums", "diagonal-fractions", "stacked-fractions", "ordinal", "slashed-zero"});

   /**
    * The result is an out parameter: the kind goes into its first slot.
    */
   @Override
   public boolean parseString(String value, FontVariantNumericKind[] result) {
      // Trimmed and lowercased before the lookup, so "Tabular-Nums" gives index 4, TabularNums.
      switch (keywords.indexOf(value.trim().toLowerCase())) {
         case 0:
            result[0] = FontVariantNumericKind.Normal;
            break;
         case 1:
            result[0] = FontVariantNumericKind.LiningNums;
            break;
         case 2:
            result[0] = FontVariantNumericKind.OldstyleNums;
            break;
         case 3:
            result[0] = FontVariantNumericKind.ProportionalNums;
            break;
         case 4:
            result[0] = FontVariantNumericKind.TabularNums;
            break;
         case 5:
            result[0] = FontVariantNumericKind.DiagonalFractions;
            break;
         case 6:
            result[0] = FontVariantNumericKind.StackedFractions;
            break;
         case 7:
            result[0] = FontVariantNumericKind.Ordinal;
            break;
         case 8:
            result[0] = FontVariantNumericKind.SlashedZero;
            break;
         // One keyword is read per call, and a combined value such as "lining-nums slashed-zero"
         // is not split here; any index outside 0 to 8 throws.
         default:
            throw new IllegalArgumentException("value");
      }

      return true;
   }

   @Override
   public boolean tryParseToken(Token3 token, FontVariantNumericKind[] result) {
      return tryParseKeyword(token, result);
   }

   @Override
   public String formatValue(FontVariantNumericKind item) {
      // A null item fails at the switch with a NullPointerException before any case is tried.
      switch (item) {
         case Normal:
            return "normal";
         case LiningNums:
            return "lining-nums";
         case OldstyleNums:
            return "oldstyle-nums";
         case ProportionalNums:
            return "proportional-nums";
         case TabularNums:
            return "tabular-nums";
         case DiagonalFractions:
            return "diagonal-fractions";
         case StackedFractions:
            return "stacked-fractions";
         case Ordinal:
            return "ordinal";
         case SlashedZero:
            return "slashed-zero";
         default:
            throw new IllegalArgumentException("value");
      }
   }
}
