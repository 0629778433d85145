/*
 * Converts font-style keywords to and from FontStyleKind. parseToken maps token type codes and
 * returns false for an unknown code. parseString matches the lower-cased text against a keyword
 * table and throws for anything else. formatValue turns each kind back into the keyword that
 * parseString accepts.
 */
package com.spire.pdf.packages;

public class FontStyleConverter extends BaseConverter<FontStyleKind> {
   private static final KeywordTable styleKeywords = new KeywordTable(new String[]{"italic", "normal", "oblique"});

   @Override
   public boolean parseToken(Token3 token, FontStyleKind[] result) {
      // result[0] is written in every branch, so a caller gets Normal even when false is returned.
      boolean parsed = true;
      switch(token.getTypeCode()) {
      case 103:
         result[0] = FontStyleKind.Normal;
         break;
      case 204:
         result[0] = FontStyleKind.Italic;
         break;
      case 205:
         result[0] = FontStyleKind.Oblique;
         break;
      default:
         result[0] = FontStyleKind.Normal;
         parsed = false;
         break;
      }

      return parsed;
   }

   @Override
   public boolean parseString(String value, FontStyleKind[] result) {
      // The case numbers follow the order of the styleKeywords array (italic, normal, oblique), so
      // reordering that array means changing this switch too. Lower-casing accepts "Italic" or
      // "OBLIQUE". A null value throws NullPointerException.
      switch(styleKeywords.indexOf(value.toLowerCase())) {
         case 0:
            result[0] = FontStyleKind.Italic;
            break;
         case 1:
            result[0] = FontStyleKind.Normal;
            break;
         case 2:
            result[0] = FontStyleKind.Oblique;
            break;
         default:
            throw new IllegalArgumentException("value");
      }

      return true;
   }

   @Override
   public String formatValue(FontStyleKind item) {
      switch(item) {
         case Italic:
            return "italic";
         case Normal:
            return "normal";
         case Oblique:
            return "oblique";
         default:
            throw new IllegalArgumentException("value");
      }
   }

   /** The style bits of a font (bold, italic, ...), held as the font cache takes them. */
   public static ValueHolder5<Integer> fromFlags(int flags) {
      return new ValueHolder5<Integer>(Integer.valueOf(flags));
   }
}
