package com.spire.pdf.packages;

/**
 * A string value at an offset of a table reader, as {@link PdfValue#asString()} views it (the PDF
 * object of that kind is another class).
 */
public class TableString {
  public long offset;

  public TableWriter3 reader;

  public TableString(long offset, TableWriter3 reader) {
    this.offset = offset;
    this.reader = reader;
  }
}
