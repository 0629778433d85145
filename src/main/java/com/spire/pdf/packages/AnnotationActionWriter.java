/*
 * Records the owner class's name once; writeActions then emits three keyed values, one action and
 * one entry built from that name, and a final entry holding a fixed table value, in that order.
 */
package com.spire.pdf.packages;

public class AnnotationActionWriter extends ActionWriterBase
{
  private static final String ownerClassName = OwnerType.class.getName();

  @Override
  public void writeActions(InfoWriter writer)
  {
    writer.put(KeyErrorMessages.decode(""), ownerClassName + CommonStrings.decode(""));

    writer.put(KeyErrorMessages.decode(""), CommonStrings.decode(""));

    writer.put(KeyErrorMessages.decode("") + AlgorithmOids.ACTION_NAME, CommonStrings.decode(""));

    writeAction(writer, KeyErrorMessages.decode(""), ownerClassName + CommonStrings.decode(""), ownerClassName + KeyErrorMessages.decode(""));

    writeEntry(writer, CommonStrings.decode(""), PdfNameTable2.VALUE_10);
  }
}
