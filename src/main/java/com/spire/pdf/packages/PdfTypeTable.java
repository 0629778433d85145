package com.spire.pdf.packages;

public final class PdfTypeTable extends BidirectionalMap
{
    {
        addEntry(StreamDescriptor.decodeString(""), 0L);
        addEntry("", 1L);
        addEntry(AbstractFlagSet.decode(""), 2L);
        addEntry(StreamDescriptor.decodeString(""), 3L);
        addEntry("", 4L);
        addEntry(AbstractFlagSet.decode(""), 5L);
        addEntry(StreamDescriptor.decodeString(""), 6L);
    }

    public PdfTypeTable(Class tfirst, Class tlast) {
      super(tfirst, tlast);
    }
}
