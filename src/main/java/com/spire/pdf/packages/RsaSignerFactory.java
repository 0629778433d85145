/*
 * Verifies RSA key-exchange signatures over bytes collected through update calls. createSigner
 * builds a Verifier for the handshake's hash code and initialises it for verifying only.
 * verifySignature hashes the collected bytes, builds the whole expected PKCS #1 v1.5 block and
 * compares it with the signature raised to the key's exponent modulo its modulus. Hash code 0
 * replaces the DigestInfo with the bare concatenation of two digests.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * The RSA signer of a TLS key exchange: it verifies the server's signed parameters with the
 * server's RSA key, as PKCS #1 v1.5 signatures (RFC 8017, 8.2.2): over the DigestInfo of the hash
 * that the signature and hash algorithm names, or, where the handshake names none (before TLS 1.2),
 * over the MD5 and SHA-1 hashes of the parameters one after the other (RFC 4346, 7.4.3).
 */
public class RsaSignerFactory implements SignerFactory {
    private DataBlock2 config;

    @Override
    public void setConfig(DataBlock2 config) {
        this.config = config;
    }

    @Override
    public boolean accepts(AsymmetricKey key) {
        // Only keys that are a BigIntObject and not private qualify, because the Verifier only
        // checks signatures.
        return key instanceof BigIntObject && !key.isPrivate();
    }

    @Override
    public Signer createSigner(ImageCodec algorithm, AsymmetricKey key) {
        // A null algorithm yields hash code 0, which selects the two-digest form.
        Signer signer = new Verifier(algorithm == null ? 0 : algorithm.getHashAlgorithm());
        signer.init(false, key);
        return signer;
    }

    /** Checks a PKCS #1 v1.5 signature of the bytes fed to it. */
    private static final class Verifier implements Signer {
        private final short hashAlgorithm;
        private final ByteArrayOutputStream message = new ByteArrayOutputStream();
        private BigIntObject key;

        Verifier(short hashAlgorithm) {
            this.hashAlgorithm = hashAlgorithm;
        }

        @Override
        public void init(boolean forSigning, CipherParameters2 params) {
            if (forSigning) {
                throw new IllegalArgumentException("the key exchange signer only verifies");
            }
            this.key = (BigIntObject) params;
            this.message.reset();
        }

        @Override
        public void update(byte b) {
            message.write(b);
        }

        @Override
        public void update(byte[] in, int off, int len) {
            message.write(in, off, len);
        }

        @Override
        public byte[] generateSignature() {
            throw new IllegalStateException("the key exchange signer only verifies");
        }

        @Override
        public boolean verifySignature(byte[] signature) {
            // The buffer is emptied on every verification, so each call checks only the bytes fed
            // since the previous call or since init.
            byte[] data = message.toByteArray();
            message.reset();
            byte[] digestInfo;
            if (hashAlgorithm == 0) {
                // The output of digest 1 followed by that of digest 2 stands as T itself, without
                // a DigestInfo wrapper.
                byte[] md5 = hash(CryptoFactory.createDigest((short) 1), data);
                byte[] sha1 = hash(CryptoFactory.createDigest((short) 2), data);
                digestInfo = new byte[md5.length + sha1.length];
                System.arraycopy(md5, 0, digestInfo, 0, md5.length);
                System.arraycopy(sha1, 0, digestInfo, md5.length, sha1.length);
            } else {
                BlockCipher digest = CryptoFactory.createDigest(hashAlgorithm);
                String oid = AlgorithmOids2.lookupOid(digest.getAlgorithmName());
                // A digest with no known identifier makes the check fail rather than throw.
                if (oid == null) {
                    return false;
                }
                digestInfo = RsaDigestSigner.digestInfo(AlgorithmOids2.encodeOid(oid), hash(digest, data));
            }
            BigInteger modulus = key.getModulus();
            // k is the modulus length in bytes, rounded up, so a 2048-bit or a 2047-bit modulus
            // both give 256. The signature must be exactly k bytes long and below the modulus, and
            // T plus the eleven bytes of 00 01, eight FF and 00 must fit in k.
            int k = (modulus.bitLength() + 7) / 8;
            BigInteger s = new BigInteger(1, signature);
            if (signature.length != k || s.compareTo(modulus) >= 0 || digestInfo.length + 11 > k) {
                return false;
            }
            byte[] recovered = s.modPow(key.getExponent(), modulus).toByteArray();
            byte[] encoded = new byte[k];
            // toByteArray may add a leading sign byte, which skip drops, and a shorter result is
            // right-aligned with zeros in front. For k = 256, a 257-byte result loses its first
            // byte, and a 255-byte result lands from index 1.
            int skip = recovered.length > k ? recovered.length - k : 0;
            System.arraycopy(recovered, skip, encoded, k - (recovered.length - skip), recovered.length - skip);
            // EM = 0x00 || 0x01 || PS (0xFF bytes) || 0x00 || T
            byte[] expected = new byte[k];
            expected[1] = 0x01;
            // With k = 256 and a 51-byte T, bytes 2 to 203 become FF, byte 204 stays 00 and T
            // fills bytes 205 to 255.
            Arrays.fill(expected, 2, k - digestInfo.length - 1, (byte) 0xFF);
            System.arraycopy(digestInfo, 0, expected, k - digestInfo.length, digestInfo.length);
            return Arrays.equals(encoded, expected);
        }

        @Override
        public boolean verifySignature(byte[] data, byte[] signature) {
            // Bytes given earlier through update are discarded first.
            message.reset();
            message.write(data, 0, data.length);
            return verifySignature(signature);
        }

        private static byte[] hash(BlockCipher digest, byte[] data) {
            digest.update(data, 0, data.length);
            byte[] result = new byte[digest.getDigestSize()];
            digest.doFinal(result, 0);
            return result;
        }
    }
}
