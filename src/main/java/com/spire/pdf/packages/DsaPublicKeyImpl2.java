/*
 * Represents a DSA public key as the value y plus optional domain parameters P, Q and G. It can be
 * built from a parsed ASN.1 key structure, from parameter objects, from another DSAPublicKey or
 * from a DSAPublicKeySpec. getEncoded turns it back into a sequence of an algorithm identifier and
 * the integer y, carrying the parameters only when they are present. equals and hashCode use y, G,
 * P and Q, so any DSAPublicKey with the same values compares equal.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAParameterSpec;
import java.security.spec.DSAPublicKeySpec;

public class DsaPublicKeyImpl2 implements DSAPublicKey {
    private static final long SERIAL_VERSION = 1752452449903495175L;
    private BigInteger y;
    /**
     * Transient, so default serialization skips it; readParameters and writeParameters carry P, Q
     * and G separately.
     */
    private transient DSAParams dsaSpec;

    /**
     * The payload must parse as an ASN.1 integer, which becomes y; a parse failure is rethrown as
     * IllegalArgumentException. Parameters are read from the algorithm identifier only when
     * present; otherwise dsaSpec stays null.
     */
    public DsaPublicKeyImpl2(AlgorithmPair2 info) {
        IntegerValue derY;
        try {
            derY = (IntegerValue) info.parsePayload();
        } catch (IOException e) {
            throw new IllegalArgumentException(ErrorMessagesB.decodeString(""));
        }

        this.y = derY.getValue();
        if (this.hasParameters(info.getAlgorithm().getValue())) {
            DhParams params = DhParams.fromObject(info.getAlgorithm().getValue());
            this.dsaSpec = new DSAParameterSpec(params.getP(), params.getQ(), params.getG());
        }

    }

    public DsaPublicKeyImpl2(DsaPublicKeyParams key) {
        this.y = key.getY();
        this.dsaSpec = new DSAParameterSpec(key.getParameters().getP(), key.getParameters().getQ(), key.getParameters().getG());
    }

    public DsaPublicKeyImpl2(BigInteger y, DSAParameterSpec dsaSpec) {
        this.y = y;
        this.dsaSpec = dsaSpec;
    }

    public DsaPublicKeyImpl2(DSAPublicKey key) {
        this.y = key.getY();
        this.dsaSpec = key.getParams();
    }

    public DsaPublicKeyImpl2(DSAPublicKeySpec spec) {
        this.y = spec.getY();
        this.dsaSpec = new DSAParameterSpec(spec.getP(), spec.getQ(), spec.getG());
    }

    /**
     * Parameters count as absent when the value is null or encodes as ASN.1 NULL.
     */
    private boolean hasParameters(Asn1Encodable algId) {
        return algId != null && !Asn1Null.INSTANCE.equals(algId.toASN1Primitive());
    }

    /**
     * Reads the default fields, then P, Q and G in that order, matching the order writeParameters
     * uses.
     */
    private void readParameters(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.dsaSpec = new DSAParameterSpec((BigInteger) in.readObject(), (BigInteger) in.readObject(), (BigInteger) in.readObject());
    }

    private void writeParameters(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.dsaSpec.getP());
        out.writeObject(this.dsaSpec.getQ());
        out.writeObject(this.dsaSpec.getG());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DSAPublicKey)) {
            return false;
        } else {
            DSAPublicKey other = (DSAPublicKey) o;
            return this.getY().equals(other.getY()) &&
                    this.getParams().getG().equals(other.getParams().getG()) &&
                    this.getParams().getP().equals(other.getParams().getP()) &&
                    this.getParams().getQ().equals(other.getParams().getQ());
        }
    }

    @Override
    public String getAlgorithm() {
        return "DSA";
    }

    /**
     * With no parameters the algorithm identifier carries no parameter field; otherwise P, Q and G
     * are wrapped as DhParams inside it. y always follows as an ASN.1 integer.
     */
    @Override
    public byte[] getEncoded() {
        return this.dsaSpec == null ? ErrorStrings.encodeSequence(new NameValuePair2(LookupTree.childH), new IntegerValue(this.y))
                : ErrorStrings.encodeSequence(new NameValuePair2(LookupTree.childH, new DhParams(this.dsaSpec.getP(), this.dsaSpec.getQ(), this.dsaSpec.getG()).toASN1Primitive()), new IntegerValue(this.y));
    }

    @Override
    public String getFormat() {
        return BigWordUtil.decodeString("");
    }

    @Override
    public DSAParams getParams() {
        return this.dsaSpec;
    }

    @Override
    public BigInteger getY() {
        return this.y;
    }

    /**
     * XORs the hashes of the same four values that equals compares, so equal keys hash alike.
     */
    @Override
    public int hashCode() {
        return this.getY().hashCode() ^ this.getParams().getG().hashCode() ^ this.getParams().getP().hashCode() ^ this.getParams().getQ().hashCode();
    }

    /**
     * Produces one header line and one line with y in hexadecimal, each ending with the separator
     * read from a system property; y = 255 prints as ff.
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        String nl = System.getProperty(ErrorMessagesB.decodeString(""));
        buf.append(BigWordUtil.decodeString("")).append(nl);
        buf.append(ErrorMessagesB.decodeString("")).append(this.getY().toString(16)).append(nl);
        return buf.toString();
    }
}
