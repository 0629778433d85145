/*
 * Converts repeat styles between lowercase keywords, parsed tokens and RepeatStyle values. Results
 * are returned through the first slot of a caller-supplied array.
 */
package com.spire.pdf.packages;

public class RepeatStyleConverter extends BaseConverter<RepeatStyle> {
   private static final KeywordTable keywords = new KeywordTable("normal", "reverse", "alternate", "alternate-reverse");

   public boolean fromString(String text, RepeatStyle[] result) {
      // The text is lowercased before lookup, so "Alternate-Reverse" finds index 3 and gives
      // AlternateReverse; the table order fixes which case matches.
      switch (keywords.indexOf(text.toLowerCase())) {
         case 0:
            result[0] = RepeatStyle.Normal;
            break;
         case 1:
            result[0] = RepeatStyle.Reverse;
            break;
         case 2:
            result[0] = RepeatStyle.Alternate;
            break;
         case 3:
            result[0] = RepeatStyle.AlternateReverse;
            break;
         // Unknown text throws instead of returning false, so true is the only value this method
         // returns.
         default:
            throw new IllegalArgumentException(ItemMessages.decode(""));
      }

      return true;
   }

   public boolean fromToken(Token3 token, RepeatStyle[] result) {
      boolean found = true;
      // Only keyword ids 103, 340, 343 and 345 match; any other id sets the style whose value is 0
      // and returns false.
      switch (token.getKeywordId()) {
         case 103:
            result[0] = RepeatStyle.Normal;
            break;
         case 340:
            result[0] = RepeatStyle.Reverse;
            break;
         case 343:
            result[0] = RepeatStyle.Alternate;
            break;
         case 345:
            result[0] = RepeatStyle.AlternateReverse;
            break;
         default:
            result[0] = RepeatStyle.fromValue(0L);
            found = false;
      }

      return found;
   }

   public String toString(RepeatStyle style) {
      String text;
      // A null style throws NullPointerException at the switch.
      switch (style) {
         case Normal:
            text = "normal";
            break;
         case Reverse:
            text = "reverse";
            break;
         case Alternate:
            text = "alternate";
            break;
         case AlternateReverse:
            text = "alternate-reverse";
            break;
         default:
            throw new IllegalArgumentException("value");
      }

      return text;
   }
}
