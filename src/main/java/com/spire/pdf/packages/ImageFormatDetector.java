package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Tells an image format by the signature its data opens with: JPEG (a start-of-image marker) or
 * PNG (its eight-byte signature). An image held inside another format's data, as a PNG inside an
 * icon, is told apart from that format's own pixels and decoded by the reader of its format.
 */
public final class ImageFormatDetector {
    public static final ImageFormatDetector JPEG = new ImageFormatDetector(new ImageSignature(new byte[] { (byte) 0xFF, (byte) 0xD8 }), 2);
    public static final ImageFormatDetector PNG = new ImageFormatDetector(new ImageSignature(
            new byte[] { (byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A }), 8);

    private final ImageSignature signature;
    private final int length;

    private ImageFormatDetector(ImageSignature signature, int length) {
        this.signature = signature;
        this.length = length;
    }

    /** Whether the input, an image reader's, opens with the format's signature. */
    public boolean canDecode(Object source) throws IOException {
        return signature.matches(ImageSignature.readHeader(source, length));
    }

    /** ENCAPSULATED for data that hold an image of a format of its own (PNG), else BMP. */
    public static ImageFormat detectFormat(byte[] data) {
        return PNG.signature.matches(data) ? ImageFormat.ENCAPSULATED : ImageFormat.BMP;
    }

    /** Decodes an image held in the data, by the reader of its format. */
    public static Image decodeImage(byte[] data) throws IOException {
        return ImageEncoder.read(new ByteArrayInputStream(data));
    }
}
