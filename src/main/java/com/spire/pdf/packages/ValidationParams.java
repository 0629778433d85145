package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Set;

/**
 * A time-stamp request (RFC 3161, 2.4.1):
 * <pre>
 * TimeStampReq ::= SEQUENCE {
 *    version        INTEGER { v1(1) },
 *    messageImprint MessageImprint,
 *    reqPolicy      TSAPolicyId OPTIONAL,
 *    nonce          INTEGER OPTIONAL,
 *    certReq        BOOLEAN DEFAULT FALSE,
 *    extensions     [0] IMPLICIT Extensions OPTIONAL }
 * </pre>
 * The message imprint is the hash algorithm and the hash of the data to stamp; the nonce lets
 * the requester match the response to the request.
 */
public class ValidationParams extends Asn1Base {
    /** The PKIFailureInfo bits a request is refused with (RFC 4210, as a DER bit string holds them). */
    private static final int BAD_ALGORITHM = 1 << 7;
    private static final int UNACCEPTED_POLICY = 1 << 8;
    private static final int UNACCEPTED_EXTENSION = 1 << 23;

    private final AlgorithmWithParameters messageImprint;
    private final ObjectIdentifier2 policy;
    private final BigInteger nonce;
    private final boolean certificateRequested;
    private final Asn1Tagged extensions;

    public ValidationParams(AlgorithmWithParameters messageImprint, ObjectIdentifier2 policy, BigInteger nonce,
            boolean certificateRequested, Asn1Tagged extensions) {
        this.messageImprint = messageImprint;
        this.policy = policy;
        this.nonce = nonce;
        this.certificateRequested = certificateRequested;
        this.extensions = extensions;
    }

    /** The hash algorithm of the message imprint. */
    public ObjectIdentifier2 getDigestOid() {
        return this.messageImprint.algorithm.getName();
    }

    /** The hash algorithm of the message imprint. */
    public ObjectIdentifier2 getPublicKeyInfo() {
        return getDigestOid();
    }

    /** The hash of the data to stamp. */
    public byte[] getParameters() {
        return this.messageImprint.parameters;
    }

    /** The hash of the data to stamp. */
    public byte[] getSignatureValue() {
        return getParameters();
    }

    /** The policy the stamp is asked under, or null. */
    public ObjectIdentifier2 getOid() {
        return this.policy;
    }

    /** The policy the stamp is asked under, or null. */
    public ObjectIdentifier2 getPublicKey() {
        return this.policy;
    }

    /** The nonce, or null. */
    public BigInteger getVersion() {
        return this.nonce;
    }

    /** The nonce, or null. */
    public BigInteger getSerialNumber() {
        return this.nonce;
    }

    /** Whether the stamp is to carry the authority's certificate. */
    public boolean isIncludingChain() {
        return this.certificateRequested;
    }

    public Asn1Tagged getExtensions() {
        return this.extensions;
    }

    /**
     * Checks the request against what the authority accepts (each set of object identifiers, or
     * null for any): its hash algorithm, its policy and its extensions.
     */
    public void validate(Set algorithms, Set policies, Set extensionOids) throws InvalidSignatureException {
        if (algorithms != null && !algorithms.contains(getDigestOid())) {
            throw new InvalidSignatureException("the hash algorithm of the request is not accepted", BAD_ALGORITHM);
        }
        if (policies != null && this.policy != null && !policies.contains(this.policy)) {
            throw new InvalidSignatureException("the policy of the request is not accepted", UNACCEPTED_POLICY);
        }
        if (this.extensions != null && extensionOids != null) {
            SequenceReader all = (SequenceReader) this.extensions.toPrimitive();
            for (int i = 0; i < all.size(); i++) {
                SequenceReader one = (SequenceReader) all.getObjectAt(i);
                if (!extensionOids.contains(one.getObjectAt(0))) {
                    throw new InvalidSignatureException("an extension of the request is not accepted", UNACCEPTED_EXTENSION);
                }
            }
        }
    }

    @Override
    public AsnObject toAsn1Object() {
        ObjectList v = new ObjectList();
        v.add(new IntegerValue(1));
        v.add(this.messageImprint);
        if (this.policy != null) {
            v.add(this.policy);
        }
        if (this.nonce != null) {
            v.add(new IntegerValue(this.nonce));
        }
        if (this.certificateRequested) {
            v.add(DerBoolean.fromBoolean(true));
        }
        if (this.extensions != null) {
            v.add(new Asn1Wrapper(false, 0, this.extensions));
        }
        return new CachedSequence(v);
    }
}
