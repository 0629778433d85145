package com.spire.pdf.packages;

/**
 * The signer information of a PKCS#7 signed-data envelope as a DER node:
 * version, the signer's issuer and serial number, the digest algorithm, the
 * signed attributes ([0], when there are any), the signature algorithm and
 * the signature value.
 */
public class SignerInfoNode extends DerNode {
    private static final byte SEQUENCE = 0x30;
    private static final byte INTEGER = 0x02;
    private static final byte OCTET_STRING = 0x04;
    private static final byte SIGNED_ATTRIBUTES = (byte) 0xA0;

    private TaggedValue3 digestAlgorithm;
    private DerNode signedAttributes;
    private byte[] signature;

    /** A version 1 signer information without signed attributes. */
    public SignerInfoNode(DerNode issuerAndSerial, TaggedValue3 digestAlgorithm, TaggedValue3 signatureAlgorithm,
            byte[] signature) {
        super(SEQUENCE);
        addChild(new DerNode(INTEGER, new byte[] {1}));
        addChild(issuerAndSerial);
        addChild(digestAlgorithm);
        addChild(signatureAlgorithm);
        addChild(new DerNode(OCTET_STRING, signature));
        this.digestAlgorithm = digestAlgorithm;
        this.signature = signature;
    }

    /** Reads a signer information from its node. */
    public SignerInfoNode(DerNode node) throws Exception {
        super(node);
        // the version and the issuer and serial number come first
        int index = 2;
        this.digestAlgorithm = new TaggedValue3(getChildAt(index++));
        if (getChildAt(index) != null && getChildAt(index).getTag() == SIGNED_ATTRIBUTES) {
            this.signedAttributes = getChildAt(index++);
        }
        // the signature algorithm, then the signature value
        index++;
        this.signature = getChildAt(index).getContent();
    }

    public ObjectIdentifier2 getDigestAlgorithm() {
        return new ObjectIdentifier2(digestAlgorithm.getLabel());
    }

    /** The signed attributes, tagged [0]; null when the signature covers the content alone. */
    public DerNode getSignedAttributes() {
        return signedAttributes;
    }

    public byte[] getSignature() {
        return signature;
    }
}
