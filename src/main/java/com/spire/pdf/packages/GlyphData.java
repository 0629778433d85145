package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public final class GlyphData
{
  private TaggedInt[] tables;
  private int count;
  private byte[] data;
  private int offset;
  private DiagnosticInfo[] entries;
  private boolean compressed;

  public byte[] getData()
  {
    return this.data;
  }

  public int getCount() {
    return this.count;
  }

  public IGenericList<DiagnosticInfo> getEntryList() {
    throw new NotImplementedException();
  }

  public boolean isCompressed() {
    return this.compressed;
  }

  public int getOffset() {
    return this.offset;
  }

  public IGenericList<TaggedInt> getTableList() {
    throw new NotImplementedException();
  }
}
