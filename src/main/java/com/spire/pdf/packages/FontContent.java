package com.spire.pdf.packages;

/**
 * A value that is either normal or a parsed sized font.
 */
public class FontContent extends Content
{


  private boolean normal;
  private SizedFont font;

  /**
   * Create a new value with the given token as source.
   *
   * @param token
   *         The underlying CSS token.
   */
  public FontContent(Token3 token)
  {
    super(token);

    switch (token.getType())
    {
      case 103:
        normal = true;
        break;
      default:
        LengthParser p = new LengthParser(true);

        SizedFont[] parsed = new SizedFont[]{font};
        boolean bret = p.tryParse(token, parsed);
        font = parsed[0];

        if (!bret)
        {
          try
          {
            throw new ColorTokenException(token);
          }
          catch (ColorTokenException e)
          {
            e.printStackTrace();
          }
        }


        if (font.getFont() == ColorSpaces.KIND_ONE)
        {
          if (font.getSize() < 0)
          {
            try
            {
              throw new ColorTokenException(token);
            }
            catch (ColorTokenException e)
            {
              e.printStackTrace();
            }
          }
        }
    }
  }

  /**
   * Create a new value with the given value. The underlying token is empty.
   *
   * @param value
   *         The value to use.
   */
  public FontContent(boolean value)
  {
    super(Token3.emptyToken());
    normal = value;
  }

  /**
   * Create a value that is set to normal.
   *
   * @return The default value.
   */
  public static FontContent createDefault()
  {
    return new FontContent(true);
  }

  /**
   * Returns true if the normal property has been set.
   *
   * @return True if set, otherwise false.
   */
  public boolean isNormal()
  {
    return normal;
  }

  public SizedFont getFont()
  {
    return font;
  }


  @Override
  public String toText()
  {
    StringBuilder sb = new StringBuilder();

    if (isNormal())
      StrBuilder.appendIfNotNull(sb, "normal");
    else
      StrBuilder.appendObjectTo(sb, getFont());

    return sb.toString();
  }


}
