/*
 * Turns an ArmoredBlock into an ObjectReference built from its tag, rethrowing any failure as a
 * ChainedIOException whose message ends with the cause's text.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class RawStreamReader implements ObjectBlockParser {
    public final ObjectParser2 parser;

    private RawStreamReader(ObjectParser2 p) {
        this.parser = p;
    }

    public RawStreamReader(ObjectParser2 p, final PbeKeyDerivation pbe) {
        this(p);
    }

    @Override
    public Object parseObject(ArmoredBlock b) throws IOException {
        try {
            return new ObjectReference(b.getTag());
        } catch (Exception e) {
            throw new ChainedIOException(ResourceLoader2.unscramble("") + e.toString(), e);
        }
    }
}
