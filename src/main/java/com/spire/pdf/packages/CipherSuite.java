package com.spire.pdf.packages;

/**
 * A cipher suite a TLS connection can negotiate: its two-byte code and name, the key exchange,
 * bulk cipher and MAC it combines, and the sizes of the key material they take. A connection
 * attaches itself to the suite of the state it makes current; the suite then derives its keys
 * with the connection's pseudo-random function.
 */
public class CipherSuite {

    /** Key exchange: RSA key transport. */
    public static final int EXCHANGE_RSA_KEY_EXCHANGE = 0;

    private final short code;
    private final String name;
    private final int cipherType;
    private final String cipherAlgorithm;
    private final String hashAlgorithm;
    private final boolean exportable;
    private final boolean blockCipher;
    private final int keyMaterialSize;
    private final int expandedKeyMaterialSize;
    private final int effectiveKeyBits;
    private final int ivSize;
    private final int blockSize;
    private TlsConnectionState context;

    /**
     * @param code the two-byte code of the suite
     * @param name its name
     * @param cipherType the key exchange, one of the EXCHANGE constants
     * @param cipherAlgorithm the bulk cipher, e.g. "AES", "DES", "RC4"
     * @param hashAlgorithm the MAC hash, "MD5" or "SHA1"
     * @param exportable whether it is an export suite
     * @param blockCipher whether the bulk cipher is a block cipher
     * @param keyMaterialSize the bytes of key material taken from the key block
     * @param expandedKeyMaterialSize the bytes of key an export suite expands them to
     * @param effectiveKeyBits the bits of key the cipher actually uses
     * @param ivSize the bytes of initialisation vector
     * @param blockSize the block size of the cipher, 0 for a stream cipher
     */
    public CipherSuite(short code, String name, int cipherType, String cipherAlgorithm, String hashAlgorithm,
            boolean exportable, boolean blockCipher, int keyMaterialSize, int expandedKeyMaterialSize,
            int effectiveKeyBits, int ivSize, int blockSize) {
        this.code = code;
        this.name = name;
        this.cipherType = cipherType;
        this.cipherAlgorithm = cipherAlgorithm;
        this.hashAlgorithm = hashAlgorithm;
        this.exportable = exportable;
        this.blockCipher = blockCipher;
        this.keyMaterialSize = keyMaterialSize;
        this.expandedKeyMaterialSize = expandedKeyMaterialSize;
        this.effectiveKeyBits = effectiveKeyBits;
        this.ivSize = ivSize;
        this.blockSize = blockSize;
    }

    /** The two-byte code of the suite, as a hello message lists it. */
    public short getCode() {
        return code;
    }

    /** The key exchange, one of the EXCHANGE constants. */
    public int getCipherType() {
        return cipherType;
    }

    /** Attaches the suite to the connection whose state it protects. */
    public void attach(TlsConnectionState context) {
        this.context = context;
    }

    /**
     * The pseudo-random function of TLS 1.0: P_MD5 of the first half of the secret XOR P_SHA1 of
     * the second half, over the label followed by the data.
     */
    public byte[] prf(byte[] secret, String label, byte[] data, int length) {
        return CryptoFactory.deriveBytesMd5Sha1(secret, label, data == null ? new byte[0] : data, length);
    }

    @Override
    public String toString() {
        return name;
    }
}
