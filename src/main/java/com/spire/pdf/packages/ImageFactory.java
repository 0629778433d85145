package com.spire.pdf.packages;

/**
 * Finds the identifier of the digest algorithm that goes with a signature algorithm, or with a
 * digest's name.
 */
public interface ImageFactory {

    /** The digest of the given signature algorithm, or null where none is known. */
    NameValuePair2 lookupAlgorithm(NameValuePair2 signatureAlgorithm);

    /** The digest of the given name. */
    NameValuePair2 fromDigestName(String digestName);

    /** The digest of the given signature algorithm, as {@link #lookupAlgorithm}. */
    default NameValuePair2 resolve(NameValuePair2 signatureAlgorithm) {
        return lookupAlgorithm(signatureAlgorithm);
    }

    /** The digest of the signature algorithm an identifier names, as {@link #lookupAlgorithm}. */
    default AlgorithmIdentifier2 findAlgorithm(AlgorithmIdentifier2 signatureAlgorithm) {
        return lookupAlgorithm(signatureAlgorithm instanceof NameValuePair2 ? (NameValuePair2) signatureAlgorithm
                : new NameValuePair2(signatureAlgorithm.getAlgorithm(), signatureAlgorithm.getParameters()));
    }
}
