package com.spire.pdf.graphics;

/**
 * The kind of an image: a bitmap, a metafile, an indexed-colour image, another kind, or none.
 */
public enum PdfImageType {
    Bitmap, Metafile, Indexed, Other, None
}
