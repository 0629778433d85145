/*
 * Holds a key value as a BigInteger together with its parameter spec, plus a store of OID-keyed
 * ASN.1 attributes. The constructors take the value and the parameters from an encoded key info,
 * from parameter objects or from another key. getEncoded reverses the byte order of the value and
 * wraps it in a PrivateKeyInfo2 under the GOST 3410 key algorithm identifier. readState and
 * writeState carry the parameters after the default fields, either by name or by domain values.
 * equals compares the value, the domain parameters, the digest name and the cipher name.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.Enumeration;

public class DsaPublicKey implements PrivateKeyWithParams, AttributeStore2 {
    public static final long SERIAL_VERSION = 8581661527592305464L;
    /**
     * Transient and made anew by readState, so attributes set on a key are not restored from a
     * stream.
     */
    private transient AttributeStore2 delegate;
    private BigInteger y;
    /**
     * Transient, because writeState and readState carry the parameters separately, as strings or
     * as BigIntegers.
     */
    private transient ParameterSpecInfo parameters;

    public DsaPublicKey() {
        super();
        delegate = new AttributeStoreImpl();
    }

    /**
     * Reads the parameter sequence and the key's octet string, then reverses the octets before
     * building an unsigned BigInteger. For example, bytes {0x01, 0x02} become the value 0x0201.
     */
    public DsaPublicKey(PrivateKeyInfo2 info) throws IOException {
        super();
        delegate = new AttributeStoreImpl();
        IdentifierSequence par = new IdentifierSequence((SequenceReader) info.getAlgorithm().getParameters());
        byte[] encKey = Asn1Octets.getInstance(info.getPrivateKey()).getOctets();
        byte[] keyBytes = new byte[encKey.length];
        for (int i = 0; i != encKey.length; i++) {
            keyBytes[i] = encKey[encKey.length - 1 - i];
        }
        this.y = new BigInteger(1, keyBytes);
        this.parameters = CurveParameterSpec.fromParameters(par);
    }

    public DsaPublicKey(PublicValueParams params, CurveParameterSpec spec) {
        super();
        delegate = new AttributeStoreImpl();
        this.y = params.getY();
        this.parameters = spec;
        // The fields are assigned before this check, but a null spec still makes construction fail
        // with IllegalArgumentException.
        if (spec == null) {
            throw new IllegalArgumentException(DataReader.decodeString(""));
        }
    }

    public DsaPublicKey(PublicValueKey source) {
        super();
        delegate = new AttributeStoreImpl();
        this.y = source.getY();
        this.parameters = source.getParameterSpec();
    }

    /** The same key, from another implementation of the private key interface. */
    public DsaPublicKey(PrivateKeyWithParams source) {
        super();
        delegate = new AttributeStoreImpl();
        this.y = source.getX();
        this.parameters = source.getParameters();
    }

    public DsaPublicKey(DsaPrivateKeySpec specification) {
        super();
        delegate = new AttributeStoreImpl();
        this.y = specification.getY();
        this.parameters = new CurveParameterSpec(
                new TripleValue(specification.getFirstValue(), specification.getSecondValue(), specification.getThirdValue()));
    }

    /**
     * Equality that allows nulls: the same reference (both null included) counts as equal, and
     * null against non-null does not.
     */
    private boolean objectsEqual(Object o1, Object o2) {
        return (o1 == o2) ? true : ((o1 == null) ? false : o1.equals(o2));
    }

    /**
     * Reads in the same order as writeState. A non-null first object means two more strings follow
     * (the digest and cipher names). A null first object means three BigIntegers follow, then the
     * digest and cipher entries, which are read and dropped.
     */
    private void readState(ObjectInputStream input) throws IOException, ClassNotFoundException {
        input.defaultReadObject();
        String curveName = (String) input.readObject();
        if (curveName != null) {
            parameters = new CurveParameterSpec(curveName, (String) input.readObject(), (String) input.readObject());
        } else {
            parameters = new CurveParameterSpec(new TripleValue((BigInteger) input.readObject(),
                    (BigInteger) input.readObject(), (BigInteger) input.readObject()));
            input.readObject();
            input.readObject();
        }

        delegate = new AttributeStoreImpl();
    }

    private void writeState(ObjectOutputStream output) throws IOException {
        output.defaultWriteObject();
        if (this.parameters.getCurveName() != null) {
            output.writeObject(this.parameters.getCurveName());
            output.writeObject(this.parameters.getDigestName());
            output.writeObject(this.parameters.getCipherName());
        } else {
            output.writeObject(null);
            output.writeObject(this.parameters.getDomainParams().getFirstValue());
            output.writeObject(this.parameters.getDomainParams().getSecondValue());
            output.writeObject(this.parameters.getDomainParams().getThirdValue());
            output.writeObject(this.parameters.getDigestName());
            output.writeObject(this.parameters.getCipherName());
        }

    }

    @Override
    public void setAttribute(ObjectIdentifier2 oid, Asn1Encodable attr) {
        this.delegate.setAttribute(oid, attr);
    }

    @Override
    public Asn1Encodable getAttribute(ObjectIdentifier2 oid) {
        return this.delegate.getAttribute(oid);
    }

    public BigInteger getY() {
        return this.y;
    }

    /** The private value x, which this key holds as y. */
    @Override
    public BigInteger getX() {
        return this.y;
    }

    @Override
    public ParameterSpecInfo getParameters() {
        return this.parameters;
    }

    @Override
    public Enumeration getAttributeKeys() {
        return this.delegate.getAttributeKeys();
    }

    public ParameterSpecInfo getParameterSpec() {
        return this.parameters;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PrivateKeyWithParams)) {
            return false;
        } else {
            PrivateKeyWithParams other = (PrivateKeyWithParams) o;
            // Accepts any PrivateKeyWithParams and compares this value with the other key's getX.
            // The cipher names may both be null. This key's digest name must be non-null, or this
            // line throws NullPointerException.
            return this.getY().equals(other.getX()) && this.getParameterSpec().getDomainParams().equals(other.getParameters().getDomainParams()) && this.getParameterSpec().getDigestName().equals(other.getParameters().getDigestName()) && this.objectsEqual(this.getParameterSpec().getCipherName(), other.getParameters().getCipherName());
        }
    }

    @Override
    public String getAlgorithm() {
        return KeyStringDecoder.decodeString("");
    }

    @Override
    public byte[] getEncoded() {
        byte[] encKey = this.getY().toByteArray();
        byte[] keyBytes;
        // toByteArray is big-endian two's complement and starts with a 0x00 sign byte when the top
        // bit is set. That byte is dropped before reversing. For example, 0x80FF gives {0x00,
        // 0x80, 0xFF}, kept as {0x80, 0xFF} and reversed to {0xFF, 0x80}.
        if (encKey[0] == 0) {
            keyBytes = new byte[encKey.length - 1];
        } else {
            keyBytes = new byte[encKey.length];
        }

        // the key is stored little-endian
        for (int i = 0; i != keyBytes.length; i++) {
            keyBytes[i] = encKey[encKey.length - 1 - i];
        }

        byte[] encoding = null;

        try {
            PrivateKeyInfo2 info;
            // A CurveParameterSpec is encoded with curve and digest OIDs built from its names. Any
            // other kind of parameters gets only the bare algorithm identifier.
            if (this.parameters instanceof CurveParameterSpec) {
                NameValuePair2 gostParams = new NameValuePair2(Gost3410Oids.GOST_3410_KEY_ALGORITHM, new IdentifierSequence(new ObjectIdentifier2(this.parameters.getCurveName()), new ObjectIdentifier2(this.parameters.getDigestName())));
                info = new PrivateKeyInfo2(gostParams, new ByteStream2(keyBytes));
            } else {
                NameValuePair2 algIdentifier = new NameValuePair2(Gost3410Oids.GOST_3410_KEY_ALGORITHM);
                info = new PrivateKeyInfo2(algIdentifier, new ByteStream2(keyBytes));
            }

            // An IOException is swallowed, so getEncoded then returns null.
            encoding = info.encode("");
        } catch (IOException ex) {
        }

        return encoding;
    }

    @Override
    public String getFormat() {
        return DataReader.decodeString("");
    }

    @Override
    public int hashCode() {
        return this.getY().hashCode() ^ this.parameters.hashCode();
    }
}
