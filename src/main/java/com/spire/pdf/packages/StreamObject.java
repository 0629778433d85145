package com.spire.pdf.packages;

/**
 * An object that a metafile's object record holds: a bitmap or an embedded metafile, read by
 * StreamObjectReader; its content is the bytes the object was read from.
 */
public interface StreamObject {

    /** The object's bytes. */
    byte[] getContent();
}
