/*
 * Maps the three image-rendering keywords to ImageRenderingKind values and back. Parsing trims and
 * lowercases the text before looking it up in the keyword table, and unknown text or kinds raise
 * IllegalArgumentException.
 */
package com.spire.pdf.packages;

/**
 * Reads and writes the keywords of the style-sheet property image-rendering.
 */
public class ImageRenderingConverter extends BaseConverter<ImageRenderingKind> {
   /**
    * The index of each keyword is what parseString's cases test, so this order must match them: 0
    * auto, 1 crisp-edges, 2 pixelated.
    */
   private static final KeywordTable keywords = new KeywordTable(new String[]{"auto", "crisp-edges", "pixelated"});

   @Override
   public boolean parseString(String value, ImageRenderingKind[] result) {
      // For example, " Pixelated " becomes "pixelated", which is found at index 2 and gives
      // Pixelated.
      switch (keywords.indexOf(value.trim().toLowerCase())) {
         case 0:
            result[0] = ImageRenderingKind.Auto;
            break;
         case 1:
            result[0] = ImageRenderingKind.CrispEdges;
            break;
         case 2:
            result[0] = ImageRenderingKind.Pixelated;
            break;
         default:
            throw new IllegalArgumentException("value");
      }

      // This is reached only after a case has stored a value, since unknown text throws instead of
      // returning false.
      return true;
   }

   @Override
   public boolean tryParseToken(Token3 token, ImageRenderingKind[] result) {
      // Tokens go to the base class's keyword parsing rather than through this switch.
      return tryParseKeyword(token, result);
   }

   @Override
   public String formatValue(ImageRenderingKind item) {
      switch (item) {
         case Auto:
            return "auto";
         case CrispEdges:
            return "crisp-edges";
         case Pixelated:
            return "pixelated";
         default:
            throw new IllegalArgumentException("value");
      }
   }
}
