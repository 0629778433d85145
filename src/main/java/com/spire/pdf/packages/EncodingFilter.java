/*
 * Shape whose paint wraps the given stream, the row sink and the current data array in a
 * StreamWriter2, then hands it and a clone of the rectangle to TraversalDispatcher. data stays
 * null until setData is called.
 */
package com.spire.pdf.packages;

public class EncodingFilter extends PairedSequenceShape
{
    private byte[] data;

    public EncodingFilter(TiffDirectory directory, int first, int second)
    {
        super(directory, first, second);
    }

    @Override
    public void paint(PrimitiveStream primitiveStream, Rectangle rectangle, RowSink rowSink)
    {
        StreamWriter2 streamWriter = new StreamWriter2(this,primitiveStream,rowSink,data);
        TraversalDispatcher.dispatch(rectangle.Clone(), streamWriter);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

}
