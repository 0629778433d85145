/*
 * Holds four SizedFont values and a marker flag, parsed from a token list in the style of a
 * one-to-four-value shorthand and written back out by toPdfString. The token constructor separates
 * marker tokens of kind 325 from value tokens, pads the value tokens to four with padToFour, and
 * converts each one with a LengthParser. Problems in the token list are printed as ChainException
 * stack traces rather than thrown, so construction continues.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class QuadSpec extends Content
{
  private SizedFont first;
  private SizedFont second;
  private SizedFont third;
  private SizedFont fourth;
  private boolean sawMarker;

  public static QuadSpec createDefault()
  {
    return new QuadSpec();
  }

  public QuadSpec()
  {
    super(Token3.empty());
    // All four fields share this single SizedFont of 100 with the default color space.
    fourth = new SizedFont(100.0F, ColorSpaces.DEFAULT);

    third = fourth;
    second = third;
    first = second;
  }

  public QuadSpec(IGenericList tokensList)
  {
    // The first token goes to the superclass, so the list must hold at least one token.
    super((Token3)tokensList.get_Item(0));

    IGenericList<Token3> lengthTokens = new List<>();

    // Only the first token of kind 325 sets the marker; any further one is reported.
    for (Token3 token : (IGenericList<Token3>)tokensList) {
      if (token.getKind() == 325)
      {
        if (!sawMarker) {
          sawMarker = true;
        }
        else
          try {
            throw new ChainException(token);
          }
          catch (ChainException e)
          {
            e.printStackTrace();
          }
      }
      else lengthTokens.addItem(token);

    }

    // More than four value tokens are only reported here, and construction goes on.
    if (lengthTokens.size() > 4) {
      try
      {
        throw new ChainException(lengthTokens.get_Item(4));
      }
      catch (ChainException e)
      {
        e.printStackTrace();
      }
    }

    IGenericList parameters = padToFour(lengthTokens);

    LengthParser lengthParser = new LengthParser();
    first = lengthParser.convert((Token3)parameters.get_Item(0));
    second = lengthParser.convert((Token3)parameters.get_Item(1));
    third = lengthParser.convert((Token3)parameters.get_Item(2));
    fourth = lengthParser.convert((Token3)parameters.get_Item(3));
  }

  private static IGenericList<Token3> padToFour(IGenericList<Token3> tokenList)
  {
    Token3[] tokens = new Token3[4];

    tokenList.copyToTArray(tokens, 0);

    // Example: values a b become a b a b, and a b c becomes a b c b. One value fills all four
    // slots, and four values are copied as they are.
    switch (tokenList.size())
    {
    case 1:
      Token3 token = tokenList.get_Item(0);
      tokens[3] = token;
      tokens[2] = token;
      tokens[1] = token;
      break;
    case 2:
      tokens[2] = tokenList.get_Item(0);
      tokens[3] = tokenList.get_Item(1);
      break;
    case 3:
      tokens[3] = tokenList.get_Item(1);
    }

    return ArrayBase2.asList(tokens);
  }

  public SizedFont getThird()
  {
    return third;
  }

  public SizedFont getSecond()
  {
    return second;
  }

  @Override
  public String toPdfString()
  {
    StringBuilder stringBuilder = new StringBuilder();
    StrBuilder.appendFormatTo(stringBuilder, StringDecoderC2.decode(""), new Object[] { getFirst(), getSecond(), getThird(), getFourth() });

    // When the marker was seen, a decoded suffix is added after the four formatted values.
    if (isSawMarker()) {
      StrBuilder.appendIfNotNull(stringBuilder, TextDecoder.decode(""));
    }

    return stringBuilder.toString();
  }

  public boolean isSawMarker()
  {
    return sawMarker;
  }

  public SizedFont getFirst()
  {
    return first;
  }

  public void setSawMarker(boolean sawMarker)
  {
    this.sawMarker = sawMarker;
  }

  public SizedFont getFourth()
  {
    return fourth;
  }
}
