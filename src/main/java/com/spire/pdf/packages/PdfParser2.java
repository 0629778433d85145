package com.spire.pdf.packages;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * The image entry points the writers and readers share: an image written to a stream (as PNG,
 * through android.graphics), the size of an image held as bytes, and an ICC profile read from a
 * file.
 */
public final class PdfParser2 {
    private PdfParser2() {
    }

    /** Writes the image's pixels to the stream; the format and the parameters are not used. */
    public static void writeStream(Image image, OutputStream output, Object format, Map params) throws PackageException {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                throw new PackageException("image not written");
            }
            output.flush();
        } catch (IOException e) {
            throw new PackageException(e.getMessage(), e);
        } finally {
            bitmap.recycle();
        }
    }

    public static void parse(Image image, OutputStream output, ExportOptions options, Map params) throws PackageException {
        writeStream(image, output, options, params);
    }

    /** The width (x) and height (y) of the image the bytes hold. */
    public static IntPoint fromBytes(byte[] data) {
        KeyType info = ImageDecoder.readImageInfo(data);
        return new IntPoint(info.getWidth(), info.getHeight());
    }

    /** The ICC profile the file holds. */
    public static ByteProvider loadProfile(File path) throws IOException {
        InputStream input = new FileInputStream(path);
        try {
            return ByteProvider.fromStream(input);
        } finally {
            input.close();
        }
    }
}
