/*
 * A DecodeLoop whose bounds argument is the Clone of the given rectangle.
 */
package com.spire.pdf.packages;

public class RectDecoder extends DecodeLoop
{
    public RectDecoder(int outBpc, Decoder array, Stream filterStream, ColorPair rect, Rectangle bound)
    {
        super(outBpc, array, filterStream, rect, bound.Clone());
    }

    @Override
    public void process()
    {
        // Every pass calls emit, but a reader that is ready is first advanced, processed and
        // flushed. The loop ends when the reader reports no next item.
        while (reader.hasNext())
        {
            if (reader.isReady())
            {
                reader.advance();
                processCurrent();
                writer.flush();
            }
            emit();
        }
    }
}
