package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The format of the image in a file, found from its content as {@link ImageDecoder} finds the
 * format of image data; unknown for a path that names no readable file.
 */
public final class ImageTypeMapper {

    private ImageTypeMapper() {
    }

    public static Rect3 map(String path) {
        if (path == null) {
            return Rect3.Unknown;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return Rect3.Unknown;
        }
        try {
            return ImageDecoder.detectFormat(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Rect3.Unknown;
        }
    }
}
