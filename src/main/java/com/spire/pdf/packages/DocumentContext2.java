package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * A calculator that data is written through to protect it: a MAC calculator, a digest
 * calculator or a content encryptor. It gives its key, the identifier of its algorithm, the
 * stream to write the data to, and the bytes that the data comes to (the MAC or the digest).
 * <p>
 * Implementations give each of the four under one of the names of its group below; each name
 * hands on to the next of its group, round to the first, so that a call under any name reaches
 * the one that the implementation gives. The algorithm identifier comes as the identifier type
 * that the implementation and its callers use.
 */
public interface DocumentContext2 {

    // The key.

    default KeyParams2 getKey() {
        return getEncryptionKey();
    }

    default KeyParams2 getEncryptionKey() {
        return createCipher();
    }

    default KeyParams2 createCipher() {
        return createSink();
    }

    default KeyParams2 createSink() {
        return createContext();
    }

    default KeyParams2 createContext() {
        return createDecryptor();
    }

    default KeyParams2 createDecryptor() {
        return getKeyParams();
    }

    default KeyParams2 getKeyParams() {
        return getKey();
    }

    // The identifier of the algorithm.

    default <A extends Asn1Base> A getName() {
        return getAlgorithm();
    }

    default <A extends Asn1Base> A getAlgorithm() {
        return getParameters();
    }

    default <A extends Asn1Base> A getParameters() {
        return getParams();
    }

    default <A extends Asn1Base> A getParams() {
        return createReader();
    }

    default <A extends Asn1Base> A createReader() {
        return createAlgorithm();
    }

    default <A extends Asn1Base> A createAlgorithm() {
        return getAlgorithmId();
    }

    default <A extends Asn1Base> A getAlgorithmId() {
        return getName();
    }

    // The stream that the data is written to.

    default OutputStream getOutputStream() {
        return getOutput();
    }

    default OutputStream getOutput() {
        return getStream();
    }

    default OutputStream getStream() {
        return openOutputStream();
    }

    default OutputStream openOutputStream() {
        return createOutputStream();
    }

    default OutputStream createOutputStream() {
        return getOutputStream();
    }

    // The bytes that the data written comes to.

    default byte[] getBytes() {
        return getIdBytes();
    }

    default byte[] getIdBytes() {
        return getResult();
    }

    default byte[] getResult() {
        return finish();
    }

    default byte[] finish() {
        return finishMac();
    }

    default byte[] finishMac() {
        return toByteArray();
    }

    default byte[] toByteArray() {
        return computeMac();
    }

    default byte[] computeMac() {
        return getDigest();
    }

    default byte[] getDigest() {
        return getMac();
    }

    default byte[] getMac() {
        return getBytes();
    }
}
