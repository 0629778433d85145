package com.spire.pdf.packages;

import java.io.IOException;

/** Reads the object that an armored (text-wrapped) block holds. */
public interface BlockReader {

    Object read(ArmoredBlock block) throws IOException;
}
