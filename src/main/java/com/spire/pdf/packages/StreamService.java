package com.spire.pdf.packages;

/**
 * The service that finds the reader of each kind of font program, which makes the font objects
 * of installed fonts' entries.
 */
public interface StreamService {

    /** The reader of the given kind of font program. */
    TypefaceHandler getHandler(ElementType4 type);
}
