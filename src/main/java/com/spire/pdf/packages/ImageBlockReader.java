package com.spire.pdf.packages;

/**
 * Reads a GIF application extension (introducer 0x21, label 0xFF): a block of 11 bytes that
 * names the application (8 bytes) and its authentication code (3 bytes), then the application's
 * data in sub-blocks.
 */
public class ImageBlockReader extends AbstractFilterRule {
    @Override
    public ImageItem resolve(ExifSerializer stream, ColorPalette palette) {
        byte[] header = BufferCodec.readFixedBytes(stream, 3 + KeyBlock.KEY_SIZE + KeyBlock.TAG_SIZE);
        if ((header[0] & 0xFF) != 0x21 || (header[1] & 0xFF) != 0xFF || header[2] != KeyBlock.END_BYTE) {
            throw new PdfLayoutException("Not a GIF application extension");
        }
        String name = CodePageEncoding.asciiEncoding().getString(header, 3, KeyBlock.KEY_SIZE);
        byte[] tag = new byte[KeyBlock.TAG_SIZE];
        System.arraycopy(header, 3 + KeyBlock.KEY_SIZE, tag, 0, KeyBlock.TAG_SIZE);
        return new KeyBlock(name, tag, BufferCodec.readBytes(stream));
    }

    @Override
    public boolean supports(ExifSerializer stream) {
        if (stream == null) {
            throw new NullValueException("stream");
        }
        byte[] buffer = new byte[2];
        return stream.read(buffer) == buffer.length && (buffer[0] & 0xFF) == 0x21 && (buffer[1] & 0xFF) == 0xFF;
    }
}
