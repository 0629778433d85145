package com.spire.pdf.packages;

/**
 * A PNG chunk that a decoder may skip without losing the image (an ancillary chunk: one whose
 * type's first letter is lower case, as tEXt or tIME), as opposed to the critical ones (IHDR,
 * PLTE, IDAT, IEND). The PNG reader sets such chunks aside as it meets them.
 */
public interface AncillaryChunk {

}
