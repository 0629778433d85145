package com.spire.pdf.packages;

public class StringDecoder5 {
  private StringDecoder5() {}
  
  // Decodes a string by XOR-ing its characters with two alternating keys.
  public static String decode(Object value) {
    String text = (String)value;
    int length = text.length();
    char[] chars = new char[length];
    int i = length - 1;
    while (true) {
      if (i >= 0) {
        char ch = text.charAt(i);
        int next;
        chars[i] = (char)(ch ^ 0x60);
        if ((next = i - 1) >= 0) {
          i = next - 1;
          chars[next] = (char)(text.charAt(next) ^ 0xA);
          if (i >= 0) {
            continue;
          }
        } 
      } 
      return new String(chars);
    } 
  }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decodeString(String text) {
        return text;
    }
}
