/*
 * Implements DSA key generation, signing and verification over big integers, with export and
 * import of parameters as byte arrays. Keys come either from importParameters or, lazily, from
 * ensureGenerated on the first export or signature, which derives p, q and g from a random seed
 * and then picks x and y. createSignature and verifySignature work on 20-byte hashes and 40-byte
 * signatures holding r then s. Export, import, signing and verification all throw once dispose has
 * run, and the initialized, disposed and reuseGenerator flags decide what each call does and what
 * export includes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;
import com.spire.ms.System.Security.Cryptography.SHA1;
import com.spire.ms.lang.Event;

import java.math.BigInteger;

public class DsaSignatureProvider extends com.spire.ms.System.Security.Cryptography.DSA {
    private BigInteger subgroupOrder; // q
    private BigInteger modulus; // p
    private BigInteger generator; // g
    private BigInteger publicKey; // y
    private BigInteger privateKey; // x

    // user-specified or auto-generated DSA parameters
    private BigInteger cofactor; // j
    /**
     * Seed of parameter generation as an unsigned integer; it is zero when imported parameters had
     * none, and export then leaves out seed and counter.
     */
    private BigInteger seed;
    /**
     * Index, from 0 to 4095, of the accepted p candidate for the current seed.
     */
    private int seedCounter;

    /**
     * False until generation or import; while false, export and signing generate keys first and
     * verification returns false.
     */
    private boolean initialized = false;
    private boolean disposed = false;
    private DeferredAction14 listener;
    /**
     * Set by importParameters when no j was supplied; export then omits j.
     */
    private boolean reuseGenerator;

    public final Event<DeferredAction14> keyGenerated = new DsaKeyGeneratedEvent(this);

    private RandomNumberGenerator random;

    private static final int DEFAULT_KEY_SIZE = 1024;

    /**
     * Left-pads with zero bytes to a multiple of 4, e.g. 21 bytes become 24 with the input at
     * offset 3; a length already divisible by 4 returns the same array.
     */
    private byte[] padToFour(final byte[] input) {
        int remains = input.length % 4;

        if (remains > 0) {
            final byte[] tmpBuf = new byte[input.length + 4 - remains];
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(input), 0, ArrayBase2.asVector(tmpBuf), 4 - remains, input.length);
            return tmpBuf;
        }
        return input;
    }

    /**
     * Writes addTo + addVal into carry as big-endian unsigned bytes and drops any carry out of
     * byte 0. E.g. last bytes 0x01 0xFF plus 1 give 0x02 0x00; a larger addVal can carry more than
     * 1 into the next byte.
     */
    private void addToBytes(final byte[] carry, final byte[] addTo, final int addVal) {
        long tot = (addTo[addTo.length - 1] & 0xff & 0xff) + addVal;
        carry[addTo.length - 1] = ((byte) (tot & 0xffffffffL));
        long halfCarry = (tot & 0xffffffffL) >> 8;

        for (int i = addTo.length - 2; i >= 0; i--) {
            tot = (halfCarry & 0xffffffffL) + (addTo[i] & 0xff & 0xff & 0xffffffffL);
            carry[i] = ((byte) (tot & 0xffffffffL));
            halfCarry = (tot & 0xffffffffL) >> 8;
        }
    }

    /**
     * Searches for DSA domain parameters. It first finds a 160-bit prime q from a random 20-byte
     * seed, then tries up to 4096 candidates for a bitsSize-bit prime p with q dividing p - 1,
     * starting over with a new seed if none passes. Finally it draws g of order q and fills in
     * seed and cofactor.
     */
    private void generateParameters(int bitsSize) {
        byte[] jX = new byte[20];
        byte[] seedX = new byte[20];
        byte[] temp = new byte[20];

        SHA1 sha1 = SHA1.create();
        // For 1024 bits, numSplits is 6 and bytesX has 128 bytes, filled by six full 20-byte
        // hashes plus 8 bytes of a seventh.
        int numSplits = (bitsSize - 1) / 160;
        byte[] bytesX = new byte[bitsSize / 8];
        boolean found = false;

        while (!found) {
            byte[] jHash;
            do {
                getRandom().getBytes(jX);

                jHash = sha1.computeHash(jX);

                ArrayBase2.copyElementsChecked(ArrayBase2.asVector(jX), 0, ArrayBase2.asVector(seedX), 0, jX.length);

                // seedX becomes the hash of seed + 1; XORed with the hash of the seed, it gives
                // the q candidate.
                addToBytes(seedX, jX, 1);
                seedX = sha1.computeHash(seedX);

                for (int i = 0, j = 0; i != temp.length; ++j) {
                    temp[j] = (byte) (jHash[j] & 0xff ^ seedX[j] & 0xff );
                    ++i;
                }

                // Forcing the top and bottom bits makes q an odd 160-bit number before the
                // primality test.
                temp[0] |= (byte)0xffffff80;
                temp[19] |=  1;
                subgroupOrder = BigIntegers.fromUnsignedBytes(temp);
            } while (!subgroupOrder.isProbablePrime(100));

            // Initialize what goes into the hash
            seedCounter = 0;
            int offset = 2;

            // Up to 4096 p candidates are tried for each q; if none is prime, the outer loop draws
            // a new seed and q.
            while (seedCounter < 4096) {
                byte[] chunki = jHash;

                // Hash k fills bytesX from the right end; for 1024 bits the six hashes land at
                // offsets 108, 88, 68, 48, 28 and 8.
                for (int j = 0, k = 0; j < numSplits; ++j, ++k) {
                    addToBytes(chunki, jX, offset + k);
                    chunki = sha1.computeHash(chunki);
                    ArrayBase2.copyElementsChecked(ArrayBase2.asVector(chunki), 0, ArrayBase2.asVector(bytesX), bytesX.length - ((k + 1) * chunki.length), chunki.length);
                }

                // The last hash fills only the bytes still missing at the front, taken from its
                // low end: 8 bytes from offset 12 for 1024 bits.
                addToBytes(chunki, jX, offset + numSplits);
                chunki = sha1.computeHash(chunki);
                ArrayBase2.copyElementsChecked(ArrayBase2.asVector(chunki), chunki.length - (bytesX.length - (chunki.length * numSplits)),
                        ArrayBase2.asVector(bytesX), 0, bytesX.length - (chunki.length * numSplits));

                bytesX[0] |= (byte)0xffffff80;
                BigInteger bigRes = BigIntegers.fromUnsignedBytes(bytesX);
                // With c = X mod 2q, p = X - (c - 1) leaves p mod 2q equal to 1, so q divides p -
                // 1 and p is odd.
                BigInteger c = BigIntegers.mod(bigRes, BigIntegers.multiplyByLong(subgroupOrder, 2));

                modulus = BigIntegers.minus(bigRes, BigIntegers.minus(c, BigIntegers.fromLong(1)));

                // Subtracting up to 2q - 1 can clear the top bit, so a candidate shorter than
                // bitsSize bits is rejected.
                if (modulus.testBit(bitsSize - 1)) {
                    if (modulus.isProbablePrime(100)) {
                        found = true;
                        break;
                    }
                }

                seedCounter++;
                // Each candidate uses numSplits + 1 seed offsets, so for 1024 bits the next one
                // starts 7 further on.
                offset = numSplits + 1 + offset;
            }
        }

        BigInteger pSubOneDivQ = BigIntegers.divide(BigIntegers.minus(modulus, BigIntegers.fromLong(1)), subgroupOrder);
        BigInteger h = null;
        while (true) {
            h = BigIntegers.randomBits(bitsSize);
            if (BigIntegers.lessOrEqual(h, BigIntegers.fromLong(1)) || BigIntegers.greaterOrEqual(h, BigIntegers.minus(modulus, BigIntegers.fromLong(1)))) {
                continue;
            }

            // g = h^((p-1)/q) mod p has order dividing q; a result of 1 gives no generator, and
            // another h is drawn.
            generator = h.modPow(pSubOneDivQ, modulus);
            if (BigIntegers.lessOrEqual(generator, BigIntegers.fromLong(1))) {
                continue;
            }

            seed = BigIntegers.fromUnsignedBytes(jX);
            cofactor = BigIntegers.divide(BigIntegers.minus(modulus, BigIntegers.fromLong(1)), subgroupOrder);
            break;
        }
    }

    public DsaSignatureProvider() {
        this(DEFAULT_KEY_SIZE);
    }

    public DsaSignatureProvider(int keySize) {
        this.keySize = keySize;
        // Accepted sizes run from 512 to 1024 bits in steps of 64.
        this.legalKeySizes = new KeySizeRange[]{new KeySizeRange(512, 1024, 64)};
    }

    /**
     * The listener stored here is the one ensureGenerated calls after creating keys.
     */
    public static DeferredAction14 attachListener(DsaSignatureProvider instance, DeferredAction14 listener) {
        instance.listener = listener;
        return listener;
    }

    private void generatePrivateKey() {
        privateKey = BigIntegers.randomBits(160);
        while (BigIntegers.equalsInt(privateKey, 0) || BigIntegers.greaterOrEqual(privateKey, subgroupOrder)) {
            // must generate 0 < x < q
            privateKey = BigIntegers.randomBits(160);
        }

        // y = (g ^ x) mod p
        publicKey = generator.modPow(privateKey, modulus);
    }

    /**
     * Replaces any existing parameters and keys with newly generated ones of the configured key
     * size, then notifies the attached listener; parameters come first because x needs q, and y
     * needs g and p.
     */
    private void ensureGenerated() {
        generateParameters(super.getKeySize());
        generatePrivateKey();
        initialized = true;

        if (keyGenerated != null) {
            listener.execute(this, null);
        }
    }

    private RandomNumberGenerator getRandom() {
        if (random == null) {
            random = RandomNumberGenerator.create();
        }

        return random;
    }

    /**
     * Before initialization this is the requested size; afterwards it is the actual bit length of
     * p, which for imported parameters can differ.
     */
    @Override
    public int getKeySize() {
        return initialized ? modulus.bitLength() : super.getKeySize();
    }

    /**
     * disposing false clears only the private key and true clears every value; either way the
     * object is marked disposed, and later export, import, sign and verify calls throw.
     */
    @Override
    public void dispose(boolean disposing) {
        if (!disposed) {
            // dispose of private key
            if (privateKey != null) {
                privateKey = BigInteger.ZERO;
                privateKey = null;
            }

            // clear the public parameters as well
            if (disposing) {
                if (modulus != null) {
                    modulus = BigInteger.ZERO;
                    modulus = null;
                }

                if (subgroupOrder != null) {
                    subgroupOrder = BigInteger.ZERO;
                    subgroupOrder = null;
                }

                if (generator != null) {
                    generator = BigInteger.ZERO;
                    generator = null;
                }

                if (cofactor != null) {
                    cofactor = BigInteger.ZERO;
                    cofactor = null;
                }

                if (seed != null) {
                    seed = BigInteger.ZERO;
                    seed = null;
                }

                if (publicKey != null) {
                    publicKey = BigInteger.ZERO;
                    publicKey = null;
                }
            }
        }

        disposed = true;
    }

    /**
     * Generates keys first if none exist. Each number is written as unsigned big-endian bytes
     * padded to a multiple of 4; j, seed, counter and x appear only under the conditions below.
     */
    @Override
    public DsaParameters exportParameters(boolean includePrivate) {
        if (disposed) {
            throw new DisposedObjectException(StringHelper.passThrough(MessageDecoder.decode("")));
        }

        if (!initialized) {
            ensureGenerated();
        }

        if (includePrivate && privateKey == null) {
            throw new CryptoException(TextDecoder.decode(""));
        }

        DsaParameters parameters = new DsaParameters();

        parameters.p = padToFour(BigIntegers.toUnsignedBytes(modulus));
        parameters.q = padToFour(BigIntegers.toUnsignedBytes(subgroupOrder));
        parameters.g = padToFour(BigIntegers.toUnsignedBytes(generator));
        parameters.y = padToFour(BigIntegers.toUnsignedBytes(publicKey));

        if (!reuseGenerator) {
            parameters.j = padToFour(BigIntegers.toUnsignedBytes(cofactor));
        }

        if (!BigIntegers.equalsInt(seed, 0)) {
            parameters.seed = padToFour(BigIntegers.toUnsignedBytes(seed));
            parameters.counter = seedCounter;
        }

        // x is exported only when it encodes in exactly 20 bytes; otherwise parameters.x stays
        // unset.
        if (includePrivate) {
            byte[] privateBytes = BigIntegers.toUnsignedBytes(privateKey);
            if (privateBytes.length == 20) {
                parameters.x = padToFour(privateBytes);
            }
        }

        return parameters;
    }

    /**
     * Signs a 20-byte hash with the private key, generating keys first if none exist, and returns
     * r in bytes 0-19 and s in bytes 20-39.
     */
    @Override
    public byte[] createSignature(byte[] rgbHash) {
        if (disposed) {
            throw new DisposedObjectException(StringHelper.passThrough(TextDecoder.decode("")));
        }

        if (rgbHash == null) {
            throw new NullValueException(MessageDecoder.decode(""));
        }

        if (rgbHash.length != 20) {
            throw new CryptoException(TextDecoder.decode(""));
        }

        if (!initialized) {
            ensureGenerated();
        }

        if (privateKey == null) {
            throw new CryptoException(MessageDecoder.decode(""));
        }

        BigInteger digest = BigIntegers.fromUnsignedBytes(rgbHash);
        // A fresh k is drawn for each signature and redrawn until it is below q.
        BigInteger k = BigIntegers.randomBits(160);
        while (BigIntegers.greaterOrEqual(k, subgroupOrder)) {
            // must generate k < q
            k = BigIntegers.randomBits(160);
        }

        // r = (g ^ k) mod p mod q
        BigInteger r = BigIntegers.mod(generator.modPow(k, modulus), subgroupOrder);
        // s = (k^-1 * (digest + (x * r))) mod q
        BigInteger s = BigIntegers.mod(BigIntegers.multiply(k.modInverse(subgroupOrder), BigIntegers.plus(digest, BigIntegers.multiply(privateKey, r))), subgroupOrder);

        byte[] result = new byte[40];
        byte[] r_bytes = BigIntegers.toUnsignedBytes(r);
        byte[] s_bytes = BigIntegers.toUnsignedBytes(s);

        // Each value is right-aligned in its 20-byte half: an r of 19 bytes starts at offset 1,
        // and result[0] stays 0.
        int r_offset = 20 - r_bytes.length;
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(r_bytes), 0, ArrayBase2.asVector(result), r_offset, r_bytes.length);

        int s_offset = 40 - s_bytes.length;
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(s_bytes), 0, ArrayBase2.asVector(result), s_offset, s_bytes.length);

        return result;
    }

    /**
     * True after importing parameters without x, or after dispose has cleared x.
     */
    public boolean hasPublicOnly() {
        return (initialized && privateKey == null);
    }

    /**
     * Returns false without generating keys if none exist yet; otherwise it recomputes v from r,
     * s, the hash and y and accepts when v mod q equals r.
     */
    @Override
    public boolean verifySignature(byte[] rgbHash, byte[] rgbSignature) {
        if (disposed) {
            throw new DisposedObjectException(StringHelper.passThrough(TextDecoder.decode("")));
        }

        if (rgbHash == null) {
            throw new NullValueException(MessageDecoder.decode(""));
        }

        if (rgbSignature == null) {
            throw new NullValueException(TextDecoder.decode(""));
        }

        if (rgbHash.length != 20) {
            throw new CryptoException(MessageDecoder.decode(""));
        }

        if (rgbSignature.length != 40) {
            throw new CryptoException(TextDecoder.decode(""));
        }

        if (initialized) {
            try {
                BigInteger digest = BigIntegers.fromUnsignedBytes(rgbHash);

                // get the r value
                byte[] part = new byte[20];
                ArrayBase2.copyElementsChecked(ArrayBase2.asVector(rgbSignature), 0, ArrayBase2.asVector(part), 0, part.length);
                BigInteger r = BigIntegers.fromUnsignedBytes(part);

                // get the s value
                ArrayBase2.copyElementsChecked(ArrayBase2.asVector(rgbSignature), 20, ArrayBase2.asVector(part), 0, part.length);
                BigInteger s = BigIntegers.fromUnsignedBytes(part);

                // these must not be negative and must be less than q
                if (BigIntegers.lessThan(r, BigIntegers.fromLong(0)) || BigIntegers.lessOrEqual(subgroupOrder, r) ||
                        BigIntegers.lessThan(s, BigIntegers.fromLong(0)) || BigIntegers.lessOrEqual(subgroupOrder, s)) {
                    return false;
                }
                // w = s^-1 mod q
                BigInteger w = s.modInverse(subgroupOrder);
                // u1 = (digest * w) mod q
                BigInteger u1 = BigIntegers.mod(BigIntegers.multiply(digest, w), subgroupOrder);
                // u2 = (r * w) mod q
                BigInteger u2 = BigIntegers.mod(BigIntegers.multiply(r, w), subgroupOrder);
                // v = (((g ^ u1) * (y ^ u2)) mod p) mod q
                BigInteger v = BigIntegers.mod(BigIntegers.multiply(generator.modPow(u1, modulus),publicKey.modPow(u2, modulus)), modulus);
                BigInteger v0 = BigIntegers.mod(v, subgroupOrder);
                return BigIntegers.equalsValue(v0, r);
            } catch (RuntimeException ex) {
                throw new CryptoException(MessageDecoder.decode(""));
            }
        }
        return false;
    }

    @Override
    public String getKeyExchangeAlgorithm() {
        return null;
    }

    @Override
    public String getSignatureAlgorithm() {
        return "";
    }

    /**
     * Requires p, q and g plus x or y, and replaces any current key. A missing y is derived from
     * x, a missing j from p and q, and a missing seed is stored as zero.
     */
    @Override
    public void importParameters(DsaParameters parameters) {
        if (disposed) {
            throw new DisposedObjectException(StringHelper.passThrough(MessageDecoder.decode("")));
        }

        if (parameters.p == null || parameters.q == null || parameters.g == null) {
            throw new CryptoException(StringHelper.passThrough(TextDecoder.decode("")));
        }

        // either the private or the public key must be provided
        if ((parameters.x == null) && (parameters.y == null)) {
            throw new CryptoException(StringHelper.passThrough(MessageDecoder.decode("")));
        }

        modulus = BigIntegers.fromUnsignedBytes(parameters.p);
        subgroupOrder = BigIntegers.fromUnsignedBytes(parameters.q);
        generator = BigIntegers.fromUnsignedBytes(parameters.g);

        if (parameters.x != null) {
            // store the private key value x
            privateKey = BigIntegers.fromUnsignedBytes(parameters.x);
        } else {
            privateKey = null;
        }

        if (parameters.y != null) {
            // store the public key value y
            publicKey = BigIntegers.fromUnsignedBytes(parameters.y);
        } else {
            // if only the private key value x is known, use
            // g^x mod p to derive the public key value y = g^x mod p
            publicKey = generator.modPow(privateKey, modulus);
        }

        if (parameters.j != null) {
            cofactor = BigIntegers.fromUnsignedBytes(parameters.j);
        } else {
            // derive j from p and q
            cofactor = BigIntegers.divide(BigIntegers.minus(modulus, BigIntegers.fromLong(1)), subgroupOrder);

            reuseGenerator = true;
        }

        if (parameters.seed != null) {
            // keep the seed and counter used to generate p and q
            seed = BigIntegers.fromUnsignedBytes(parameters.seed);
            seedCounter = parameters.counter;
        } else {
            seed = BigIntegers.fromLong(0);
        }

        initialized = true;
    }
}
