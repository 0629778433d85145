/*
 * RSA public key holding a modulus, a public exponent and algorithm attributes, usable wherever
 * java.security.interfaces.RSAPublicKey is expected. Built from a parsed key structure, it also
 * takes the attributes from that structure. The other three constructors use the default
 * attributes. The attributes are transient, and custom serialization writes them only when they
 * differ from the default. Equality and hashing use just the modulus and exponent.
 */
package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

public class RSAPublicKeyWrapper implements RSAPublicKey {
    private static final AlgorithmIdentifier2 defaultAttributes;
    /**
     * A fixed serialVersionUID means Java serialization does not derive one from the class shape.
     */
    public static final long serialVersionUID = 2675817738516720772L;
    /**
     * Transient because writeObject stores it separately and readObject restores it.
     */
    private transient AlgorithmIdentifier2 attributes;
    private BigInteger modulus;
    private BigInteger publicExponent;

    public RSAPublicKeyWrapper(AlgorithmPair2 keyInfo) {
        this.initFromKey(keyInfo);
    }

    public RSAPublicKeyWrapper(BigIntObject keyParameters) {
        this.attributes = defaultAttributes;
        this.modulus = keyParameters.getModulus();
        this.publicExponent = keyParameters.getPublicExponent();
    }

    public RSAPublicKeyWrapper(RSAPublicKey key) {
        this.attributes = defaultAttributes;
        this.modulus = key.getModulus();
        this.publicExponent = key.getPublicExponent();
    }

    public RSAPublicKeyWrapper(RSAPublicKeySpec spec) {
        this.attributes = defaultAttributes;
        this.modulus = spec.getModulus();
        this.publicExponent = spec.getPublicExponent();
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // Restores modulus and publicExponent first, in the order writeObject wrote them, then
        // tries the optional attributes object.
        stream.defaultReadObject();

        try {
            this.attributes = AlgorithmIdentifier2.fromObject(stream.readObject());
        } catch (OptionalDataException | EOFException e) {
            // No attributes were written, so the defaults apply.
            this.attributes = defaultAttributes;
        }

    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        // Default attributes are left out of the stream. readObject detects their absence through
        // OptionalDataException or EOFException and falls back to the defaults.
        if(!this.attributes.equals(defaultAttributes)) {
           stream.writeObject(this.attributes.toObject());
        }

    }

    private void initFromKey(AlgorithmPair2 keyInfo) {
        try {
            // An IOException while decoding the payload becomes IllegalArgumentException, so the
            // constructor fails instead of returning a key.
            RsaPublicKey keyStructure = RsaPublicKey.fromObject(keyInfo.parsePayload());
            this.attributes = keyInfo.getAlgorithm();
            this.modulus = keyStructure.getModulus();
            this.publicExponent = keyStructure.getPublicExponent();
        } catch (IOException e) {
            throw new IllegalArgumentException(MessageCatalog3.decodeString(""));
        }
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
           return true;
        } else if(!(other instanceof RSAPublicKey)) {
           return false;
        } else {
            RSAPublicKey key = (RSAPublicKey)other;
            // Accepts any RSAPublicKey implementation. Attributes play no part, so keys with equal
            // numbers but different attributes are equal.
            return !this.getModulus().equals(key.getModulus())?false:this.getPublicExponent().equals(key.getPublicExponent());
        }
    }

    @Override
    public String getAlgorithm() {
        return "RSA";
    }

    @Override
    public byte[] getEncoded() {
        // Encodes from the current attributes and a fresh RsaPublicKey built from the modulus and
        // exponent.
        return ErrorStrings.encode(this.attributes, new RsaPublicKey(this.getModulus(), this.getPublicExponent()));
    }

    @Override
    public String getFormat() {
        return MessageCatalogAlt.decodeString("");
    }

    @Override
    public BigInteger getModulus() {
        return this.modulus;
    }

    @Override
    public BigInteger getPublicExponent() {
        return this.publicExponent;
    }

    @Override
    public int hashCode() {
        // XOR of the two number hashes. It agrees with equals, which compares the same two values.
        return this.getModulus().hashCode() ^ this.getPublicExponent().hashCode();
    }

    @Override
    public String toString() {
        // Appends a label, then the modulus and exponent in hexadecimal, each followed by a
        // separator read from a system property.
        StringBuffer buffer = new StringBuffer();
        String separator = System.getProperty(MessageCatalog3.decodeString(""));
        buffer.append(MessageCatalogAlt.decodeString("")).append(separator);
        buffer.append(MessageCatalog3.decodeString("")).append(this.getModulus().toString(16)).append(separator);
        buffer.append(MessageCatalogAlt.decodeString("")).append(this.getPublicExponent().toString(16)).append(separator);
        return buffer.toString();
    }

    static {
        // Shared default: the rsaEncryption identifier from PdfNameTable2 with
        // NullParameters.instance as its parameters.
        defaultAttributes = new AlgorithmIdentifier2(PdfNameTable2.rsaEncryption, NullParameters.instance);
    }
}
