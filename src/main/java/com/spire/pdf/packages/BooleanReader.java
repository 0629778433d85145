package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads the elliptic-curve parameters an armored (PEM) block holds: the identifier of a named
 * curve, or the curve's parameters written out in full.
 */
public class BooleanReader implements ObjectBlockParser {
    public final ObjectParser2 parser;

    private BooleanReader(ObjectParser2 parser) {
        this.parser = parser;
    }

    public BooleanReader(ObjectParser2 parser, PbeKeyDerivation derivation) {
        this(parser);
    }

    @Override
    public Object parseObject(ArmoredBlock block) throws IOException {
        try {
            Object parameters = new ParserStream(block.getContent()).readObject();
            if (parameters instanceof ObjectIdentifier2) {
                return parameters;
            }
            if (parameters instanceof SequenceReader) {
                return CurveParameters.getInstance(parameters);
            }
            return null;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new ChainedIOException(e.toString(), e);
        }
    }
}
