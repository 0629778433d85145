package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Base of the clients of a secure connection: it keeps what the handshake tells the client
 * (the connection's context, the cipher suite the server chose, the point formats it accepts)
 * and offers the client hello extensions every client sends: the signature and hash algorithms
 * it accepts and, when it offers elliptic-curve cipher suites, its curves and point formats.
 * A client names its cipher suites, the cipher of the chosen suite and its key exchange.
 */
public abstract class AbstractFilterContext {
    /** Extension types (RFC 4492, RFC 5246). */
    private static final Integer EXT_ELLIPTIC_CURVES = Integer.valueOf(10);
    private static final Integer EXT_EC_POINT_FORMATS = Integer.valueOf(11);
    private static final Integer EXT_SIGNATURE_ALGORITHMS = Integer.valueOf(13);

    /** Makes the cipher of a cipher suite. */
    protected ObjectBase fontMatrix;
    /** The connection the handshake runs on. */
    protected DataBlock2 operandStack;
    /** The cipher suite the server chose. */
    protected int nestingDepth;
    /** The signature and hash algorithms offered (ImageCodec). */
    protected Vector operandCount;
    /** The named curves offered. */
    protected int[] certificate;
    /** The point formats offered. */
    protected short[] key;
    /** The point formats the server accepts. */
    protected short[] lengths;

    protected AbstractFilterContext() {
    }

    protected AbstractFilterContext(ObjectBase cipherFactory) {
        this.fontMatrix = cipherFactory;
    }

    /** The cipher suites the client offers, in order of preference. */
    public abstract int[] getCipherSuites();

    /** The cipher of the chosen cipher suite. */
    public abstract AeadCipherBase getCipher() throws IOException;

    /** The key exchange of the chosen cipher suite. */
    public abstract OperandType createKeyExchange() throws IOException;

    /** The extensions of the client hello. */
    public Hashtable getExtensions() throws IOException {
        Hashtable extensions = new Hashtable();
        operandCount = new Vector();
        ByteArrayOutputStream algorithms = new ByteArrayOutputStream();
        short[] hashes = { 6, 5, 4, 3, 2 };
        short[] signatures = { 1, 2, 3 };
        for (short hash : hashes) {
            for (short signature : signatures) {
                ImageCodec algorithm = new ImageCodec(hash, signature);
                operandCount.addElement(algorithm);
                algorithm.writeTo(algorithms);
            }
        }
        extensions.put(EXT_SIGNATURE_ALGORITHMS, withLength16(algorithms.toByteArray()));
        if (offersEllipticCurves()) {
            certificate = new int[] { 23, 24 };
            key = new short[] { 0, 1, 2 };
            ByteArrayOutputStream curves = new ByteArrayOutputStream();
            for (int curve : certificate) {
                curves.write(curve >> 8);
                curves.write(curve);
            }
            extensions.put(EXT_ELLIPTIC_CURVES, withLength16(curves.toByteArray()));
            byte[] formats = new byte[key.length + 1];
            formats[0] = (byte) key.length;
            for (int i = 0; i < key.length; i++) {
                formats[i + 1] = (byte) key[i];
            }
            extensions.put(EXT_EC_POINT_FORMATS, formats);
        }
        return extensions;
    }

    /**
     * Takes the extensions of the server hello: a server may not send the signature algorithms,
     * and the point formats it sends are kept.
     */
    public void setServerExtensions(Hashtable serverExtensions) throws IOException {
        if (serverExtensions == null) {
            return;
        }
        if (serverExtensions.containsKey(EXT_SIGNATURE_ALGORITHMS)) {
            throw new CodedIoException((short) 47);
        }
        byte[] formats = (byte[]) serverExtensions.get(EXT_EC_POINT_FORMATS);
        if (formats != null) {
            if (formats.length < 1 || (formats[0] & 0xFF) != formats.length - 1) {
                throw new CodedIoException((short) 50);
            }
            lengths = new short[formats.length - 1];
            for (int i = 0; i < lengths.length; i++) {
                lengths[i] = (short) (formats[i + 1] & 0xFF);
            }
        }
    }

    /** Whether an offered cipher suite agrees its keys over elliptic curves (0xC001 to 0xC019, 0xC023 to 0xC03B). */
    private boolean offersEllipticCurves() {
        for (int suite : getCipherSuites()) {
            if (suite >= 0xC001 && suite <= 0xC019 || suite >= 0xC023 && suite <= 0xC03B) {
                return true;
            }
        }
        return false;
    }

    private static byte[] withLength16(byte[] data) {
        byte[] result = new byte[data.length + 2];
        result[0] = (byte) (data.length >> 8);
        result[1] = (byte) data.length;
        System.arraycopy(data, 0, result, 2, data.length);
        return result;
    }
}
