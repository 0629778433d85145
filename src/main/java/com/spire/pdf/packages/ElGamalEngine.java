package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The ElGamal cipher over the group of the key's parameters (modulus p, generator g). A block is
 * encrypted with the key that holds y = g^x mod p (a PrivateKeyParams, under the name its callers
 * give it) into the pair gamma = g^k, phi = m y^k (mod p) for a random k, each half as long as p;
 * the key that holds x (a PublicKeyParams) decrypts it as m = phi gamma^(p-1-x) (mod p).
 */
public class ElGamalEngine implements AsymmetricBlockCipher {
    private static final BigInteger ONE = BigInteger.ONE;
    private static final BigInteger TWO = BigInteger.valueOf(2);

    private CipherParameters2 key;
    private SecureRandom random;
    private boolean forEncryption;
    private int bitSize;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        if (params instanceof CipherParams) {
            CipherParams withRandom = (CipherParams) params;
            this.key = withRandom.getParameters();
            this.random = withRandom.getRandom();
        } else {
            this.key = params;
            this.random = new SecureRandom();
        }
        this.forEncryption = forEncryption;
        this.bitSize = modulus().bitLength();
        if (forEncryption ? !(key instanceof PrivateKeyParams) : !(key instanceof PublicKeyParams)) {
            throw new IllegalArgumentException(forEncryption
                    ? "ElGamal encryption requires the key that holds y"
                    : "ElGamal decryption requires the key that holds x");
        }
    }

    private BigInteger modulus() {
        return key instanceof PrivateKeyParams
                ? ((PrivateKeyParams) key).getParameters().getP()
                : ((PublicKeyParams) key).getParameters().getP();
    }

    /** The most bytes one block of input takes. */
    @Override
    public int getInputBlockSize() {
        return forEncryption ? (bitSize - 1) / 8 : 2 * ((bitSize + 7) / 8);
    }

    /** The bytes one block of output takes. */
    @Override
    public int getOutputBlockSize() {
        return forEncryption ? 2 * ((bitSize + 7) / 8) : (bitSize - 1) / 8;
    }

    public int getBlockSize() {
        return getOutputBlockSize();
    }

    public int getOutputSize() {
        return getOutputBlockSize();
    }

    @Override
    public byte[] processBlock(byte[] in, int inOff, int inLen) {
        if (key == null) {
            throw new IllegalStateException("ElGamal engine not initialised");
        }
        int maxLength = forEncryption ? (bitSize - 1 + 7) / 8 : getInputBlockSize();
        if (inLen > maxLength) {
            throw new DataLengthException("input too large for ElGamal cipher.\n");
        }
        BigInteger p = modulus();
        if (forEncryption) {
            return encrypt(in, inOff, inLen, p);
        }
        return decrypt(in, inOff, inLen, p);
    }

    private byte[] encrypt(byte[] in, int inOff, int inLen, BigInteger p) {
        byte[] block = new byte[inLen];
        System.arraycopy(in, inOff, block, 0, inLen);
        BigInteger input = new BigInteger(1, block);
        if (input.compareTo(p) >= 0) {
            throw new DataLengthException("input too large for ElGamal cipher.\n");
        }
        PrivateKeyParams pub = (PrivateKeyParams) key;
        BigInteger k;
        do {
            k = new BigInteger(p.bitLength(), random);
        } while (k.signum() == 0 || k.compareTo(p.subtract(TWO)) > 0);
        BigInteger gamma = pub.getParameters().getG().modPow(k, p);
        BigInteger phi = input.multiply(pub.getModulus().modPow(k, p)).mod(p);

        int half = getOutputBlockSize() / 2;
        byte[] output = new byte[2 * half];
        putUnsigned(gamma, output, 0, half);
        putUnsigned(phi, output, half, half);
        return output;
    }

    private byte[] decrypt(byte[] in, int inOff, int inLen, BigInteger p) {
        int half = inLen / 2;
        byte[] first = new byte[half];
        byte[] second = new byte[inLen - half];
        System.arraycopy(in, inOff, first, 0, first.length);
        System.arraycopy(in, inOff + half, second, 0, second.length);
        BigInteger gamma = new BigInteger(1, first);
        BigInteger phi = new BigInteger(1, second);
        BigInteger x = ((PublicKeyParams) key).getModulus();
        BigInteger m = gamma.modPow(p.subtract(ONE).subtract(x), p).multiply(phi).mod(p);
        byte[] bytes = m.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            return trimmed;
        }
        return bytes;
    }

    /** Writes the value's magnitude right-aligned in length bytes. */
    private static void putUnsigned(BigInteger value, byte[] out, int offset, int length) {
        byte[] bytes = value.toByteArray();
        int start = bytes.length > length ? bytes.length - length : 0;
        int count = bytes.length - start;
        System.arraycopy(bytes, start, out, offset + length - count, count);
    }
}
