/*
 * Converts a two-value mode between its enum, the words "once" and "always", and parser token
 * kinds.
 */
package com.spire.pdf.packages;

public class OnceAlwaysConverter extends BaseConverter<PixelFormatKind> {
  
  private static final KeywordTable modes = new KeywordTable("once", "always");
  
  @Override
  public String toText(PixelFormatKind mode) {
    switch (mode) {
      case ONCE:
        return "once";
      case ALWAYS:
        return "always";
    } 
    throw new IllegalArgumentException("value");
  }
  
  @Override
  public boolean fromText(String text, PixelFormatKind[] result) {
    // Matching ignores case, since the input is lowercased before the keyword lookup. Any other
    // text throws instead of returning false.
    switch (modes.indexOf(text.toLowerCase())) {
      case 0:
        result[0] = PixelFormatKind.ONCE;
        return true;
      case 1:
        result[0] = PixelFormatKind.ALWAYS;
        return true;
    } 
    throw new IllegalArgumentException(TextF.decodeString(""));
  }
  
  @Override
  public boolean fromValue(Token3 v, PixelFormatKind[] result) {
    boolean ok = true;
    switch (v.getKind()) {
      // Only these two token kinds map to a mode.
      case 249:
        result[0] = PixelFormatKind.ONCE;
        break;
      case 206:
        result[0] = PixelFormatKind.ALWAYS;
        break;
      default:
        // Any other token kind stores the mode for code 0 and reports false, so callers must check
        // the return value before using result[0].
        result[0] = PixelFormatKind.fromCode(0L);
        ok = false;
        break;
    } 
    return ok;
  }
}
