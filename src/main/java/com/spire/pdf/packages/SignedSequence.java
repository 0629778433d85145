/*
 * Models an ASN.1 sequence of version, algorithm, parameters, an optional tagged [0] set, serial,
 * signature and an optional tagged [1] set. The building constructors derive the version from the
 * content holder. The parsing constructor reads the elements in that order, and toAsnPrimitive
 * writes them back in the same order, with the same tags for the optional sets.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class SignedSequence extends Asn1Base {
    private IntegerValue version;
    private ContentHolder algorithm;
    private NameValuePair2 parameters;
    private Asn1Set issuer;
    private NameValuePair2 serial;
    private Asn1Octets signature;
    private Asn1Set extensions;

    public SignedSequence(ContentHolder contentHolder, NameValuePair2 pkixParamSpec, Asn1Set certificatePath,
                         NameValuePair2 nameValuePair2, Asn1Octets asn1Octets, Asn1Set certificatePath2) {
        // The version is 3 when the content holder reports BER encoding and 1 otherwise; the
        // second constructor applies the same rule.
        if (contentHolder.isBerEncoded()) {
            this.version = new IntegerValue(3L);
        } else {
            this.version = new IntegerValue(1L);
        }

        this.algorithm = contentHolder;
        this.parameters = pkixParamSpec;
        this.issuer = certificatePath;
        this.serial = nameValuePair2;
        this.signature = asn1Octets;
        this.extensions = certificatePath2;
    }

    public SignedSequence(ContentHolder contentHolder, NameValuePair2 pkixParamSpec, CertificateInfo4 certificatePath,
                          NameValuePair2 nameValuePair2, Asn1Octets asn1Octets, CertificateInfo4 certificatePath2) {
        if (contentHolder.isBerEncoded()) {
            this.version = new IntegerValue(3L);
        } else {
            this.version = new IntegerValue(1L);
        }

        this.algorithm = contentHolder;
        this.parameters = pkixParamSpec;
        // Asn1Set.fromObject converts each CertificateInfo4, so both building constructors store
        // the same field types.
        this.issuer = Asn1Set.fromObject(certificatePath);
        this.serial = nameValuePair2;
        this.signature = asn1Octets;
        this.extensions = Asn1Set.fromObject(certificatePath2);
    }

    public SignedSequence(SequenceReader sequence) {
        Enumeration e = sequence.getObjects();
        this.version = (IntegerValue) e.nextElement();
        this.algorithm = ContentHolder.getInstance(e.nextElement());
        this.parameters = NameValuePair2.fromObject(e.nextElement());
        // The fourth element decides the layout: a tagged object is the [0] set and the serial
        // follows it, while anything else is itself the serial and the set stays null.
        Object obj = e.nextElement();
        if (obj instanceof TaggedObject) {
            this.issuer = Asn1Set.getTagged((TaggedObject) obj, false);
            this.serial = NameValuePair2.fromObject(e.nextElement());
        } else {
            this.issuer = null;
            this.serial = NameValuePair2.fromObject(obj);
        }

        this.signature = ByteStream2.getInstance(e.nextElement());
        // Any trailing element is taken as the tagged [1] set; the cast fails with
        // ClassCastException if it is untagged.
        if (e.hasMoreElements()) {
            this.extensions = Asn1Set.getTagged((TaggedObject) e.nextElement(), false);
        } else {
            this.extensions = null;
        }

    }

    /**
     * Returns an existing instance as it is, null for null, and parses anything else as a
     * sequence.
     */
    public static SignedSequence getInstance(Object o) throws IllegalArgumentException {
        if (o instanceof SignedSequence) {
            return (SignedSequence) o;
        } else {
            return o != null ? new SignedSequence(SequenceReader.getInstance(o)) : null;
        }
    }

    public NameValuePair2 getParameters() {
        return this.parameters;
    }

    public ContentHolder getAlgorithm() {
        return this.algorithm;
    }

    public Asn1Set getExtensions() {
        return this.extensions;
    }

    public Asn1Set getIssuer() {
        return this.issuer;
    }

    public Asn1Octets getSignature() {
        return this.signature;
    }

    @Override
    public AsnObject toAsnPrimitive() {
        ObjectList v = new ObjectList();
        v.add(this.version);
        v.add(this.algorithm);
        v.add(this.parameters);
        // The optional sets are written only when present and under tags 0 and 1, the tags the
        // parsing constructor expects, so the element order stays fixed.
        if (this.issuer != null) {
            v.add(new Asn1Wrapper(false, 0, this.issuer));
        }

        v.add(this.serial);
        v.add(this.signature);
        if (this.extensions != null) {
            v.add(new Asn1Wrapper(false, 1, this.extensions));
        }

        return new CachedSequence(v);
    }

    public IntegerValue getVersion() {
        return this.version;
    }

    public NameValuePair2 getSerial() {
        return this.serial;
    }
}
