package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads the private key an armored (PEM) "PRIVATE KEY" block holds (PKCS #8 PrivateKeyInfo,
 * RFC 5208, 5): the key's algorithm and the key itself.
 */
public class StringReader implements ObjectBlockParser {
    public final ObjectParser2 registry;

    public StringReader(ObjectParser2 parser) {
        this.registry = parser;
    }

    @Override
    public Object parseObject(ArmoredBlock block) throws IOException {
        try {
            return PrivateKeyInfo2.getInstance(block.getContent());
        } catch (IllegalArgumentException e) {
            throw new ChainedIOException(e.toString(), e);
        }
    }
}
