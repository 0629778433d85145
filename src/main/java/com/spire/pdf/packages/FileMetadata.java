package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * What a zip writer keeps about one entry while it writes it and until it
 * writes the central directory. The writer uses the fields as follows:
 * {@code flags} the compression method (8 deflate, 0 stored),
 * {@code createdTime} the running CRC-32 of the data, {@code modifiedTime} the
 * compressed size, {@code length} the uncompressed size,
 * {@code accessedTime} where the local header begins, {@code offset} where
 * the data begins, {@code readOnly} whether the name is written in UTF-8, and
 * {@code path} the entry's comment.
 */
public final class FileMetadata {
    public int flags;
    public long size;
    public long createdTime;
    public long offset;
    public long modifiedTime;
    public long accessedTime;
    /** The size of the entry's data before compression. */
    public long length;

    public boolean readOnly;
    public String path;
    /** The entry's name within the archive. */
    public String entryName;
    public long lastModified;
    public DateTime lastModifiedDate;

    @Override
    public String toString() {
        return entryName;
    }
}
