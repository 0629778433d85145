/*
 * Turns an armored block's content into an object: its bytes are read by a ParserStream, and the
 * object read is passed to OptionalItem.getInstance.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads the certificate revocation list an armored (PEM) block holds.
 */
public class ArrayReader implements ObjectBlockParser {
    public final ObjectParser2 parser;

    private ArrayReader(ObjectParser2 parser) {
        this.parser = parser;
    }

    public ArrayReader(ObjectParser2 parser, PbeKeyDerivation derivation) {
        this(parser);
    }

    @Override
    public Object parseObject(ArmoredBlock block) throws IOException {
        try {
            return OptionalItem.getInstance(new ParserStream(block.getContent()).readObject());
        } catch (Exception e) {
            // Any failure, checked or not, leaves as an IOException that keeps the original
            // exception as its cause.
            throw new ChainedIOException(e.toString(), e);
        }
    }
}
