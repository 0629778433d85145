/*
 * Represents an RSA private key as just a modulus and a private exponent, with a delegated store
 * of bag attributes keyed by object identifier. Equality and hashing use only the two numbers, and
 * the encoded form wraps them in a private-key structure whose other numeric fields are zero.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.RSAPrivateKeySpec;
import java.util.Enumeration;

/**
 * RSA private key holding a modulus and a private exponent.
 */
public class RsaPrivateKeyImpl2
    implements RSAPrivateKey, AttributeStore2{
    public static final long SERIAL_VERSION_ID = 5110188922551353628L;
    
    public BigInteger          modulus;
    public BigInteger          privateExponent;

    /**
     * Filled into the public exponent and the five CRT fields of the encoded structure, none of
     * which this key holds.
     */
    private static BigInteger ZERO = BigInteger.valueOf(0);
    private AttributeStoreImpl attributes = new AttributeStoreImpl();

    public RsaPrivateKeyImpl2()
    {
        
    }
    
    /**
     * Copies the two BigInteger references; BigInteger is immutable, so these values cannot change
     * afterwards through the source.
     */
    public RsaPrivateKeyImpl2(RSAPrivateKey key)
    {
        this.modulus = key.getModulus();
        this.privateExponent = key.getPrivateExponent();
    }
    
    public RsaPrivateKeyImpl2(RSAPrivateKeySpec spec)
    {
        this.modulus = spec.getModulus();
        this.privateExponent = spec.getPrivateExponent();
    }

    public RsaPrivateKeyImpl2(BigIntObject key)
    {
        this.modulus = key.getModulus();
        this.privateExponent = key.getPrivateExponent();
    }

    /**
     * Reads in the same order writeState writes: modulus, then the attribute store, then the
     * exponent; changing either order breaks the round trip.
     */
    private void readState(
        ObjectInputStream   s) throws IOException, ClassNotFoundException
    {
        this.modulus = (BigInteger)s.readObject();
        attributes = new AttributeStoreImpl();
        attributes.readState(s);
        this.privateExponent = (BigInteger)s.readObject();
    }

    private void writeState(
        ObjectOutputStream   out) throws IOException
    {
        out.writeObject(modulus);
        attributes.writeState(out);
        out.writeObject(privateExponent);
    }

    @Override
    public void setBagAttribute(ObjectIdentifier2 oid, Asn1Encodable attribute) {
        attributes.setBagAttribute(oid, attribute);
    }

    @Override
    public Asn1Encodable getBagAttribute(ObjectIdentifier2 oid) {
        return attributes.getBagAttribute(oid);
    }

    @Override
    public Enumeration getBagAttributeKeys() {
        return attributes.getBagAttributeKeys();
    }

    @Override
    public boolean equals(Object o) {
        // Any RSAPrivateKey implementation can compare equal, not only this class, and a null
        // argument returns false here.
        if (!(o instanceof RSAPrivateKey))
        {
            return false;
        }
        if (o == this)
        {
            return true;
        }

        RSAPrivateKey key = (RSAPrivateKey)o;
        // If this key's fields are still null from the no-argument constructor, this call throws
        // NullPointerException.
        return getModulus().equals(key.getModulus())
                && getPrivateExponent().equals(key.getPrivateExponent());
    }

    @Override
    public String getAlgorithm()
    {
        return "RSA";
    }

    /**
     * Returns the name of the encoding format.
     */
    @Override
    public String getFormat()
    {
        return CryptoBuilder.decodeString("");
    }

    /**
     * Encodes the key together with its algorithm identifier.
     */
    @Override
    public byte[] getEncoded()
    {
        return ErrorStrings.encode(new NameValuePair2(PdfNameTable2.RSA_ENCRYPTION, Asn1Null.INSTANCE),
                new RsaPrivateKeyStructure(getModulus(), ZERO, getPrivateExponent(), ZERO, ZERO, ZERO, ZERO, ZERO));
    }

    @Override
    public BigInteger getModulus() {
        return modulus;
    }

    @Override
    public BigInteger getPrivateExponent() {
        return privateExponent;
    }

    @Override
    public int hashCode()
     {
         // Combines the same two numbers that equals compares, so equal keys hash alike.
         return this.getModulus().hashCode() ^ this.getPrivateExponent().hashCode();
     }
}
