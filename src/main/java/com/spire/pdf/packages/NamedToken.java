/*
 * Name token that hands an empty tag to its base and instead reports its own stored text as the
 * tag.
 */
package com.spire.pdf.packages;

public class NamedToken extends NamedItem
{
  @Override
  public TokenType2 getKind()
  {
    return TokenType2.NAME;
  }
  
  public NamedToken(String paramString)
  {
    super("");
    
    text = paramString;
  }
  
  private String text;
  
  @Override
  public String getTag()
  {
    return text;
  }
}
