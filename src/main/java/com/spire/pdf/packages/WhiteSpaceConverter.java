/*
 * Converts between WhiteSpaceValue and its keyword text in both directions. format returns the
 * keyword for a value. parseToken maps a token's numeric type, and parseString maps a keyword's
 * table position. Both parsers write the result into destination[0], so callers must pass an array
 * of at least one element.
 */
package com.spire.pdf.packages;

public class WhiteSpaceConverter
   extends BaseConverter<WhiteSpaceValue>
{
   /**
    * Table positions 0 to 4 must stay in step with the cases in parseString.
    */
   private static final AnnotationTypeTable KEYWORD_INDEX =
      new AnnotationTypeTable("normal",
         "",
         "nowrap",
         "",
         "");

   @Override
   public String format(WhiteSpaceValue value)
   {
      switch (value)
      {
      case Normal:
         return "normal";
      case PRE:
         return "";
      case NOWRAP:
         return "nowrap";
      case PRE_WRAP:
         return "";
      case PRE_LINE:
         return "";
      default:
         throw new IllegalArgumentException("value");
      }
   }

   @Override
   public boolean parseToken(Token3 token, WhiteSpaceValue[] destination)
   {
      boolean getNext = true;

      switch (token.getType())
      {

      case 103:
         destination[0] = WhiteSpaceValue.Normal;
         break;

      case 195:
         destination[0] = WhiteSpaceValue.PRE;
         break;

      case 196:
         destination[0] = WhiteSpaceValue.NOWRAP;
         break;

      case 197:
         destination[0] = WhiteSpaceValue.PRE_WRAP;
         break;

      case 198:
         destination[0] = WhiteSpaceValue.PRE_LINE;
         break;

      // Unrecognized token types still write Normal but return false, so the caller can tell this
      // fallback from a real match.
      default:
         destination[0] = WhiteSpaceValue.Normal;
         getNext = false;
         break;
      }

      return getNext;
   }

   @Override
   public boolean parseString(String source, WhiteSpaceValue[] destination)
   {
      // Lookup is case-insensitive because the source is lowercased first. Unlike parseToken, an
      // unknown keyword throws instead of defaulting to Normal.
      int ndx = KEYWORD_INDEX.findIndex(source.toLowerCase());
      switch (ndx)
      {
      case 0:
         destination[0] = WhiteSpaceValue.Normal;
         break;
      case 1:
         destination[0] = WhiteSpaceValue.PRE;
         break;
      case 2:
         destination[0] = WhiteSpaceValue.NOWRAP;
         break;
      case 3:
         destination[0] = WhiteSpaceValue.PRE_WRAP;
         break;
      case 4:
         destination[0] = WhiteSpaceValue.PRE_LINE;
         break;
      default:
         throw new IllegalArgumentException("value");
      }
      return true;
   }
}
