/*
 * Generates a probable prime p, a probable prime q that divides p - 1, and a generator g =
 * h^((p-1)/q) mod p. It returns them as a BigIntTriple together with a TextTable holding the seed
 * and counter that produced them. initialize or initializeFromParams must run first. initialize
 * routes generate to the fixed 160-bit path in generateFromSha, and initializeFromParams routes it
 * to generateFromSeed, which sizes blocks from the digest output and can derive g from the seed.
 * Both paths draw fresh random seeds until q and p pass isProbablePrime.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class PrimeParamGenerator {
    private static final BigInteger ZERO = BigInteger.valueOf(0L);
    private static final BigInteger ONE = BigInteger.valueOf(1L);
    private static final BigInteger TWO = BigInteger.valueOf(2L);
    /**
     * Passed to BigInteger.isProbablePrime for both primes, so a composite passes with probability
     * at most 2^-certainty.
     */
    private int certainty;
    /**
     * Exact bit length required of p; a candidate of any other bitLength is rejected and the next
     * counter is tried.
     */
    private int primeBits;
    /**
     * Bit length of q in generateFromSeed; generateFromSha never reads it and builds q from
     * 20-byte blocks.
     */
    private int subprimeBits;
    /**
     * Reused for every hash through hashInto; only getOutputSize, update and doFinal are called on
     * it.
     */
    private BlockCipher digest;
    private SecureRandom random;
    private boolean useSeedGen;
    /**
     * Index that deriveGenerator writes into its input; a negative value skips derivation, so g is
     * drawn at random.
     */
    private int hashCounter;

    /**
     * ChronologyRules is the one digest type that generateFromSha accepts.
     */
    public PrimeParamGenerator() {
        this(new ChronologyRules());
    }

    public PrimeParamGenerator(BlockCipher digest) {
        super();
        this.digest = digest;
    }

    // Increments the array as a big-endian counter, stopping at the first byte that does not wrap.
    private static void incrementBytes(byte[] bytes) {
        // Example: {0x01, 0xFF} becomes {0x02, 0x00}, and an array of all 0xFF bytes wraps to all
        // zeros.
        for (int i = bytes.length - 1; i >= 0; --i) {
            if ((bytes[i] = (byte) (bytes[i] + 1 & 255)) != 0) {
                break;
            }
        }
    }

    /**
     * Draws h from BigIntegers2.randomRange with bounds 2 and p - 2 and returns h^((p-1)/q) mod p,
     * whose q-th power is 1 mod p. It draws again while the result has bit length at most one,
     * that is, while it equals 1.
     */
    private static BigInteger generateGenerator(BigInteger prime, BigInteger subprime, SecureRandom rnd) {
        BigInteger exponent = prime.subtract(ONE).divide(subprime);
        BigInteger upper = prime.subtract(TWO);

        BigInteger generator;
        do {
            generator = BigIntegers2.randomRange(TWO, upper, rnd).modPow(exponent, prime);
        } while (generator.bitLength() <= 1);

        return generator;
    }

    /**
     * Draws a seed of subprimeBits / 8 bytes and hashes it into q, then hashes seed + 1, seed + 2
     * and onward into candidates for p. It tries up to 4 * primeBits counters for each q before
     * drawing a new seed, and keeps looping until it succeeds.
     */
    private BigIntTriple generateFromSeed() {
        BlockCipher hash = digest;
        int outBits = hash.getOutputSize() * 8;
        byte[] seed = new byte[subprimeBits / 8];
        // Example: primeBits 2048 with a 256-bit hash gives fullBlocks 7 and remainderBits 255,
        // which together supply the 2047 bits below the top bit added later.
        int fullBlocks = (primeBits - 1) / outBits;
        int remainderBits = (primeBits - 1) % outBits;
        byte[] output = new byte[hash.getOutputSize()];

        while (true) {
            random.nextBytes(seed);
            hashInto(hash, seed, output);
            // This reduces the hash modulo 2^(N-1), where N is subprimeBits; the next line sets
            // bit N-1 and makes the value odd, so U = 6 and U = 7 both give q = 2^(N-1) + 7.
            BigInteger seedValue = new BigInteger(1, output).mod(TWO.pow(subprimeBits - 1));
            BigInteger subprime = TWO.pow(subprimeBits - 1).add(seedValue).add(ONE).subtract(seedValue.mod(TWO));
            if (!subprime.isProbablePrime(certainty)) {
                continue;
            }

            // The copy leaves seed unchanged for the TextTable and deriveGenerator, and it keeps
            // advancing across counters, with each counter taking fullBlocks + 1 increments.
            byte[] offsetSeed = ArrayUtils.cloneBytes(seed);
            BigInteger candidateBase = null;
            BigInteger prime = null;
            int limit = 4 * primeBits;
            int counter = 0;

            while (counter < limit) {
                BigInteger accumulated = ZERO;
                int shift = 0;

                // Block i is shifted left by i * outBits, so the first hash gives the least
                // significant bits and the last block, truncated to remainderBits, gives the most
                // significant.
                for (int i = 0; i <= fullBlocks; ++i) {
                    incrementBytes(offsetSeed);
                    hashInto(hash, offsetSeed, output);
                    BigInteger block = new BigInteger(1, output);
                    if (i == fullBlocks) {
                        block = block.mod(TWO.pow(remainderBits));
                    }

                    accumulated = accumulated.add(block.shiftLeft(shift));
                    shift += outBits;
                }

                // Adding 2^(primeBits-1) sets the top bit, and subtracting (X mod 2q) - 1 makes p
                // equal 1 mod 2q, so q divides p - 1. For example, X = 100 and q = 7 give 100 mod
                // 14 = 2, so p = 99. The result can fall below primeBits bits, which the bitLength
                // test catches.
                candidateBase = accumulated.add(TWO.pow(primeBits - 1));
                BigInteger remainder = candidateBase.mod(subprime.shiftLeft(1));
                prime = candidateBase.subtract(remainder.subtract(ONE));
                if (prime.bitLength() == primeBits && prime.isProbablePrime(certainty)) {
                    BigInteger generator;
                    // With a non-negative hashCounter, g is derived from the seed and the
                    // TextTable also records the index. If derivation finds nothing, a random g is
                    // used and the index is left out.
                    if (hashCounter >= 0) {
                        generator = deriveGenerator(hash, prime, subprime, seed, hashCounter);
                        if (generator != null) {
                            return new BigIntTriple(prime, subprime, generator, new TextTable(seed, counter, hashCounter));
                        }
                    }

                    generator = generatorFor(prime, subprime, random);
                    return new BigIntTriple(prime, subprime, generator, new TextTable(seed, counter));
                }

                ++counter;
            }
        }
    }

    /**
     * 2048 maps to 256 and 1024 maps to 160.
     */
    private static int subprimeLengthFor(int bits) {
        return bits > 1024 ? 256 : 160;
    }

    /**
     * Each pass increments the input, hashes it to W and returns W^((p-1)/q) mod p once that value
     * is at least 2. It returns null if counters 1 through 65535 all fail.
     */
    private static BigInteger deriveGenerator(BlockCipher hash, BigInteger prime, BigInteger subprime, byte[] seed, int index) {
        BigInteger exponent = prime.subtract(ONE).divide(subprime);
        byte[] marker = ByteCodec4.encodeStringToBytes(EncodedStrings.decode(""));
        // The layout is seed bytes, marker bytes, one index byte, then two counter bytes starting
        // at zero. Incrementing the whole array advances the counter, and 65535 increments never
        // carry into the index byte.
        byte[] input = new byte[seed.length + marker.length + 1 + 2];
        System.arraycopy(seed, 0, input, 0, seed.length);
        System.arraycopy(marker, 0, input, seed.length, marker.length);
        // The byte cast keeps only the low 8 bits of index.
        input[input.length - 3] = (byte) index;
        byte[] output = new byte[hash.getOutputSize()];

        BigInteger candidate;
        for (int i = 1; i < 65536; ++i) {
            incrementBytes(input);
            hashInto(hash, input, output);
            BigInteger hashed = new BigInteger(1, output);
            candidate = hashed.modPow(exponent, prime);
            if (candidate.compareTo(TWO) >= 0) {
                return candidate;
            }
        }

        candidate = null;
        return candidate;
    }

    /**
     * Hashes the whole of in as one message and writes the digest to out starting at offset 0.
     */
    private static void hashInto(BlockCipher block, byte[] in, byte[] out) {
        block.update(in, 0, in.length);
        block.doFinal(out, 0);
    }

    /**
     * q comes from H(seed) XOR H(seed + 1) with its top and bottom bits forced, and p is built
     * from hashes of seed + 2 onward. It tries counters 0 to 4095 for each q before drawing a new
     * seed.
     */
    private BigIntTriple generateFromSha() {
        byte[] seed = new byte[20];
        byte[] part = new byte[20];
        byte[] nextPart = new byte[20];
        byte[] mixed = new byte[20];
        // Example: primeBits 1024 gives blockCount 6 and a 128-byte buffer, so six 20-byte hashes
        // fill bytes 8 to 127 and the last hash fills bytes 0 to 7.
        int blockCount = (primeBits - 1) / 160;
        byte[] primeBytes = new byte[primeBits / 8];
        // Any other digest type is rejected before any random bytes are drawn.
        if (!(digest instanceof ChronologyRules)) {
            throw new IllegalStateException(EncodedMessages.decode(""));
        }

        while (true) {
            random.nextBytes(seed);
            hashInto(digest, seed, part);
            System.arraycopy(seed, 0, nextPart, 0, seed.length);
            incrementBytes(nextPart);
            hashInto(digest, nextPart, nextPart);

            for (int i = 0; i != mixed.length; ++i) {
                mixed[i] = (byte) (part[i] ^ nextPart[i]);
            }

            // Setting bit 7 of the first byte and bit 0 of the last makes q an odd 160-bit number.
            mixed[0] |= -128;
            mixed[19] |= 1;
            BigInteger subprime = new BigInteger(1, mixed);
            if (!subprime.isProbablePrime(certainty)) {
                continue;
            }

            // The copy starts at seed + 1, which was already used for q, so the first block of p
            // hashes seed + 2; each counter then takes blockCount + 1 further increments.
            byte[] offsetSeed = ArrayUtils.cloneBytes(seed);
            incrementBytes(offsetSeed);

            for (int i = 0; i < 4096; ++i) {
                for (int j = 0; j < blockCount; ++j) {
                    incrementBytes(offsetSeed);
                    hashInto(digest, offsetSeed, part);
                    // Block j lands j + 1 blocks from the end, so earlier hashes fill the less
                    // significant bytes.
                    System.arraycopy(part, 0, primeBytes, primeBytes.length - (j + 1) * part.length, part.length);
                }

                incrementBytes(offsetSeed);
                hashInto(digest, offsetSeed, part);
                // The tail bytes of the last hash fill the leading bytes that remain, and the top
                // bit of byte 0 is then forced on.
                System.arraycopy(part, part.length - (primeBytes.length - part.length * blockCount), primeBytes, 0, primeBytes.length - part.length * blockCount);
                primeBytes[0] |= -128;
                BigInteger candidateBase = new BigInteger(1, primeBytes);
                // Same adjustment as in generateFromSeed: p becomes 1 mod 2q.
                BigInteger prime = candidateBase.subtract(candidateBase.mod(subprime.shiftLeft(1)).subtract(ONE));
                if (prime.bitLength() == primeBits && prime.isProbablePrime(certainty)) {
                    BigInteger generator = generateGenerator(prime, subprime, random);
                    // On this path g is random and the TextTable holds only the seed and the
                    // counter.
                    return new BigIntTriple(prime, subprime, generator, new TextTable(seed, i));
                }
            }
        }
    }

    private static BigInteger generatorFor(BigInteger prime, BigInteger subprime, SecureRandom rnd) {
        return generateGenerator(prime, subprime, rnd);
    }

    /**
     * Needs an earlier initializer call to supply the random source and the sizes; repeated calls
     * produce new parameters with the same settings.
     */
    public BigIntTriple generate() {
        return useSeedGen ? generateFromSeed() : generateFromSha();
    }

    /**
     * Selects generateFromSha; hashCounter keeps its previous value.
     */
    public void initialize(int primeLength, int primeCertainty, SecureRandom secureRandom) {
        useSeedGen = false;
        primeBits = primeLength;
        subprimeBits = subprimeLengthFor(primeLength);
        certainty = primeCertainty;
        random = secureRandom;
    }

    /**
     * Selects generateFromSeed and copies the sizes, certainty, random source and generator index
     * from params before checking them.
     */
    public void initializeFromParams(ModulusGenerationParams params) {
        useSeedGen = true;
        primeBits = params.getPrimeBits();
        subprimeBits = params.getSubprimeBits();
        certainty = params.getCertainty();
        random = params.getRandom();
        hashCounter = params.getGeneratorIndex();
        // Accepted pairs are 1024 with 160, 2048 with 224 or 256, and 3072 with 256. Any other
        // primeBits, such as 1536, fails the range-and-multiple check.
        if (primeBits >= 1024 && primeBits <= 3072 && primeBits % 1024 == 0) {
            if (primeBits == 1024 && subprimeBits != 160) {
                throw new IllegalArgumentException(EncodedMessages.decode(""));
            } else if (primeBits == 2048 && subprimeBits != 224 && subprimeBits != 256) {
                throw new IllegalArgumentException(EncodedStrings.decode(""));
            } else if (primeBits == 3072 && subprimeBits != 256) {
                throw new IllegalArgumentException(EncodedMessages.decode(""));
            } else if (digest.getOutputSize() * 8 < subprimeBits) {
                throw new IllegalStateException(EncodedStrings.decode(""));
            }
        } else {
            throw new IllegalArgumentException(EncodedStrings.decode(""));
        }
    }
}
