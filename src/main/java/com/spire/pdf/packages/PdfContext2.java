package com.spire.pdf.packages;

/**
 * Hands out the digest calculator for an algorithm identifier. Its users ask for one under
 * names of their own; each hands on to {@link #resolve}.
 */
public interface PdfContext2 {

    AttachmentContext resolve(NameValuePair2 algorithm) throws EncryptionException;

    default AttachmentContext createContext(AlgorithmIdentifier2 algorithm) {
        return resolve(NameValuePair2.fromObject(algorithm));
    }

    default AttachmentContext createWriter(AlgorithmIdentifier2 algorithm) {
        return resolve(NameValuePair2.fromObject(algorithm));
    }

    default AttachmentContext lookup(AlgorithmIdentifier2 algorithm) {
        return resolve(NameValuePair2.fromObject(algorithm));
    }

    default AttachmentContext openSignatureBody(AlgorithmIdentifier2 algorithm) {
        return resolve(NameValuePair2.fromObject(algorithm));
    }

    default AttachmentContext createVerifier(AlgorithmIdentifier2 algorithm) {
        return resolve(NameValuePair2.fromObject(algorithm));
    }
}
