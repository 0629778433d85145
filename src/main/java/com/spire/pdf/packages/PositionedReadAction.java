/*
 * Decodes a JPEG stored at a fixed offset in a shared stream and passes the pixels of a requested
 * rectangle to a row sink. apply remembers the stream's current position, seeks to the stored
 * offset and parses the image. It restores the old position before reading pixels, so other users
 * of the stream find it where they left it. The sink receives the rectangle, the pixel array, and
 * the top-left and bottom-right corners.
 */
package com.spire.pdf.packages;

public class PositionedReadAction implements PayloadProcessor
{
    private final PrimitiveStream stream;
    private final RowSink sink;
    private final long position;

    public PositionedReadAction(PrimitiveStream stream, RowSink sink, long position)
    {
        this.stream = stream;
        this.sink = sink;
        this.position = position;
    }

    @Override
    public void apply(Rectangle rectangle)
    {
        JpegParser parser = new JpegParser();

        long oldPosition = stream.getPosition();
        // only the low 32 bits of the position are used
        stream.readFrom(this.position & 0xffffffffL, 0);
        JpegImage img = (JpegImage)parser.parse(new ParserInputStream(stream.getInputStream()), null);
        stream.setPosition(oldPosition);
        int[] data = img.readPixelData(rectangle.Clone());

        this.sink.emit(rectangle.Clone(), data, new IntPoint4(rectangle.getX(), rectangle.getY()), new IntPoint4(rectangle.getRight(), rectangle.getBottom()));
    }
}
