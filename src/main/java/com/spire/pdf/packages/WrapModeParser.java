/*
 * Converts WrapMode to and from text and lexer tokens: parseValue matches keywords
 * case-insensitively, formatValue returns the keyword, and readValue maps token kinds.
 */
package com.spire.pdf.packages;

public class WrapModeParser extends BaseConverter<WrapMode>
{
  private static final KeywordTable keywords = new KeywordTable(
    "mix", "repeat");
  
  @Override
  public boolean parseValue(String input, WrapMode[] result)
  {
    // The lowercase conversion lets "REPEAT" reach index 1; an unknown word throws rather than
    // returning false.
    switch (keywords.indexOf(input.toLowerCase()))
    {
    case 0:
      result[0] = WrapMode.Mix;
      break;
    case 1:
      result[0] = WrapMode.Repeat;
      break;
    default:
      throw new IllegalArgumentException(
        MessageStrings.decodeString(""));
    }
    
    return true;
  }
  
  @Override
  public String formatValue(WrapMode input)
  {
    switch (input)
    {
    case Mix:
      return "mix";
    case Repeat:
      return "repeat";
    }
    throw new IllegalArgumentException("value");
  }
  
  /**
   * Unknown token kinds yield WrapMode.fromValue(0L) and return false, so callers must check the
   * result instead of catching an exception.
   */
  @Override
  public boolean readValue(Token3 token, WrapMode[] output)
  {
    boolean retValue = true;
    
    switch (token.getKind())
    {
    case 248:
      output[0] = WrapMode.Mix;
      break;
    case 77:
      output[0] = WrapMode.Repeat;
      break;
    default:
      output[0] = WrapMode.fromValue(0L);
      retValue = false;
    }
    
    return retValue;
  }
}
