package com.spire.pdf.packages;

import java.io.IOException;

/** Makes the object that an armored (PEM) block holds, such as a certificate or a key. */
public interface ObjectBlockParser {

    Object parseObject(ArmoredBlock block) throws IOException;
}
