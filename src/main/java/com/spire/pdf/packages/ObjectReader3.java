/*
 * Reads an armored block by wrapping its body in a StructureWrapper. Any failure becomes a
 * ChainedIOException whose message is a fixed prefix plus the caught exception's text, with the
 * original kept as the cause.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ObjectReader3 implements ObjectBlockParser {
    public final ObjectParser2 reader;

    private ObjectReader3(ObjectParser2 reader) {
        this.reader = reader;
    }

    public ObjectReader3(ObjectParser2 reader, PbeKeyDerivation keys) {
        this(reader);
    }

    @Override
    public Object read(ArmoredBlock key) throws IOException {
        try {
            Object result = new StructureWrapper(key.getBody());
            return result;
        } catch (Exception e) {
            throw new ChainedIOException(MessageText.unscramble("") + e.toString(), e);
        }
    }
}
