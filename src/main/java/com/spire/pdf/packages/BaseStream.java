package com.spire.pdf.packages;

/**
 * A font table that its subclasses parse on first use: the table that a
 * {@link LazyResource} loads from its owner's data, or builds in place.
 */
public class BaseStream extends LazyResource {

    public BaseStream(TableDirectoryBuilder source) {
        super(source);
    }

    public BaseStream(FontStream owner, long checksum, long offset, long length) {
        super(owner, checksum, offset, length);
    }
}
