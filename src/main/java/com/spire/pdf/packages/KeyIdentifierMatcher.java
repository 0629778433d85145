package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Matches certificates either on algorithm and public value or on a key identifier.
 */
public class KeyIdentifierMatcher implements CertMatcher {
    private DistinguishedName algorithm;
    private BigInteger publicValue;
    private byte[] keyIdentifier;

    /**
     * Base constructor - stores the algorithm, the public value and the key identifier to match on.
     */
    public KeyIdentifierMatcher(DistinguishedName algorithm, BigInteger publicValue, byte[] keyIdentifier) {
        this.algorithm = algorithm;
        this.publicValue = publicValue;
        this.keyIdentifier = keyIdentifier;
    }

    /**
     * Matches on the algorithm and the public value only.
     */
    public KeyIdentifierMatcher(DistinguishedName algorithm, BigInteger publicValue) {
        this(algorithm, publicValue, null);
    }

    /**
     * Matches on the key identifier only.
     *
     * @param keyIdentifier key identifier bytes.
     */
    public KeyIdentifierMatcher(byte[] keyIdentifier) {
        this(null, null, keyIdentifier);
    }

    /**
     * compare two possibly null objects
     *
     * @param obj1 the first object.
     * @param obj2 the second object.
     * @return true if the objects are both null or equal.
     */
    private boolean objectsEqual(Object obj1, Object obj2) {
        return obj1 != null ? obj1.equals(obj2) : obj2 == null;
    }

    /**
     * match method - matches the passed in certificate or key identifier bytes to the underlying criteria
     *
     * @param obj a certificate or key identifier bytes
     * @return true on match, false on mismatch.
     */
    @Override
    public boolean match(Object obj) {
        boolean matches = false;

        if (obj instanceof CertificateWrapper4) {
            CertificateWrapper4 cert = (CertificateWrapper4) obj;

            if (this.getPublicValue() != null) {

                AlgorithmIntegerPair alg = new AlgorithmIntegerPair(cert.getCertificate());

                if (alg.getAlgorithm().equals(this.algorithm)
                        && alg.getValue().getValue().equals(this.publicValue)) {
                    matches = true;
                }
            } else if (this.keyIdentifier != null) {
                Extension ext = cert.getExtension(Extension.keyIdentifier);

                if (ext == null) {
                    matches = ArrayUtils.areEqual(this.keyIdentifier,
                            StreamCompressor.deflate(cert.getIssuer()));
                } else {
                    byte[] id = Asn1Octets.getInstance(ext.getParsedValue()).getOctets();

                    matches = ArrayUtils.areEqual(this.keyIdentifier, id);
                }
            }
        }

        else if (obj instanceof byte[]) {
            matches = ArrayUtils.areEqual(this.keyIdentifier, (byte[]) obj);
        }

        return matches;
    }

    /**
     * return a clone of the match criteria.
     */
    @Override
    public Object clone() {
        return new KeyIdentifierMatcher(this.algorithm, this.publicValue, this.keyIdentifier);
    }

    /**
     * equality - if two objects are the same, return true
     *
     * @param obj The target object.
     * @return the result on equality examination.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof KeyIdentifierMatcher) {
            KeyIdentifierMatcher match = (KeyIdentifierMatcher) obj;

            if (ArrayUtils.areEqual(this.keyIdentifier, match.keyIdentifier)
                    && objectsEqual(this.publicValue, match.publicValue)
                    && objectsEqual(this.algorithm, match.algorithm)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Return the underlying key identifier
     * @return the key identifier
     */
    public byte[] getKeyIdentifier() {
        return ArrayUtils.copyOf(keyIdentifier);
    }

    /**
     * hash code for this matcher.
     */
    @Override
    public int hashCode() {
        int hashCode = ArrayUtils.getHashCode(this.keyIdentifier);

        if (this.publicValue != null) {
            hashCode = hashCode ^ this.publicValue.hashCode();
        }

        return this.algorithm != null ? hashCode ^ this.algorithm.hashCode() : hashCode;
    }

    /**
     * Get the public key algorithm identifier, 'null' if not set.
     * @return an algorithm identifier.
     */
    public DistinguishedName getAlgorithm() {
        return algorithm;
    }

    /**
     * Get the public value, 'null' if not set.
     * @return BigInteger public value
     */
    public BigInteger getPublicValue() {
        return publicValue;
    }
}
