package com.spire.pdf.packages;

/**
 * A record that sits at a nesting level and reads and writes itself in a binary stream.
 */
public interface LevelAware {
    void setLevel(short level);

    void writeTo(PdfDataWriter writer);

    void readFrom(InputReader reader);
}
