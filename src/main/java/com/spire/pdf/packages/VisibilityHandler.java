/*
 * Converts VisibilityMode to and from its two keywords: parseValue reads a token's type code,
 * tryParse reads a keyword string, and formatValue gives the keyword back.
 */
package com.spire.pdf.packages;

public class VisibilityHandler extends BaseConverter<VisibilityMode>
{
  private static final AnnotationTypeTable keywords;
  
  static {
    // Array order matters: tryParse maps index 0 to Visible and index 1 to Hidden.
    keywords = new AnnotationTypeTable(new String[] { "visible", "hidden" });
  }

  @Override
  public boolean parseValue(final Token3 token, final VisibilityMode[] result) {
    boolean ok = true;
    switch (token.getType()) {
    case 88: 
      result[0] = VisibilityMode.Hidden;
      break;
    case 179: 
      result[0] = VisibilityMode.Visible;
      break;
    // Unrecognized token types still set Visible, but report failure by returning false.
    default:
      result[0] = VisibilityMode.Visible;
      ok = false;
      break;
    }
    return ok;
  }

  @Override
  public String formatValue(final VisibilityMode value) {
    String eval = "";
    switch (value) {
    case Visible: 
      eval = "visible";
      break;
    case Hidden: 
      eval = "hidden";
      break;
    default:
      throw new IllegalArgumentException("value");
    }
    return eval;
  }

  @Override
  public boolean tryParse(final String token, final VisibilityMode[] result) {
    // Case is ignored, so "Hidden" matches; an unknown keyword throws rather than returning false,
    // so a normal return is always true.
    switch (VisibilityHandler.keywords.indexOf(token.toLowerCase())) {
    case 0: 
      result[0] = VisibilityMode.Visible;
      break;
    case 1: 
      result[0] = VisibilityMode.Hidden;
      break;
    default:
      throw new IllegalArgumentException("value");
    }
    return true;
  }
}
