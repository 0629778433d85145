package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * Reads the metadata tags out of a block of bytes (an image's EXIF or similar block).
 * It returns whether it could, with the tags in {@code result[0]}. Implementations give
 * the reading under one of the names below; each name hands on to the next, round to the
 * first, so that a call under any name reaches the one that the implementation gives.
 */
public interface ByteDecoder {

    default boolean tryParse(byte[] data, boolean flag, List<ExifTag>[] result) {
        return decode(data, flag, result);
    }

    default boolean decode(byte[] data, boolean flag, List<ExifTag>[] result) {
        return parseBytes(data, flag, result);
    }

    default boolean parseBytes(byte[] data, boolean flag, List<ExifTag>[] result) {
        return decodeInto(data, flag, result);
    }

    default boolean decodeInto(byte[] data, boolean flag, List<ExifTag>[] result) {
        return tryDecode(data, flag, result);
    }

    default boolean tryDecode(byte[] data, boolean flag, List<ExifTag>[] result) {
        return tryParse(data, flag, result);
    }
}
