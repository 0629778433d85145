package com.spire.pdf.packages;

/**
 * What a text codec's state was read from; the codec keeps it and asks nothing of it.
 */
public interface CodecSource {
}
