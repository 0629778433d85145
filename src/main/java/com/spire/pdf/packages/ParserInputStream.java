package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * The stream a parser reads an image from, over the bytes a Java input stream gives.
 */
public class ParserInputStream extends ExifSerializer {

    public ParserInputStream(InputStream stream) {
        super(InputSource.fromStream(stream));
    }
}
