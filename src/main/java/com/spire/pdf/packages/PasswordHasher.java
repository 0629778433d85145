/*
 * Derives a key by appending a salt to the encoded password bytes and hashing the result
 * repeatedly with a supplied hash function. Without fixed parameters, each hashPassword call draws
 * a fresh random salt of saltLength bytes and uses the configured salt source, iteration count and
 * key source; with fixed parameters, those are used as given. The setters check their input and
 * return the builder for chaining, and maxIterations, when above zero, caps the iteration counts
 * they accept.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class PasswordHasher {
    private int saltLength = 20;
    private HashFunction digest;
    private int maxIterations;
    private int iterations;
    private Parameters fixedParams;
    private SecureRandom random;
    private NameValuePair2 saltSource;
    private NameValuePair2 keySource;

    public PasswordHasher(HashFunction digest) {
        // Uses 1000 iterations and the default salt and key sources; maxIterations stays 0, so no
        // cap applies.
        this(new NameValuePair2(DigestAlgorithms.DEFAULT), 1000, new NameValuePair2(KeyAlgorithms.DEFAULT, NullParameters.INSTANCE), digest);
    }

    public PasswordHasher(HashFunction digest, int maxIterations) {
        this.maxIterations = maxIterations;
        this.digest = digest;
    }

    private PasswordHasher(NameValuePair2 saltSource, int iterations, NameValuePair2 keySource, HashFunction digest) {
        this.saltSource = saltSource;
        this.iterations = iterations;
        this.keySource = keySource;
        this.digest = digest;
    }

    private DocumentContext2 deriveKey(Parameters params, char[] password) throws CryptoException {
        byte[] passwordBytes = ByteStrings.encodeUtf8(password);
        byte[] salt = params.getSalt().getBytes();

        // The hash input is the password bytes followed directly by the salt bytes.
        byte[] data = new byte[passwordBytes.length + salt.length];
        System.arraycopy(passwordBytes, 0, data, 0, passwordBytes.length);
        System.arraycopy(salt, 0, data, passwordBytes.length, salt.length);

        // The digest is set up with the parameters' sources before any hashing.
        digest.init(params.getSaltSource(), params.getKeySource());

        int iterationCount = params.getIterationCount().getValue().intValue();

        // The do-while always hashes at least once, so a count of 0 or less still gives one round;
        // a count of 3 hashes three times, each output feeding the next round.
        do {
            data = digest.hash(data);
        } while (--iterationCount > 0);

        return new StreamEncoder(this, params, data);
    }

    private void checkLimit(int iterations) {
        // A cap of 0 or less disables the check; with a cap of 5000, a count of 6000 is rejected.
        if (maxIterations > 0 && iterations > maxIterations) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, PdfOperatorBase.decodeString("")).append(iterations).append(ClassKey.decodeString("")).append(maxIterations).append(PdfOperatorBase.decodeString("")).toString());
        }
    }

    public static HashFunction getDigest(PasswordHasher builder) {
        return builder.digest;
    }

    public DocumentContext2 hashPassword(char[] password) throws CryptoException {
        DocumentContext2 result;
        if (fixedParams != null) {
            result = deriveKey(fixedParams, password);
        } else {
            // A new salt is drawn on every call; the random source is created on first use and
            // kept, unless setRandom supplies one.
            byte[] salt = new byte[saltLength];
            if (random == null) {
                random = new SecureRandom();
            }
            random.nextBytes(salt);
            result = deriveKey(new Parameters(salt, saltSource, iterations, keySource), password);
        }
        return result;
    }

    public PasswordHasher setRandom(SecureRandom random) {
        this.random = random;
        return this;
    }

    public PasswordHasher setSaltLength(int saltLength) {
        // Salts shorter than 8 bytes are rejected.
        if (saltLength < 8) {
            throw new IllegalArgumentException(PdfOperatorBase.decodeString(""));
        }
        this.saltLength = saltLength;
        return this;
    }

    public PasswordHasher setIterations(int iterations) {
        // Counts below 100 are rejected before the upper cap is checked.
        if (iterations < 100) {
            throw new IllegalArgumentException(ClassKey.decodeString(""));
        }
        checkLimit(iterations);
        this.iterations = iterations;
        return this;
    }

    public PasswordHasher setFixedParams(Parameters params) {
        // Fixed parameters must also respect the cap, and once set they replace the random salt in
        // hashPassword.
        checkLimit(params.getIterationCount().getValue().intValue());
        this.fixedParams = params;
        return this;
    }
}
