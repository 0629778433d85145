/*
 * Converts border styles between lowercase keyword text, parsed tokens and ShapeKind values.
 * fromString and toString are inverses for the ten named styles. fromToken signals a miss through
 * its return value instead of throwing. Results go out through the first slot of a caller-supplied
 * array.
 */
package com.spire.pdf.packages;

public class BorderStyleConverter extends BaseConverter<ShapeKind> {
   /**
    * Keywords are in alphabetical order, and fromString's cases depend on that order: index 0 is
    * dashed and index 9 is solid.
    */
   private static final KeywordTable styleNames = new KeywordTable("dashed", "dotted", "double", "groove", "hidden", "inset", "none", "outset", "ridge", "solid");

   public boolean fromString(String text, ShapeKind[] result) {
      // The input is lowercased first, so "Solid" finds index 9 and gives SOLID; a null text
      // throws before any lookup.
      switch (styleNames.indexOf(text.toLowerCase())) {
         case 0:
            result[0] = ShapeKind.DASHED;
            break;
         case 1:
            result[0] = ShapeKind.DOTTED;
            break;
         case 2:
            result[0] = ShapeKind.DOUBLE;
            break;
         case 3:
            result[0] = ShapeKind.GROOVE;
            break;
         case 4:
            result[0] = ShapeKind.HIDDEN;
            break;
         case 5:
            result[0] = ShapeKind.INSET;
            break;
         case 6:
            result[0] = ShapeKind.None;
            break;
         case 7:
            result[0] = ShapeKind.OUTSET;
            break;
         case 8:
            result[0] = ShapeKind.RIDGE;
            break;
         case 9:
            result[0] = ShapeKind.SOLID;
            break;
         // Any index outside 0 to 9, such as one for an unknown word, throws, so a true return
         // always means result[0] was set.
         default:
            throw new IllegalArgumentException("value");
      }

      return true;
   }

   public String toString(ShapeKind kind) {
      String text = null;
      // Switching on a null kind throws NullPointerException before the default branch is reached.
      switch (kind) {
         case None:
            text = "none";
            break;
         case DOTTED:
            text = "dotted";
            break;
         case DASHED:
            text = "dashed";
            break;
         case SOLID:
            text = "solid";
            break;
         case DOUBLE:
            text = "double";
            break;
         case GROOVE:
            text = "groove";
            break;
         case RIDGE:
            text = "ridge";
            break;
         case INSET:
            text = "inset";
            break;
         case OUTSET:
            text = "outset";
            break;
         case HIDDEN:
            text = "hidden";
            break;
         default:
            throw new IllegalArgumentException("value");
      }

      return text;
   }

   public boolean fromToken(Token3 token, ShapeKind[] result) {
      boolean found = true;
      // Only keyword ids 70 and 88 to 96 are recognised; these are token keyword ids, not
      // positions in styleNames.
      switch (token.getKeywordId()) {
         case 70:
            result[0] = ShapeKind.None;
            break;
         case 88:
            result[0] = ShapeKind.HIDDEN;
            break;
         case 89:
            result[0] = ShapeKind.DOTTED;
            break;
         case 90:
            result[0] = ShapeKind.DASHED;
            break;
         case 91:
            result[0] = ShapeKind.SOLID;
            break;
         case 92:
            result[0] = ShapeKind.DOUBLE;
            break;
         case 93:
            result[0] = ShapeKind.GROOVE;
            break;
         case 94:
            result[0] = ShapeKind.RIDGE;
            break;
         case 95:
            result[0] = ShapeKind.INSET;
            break;
         case 96:
            result[0] = ShapeKind.OUTSET;
            break;
         // An unrecognised token still fills result[0], with the kind whose value is 0, and the
         // method returns false.
         default:
            result[0] = ShapeKind.fromValue(0L);
            found = false;
      }

      return found;
   }
}
