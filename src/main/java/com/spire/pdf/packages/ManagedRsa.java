package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RSA;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * RSA worked out in code with big integers. A key pair of the size given is made on first use,
 * and the listeners are told once it has been made; a key imported from its parameters takes its
 * place. The private operation uses the Chinese remainder theorem when the key holds its parts.
 */
public class ManagedRsa extends RSA {
    private static final BigInteger PUBLIC_EXPONENT = BigInteger.valueOf(65537);

    /** Told, with this key, once a key pair has been made. */
    public final List<DelegatingConsumer> listeners = new ArrayList<DelegatingConsumer>();

    private boolean keyMade;
    private BigInteger n;
    private BigInteger e;
    private BigInteger d;
    private BigInteger p;
    private BigInteger q;
    private BigInteger dp;
    private BigInteger dq;
    private BigInteger qInv;

    public ManagedRsa(int keySize) {
        Ⱶ = keySize;
    }

    private void makeKey() {
        SecureRandom random = new SecureRandom();
        int pBits = (Ⱶ + 1) >> 1;
        int qBits = Ⱶ - pBits;
        e = PUBLIC_EXPONENT;
        do {
            p = BigInteger.probablePrime(pBits, random);
        } while (!p.subtract(BigInteger.ONE).gcd(e).equals(BigInteger.ONE));
        do {
            q = BigInteger.probablePrime(qBits, random);
            n = p.multiply(q);
        } while (q.equals(p) || n.bitLength() != Ⱶ || !q.subtract(BigInteger.ONE).gcd(e).equals(BigInteger.ONE));
        BigInteger phi = p.subtract(BigInteger.ONE).multiply(q.subtract(BigInteger.ONE));
        d = e.modInverse(phi);
        dp = d.mod(p.subtract(BigInteger.ONE));
        dq = d.mod(q.subtract(BigInteger.ONE));
        qInv = q.modInverse(p);
        keyMade = true;
        for (DelegatingConsumer listener : listeners) {
            listener.handle(this, null);
        }
    }

    private void ensureKey() {
        if (!keyMade) {
            makeKey();
        }
    }

    /** Whether the key has only its public part. */
    public boolean isPublicOnly() {
        return keyMade && d == null;
    }

    /** Whether the private operation can be done: a key is still to be made, or it has its private part. */
    public boolean canDecrypt() {
        return !keyMade || d != null;
    }

    /** Forgets the private part of the key. */
    public void fB() {
        d = null;
        p = null;
        q = null;
        dp = null;
        dq = null;
        qInv = null;
    }

    @Override
    public byte[] NYf(byte[] value) {
        ensureKey();
        if (d == null) {
            throw new CryptoException("The key has no private part.");
        }
        BigInteger c = new BigInteger(1, value);
        BigInteger m;
        if (p != null && q != null && dp != null && dq != null && qInv != null) {
            BigInteger m1 = c.modPow(dp, p);
            BigInteger m2 = c.modPow(dq, q);
            m = m1.subtract(m2).multiply(qInv).mod(p).multiply(q).add(m2);
        } else {
            m = c.modPow(d, n);
        }
        return toBytes(m, (Ⱶ + 7) / 8);
    }

    @Override
    public byte[] cXf(byte[] value) {
        ensureKey();
        return toBytes(new BigInteger(1, value).modPow(e, n), (Ⱶ + 7) / 8);
    }

    @Override
    public RsaKeyStruct exportParameters(boolean includePrivateParameters) {
        ensureKey();
        RsaKeyStruct key = new RsaKeyStruct();
        key.modulus = toBytes(n, 0);
        key.exponent = toBytes(e, 0);
        if (includePrivateParameters) {
            if (d == null) {
                throw new CryptoException("The key has no private part.");
            }
            key.d = toBytes(d, key.modulus.length);
            if (p != null && q != null && dp != null && dq != null && qInv != null) {
                int half = (key.modulus.length + 1) / 2;
                key.p = toBytes(p, half);
                key.q = toBytes(q, half);
                key.dp = toBytes(dp, half);
                key.dq = toBytes(dq, half);
                key.inverseQ = toBytes(qInv, half);
            }
        }
        return key;
    }

    @Override
    public void importParameters(RsaKeyStruct parameters) {
        if (parameters.modulus == null || parameters.exponent == null) {
            throw new CryptoException("The key parameters lack the modulus or the exponent.");
        }
        n = new BigInteger(1, parameters.modulus);
        e = new BigInteger(1, parameters.exponent);
        d = toNumber(parameters.d);
        p = toNumber(parameters.p);
        q = toNumber(parameters.q);
        dp = toNumber(parameters.dp);
        dq = toNumber(parameters.dq);
        qInv = toNumber(parameters.inverseQ);
        Ⱶ = (n.bitLength() + 7) / 8 * 8;
        keyMade = true;
    }

    @Override
    public String prf() {
        return EmptyMarker.decode("");
    }

    @Override
    public String xSa() {
        return "";
    }

    private static BigInteger toNumber(byte[] bytes) {
        return bytes == null ? null : new BigInteger(1, bytes);
    }

    // The number as unsigned big-endian bytes, padded on the left to the length given (if longer).
    private static byte[] toBytes(BigInteger value, int length) {
        byte[] bytes = value.toByteArray();
        int start = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
        int size = Math.max(bytes.length - start, length);
        byte[] result = new byte[size];
        System.arraycopy(bytes, start, result, size - (bytes.length - start), bytes.length - start);
        return result;
    }
}
