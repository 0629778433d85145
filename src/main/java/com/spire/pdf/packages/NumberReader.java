package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads the encrypted private key an armored (PEM) block holds (PKCS #8 EncryptedPrivateKeyInfo,
 * RFC 5208, 6): the algorithm the key was encrypted with and the encrypted key.
 */
public class NumberReader implements ObjectBlockParser {
    public final ObjectParser2 registry;

    public NumberReader(ObjectParser2 parser) {
        this.registry = parser;
    }

    @Override
    public Object parseObject(ArmoredBlock block) throws IOException {
        try {
            return AlgorithmWithParameters.getInstance(new ParserStream(block.getContent()).readObject());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new ChainedIOException(e.toString(), e);
        }
    }
}
