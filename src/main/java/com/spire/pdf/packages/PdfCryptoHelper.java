package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The Diffie-Hellman steps of a TLS key exchange: a number as the handshake carries it (a
 * 16-bit length, then its unsigned big-endian bytes), the ephemeral key pair each side makes
 * and writes, the check of the peer's public value and the shared secret.
 */
public final class PdfCryptoHelper {
    private static final BigInteger TWO = BigInteger.valueOf(2);

    private PdfCryptoHelper() {
    }

    public static BigInteger readBigInteger(InputStream in) throws IOException {
        return new BigInteger(1, CryptoFactory.readBytes(in));
    }

    public static void writeBigInteger(BigInteger value, OutputStream out) throws IOException {
        CryptoFactory.writeBytes(unsigned(value), out);
    }

    /** The server's ephemeral key pair for the group: writes p, g and its public value, keeps the private key. */
    public static DhKeyStructure computeSignature(SecureRandom random, Key2 parameters, OutputStream out) throws IOException {
        NodePair2 pair = generateKeyPair(random, parameters);
        new KeyPairCodec((BigIntegerKey) pair.getFirst()).write(out);
        return (DhKeyStructure) pair.getSecond();
    }

    /** The client's ephemeral key pair for the server's group: writes its public value, keeps the private key. */
    public static DhKeyStructure signWithKey(SecureRandom random, Key2 parameters, OutputStream out) throws IOException {
        NodePair2 pair = generateKeyPair(random, parameters);
        writeBigInteger(((BigIntegerKey) pair.getFirst()).getValue(), out);
        return (DhKeyStructure) pair.getSecond();
    }

    /** The peer's public value, refused (illegal parameter) unless it lies in [2, p - 2]. */
    public static BigIntegerKey parseCertificate(BigIntegerKey publicKey) throws IOException {
        BigInteger y = publicKey.getValue();
        BigInteger p = publicKey.getKey().getP();
        if (y.compareTo(TWO) < 0 || y.compareTo(p.subtract(TWO)) > 0) {
            throw new CodedIoException((short) 47);
        }
        return publicKey;
    }

    /** The shared secret y^x mod p, without leading zero bytes. */
    public static byte[] decryptBytes(BigIntegerKey publicKey, DhKeyStructure privateKey) {
        BigInteger p = privateKey.getParameters().getP();
        return unsigned(publicKey.getValue().modPow(privateKey.getX(), p));
    }

    private static NodePair2 generateKeyPair(SecureRandom random, Key2 parameters) {
        DhKeyPairGenerator2 generator = new DhKeyPairGenerator2();
        generator.initialize(new DhKeyGenerationParameters(random, parameters));
        return generator.generateKeyPair();
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            return trimmed;
        }
        return bytes;
    }
}
