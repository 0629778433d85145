/*
 * Reads a GIF comment extension: resolve checks the two header bytes, then turns the sub-block
 * bytes into ASCII text, while supports reads two bytes and says whether they match the header.
 */
package com.spire.pdf.packages;

/**
 * Reads a GIF comment extension (introducer 0x21, label 0xFE): the comment's text in sub-blocks.
 */
public class ImageDataReader extends AbstractFilterRule {
    @Override
    public ImageItem resolve(ExifSerializer stream, ColorPalette palette) {
        byte[] header = BufferCodec.readFixedBytes(stream, 2);
        if ((header[0] & 0xFF) != 0x21 || (header[1] & 0xFF) != 0xFE) {
            throw new PdfLayoutException("Not a GIF comment extension");
        }
        byte[] text = BufferCodec.readBytes(stream);
        return new PdfNameObject(CodePageEncoding.asciiEncoding().getString(text, 0, text.length));
    }

    @Override
    public boolean supports(ExifSerializer stream) {
        if (stream == null) {
            throw new NullValueException("stream");
        }
        byte[] buffer = new byte[2];
        // A stream with fewer than two bytes left fails the length check, so it is never taken for
        // a comment.
        return stream.read(buffer) == buffer.length && (buffer[0] & 0xFF) == 0x21 && (buffer[1] & 0xFF) == 0xFE;
    }
}
