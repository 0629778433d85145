/*
 * Tokenizer over FilterNode whose pattern is a single ASCII space and which has no alternatives.
 * Each byte accepted by incrementDepth is decoded as ASCII and appended to a builder. notifyNext
 * publishes the builder's text as the name. The builder is replaced only by reset, so text
 * accumulates across successive notifyNext calls. Bytes that separatorValidator accepts end a
 * match with an empty result instead of going through base matching.
 */
package com.spire.pdf.packages;

public class NameTokenizer extends FilterNode {
  public static BarcodeValidator separatorValidator = new BarcodeValidator(FontSubsetWriter.xorDecodeLabel(""), 0);
  
  private String name;
  
  private StringBuilder nameBuilder;
  
  public NameTokenizer(FilterNode parent, byte[] data) {
    super(parent, data);
    this.alternatives = new byte[0][];
    this.patterns = new byte[][] { CodePageEncoding.asciiEncoding().encodeString(" ") };
    this.nameBuilder = new StringBuilder();
  }
  
  @Override
  public void reset() {
    this.name = null;
    // A new builder keeps characters from an earlier pass out of the next name.
    this.nameBuilder = new StringBuilder();
    super.reset();
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  @Override
  public void incrementDepth(int index) {
    // Each byte is decoded on its own as a one-character ASCII string before it is appended.
    StrBuilder.appendIfNotNull(this.nameBuilder, CodePageEncoding.asciiEncoding().decodeString(new byte[] { this.pattern[index] }));
    super.incrementDepth(index);
  }
  
  public String getName() {
    return this.name;
  }
  
  @Override
  public void notifyNext() {
    // Copies the text so far; the builder itself is not cleared here.
    this.name = this.nameBuilder.toString();
    super.notifyNext();
  }
  
  @Override
  public boolean matchAlternative(int index, byte[][] matched, int[] matchIndex) {
    boolean found = true;
    // A separator character ends the match with no consumed bytes
    if (separatorValidator.isValid(CodePageEncoding.asciiEncoding().decodeString(new byte[] { this.pattern[index] }))) {
      // Records where the separator was found and reports an empty match.
      matchIndex[0] = index;
      matched[0] = new byte[0];
    } else {
      // Non-separator bytes use the base class matching.
      found = super.matchAlternative(index, matched, matchIndex);
    } 
    return found;
  }
}
