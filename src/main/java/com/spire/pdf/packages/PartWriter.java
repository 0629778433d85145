package com.spire.pdf.packages;

/**
 * Where the parts of a package are written as they are stored: each part's stream under its
 * name (the part name without its leading slash).
 */
public interface PartWriter {
    void write(String name, InputSource stream);
}
