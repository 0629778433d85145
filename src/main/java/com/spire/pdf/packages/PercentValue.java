/*
 * Content item that holds a percentage as a SizedFont. The value is either chosen by token type or
 * parsed from the token, and factories give 50 and 0 percent.
 */
package com.spire.pdf.packages;

public class PercentValue extends Content
{
  private SizedFont percent;

  /**
   * Used by the factories, which supply the value directly, so it passes an empty token to the
   * base class.
   */
  private PercentValue(SizedFont percent)
  {
    super(Token3.empty());
    this.percent = percent;
  }

  public PercentValue(Token3 token)
  {
    super(token);
    // Types 71 and 74 give 0, type 72 gives 50, and types 73 and 75 give 100; any other type is
    // decoded by LengthParser.
    if ((token.getType() == 74) || (token.getType() == 71))
      percent = new SizedFont(0, ColorSpaces.DEFAULT_SPACE);
    else if (token.getType() == 72)
      percent = new SizedFont((50), ColorSpaces.DEFAULT_SPACE);
    else if ((token.getType() == 73) || (token.getType() == 75))
      percent = new SizedFont((100), ColorSpaces.DEFAULT_SPACE);
    else
      percent = new LengthParser(false).decode(token);
  }

  public static PercentValue fiftyPercent()
  {
    return new PercentValue(new SizedFont((50), ColorSpaces.DEFAULT_SPACE));
  }

  public static PercentValue zeroPercent()
  {
    return new PercentValue(new SizedFont(0, ColorSpaces.DEFAULT_SPACE));
  }

  @Override
  public String toText()
  {
    StringBuilder sb = new StringBuilder();
    // The text is just the stored value filled into the {0} placeholder.
    StrBuilder.appendFormatTo(sb, "{0}", getValue());
    return sb.toString();
  }

  public SizedFont getValue() { return percent; }
}
