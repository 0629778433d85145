/*
 * Turns hyphens keywords into HyphensKind values and back: text is trimmed, lowercased and looked
 * up in a fixed keyword table, tokens go to the base class's keyword parsing, and each kind is
 * written as its keyword.
 */
package com.spire.pdf.packages;

/**
 * Reads and writes the keywords of the style-sheet property hyphens.
 */
public class HyphensConverter extends BaseConverter<HyphensKind> {
   private static final KeywordTable keywords = new KeywordTable(new String[]{"none", "manual", "auto"});

   @Override
   public boolean parseString(String value, HyphensKind[] result) {
      // The keyword's position in the table picks the kind, so the table's order must match these
      // cases: " AUTO " becomes "auto", at index 2, which gives Auto. Any other index throws
      // instead of returning false.
      switch (keywords.indexOf(value.trim().toLowerCase())) {
         case 0:
            result[0] = HyphensKind.None;
            break;
         case 1:
            result[0] = HyphensKind.Manual;
            break;
         case 2:
            result[0] = HyphensKind.Auto;
            break;
         default:
            throw new IllegalArgumentException("value");
      }

      return true;
   }

   @Override
   public boolean tryParseToken(Token3 token, HyphensKind[] result) {
      return tryParseKeyword(token, result);
   }

   @Override
   public String formatValue(HyphensKind item) {
      switch (item) {
         case None:
            return "none";
         case Manual:
            return "manual";
         case Auto:
            return "auto";
         default:
            throw new IllegalArgumentException("value");
      }
   }
}
