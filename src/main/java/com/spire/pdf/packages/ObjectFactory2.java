package com.spire.pdf.packages;

public class ObjectFactory2 extends ContainerAtom {

  public static Box newHeader() {
    Box header = new Box();
    header.setInstance((short)0);
    header.setRecordType(0xF118);
    return header;
  }

  // Builds the header to encode, carrying the child count.
  @Override
  public PackedHeader createHeader() {
    PackedHeader result = newHeader().toPackedHeader();
    result.setMidBits((short)getChildren().size());
    return result;
  }

  // Creates a new instance of the {@link PdfChildNode} class.
  @Override
  public PdfNodeEncoder createChild() {
    return new PdfChildNode();
  }

  // Reads and verifies the header from the input stream.
  @Override
  public void readHeader(InputReader input) {
    try { if (!Box.matches(newHeader(), input)) throw new Exception(MessageStrings.decodeString("")); }
    catch (Exception err) { err.printStackTrace(); }
  }
}
