package com.spire.pdf.packages;

/**
 * Reads one number of a font program's text: it starts at a digit or a signed digit, collects the
 * characters up to the next space, and gives their value when the match ends.
 */
public class NumberTokenizer extends FilterNode {

  private double value;

  private StringBuilder numberBuilder;

  public NumberTokenizer(FilterNode parent, byte[] data) {
    super(parent, data);
    this.alternatives = new byte[0][];
    this.patterns = new byte[][] { CodePageEncoding.asciiEncoding().encodeString(" ") };
    this.numberBuilder = new StringBuilder();
  }

  @Override
  public void reset() {
    this.value = 0;
    this.numberBuilder = new StringBuilder();
    super.reset();
  }

  @Override
  public void incrementDepth(int index) {
    StrBuilder.appendIfNotNull(this.numberBuilder, CodePageEncoding.asciiEncoding().decodeString(new byte[] { this.pattern[index] }));
    super.incrementDepth(index);
  }

  public double getValue() {
    return this.value;
  }

  @Override
  public void notifyNext() {
    this.value = Double.parseDouble(this.numberBuilder.toString());
    super.notifyNext();
  }

  @Override
  public boolean matchAlternative(int index, byte[][] matched, int[] matchIndex) {
    char c = (char) (this.pattern[index] & 0xFF);
    // A digit, or a sign before a digit, starts the number with no consumed bytes ("-|" is no number)
    boolean signed = (c == '-' || c == '+') && index + 1 < this.pattern.length
        && CharClassifier.isDigit((char) (this.pattern[index + 1] & 0xFF));
    if (CharClassifier.isDigit(c) || signed) {
      matchIndex[0] = index;
      matched[0] = new byte[0];
      return true;
    }
    return super.matchAlternative(index, matched, matchIndex);
  }
}
