package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * The Cramer-Shoup public-key cryptosystem over the group its parameters give (a prime p and two
 * generators g1, g2, held as a {@link ProjectivePoint}'s x, y and z): a message m (an element of
 * the group) is encrypted with a random r as u1 = g1^r, u2 = g2^r, e = h^r m and
 * v = c^r d^(r a), where a hashes u1, u2, e and the label (SHA-256); decryption checks v with the
 * private key before it gives m = e / u1^z. The ciphertext goes out as the four numbers, each
 * preceded by its length.
 */
public class CramerShoupCipher {
    private static final BigInteger ONE = BigInteger.ONE;

    private boolean forEncryption;
    private CipherParameters2 key;
    private byte[] label;
    private final SecureRandom random = new SecureRandom();

    /** A public key: c = g1^x1 g2^x2, d = g1^y1 g2^y2 and h = g1^z. */
    public static class PublicKey extends AsymmetricKey {
        final ProjectivePoint parameters;
        final BigInteger c;
        final BigInteger d;
        final BigInteger h;

        public PublicKey(ProjectivePoint parameters, BigInteger c, BigInteger d, BigInteger h) {
            super(false);
            this.parameters = parameters;
            this.c = c;
            this.d = d;
            this.h = h;
        }
    }

    /** A private key: the exponents x1, x2, y1, y2 and z. */
    public static class PrivateKey extends AsymmetricKey {
        final ProjectivePoint parameters;
        final BigInteger x1;
        final BigInteger x2;
        final BigInteger y1;
        final BigInteger y2;
        final BigInteger z;

        public PrivateKey(ProjectivePoint parameters, BigInteger x1, BigInteger x2, BigInteger y1, BigInteger y2,
                          BigInteger z) {
            super(true);
            this.parameters = parameters;
            this.x1 = x1;
            this.x2 = x2;
            this.y1 = y1;
            this.y2 = y2;
            this.z = z;
        }
    }

    /** Sets the cipher up to encrypt with a public key or to decrypt with a private one. */
    public void init(boolean forEncryption, CipherParameters2 key) {
        initWithLabel(forEncryption, key, null);
    }

    /** As init, with a label that is bound into each ciphertext. */
    public void initWithLabel(boolean forEncryption, CipherParameters2 key, String label) {
        if (forEncryption ? !(key instanceof PublicKey) : !(key instanceof PrivateKey)) {
            throw new IllegalArgumentException(forEncryption ? "a public key is needed to encrypt" : "a private key is needed to decrypt");
        }
        this.forEncryption = forEncryption;
        this.key = key;
        this.label = label == null ? null : label.getBytes(StandardCharsets.UTF_8);
    }

    public CipherMessage encryptBlock(BigInteger message) {
        if (!this.forEncryption) {
            throw new IllegalStateException("not set up to encrypt");
        }
        PublicKey publicKey = (PublicKey) this.key;
        BigInteger p = publicKey.parameters.getCoordinateX();
        BigInteger r;
        do {
            r = new BigInteger(p.bitLength(), this.random);
        } while (r.signum() == 0 || r.compareTo(p.subtract(ONE)) >= 0);
        BigInteger u1 = publicKey.parameters.getCoordinateY().modPow(r, p);
        BigInteger u2 = publicKey.parameters.getCoordinateZ().modPow(r, p);
        BigInteger e = publicKey.h.modPow(r, p).multiply(message).mod(p);
        BigInteger a = hash(u1, u2, e);
        BigInteger v = publicKey.c.modPow(r, p).multiply(publicKey.d.modPow(r.multiply(a), p)).mod(p);
        return new CipherMessage(encode(new BigInteger[] { u1, u2, e, v }));
    }

    /** The message encrypted; a ciphertext whose check value does not hold is refused. */
    public BigInteger decryptBlock(CipherMessage message) {
        if (this.forEncryption) {
            throw new IllegalStateException("not set up to decrypt");
        }
        PrivateKey privateKey = (PrivateKey) this.key;
        BigInteger p = privateKey.parameters.getCoordinateX();
        BigInteger[] parts = decode(message.toBytes());
        BigInteger u1 = parts[0];
        BigInteger u2 = parts[1];
        BigInteger e = parts[2];
        BigInteger a = hash(u1, u2, e);
        BigInteger check = u1.modPow(privateKey.x1.add(privateKey.y1.multiply(a)), p)
                .multiply(u2.modPow(privateKey.x2.add(privateKey.y2.multiply(a)), p)).mod(p);
        if (!check.equals(parts[3])) {
            throw new CipherException("the ciphertext's check value does not hold");
        }
        return e.multiply(u1.modPow(privateKey.z, p).modInverse(p)).mod(p);
    }

    private BigInteger hash(BigInteger u1, BigInteger u2, BigInteger e) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(u1.toByteArray());
            digest.update(u2.toByteArray());
            digest.update(e.toByteArray());
            if (this.label != null) {
                digest.update(this.label);
            }
            return new BigInteger(1, digest.digest());
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static byte[] encode(BigInteger[] values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (BigInteger value : values) {
            byte[] bytes = value.toByteArray();
            out.write(bytes.length >>> 24);
            out.write(bytes.length >>> 16);
            out.write(bytes.length >>> 8);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    private static BigInteger[] decode(byte[] data) {
        BigInteger[] values = new BigInteger[4];
        int position = 0;
        for (int i = 0; i < values.length; i++) {
            if (position + 4 > data.length) {
                throw new CipherException("the ciphertext is too short");
            }
            int length = ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16)
                    | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
            position += 4;
            if (length <= 0 || position + length > data.length) {
                throw new CipherException("the ciphertext is too short");
            }
            byte[] bytes = new byte[length];
            System.arraycopy(data, position, bytes, 0, length);
            values[i] = new BigInteger(bytes);
            position += length;
        }
        return values;
    }
}
