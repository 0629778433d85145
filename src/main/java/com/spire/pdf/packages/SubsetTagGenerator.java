/*
 * Prefixes a font name with a tag of six characters and a plus sign. Each character is a fraction
 * from the shared generator, times 26, offset from 'A'.
 */
package com.spire.pdf.packages;

/**
 * Generate Subset Tag
 */
public class SubsetTagGenerator {
  private static SubtractiveRandom RANDOM = new SubtractiveRandom();

  public static String withSubsetTag(String fontName) {
    return generateTag() + fontName;
  }

  public static String generateTag() {
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < 6; i++) {
      double val = RANDOM.nextFraction() * 26 + 'A';
      result.append((char) val);
    }
    StrBuilder.appendIfNotNull(result, "+");
    return result.toString();
  }
}
