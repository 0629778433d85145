package com.spire.pdf.packages;

/**
 * A PNG chunk that a decoder may skip without losing the image (an ancillary chunk: one whose
 * type's first letter is lower case, as tEXt or tIME), as opposed to the critical ones (IHDR,
 * PLTE, IDAT, IEND). The PNG reader sets such chunks aside as it meets them.
 */
public interface AncillaryChunk {

    /** The chunk's four-letter type, as "tEXt". */
    String getChunkType();

    /** Whether a chunk type names an ancillary chunk: its first letter is lower case (bit 5 set). */
    static boolean isAncillary(String chunkType) {
        return chunkType != null && !chunkType.isEmpty() && (chunkType.charAt(0) & 0x20) != 0;
    }
}
