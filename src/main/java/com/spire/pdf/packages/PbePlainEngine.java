package com.spire.pdf.packages;

/**
 * The OpenSSL key derivation over MD5, as OpenSSL-encrypted keys are made.
 */
public class PbePlainEngine extends PbeCipherEngineC {
    public PbePlainEngine() {
        super(new EncodingTable4());
    }
}
