package com.spire.pdf.packages;

/**
 * A array value at an offset of a table reader, as {@link PdfValue#asArray()} views it (the PDF
 * object of that kind is another class).
 */
public class TableArray {
  public long offset;

  public TableWriter3 reader;

  public TableArray(long offset, TableWriter3 reader) {
    this.offset = offset;
    this.reader = reader;
  }
}
