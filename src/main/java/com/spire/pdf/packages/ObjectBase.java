package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Makes the record cipher of a TLS connection for the cipher suite the server chose: the bulk
 * encryption algorithm and the MAC algorithm, by their codes, over the connection's context.
 */
public interface ObjectBase {

    AeadCipherBase newCipher(DataBlock2 context, int encryptionAlgorithm, int macAlgorithm) throws IOException;
}
