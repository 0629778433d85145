/*
 * Holds a Diffie-Hellman private value with its group's prime and generator, built from any of
 * several key, spec or encoded-info sources, and exposes them through the JCA DHPrivateKey view
 * and the package's own key interfaces. The group parameters are transient, so custom
 * serialization writes prime and generator after the default fields and reads them back in the
 * same order. Attribute and bag-attribute calls go to an AttributeStoreImpl, and getEncoded
 * rebuilds a PrivateKeyInfo2 from the value and parameters on each call.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.Enumeration;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;

public class DhPrivateKeyImpl implements DhPrivateKeyInfo, DHPrivateKey, AttributeStore2 {
    public static final long serialVersionUID = 4819350091141529678L;

    public static final long SERIAL_ID = 4819350091141529678L;
    private BigInteger privateValue;
    private transient GroupParameterSpec dhParams;
    private transient AttributeStoreImpl attributes = new AttributeStoreImpl();

    public DhPrivateKeyImpl() {
    }


    public DhPrivateKeyImpl(BigIntegerValue spec) {
        this.privateValue = spec.getValue();
        this.dhParams = new GroupParameterSpec(spec.getParameters().getPrime(), spec.getParameters().getGenerator());
    }

    public DhPrivateKeyImpl(DhPrivateKeyInfo key) {
        this.privateValue = key.getX();
        this.dhParams = key.getGroupParameters();
    }

    public DhPrivateKeyImpl(PublicKeyParams params) {
        this.privateValue = params.getX();
        this.dhParams = new GroupParameterSpec(params.getParameters().getPrime(), params.getParameters().getGenerator());
    }

    public DhPrivateKeyImpl(PrivateKeyInfo2 info) throws IOException {
        // The algorithm parameters are read as an EcdsaSignature whose R becomes the prime and S
        // the generator, matching the order in which getEncoded writes them.
        EcdsaSignature params = EcdsaSignature.fromObject(info.getAlgorithmId().getParameters());

        IntegerValue derValue = IntegerValue.getInstance(info.getPrivateKey());

        this.privateValue = derValue.getValue();
        this.dhParams = new GroupParameterSpec(params.getR(), params.getS());
    }

    public DhPrivateKeyImpl(DHPrivateKey key) {
        this.privateValue = key.getX();
        this.dhParams = new GroupParameterSpec(key.getParams().getP(), key.getParams().getG());
    }

    public DhPrivateKeyImpl(DHPrivateKeySpec spec) {
        this.privateValue = spec.getX();
        this.dhParams = new GroupParameterSpec(spec.getP(), spec.getG());
    }

    /**
     * Must mirror writeObject: prime first, then generator. Field initializers do not run during
     * deserialization, so the attribute store is recreated here and starts empty; attributes are
     * not serialized.
     */
    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        BigInteger p = (BigInteger) in.readObject();
        BigInteger l = (BigInteger) in.readObject();

        this.dhParams = new GroupParameterSpec(p, l);

        this.attributes = new AttributeStoreImpl();
    }

    private void writeObject(
            ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();

        out.writeObject(dhParams.getPrime());
        out.writeObject(dhParams.getGenerator());
    }

    @Override
    public void setAttribute(ObjectIdentifier2 oid, Asn1Encodable attribute) {
        attributes.setAttribute(oid, attribute);
    }


    @Override
    public Asn1Encodable getAttribute(ObjectIdentifier2 oid) {
        return attributes.getAttribute(oid);
    }


    @Override
    public Enumeration getAttributeKeys() {
        return attributes.getAttributeKeys();
    }


    @Override
    public GroupParameterSpec getGroupParameters() {
        return dhParams;
    }

    /**
     * Accepts any DHPrivateKey, not only this class. getParams uses the two-argument
     * DHParameterSpec constructor, so this key's l is always 0 and a key whose spec sets a nonzero
     * l never compares equal.
     */
    @Override
    public boolean equals(
            Object o) {
        if (!(o instanceof DHPrivateKey)) {
            return false;
        }

        DHPrivateKey other = (DHPrivateKey) o;

        return this.getX().equals(other.getX())
                && this.getParams().getG().equals(other.getParams().getG())
                && this.getParams().getP().equals(other.getParams().getP())
                && this.getParams().getL() == other.getParams().getL();
    }


    @Override
    public String getAlgorithm() {
        return Algorithm.decode(
                "");
    }


    /**
     * Encodes the value under the DH key-agreement identifier with prime and generator as
     * parameters; an IOException yields null instead of being thrown.
     */
    @Override
    public byte[] getEncoded() {
        byte[] encoded = null;

        try {
            encoded = new PrivateKeyInfo2(new NameValuePair2(DigestAlgorithms.DH_KEY_AGREEMENT, new EcdsaSignature(dhParams.getPrime(), dhParams.getGenerator())), new IntegerValue(getX())).getEncoded("");
        } catch (IOException e) {
            return null;
        }

        return encoded;
    }


    @Override
    public String getFormat() {
        return FormatStrings.decode("");
    }

  
    @Override
    public DHParameterSpec getParams() {
        return new DHParameterSpec(dhParams.getPrime(), dhParams.getGenerator());
    }

  
    @Override
    public BigInteger getX() {
        return privateValue;
    }

    /**
     * XORs the same parts that equals compares, so equal keys hash alike; the l term is always 0
     * here.
     */
    @Override
    public int hashCode() {
        return getX().hashCode() ^ getParams().getG().hashCode() ^ getParams().getP().hashCode()
                ^ getParams().getL();
    }

    @Override
    public void setBagAttribute(
            ObjectIdentifier2 oid,
            Asn1Encodable attribute) {
        attributes.setBagAttribute(oid, attribute);
    }

    @Override
    public Asn1Encodable getBagAttribute(
            ObjectIdentifier2 oid) {
        return attributes.getBagAttribute(oid);
    }

    @Override
    public Enumeration getBagAttributeKeys() {
        return attributes.getBagAttributeKeys();
    }

    /**
     * getGroupParameters, getDhParams and getParameters all return the same stored object, not a
     * copy.
     */
    @Override
    public GroupParameterSpec getDhParams() {
        return dhParams;
    }

    @Override
    public GroupParameterSpec getParameters() {
        return dhParams;
    }
}
