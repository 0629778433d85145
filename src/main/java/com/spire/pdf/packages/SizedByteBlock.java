/*
 * An offset byte block whose text form reports only its data length between two fixed strings.
 */
package com.spire.pdf.packages;

public class SizedByteBlock extends OffsetBlock {
  
  public SizedByteBlock(int bodyStart, int headerStart, byte[] buffer) {
    super(bodyStart, headerStart, buffer);
  }
  
  @Override
  public String format(boolean includeSubstance) {
    // The includeSubstance flag is ignored, so the byte content never appears in the text.
    return new StringBuilder().insert(0, BlockText.decodeString("")).append(data.length).append(FloatMatrix.decodeString("")).toString();
  }
}
