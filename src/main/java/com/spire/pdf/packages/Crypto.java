package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * Builds the MAC calculator of a PKCS #12 store (RFC 7292): the MAC key is derived from the
 * password, the salt and the iteration count with the PKCS #12 key derivation (purpose 3, the
 * digest's length), and the MAC is the HMAC under the same digest of what is written to it.
 */
public final class Crypto {

    private Crypto() {
    }

    public static DocumentContext2 createContext(ObjectIdentifier2 digestAlgorithm, BlockCipher digest, KeyBlob params, char[] password) {
        PbeDigestEngine generator = new PbeDigestEngine(digest);
        generator.init(PbeDigestEngine.passwordToBytes(password), params.getBlob(), params.getVersion().intValue());
        ByteSink mac = new ByteSink(digest);
        mac.init(generator.createKeyOfBits(digest.getDigestSize() * 8));
        return new PbeMac(digestAlgorithm, params, mac, password);
    }

    /** The calculator: its algorithm is the digest's with the salt and iterations, its key the password. */
    private static final class PbeMac implements DocumentContext2 {
        private final ObjectIdentifier2 digestAlgorithm;
        private final KeyBlob params;
        private final ByteSink mac;
        private final char[] password;

        PbeMac(ObjectIdentifier2 digestAlgorithm, KeyBlob params, ByteSink mac, char[] password) {
            this.digestAlgorithm = digestAlgorithm;
            this.params = params;
            this.mac = mac;
            this.password = password;
        }

        @Override
        public AlgorithmIdentifier2 getAlgorithmId() {
            return new AlgorithmIdentifier2(digestAlgorithm, params);
        }

        @Override
        public OutputStream getOutputStream() {
            return new MacAlgorithmOutputStream(mac);
        }

        @Override
        public byte[] getDigest() {
            byte[] result = new byte[mac.getMacSize()];
            mac.doFinal(result, 0);
            return result;
        }

        @Override
        public KeyParams2 getKeyParams() {
            return new KeyParams2(getAlgorithmId(), PbeDigestEngine.passwordToBytes(password));
        }
    }
}
