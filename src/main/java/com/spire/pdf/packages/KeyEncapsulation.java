package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Elliptic-curve key encapsulation (ECIES-KEM, ISO/IEC 18033-2). Set up with the recipient's
 * public key, encrypt draws r, writes the encoded point rG and derives a key from it and the
 * x coordinate of rQ; set up with the private key d, decrypt reads the point back and derives the
 * same key from dR. The cofactor modes bring the cofactor h into the shared point (the old mode on
 * the sender's side, the new one on the receiver's); the single-hash mode derives the key from the
 * shared x coordinate alone rather than from the encoded point and it together.
 */
public class KeyEncapsulation {
    private final KeyDerivationFunction kdf;
    private final SecureRandom random;
    private final boolean cofactorMode;
    private final boolean oldCofactorMode;
    private final boolean singleHashMode;
    private AsymmetricKey key;

    public KeyEncapsulation(KeyDerivationFunction kdf, SecureRandom random) {
        this(kdf, random, false, false, false);
    }

    public KeyEncapsulation(KeyDerivationFunction kdf, SecureRandom random, boolean cofactorMode,
            boolean oldCofactorMode, boolean singleHashMode) {
        this.kdf = kdf;
        this.random = random;
        this.cofactorMode = cofactorMode;
        this.oldCofactorMode = oldCofactorMode;
        this.singleHashMode = singleHashMode;
    }

    /** Takes the recipient's public key to encrypt with, or the private key to decrypt with. */
    public void init(CipherParameters2 key) {
        if (!(key instanceof KeyFactoryInput) && !(key instanceof DsaPrivateKey2)) {
            throw new IllegalArgumentException("An elliptic-curve key is required");
        }
        this.key = (AsymmetricKey) key;
    }

    /** Writes the encapsulation (an uncompressed point) into out and returns the key of keyLen bytes. */
    public CipherParameters2 encrypt(byte[] out, int keyLen) {
        if (!(this.key instanceof KeyFactoryInput)) {
            throw new IllegalStateException("Public key required for encryption");
        }
        KeyFactoryInput publicKey = (KeyFactoryInput) this.key;
        CurveParams params = publicKey.getParameters();
        BigInteger n = params.getN();
        BigInteger r;
        do {
            r = new BigInteger(n.bitLength(), this.random);
        } while (r.signum() == 0 || r.compareTo(n) >= 0);
        BigInteger rPrime = this.oldCofactorMode ? r.multiply(cofactor(params)).mod(n) : r;
        EcPoint3 gTilde = EcPointMath.multiply(params.getG(), r).normalizedCopy();
        EcPoint3 hTilde = EcPointMath.multiply(publicKey.getPublicPoint(), rPrime).normalizedCopy();
        byte[] c = gTilde.encodePoint(false);
        System.arraycopy(c, 0, out, 0, c.length);
        return deriveKey(keyLen, c, xCoordinate(hTilde));
    }

    /** Reads the encapsulation from in and returns the key of keyLen bytes it carries. */
    public CipherParameters2 decrypt(byte[] in, int keyLen) {
        if (!(this.key instanceof DsaPrivateKey2)) {
            throw new IllegalStateException("Private key required for decryption");
        }
        DsaPrivateKey2 privateKey = (DsaPrivateKey2) this.key;
        CurveParams params = privateKey.getParameters();
        BigInteger n = params.getN();
        BigInteger h = cofactor(params);
        byte[] c = in.clone();
        EcPoint3 gTilde = params.getCurve().decodePoint(c);
        if (this.cofactorMode || this.oldCofactorMode) {
            gTilde = EcPointMath.multiply(gTilde, h);
        }
        BigInteger xR = privateKey.getD();
        if (this.cofactorMode) {
            xR = xR.multiply(h.modInverse(n)).mod(n);
        }
        EcPoint3 hTilde = EcPointMath.multiply(gTilde, xR).normalizedCopy();
        return deriveKey(keyLen, c, xCoordinate(hTilde));
    }

    private CipherParameters2 deriveKey(int keyLen, byte[] c, byte[] sharedX) {
        byte[] input = sharedX;
        if (!this.singleHashMode) {
            input = new byte[c.length + sharedX.length];
            System.arraycopy(c, 0, input, 0, c.length);
            System.arraycopy(sharedX, 0, input, c.length, sharedX.length);
        }
        this.kdf.setParameters(new MaskSeedParameters(input));
        byte[] derived = new byte[keyLen];
        this.kdf.generateBytes(derived, 0, derived.length);
        return new KeyParameter(derived);
    }

    private static BigInteger cofactor(CurveParams params) {
        return params.getH() == null ? BigInteger.ONE : params.getH();
    }

    /** The point's x coordinate as an unsigned big-endian number as long as the field's elements. */
    private static byte[] xCoordinate(EcPoint3 point) {
        FieldElement3 x = point.getAffineX();
        int length = (x.getFieldSize() + 7) / 8;
        byte[] value = x.toBigInteger().toByteArray();
        byte[] result = new byte[length];
        int copy = Math.min(value.length, length);
        System.arraycopy(value, value.length - copy, result, length - copy, copy);
        return result;
    }
}
