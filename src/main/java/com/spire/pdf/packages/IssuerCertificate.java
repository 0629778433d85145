package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;

/**
 * The certificate of the authority a revocation list is checked against: its version and
 * extensions, the name it issues under (its subject's name, which the list's issuer must be), its
 * serial number, and its public key as the DSA or RSA algorithm that verifies the list's signature.
 */
public class IssuerCertificate extends com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate {

    public IssuerCertificate(byte[] rawData) {
        super(rawData);
    }

    /** The fields of the certificate's to-be-signed part, from the serial number on. */
    private DerNode2 field(int index) {
        DerNode2 tbs = new DerNode2(getRawData()).getChild(0);
        // the version [0] is left out for version 1
        int first = (tbs.getChild(0).getTag() & 0xFF) == 0xA0 ? 1 : 0;
        return tbs.getChild(first + index);
    }

    /** The name the certificate issues under: its subject's name, read as a revocation list's issuer is. */
    public String getIssuerName() {
        return NameReader.parseName(field(4));
    }

    /** The serial number, most significant byte first, as a revocation list's entries give it. */
    public byte[] getSerialNumber() {
        return field(0).getContent();
    }

    public com.spire.ms.System.Security.Cryptography.DSA getDsaKey() {
        PublicKey key = getCertificate().getPublicKey();
        if (!(key instanceof DSAPublicKey)) {
            return null;
        }
        DSAPublicKey dsaKey = (DSAPublicKey) key;
        DSAParams params = dsaKey.getParams();
        DsaParameters parameters = new DsaParameters();
        parameters.p = BigIntegers.toUnsignedBytes(params.getP());
        parameters.q = BigIntegers.toUnsignedBytes(params.getQ());
        parameters.g = BigIntegers.toUnsignedBytes(params.getG());
        parameters.y = BigIntegers.toUnsignedBytes(dsaKey.getY());
        DsaSignatureProvider dsa = new DsaSignatureProvider();
        dsa.importParameters(parameters);
        return dsa;
    }

    public com.spire.ms.System.Security.Cryptography.RSA getRsaKey() {
        PublicKey key = getCertificate().getPublicKey();
        if (!(key instanceof RSAPublicKey)) {
            return null;
        }
        RSAPublicKey rsaKey = (RSAPublicKey) key;
        BigInteger modulus = rsaKey.getModulus();
        RsaKeyStruct parameters = new RsaKeyStruct();
        parameters.modulus = BigIntegers.toUnsignedBytes(modulus);
        parameters.exponent = BigIntegers.toUnsignedBytes(rsaKey.getPublicExponent());
        ManagedRsa rsa = new ManagedRsa(modulus.bitLength());
        rsa.importParameters(parameters);
        return rsa;
    }
}
