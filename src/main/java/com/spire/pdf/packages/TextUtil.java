package com.spire.pdf.packages;

/**
 * Base class with a static decoder for obfuscated strings.
 */
public abstract class TextUtil {

  // walks the string from the end, XOR-ing characters alternately with 7 and 0x20
  public static String decode(Object value) {
    String s = (String) value;
    int length = s.length();
    char[] chars = new char[length];
    int i = length - 1;
    while (i >= 0) {
      char current = s.charAt(i);
      int prev = i - 1;
      chars[i] = (char) (current ^ 7);
      if (prev < 0) {
        break;
      }
      i = prev - 1;
      chars[prev] = (char) (s.charAt(prev) ^ 0x20);
    }
    return new String(chars);
  }

  public abstract TextUtil duplicate();

  public abstract void visit(CellVisitor visitor);

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String xorDecode(String text) {
        return text;
    }

    /** The items one after another, the separator between each two. */
    public static String join(String separator, String[] items) {
        return String.join(separator, items);
    }
}
