/*
 * Holds an RSA private key with its Chinese-remainder values and exposes them through the standard
 * RSAPrivateCrtKey interface. Three constructors fill the same eight numbers from a PKCS #1
 * structure, a key spec or another CRT key. The modulus and private exponent go into the base
 * class's fields, the other six into this class. getEncoded rebuilds the PKCS #1 structure from
 * the getters and pairs it with the rsaEncryption identifier. equals compares all eight values
 * with any RSAPrivateCrtKey, while hashCode mixes only three of them.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;

/**
 * An RSA private key with the values of the Chinese remainder theorem (the primes, their
 * exponents and the coefficient) beside the modulus and private exponent, as PKCS #1 keeps it.
 */
public class RsaPrivateCrtKeyImpl extends RsaPrivateKeyImpl implements RSAPrivateCrtKey
{
    /**
     * Fixes the serialization identity of the class instead of letting the runtime derive one from
     * its members.
     */
    public static final long serialVersionUID = 7834723820638524718L;

    /**
     * None of these values is checked for null or for consistency with the others, so a set is
     * kept exactly as given.
     */
    private BigInteger publicExponent;
    private BigInteger primeP;
    private BigInteger primeQ;
    private BigInteger primeExponentP;
    private BigInteger primeExponentQ;
    private BigInteger crtCoefficient;

    /** The key a PKCS #1 RSAPrivateKey structure holds. */
    public RsaPrivateCrtKeyImpl(RsaPrivateKeyStructure key)
    {
        // modulus and privateExponent belong to RsaPrivateKeyImpl and are assigned directly here.
        this.modulus = key.getModulus();
        this.publicExponent = key.getPublicExponent();
        this.privateExponent = key.getPrivateExponent();
        this.primeP = key.getPrime1();
        this.primeQ = key.getPrime2();
        this.primeExponentP = key.getExponent1();
        this.primeExponentQ = key.getExponent2();
        this.crtCoefficient = key.getCoefficient();
    }

    public RsaPrivateCrtKeyImpl(RSAPrivateCrtKeySpec spec)
    {
        this.modulus = spec.getModulus();
        this.publicExponent = spec.getPublicExponent();
        this.privateExponent = spec.getPrivateExponent();
        this.primeP = spec.getPrimeP();
        this.primeQ = spec.getPrimeQ();
        this.primeExponentP = spec.getPrimeExponentP();
        this.primeExponentQ = spec.getPrimeExponentQ();
        this.crtCoefficient = spec.getCrtCoefficient();
    }

    public RsaPrivateCrtKeyImpl(RSAPrivateCrtKey key)
    {
        // Copies the values out of any RSAPrivateCrtKey, so another provider's key becomes one of
        // this class.
        this.modulus = key.getModulus();
        this.publicExponent = key.getPublicExponent();
        this.privateExponent = key.getPrivateExponent();
        this.primeP = key.getPrimeP();
        this.primeQ = key.getPrimeQ();
        this.primeExponentP = key.getPrimeExponentP();
        this.primeExponentQ = key.getPrimeExponentQ();
        this.crtCoefficient = key.getCrtCoefficient();
    }

    /** The PKCS #8 encoding: the rsaEncryption algorithm and the full PKCS #1 structure. */
    @Override
    public byte[] getEncoded()
    {
        // Goes through the getters in PKCS #1 order: modulus, public and private exponents, the
        // two primes, their exponents, then the coefficient. The NULL fills the algorithm's
        // parameters, as rsaEncryption expects.
        return ErrorStrings.encode(new NameValuePair2(PdfNameTable2.RSA_ENCRYPTION, Asn1Null.INSTANCE),
                new RsaPrivateKeyStructure(getModulus(), getPublicExponent(), getPrivateExponent(),
                        getPrimeP(), getPrimeQ(), getPrimeExponentP(), getPrimeExponentQ(), getCrtCoefficient()));
    }

    @Override
    public BigInteger getPublicExponent()
    {
        return publicExponent;
    }

    @Override
    public BigInteger getPrimeP()
    {
        return primeP;
    }

    @Override
    public BigInteger getPrimeQ()
    {
        return primeQ;
    }

    @Override
    public BigInteger getPrimeExponentP()
    {
        return primeExponentP;
    }

    @Override
    public BigInteger getPrimeExponentQ()
    {
        return primeExponentQ;
    }

    @Override
    public BigInteger getCrtCoefficient()
    {
        return crtCoefficient;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        // Any RSAPrivateCrtKey can compare equal, not only this class; a key without CRT values
        // never does.
        if (!(o instanceof RSAPrivateCrtKey)) {
            return false;
        }
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) o;
        // A null value on this key's side throws NullPointerException; a null on the other side
        // only yields false.
        return getModulus().equals(key.getModulus())
                && getPublicExponent().equals(key.getPublicExponent())
                && getPrivateExponent().equals(key.getPrivateExponent())
                && getPrimeP().equals(key.getPrimeP())
                && getPrimeQ().equals(key.getPrimeQ())
                && getPrimeExponentP().equals(key.getPrimeExponentP())
                && getPrimeExponentQ().equals(key.getPrimeExponentQ())
                && getCrtCoefficient().equals(key.getCrtCoefficient());
    }

    @Override
    public int hashCode()
    {
        // Keys equal under equals share these three values, so equal keys always hash alike.
        return getModulus().hashCode() ^ getPublicExponent().hashCode() ^ getPrivateExponent().hashCode();
    }
}
