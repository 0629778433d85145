package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.CryptoException;
import com.spire.pdf.packages.KeySizeRange;
import com.spire.pdf.packages.RsaEngine;
import com.spire.pdf.packages.RsaKeyStruct;

import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The RSA algorithm: a key pair whose raw operations encrypt (with the public key) and decrypt
 * (with the private key) a value, of a key size in bits that the legal sizes allow. Subclasses
 * hold the key; its parameters go out and come in as {@link RsaKeyStruct}, or as the XML
 * RSAKeyValue text that key containers store.
 */
public abstract class RSA extends AsymmetricAlgorithm {
    /** The key size in bits. */
    protected int Ⱶ;
    /** The key sizes the implementation allows. */
    protected KeySizeRange[] ___4;

    /** An RSA implementation with a new key. */
    public static RSA create() {
        return new RsaEngine();
    }

    /** The key size in bits. */
    public int DBA() {
        return Ⱶ;
    }

    /** Sets the key size in bits; it must be one of the legal sizes. */
    public void zcB(int keySize) {
        if (___4 != null) {
            boolean legal = false;
            for (KeySizeRange range : ___4) {
                legal |= range != null && range.accepts(keySize);
            }
            if (!legal) {
                throw new CryptoException("Key size " + keySize + " is not one the algorithm allows.");
            }
        }
        Ⱶ = keySize;
    }

    /** The raw private-key operation on a value: decryption. */
    public abstract byte[] NYf(byte[] value);

    /** The raw public-key operation on a value: encryption. */
    public abstract byte[] cXf(byte[] value);

    /** The key's parameters, with the private ones where asked for. */
    public abstract RsaKeyStruct exportParameters(boolean includePrivateParameters);

    /** Takes the key from the given parameters. */
    public abstract void importParameters(RsaKeyStruct parameters);

    /** The name of the key exchange the algorithm does. */
    public abstract String prf();

    /** The name of the signature the algorithm makes. */
    public abstract String xSa();

    /** Frees what the key holds; disposing is true when called through a dispose. */
    public void Iwb(boolean disposing) {
    }

    private static void appendElement(StringBuilder xml, String name, byte[] value) {
        if (value != null) {
            xml.append('<').append(name).append('>')
                    .append(Base64.getEncoder().encodeToString(value))
                    .append("</").append(name).append('>');
        }
    }

    /** The key as RSAKeyValue XML, with the private parameters where asked for. */
    public String BXf(boolean includePrivateParameters) {
        RsaKeyStruct key = exportParameters(includePrivateParameters);
        StringBuilder xml = new StringBuilder("<RSAKeyValue>");
        appendElement(xml, "Modulus", key.modulus);
        appendElement(xml, "Exponent", key.exponent);
        if (includePrivateParameters) {
            appendElement(xml, "P", key.p);
            appendElement(xml, "Q", key.q);
            appendElement(xml, "DP", key.dp);
            appendElement(xml, "DQ", key.dq);
            appendElement(xml, "InverseQ", key.inverseQ);
            appendElement(xml, "D", key.d);
        }
        return xml.append("</RSAKeyValue>").toString();
    }

    private static byte[] readElement(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">\\s*([^<]*?)\\s*</" + name + ">").matcher(xml);
        return m.find() ? Base64.getMimeDecoder().decode(m.group(1)) : null;
    }

    /** Takes the key from RSAKeyValue XML. */
    public void DWf(String xml) {
        if (xml == null) {
            throw new NullPointerException("xml");
        }
        RsaKeyStruct key = new RsaKeyStruct();
        key.modulus = readElement(xml, "Modulus");
        key.exponent = readElement(xml, "Exponent");
        if (key.modulus == null || key.exponent == null) {
            throw new CryptoException("The RSA key XML lacks its modulus or exponent.");
        }
        key.p = readElement(xml, "P");
        key.q = readElement(xml, "Q");
        key.dp = readElement(xml, "DP");
        key.dq = readElement(xml, "DQ");
        key.inverseQ = readElement(xml, "InverseQ");
        key.d = readElement(xml, "D");
        importParameters(key);
    }
}
