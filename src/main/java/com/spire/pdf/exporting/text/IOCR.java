package com.spire.pdf.exporting.text;

import android.graphics.Bitmap;

/**
 * Recognises the text in an image. When a document is given one, text extraction passes it each
 * image of a page and places the text it returns where the image stands.
 */
public interface IOCR {

    /** The text read from the image, or null or an empty string when there is none. */
    String getTextFromImage(Bitmap image);
}
