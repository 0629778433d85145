/*
 * Parses an image stream into a FrameSet: a logical screen, an optional global colour table, then
 * blocks read until the stream ends. A block whose type key has a registered resolver is built by
 * that resolver with the global colours; any other block is read as tagged extension data. The
 * result also holds the first Bitmap3 found and whether the stream's final byte was 59.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class ContentStreamParser3 implements ImageParser {
    @Override
    public AbstractDrawable parse(ExifSerializer stream, ColorPair decoderState) {
        GifLogicalScreen logicalScreen = GifLogicalScreen.read(stream, false);
        ColorPalette globalColors = null;
        if (logicalScreen.hasGlobalColorTable()) {
            globalColors = BufferCodec.readInts(stream, logicalScreen.getColorCount());
        }

        boolean trailerSeen = false;
        Bitmap3 firstBitmap = null;

        List blocks = new List();
        while (stream.position() < stream.length()) {
            ImageItem block;
            // The last byte is read on its own rather than parsed as a block; after it the
            // position reaches the length and the loop ends.
            if (stream.position() == (stream.length() - 1L)) {
                trailerSeen = stream.readByte() == 59;
                continue;
            }

            PropertyResolver resolver = TypeRegistry.findFor(stream.readTypeKey());
            if (resolver != null) {
                block = resolver.resolve(stream, globalColors);
                // Only the first Bitmap3 is kept, and it stays in the block list as well;
                // firstBitmap stays null if there is none.
                if (TypeUtil.isInstance(block, Bitmap3.class) && firstBitmap == null) {
                    firstBitmap = TypeUtil.cast(block, Bitmap3.class);
                }

                blocks.addItem(block);
                continue;
            }

            byte[] preferences = new byte[2];
            // Parsing stops if fewer than two bytes are read or if the first byte, shifted right
            // by six, differs from 33 shifted the same way; trailerSeen then stays false.
            if (stream.read(preferences) != 2 || (TypeUtil.shiftRight(Byte.valueOf(preferences[0]), 6) != TypeUtil.shiftRight(Byte.valueOf((byte) 33), 6))) {
                break;
            }

            byte[] extension = BufferCodec.readBytes(stream);
            block = new ByteTaggedValue(preferences[1], extension);
            blocks.addItem(block);
        }
        return new FrameSet(logicalScreen, (ImageItem[]) (blocks.toArray(new ImageItem[0])), globalColors, trailerSeen, firstBitmap);
    }
}
