/*
 * Turns a font-synthesis keyword into a FontSynthesisKind and back: parseString normalizes the
 * text and picks the kind by the keyword table's index, tryParseToken hands a token to the base's
 * keyword parsing, and formatValue writes the keyword that parseString reads back.
 */
package com.spire.pdf.packages;

/**
 * Reads and writes the keywords of the style-sheet property font-synthesis.
 */
public class FontSynthesisConverter extends BaseConverter<FontSynthesisKind> {
   private static final KeywordTable keywords = new KeywordTable(new String[]{"none", "weight", "style", "weight style"});

   @Override
   public boolean parseString(String value, FontSynthesisKind[] result) {
      // Trimmed, lowercased and with each inner run of whitespace made one space, so "
      // Style\tWeight " becomes "style weight".
      String keyword = value.trim().toLowerCase().replaceAll("\\s+", " ");
      // Both orders name the same kind, so the reversed order is rewritten to the one the table
      // holds and then gives index 3, WeightStyle.
      if (keyword.equals("style weight")) {
         keyword = "weight style";
      }
      switch (keywords.indexOf(keyword)) {
         case 0:
            result[0] = FontSynthesisKind.None;
            break;
         case 1:
            result[0] = FontSynthesisKind.Weight;
            break;
         case 2:
            result[0] = FontSynthesisKind.Style;
            break;
         case 3:
            result[0] = FontSynthesisKind.WeightStyle;
            break;
         // Any other index throws IllegalArgumentException, so the method never returns false.
         default:
            throw new IllegalArgumentException("value");
      }

      return true;
   }

   @Override
   public boolean tryParseToken(Token3 token, FontSynthesisKind[] result) {
      return tryParseKeyword(token, result);
   }

   @Override
   public String formatValue(FontSynthesisKind item) {
      switch (item) {
         case None:
            return "none";
         case Weight:
            return "weight";
         case Style:
            return "style";
         case WeightStyle:
            return "weight style";
         default:
            throw new IllegalArgumentException("value");
      }
   }
}
