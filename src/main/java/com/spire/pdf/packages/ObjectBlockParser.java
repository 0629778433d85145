package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Makes the object that an armored (PEM) block holds, such as a certificate or a key. A parser
 * gives its work under one of the two names; each hands on to the other, so a call under either
 * name reaches the one the parser gives.
 */
public interface ObjectBlockParser {

    default Object parseObject(ArmoredBlock block) throws IOException {
        return read(block);
    }

    default Object read(ArmoredBlock block) throws IOException {
        return parseObject(block);
    }
}
