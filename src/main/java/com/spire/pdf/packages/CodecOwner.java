package com.spire.pdf.packages;

/**
 * A schema type that owns a datatype: the validator reads values of the type through the codec
 * it gives back.
 */
public interface CodecOwner {
    /** The datatype that reads and checks the type's values. */
    ContentCodecBase getCodec();
}
