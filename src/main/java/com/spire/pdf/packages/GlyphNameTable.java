package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The raw RSA block cipher, blinded: a key given as {@link BigIntObject} (or the private key with
 * its CRT values, {@link RsaPrivateCrtKeyParams}), perhaps wrapped with a random source in
 * {@link CipherParams}. Private-key operations are blinded with a random factor r (the input is
 * multiplied by r^e first and the result by r^-1 after) so that their timing tells nothing of
 * the key. Padding is left to the caller ({@link FilterStage}, PSS, OAEP).
 */
public class GlyphNameTable implements AsymmetricBlockCipher {
    private BigIntObject key;
    private boolean forEncryption;
    private SecureRandom random;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        SecureRandom givenRandom = null;
        if (params instanceof CipherParams) {
            givenRandom = ((CipherParams) params).getRandom();
            params = ((CipherParams) params).getParameters();
        }
        if (!(params instanceof BigIntObject)) {
            throw new IllegalArgumentException("an RSA key is needed");
        }
        this.key = (BigIntObject) params;
        this.forEncryption = forEncryption;
        this.random = key.isPrivate() ? (givenRandom != null ? givenRandom : new SecureRandom()) : null;
    }

    /** Input blocks: one byte shorter than the modulus when encrypting, the modulus's length when decrypting. */
    @Override
    public int getInputBlockSize() {
        int bitSize = key.getModulus().bitLength();
        return forEncryption ? (bitSize + 7) / 8 - 1 : (bitSize + 7) / 8;
    }

    /** Output blocks: the modulus's length when encrypting, one byte shorter when decrypting. */
    @Override
    public int getOutputBlockSize() {
        int bitSize = key.getModulus().bitLength();
        return forEncryption ? (bitSize + 7) / 8 : (bitSize + 7) / 8 - 1;
    }

    @Override
    public byte[] processBlock(byte[] in, int inOff, int inLen) throws PdfException8 {
        if (key == null) {
            throw new IllegalStateException("RSA engine not initialised");
        }
        BigInteger input = toInteger(in, inOff, inLen);
        BigInteger result;
        if (key.isPrivate()) {
            BigInteger modulus = key.getModulus();
            BigInteger e = key instanceof RsaPrivateCrtKeyParams
                    ? ((RsaPrivateCrtKeyParams) key).getPublicExponent() : null;
            if (e != null) {
                BigInteger r = randomInRange(modulus);
                BigInteger blinded = r.modPow(e, modulus).multiply(input).mod(modulus);
                BigInteger blindedResult = processPrivate(blinded);
                result = blindedResult.multiply(r.modInverse(modulus)).mod(modulus);
                if (!input.equals(result.modPow(e, modulus))) {
                    throw new IllegalStateException("RSA engine faulty decryption/signing detected");
                }
            } else {
                result = processPrivate(input);
            }
        } else {
            result = input.modPow(key.getExponent(), key.getModulus());
        }
        return toBytes(result);
    }

    private BigInteger processPrivate(BigInteger input) {
        if (key instanceof RsaPrivateCrtKeyParams) {
            RsaPrivateCrtKeyParams crt = (RsaPrivateCrtKeyParams) key;
            BigInteger p = crt.getP();
            BigInteger q = crt.getQ();
            BigInteger mP = input.remainder(p).modPow(crt.getDP(), p);
            BigInteger mQ = input.remainder(q).modPow(crt.getDQ(), q);
            BigInteger h = mP.subtract(mQ).multiply(crt.getQInv()).mod(p);
            return h.multiply(q).add(mQ);
        }
        return input.modPow(key.getExponent(), key.getModulus());
    }

    private BigInteger randomInRange(BigInteger modulus) {
        BigInteger r;
        do {
            r = new BigInteger(modulus.bitLength(), random);
        } while (r.signum() == 0 || r.compareTo(modulus.subtract(BigInteger.ONE)) > 0
                || !r.gcd(modulus).equals(BigInteger.ONE));
        return r;
    }

    private BigInteger toInteger(byte[] in, int inOff, int inLen) {
        if (inLen > getInputBlockSize() + 1) {
            throw new IllegalArgumentException("input too large for RSA cipher");
        }
        if (inLen == getInputBlockSize() + 1 && !forEncryption) {
            throw new IllegalArgumentException("input too large for RSA cipher");
        }
        byte[] block = new byte[inLen];
        System.arraycopy(in, inOff, block, 0, inLen);
        BigInteger value = new BigInteger(1, block);
        if (value.compareTo(key.getModulus()) >= 0) {
            throw new IllegalArgumentException("input too large for RSA cipher");
        }
        return value;
    }

    /** The result as a block: full length when encrypting, without leading zeros when decrypting. */
    private byte[] toBytes(BigInteger result) {
        byte[] output = result.toByteArray();
        if (forEncryption) {
            int size = getOutputBlockSize();
            if (output[0] == 0 && output.length > size) {
                byte[] tmp = new byte[output.length - 1];
                System.arraycopy(output, 1, tmp, 0, tmp.length);
                output = tmp;
            }
            if (output.length < size) {
                byte[] tmp = new byte[size];
                System.arraycopy(output, 0, tmp, size - output.length, output.length);
                output = tmp;
            }
        } else if (output[0] == 0) {
            byte[] tmp = new byte[output.length - 1];
            System.arraycopy(output, 1, tmp, 0, tmp.length);
            output = tmp;
        }
        return output;
    }
}
