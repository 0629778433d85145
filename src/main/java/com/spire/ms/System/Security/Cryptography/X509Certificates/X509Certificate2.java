package com.spire.ms.System.Security.Cryptography.X509Certificates;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.pdf.packages.BigIntegers2;
import com.spire.pdf.packages.RsaEngine;
import com.spire.pdf.packages.RsaKeyStruct;
import com.spire.pdf.packages.StoreEntry;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Base64;
import java.util.Enumeration;

/**
 * An X.509 certificate that may come with its private key: read from a DER
 * certificate, or from a PKCS #12 file and its password.
 */
public class X509Certificate2 extends X509Certificate {
    private PrivateKey privateKey;

    public X509Certificate2(byte[] rawData) {
        super(rawData);
        this.privateKey = null;
    }

    /** Reads the certificate from a file, DER or PEM ("-----BEGIN CERTIFICATE-----" and Base64). */
    public X509Certificate2(String fileName) {
        this(readCertificateFile(fileName));
    }

    private static byte[] readCertificateFile(String fileName) {
        byte[] content;
        try {
            content = Files.readAllBytes(Paths.get(fileName));
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        String text = new String(content, StandardCharsets.US_ASCII);
        int begin = text.indexOf("-----BEGIN");
        if (begin < 0) {
            return content;
        }
        int bodyStart = text.indexOf('\n', begin) + 1;
        int bodyEnd = text.indexOf("-----END", bodyStart);
        return Base64.getMimeDecoder().decode(text.substring(bodyStart, bodyEnd));
    }

    public X509Certificate2(X509Certificate certificate) {
        super(certificate);
        this.privateKey = certificate instanceof X509Certificate2 ? ((X509Certificate2) certificate).privateKey : null;
    }

    public X509Certificate2(byte[] pkcs12, String password) {
        this(new Pkcs12Entry(pkcs12, password));
    }

    /** {@code flags} says how a key would be stored; the key is only held in memory here. */
    public X509Certificate2(byte[] pkcs12, String password, int flags) {
        this(pkcs12, password);
    }

    private X509Certificate2(Pkcs12Entry entry) {
        super(entry.certificate);
        this.privateKey = entry.key;
    }

    /** The first entry of a PKCS #12 file that holds a key, else its first certificate. */
    private static final class Pkcs12Entry {
        private byte[] certificate;
        private PrivateKey key;

        Pkcs12Entry(byte[] pkcs12, String password) {
            char[] secret = password == null ? new char[0] : password.toCharArray();
            try {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(new ByteArrayInputStream(pkcs12), secret);
                for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements();) {
                    String alias = aliases.nextElement();
                    java.security.cert.Certificate found = store.getCertificate(alias);
                    if (found == null) {
                        continue;
                    }
                    Key key = store.isKeyEntry(alias) ? store.getKey(alias, secret) : null;
                    if (this.certificate == null || (this.key == null && key instanceof PrivateKey)) {
                        this.certificate = found.getEncoded();
                        this.key = key instanceof PrivateKey ? (PrivateKey) key : null;
                    }
                }
            } catch (Exception e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
            if (this.certificate == null) {
                throw new IllegalArgumentException("PKCS #12 data holds no certificate");
            }
        }
    }

    public boolean hasPrivateKey() {
        return this.privateKey != null;
    }

    /** Joins the private key a certificate store keeps beside the certificate. */
    public void LDB(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    /** Whether the certificate comes with its private key. */
    public boolean GFB() {
        return hasPrivateKey();
    }

    /** The private key as an RSA algorithm object, or null where there is none. */
    public AsymmetricAlgorithm getPrivateKey() {
        if (!(this.privateKey instanceof RSAPrivateCrtKey)) {
            return null;
        }
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) this.privateKey;
        RsaKeyStruct keyStruct = new RsaKeyStruct();
        keyStruct.modulus = BigIntegers2.bigIntegerToBytesUnsigned(key.getModulus());
        keyStruct.exponent = BigIntegers2.bigIntegerToBytesUnsigned(key.getPublicExponent());
        keyStruct.d = BigIntegers2.bigIntegerToBytesUnsigned(key.getPrivateExponent());
        keyStruct.p = BigIntegers2.bigIntegerToBytesUnsigned(key.getPrimeP());
        keyStruct.q = BigIntegers2.bigIntegerToBytesUnsigned(key.getPrimeQ());
        keyStruct.dp = BigIntegers2.bigIntegerToBytesUnsigned(key.getPrimeExponentP());
        keyStruct.dq = BigIntegers2.bigIntegerToBytesUnsigned(key.getPrimeExponentQ());
        keyStruct.inverseQ = BigIntegers2.bigIntegerToBytesUnsigned(key.getCrtCoefficient());
        RsaEngine rsa = new RsaEngine();
        rsa.importParameters(keyStruct);
        return rsa;
    }

    /** The private key, as the signers ask for it. */
    public AsymmetricAlgorithm WRa() {
        return getPrivateKey();
    }

    /**
     * The certificate as the certificate stores and signers read it: an entry parsed from the
     * certificate's DER bytes.
     */
    public StoreEntry rdB() {
        return new StoreEntry(getRawData());
    }

    /** The certificate's DER bytes, as the certificate stores key their entries by. */
    public byte[] xI() {
        return getRawData();
    }

    public AsymmetricAlgorithm toAsymmetricAlgorithm() {
        return getPrivateKey();
    }
}
