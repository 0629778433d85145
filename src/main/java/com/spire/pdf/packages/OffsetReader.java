package com.spire.pdf.packages;

public class OffsetReader {
  private TableWriter3 source;
  private long offset;
  
  
  public OffsetReader(long offset, TableWriter3 source) {
    super();
    this.offset = offset;
    this.source = source;
  }
  
  // the offset is taken as an unsigned 32-bit value before adding the displacement
  public long readAtPlus4(){
    return source.readLongAt((this.offset & 0xffffffffL) + 4);
  }
  
  
  public long  readAt(){
    return source.readLongAt(this.offset);
  }
  
  public long  readAtPlus8(){
    return source.readLongAt((this.offset & 0xffffffffL) + 8);
  }

}
