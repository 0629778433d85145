package com.spire.pdf.packages;

/**
 * A stage of an image pipeline that takes the pixel bytes of one region of the image, from a
 * source position to a target position, and hands them on transformed; a second form also takes
 * the colour pair that a palette region uses. Each stage gives the two operations under a name of
 * its own; every name of an operation hands on to the next one, round to the first, so a call
 * under any name reaches the one a stage gives.
 */
public interface ColorSpace2 {

    default void deinterlace(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to) {
        encode(bounds, data, from, to);
    }

    default void encode(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to) {
        forward(bounds, data, from, to);
    }

    default void forward(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to) {
        convert(bounds, data, from, to);
    }

    default void convert(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to) {
        write(bounds, data, from, to);
    }

    default void write(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to) {
        emit(bounds, data, from, to);
    }

    default void emit(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to) {
        deinterlace(bounds, data, from, to);
    }

    default void unsupportedWrite(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to, ColorPair colors) {
        decode(bounds, data, from, to, colors);
    }

    default void decode(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to, ColorPair colors) {
        writeUnsupported(bounds, data, from, to, colors);
    }

    default void writeUnsupported(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to, ColorPair colors) {
        convertWithColors(bounds, data, from, to, colors);
    }

    default void convertWithColors(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to, ColorPair colors) {
        unsupported(bounds, data, from, to, colors);
    }

    default void unsupported(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to, ColorPair colors) {
        unsupportedWrite(bounds, data, from, to, colors);
    }
}
