/*
 * Exposes a prepared Mac and password-based parameters as a document context. The identifier
 * combines the builder's algorithm with the salt and iteration count, and the key is derived from
 * the password. Data written to the output stream feeds the Mac.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public class PbeMacSource implements DocumentContext2 {
    public final MacCalculatorBuilder context;
    public final byte[] salt;
    public final javax.crypto.Mac mac;
    public final char[] password;


    public PbeMacSource(MacCalculatorBuilder context, byte[] salt, javax.crypto.Mac mac, char[] password) {
        this.context = context;
        this.salt = salt;
        this.mac = mac;
        this.password = password;
    }

    @Override
    public KeyParams2 getKeyParams() {
        return new KeyParams2(getAlgorithmId(), PbeDigestEngine.deriveKey(this.password));
    }

    @Override
    public AlgorithmIdentifier2 getAlgorithmId() {
        return new AlgorithmIdentifier2(MacCalculatorBuilder.getAlgorithm(context), new AlgorithmParams(this.salt, MacCalculatorBuilder.getIterationCount(context)));
    }

    @Override
    public OutputStream getOutputStream() {
        return new MacOutputStream(this.mac);
    }

    @Override
    public byte[] getDigest() {
        // doFinal finishes and resets the Mac, so call this once all data has been written.
        return this.mac.doFinal();
    }
}
