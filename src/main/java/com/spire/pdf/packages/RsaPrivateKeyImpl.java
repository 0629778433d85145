/*
 * Wraps an RSA private key as only a modulus and a private exponent, copied from any of several
 * key or structure types. Bag attributes go to an attribute store that is not serialized and is
 * recreated empty when the object is read back. getEncoded emits a private key structure with zero
 * for every CRT field, and equals and hashCode use the same two numbers, so any RSAPrivateKey with
 * equal values counts as equal.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.RSAPrivateKeySpec;
import java.util.Enumeration;

public class RsaPrivateKeyImpl implements RSAPrivateKey, AttributeStore2
{
    public static final long serialVersionUID = 5110188922551353628L;
    private static BigInteger ZERO;
    /**
     * Transient, so attributes set on a key are lost when it is serialized; readObject only
     * supplies an empty store.
     */
    private transient AttributeStoreImpl attributes;
    public BigInteger modulus;
    public BigInteger privateExponent;
    
    static {
        RsaPrivateKeyImpl.ZERO = BigInteger.valueOf(0L);
    }
    
    /**
     * Leaves modulus and exponent null; equals, hashCode and getEncoded read both and need them
     * set first.
     */
    public RsaPrivateKeyImpl() {
        this.attributes = new AttributeStoreImpl();
    }
    
    public RsaPrivateKeyImpl(final BigIntObject bigIntObject) {
        this.attributes = new AttributeStoreImpl();
        this.modulus = bigIntObject.getModulus();
        this.privateExponent = bigIntObject.getPrivateExponent();
    }
    
    public RsaPrivateKeyImpl(final RsaPrivateKeyStructure rsaPrivateKeyStructure) {
        this.attributes = new AttributeStoreImpl();
        this.modulus = rsaPrivateKeyStructure.getModulus();
        this.privateExponent = rsaPrivateKeyStructure.getPrivateExponent();
    }
    
    public RsaPrivateKeyImpl(final RSAPrivateKey rsaPrivateKey) {
        this.attributes = new AttributeStoreImpl();
        this.modulus = rsaPrivateKey.getModulus();
        this.privateExponent = rsaPrivateKey.getPrivateExponent();
    }
    
    public RsaPrivateKeyImpl(final RSAPrivateKeySpec rsaPrivateKeySpec) {
        this.attributes = new AttributeStoreImpl();
        this.modulus = rsaPrivateKeySpec.getModulus();
        this.privateExponent = rsaPrivateKeySpec.getPrivateExponent();
    }
    
    private void readObject(final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Default deserialization leaves transient fields null, so the store must be recreated
        // here before any bag attribute call.
        this.attributes = new AttributeStoreImpl();
    }
    
    private void writeObject(final ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
    }
    
    @Override
    public void setBagAttribute(final ObjectIdentifier2 objectIdentifier2, final Asn1Encodable asn1Encodable) {
        this.attributes.setBagAttribute(objectIdentifier2, asn1Encodable);
    }
    
    @Override
    public Asn1Encodable getBagAttribute(final ObjectIdentifier2 objectIdentifier2) {
        return this.attributes.getBagAttribute(objectIdentifier2);
    }
    
    @Override
    public Enumeration getBagAttributeKeys() {
        return this.attributes.getBagAttributeKeys();
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean equals = false;
        // Any RSAPrivateKey implementation can be equal to this one, and a non-key or null
        // argument gives false.
        if (o instanceof RSAPrivateKey) {
            if (o == this) {
                equals = true;
            }
            else {
                final RSAPrivateKey rsaPrivateKey = (RSAPrivateKey)o;
                if (this.getModulus().equals(rsaPrivateKey.getModulus()) && this.getPrivateExponent().equals(rsaPrivateKey.getPrivateExponent())) {
                    equals = true;
                }
            }
        }
        return equals;
    }
    
    @Override
    public String getAlgorithm() {
        return "RSA";
    }
    
    @Override
    public byte[] getEncoded() {
        // Only the modulus and private exponent are real; the public exponent, both primes, both
        // prime exponents and the coefficient are written as zero.
        return ErrorStrings.encode(new NameValuePair2(PdfNameTable2.RSA_ENCRYPTION, Asn1Null.INSTANCE), new RsaPrivateKeyStructure(this.getModulus(), RsaPrivateKeyImpl.ZERO, this.getPrivateExponent(), RsaPrivateKeyImpl.ZERO, RsaPrivateKeyImpl.ZERO, RsaPrivateKeyImpl.ZERO, RsaPrivateKeyImpl.ZERO, RsaPrivateKeyImpl.ZERO));
    }
    
    @Override
    public String getFormat() {
        return MemoryExhaustedError.decodeString("");
    }
    
    @Override
    public BigInteger getModulus() {
        return this.modulus;
    }
    
    @Override
    public BigInteger getPrivateExponent() {
        return this.privateExponent;
    }
    
    @Override
    public int hashCode() {
        // XOR of the two hashes is consistent with equals, which compares the same two values.
        return this.getModulus().hashCode() ^ this.getPrivateExponent().hashCode();
    }
}
