/*
 * BidirectionalMap whose instance initializer adds seven string keys for the values 0 through 6,
 * taken from two decoders and literal strings, once super(tfirst, tlast) returns.
 */
package com.spire.pdf.packages;

public final class PdfTypeTable extends BidirectionalMap
{
    {
        addMapping(StreamDescriptor.decodeString(""), 0L);
        addMapping("", 1L);
        addMapping(AbstractFlagSet.decode(""), 2L);
        addMapping(StreamDescriptor.decodeString(""), 3L);
        addMapping("", 4L);
        addMapping(AbstractFlagSet.decode(""), 5L);
        addMapping(StreamDescriptor.decodeString(""), 6L);
    }

    public PdfTypeTable(Class tfirst, Class tlast) {
      super(tfirst, tlast);
    }
}
