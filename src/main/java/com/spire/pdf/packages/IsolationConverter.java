/*
 * Converts isolation keywords to and from IsolationKind: parsing matches text or a token against
 * the keyword table, and formatting writes each kind back as its keyword.
 */
package com.spire.pdf.packages;

/**
 * Reads and writes the keywords of the style-sheet property isolation.
 */
public class IsolationConverter extends BaseConverter<IsolationKind> {
   private static final KeywordTable keywords = new KeywordTable(new String[]{"auto", "isolate"});

   @Override
   public boolean parseString(String value, IsolationKind[] result) {
      // Text is trimmed and lower-cased first, so " Isolate" gives index 1; an unknown word throws
      // instead of returning false.
      switch (keywords.indexOf(value.trim().toLowerCase())) {
         case 0:
            result[0] = IsolationKind.Auto;
            break;
         case 1:
            result[0] = IsolationKind.Isolate;
            break;
         default:
            throw new IllegalArgumentException("value");
      }

      return true;
   }

   @Override
   public boolean tryParseToken(Token3 token, IsolationKind[] result) {
      return tryParseKeyword(token, result);
   }

   @Override
   public String formatValue(IsolationKind item) {
      switch (item) {
         case Auto:
            return "auto";
         case Isolate:
            return "isolate";
         default:
            throw new IllegalArgumentException("value");
      }
   }
}
