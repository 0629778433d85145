package com.spire.pdf.packages;

public class Token
{
  public Token(Token3 source)
  {
    this.token = source;
    switch (source.getTokenType()) { case 97:
      this.kind = TokenKind.Marker;
      break;
    case 381:
      this.kind = TokenKind.Root;
      break;
    case 380:
      this.kind = TokenKind.Boundary;
      break;
    case 33:
      this.kind = TokenKind.Named;
      this.value = source.getText();
      break;
    case 2:
      this.kind = TokenKind.Target;
      this.value = source.getText();
      if (this.value.charAt(0) == '_')
        try {
          throw new ColorTokenException(source);
        }
        catch (ColorTokenException e)
        {
          e.printStackTrace();
        }
      break;
    default:
      break;
    }
  }

  public String getValue()
  { return this.value; }

  @Override
  public String toString()
  { return this.token.toText(); }

  public TokenKind getKind()
  { return this.kind; }

  private TokenKind kind;
  private String value;
  private Token3 token;
}
