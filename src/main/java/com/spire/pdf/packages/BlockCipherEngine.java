package com.spire.pdf.packages;

/**
 * The library's other AES engine: the same cipher as {@link AesEngine}, one block at a time after
 * {@code init}, and also set up once with a key for both directions ({@link #encryptBlock},
 * {@link #decryptBlock}) and run over several whole blocks at once ({@link #processBlocks}).
 * <p>
 * Made from a key agreement, a key derivation function and a MAC (and maybe a block cipher), it
 * is instead the engine of the integrated encryption scheme (IES) that {@link PdfCipherSpi}
 * runs: the secret agreed between a private and a public key is expanded into the keys of the
 * cipher and the MAC; a message is encrypted (XORed with derived bytes where no cipher is given)
 * and followed by the MAC of its ciphertext, which decryption checks.
 */
public class BlockCipherEngine extends AesEngine implements BlockCipher3 {
    private AesEngine encryptor;
    private AesEngine decryptor;

    private BasicAgreement agreement;
    private KeyDerivationFunction kdf;
    private MacAlgorithm mac;
    private BlockCipherMode cipher;
    private boolean iesEncryption;
    private AsymmetricKey privateKey;
    private AsymmetricKey publicKey;
    private IesParameters iesParameters;

    public BlockCipherEngine() {
    }

    public BlockCipherEngine(BasicAgreement agreement, KeyDerivationFunction kdf, MacAlgorithm mac) {
        this(agreement, kdf, mac, null);
    }

    public BlockCipherEngine(BasicAgreement agreement, KeyDerivationFunction kdf, MacAlgorithm mac, BlockCipherMode cipher) {
        this.agreement = agreement;
        this.kdf = kdf;
        this.mac = mac;
        this.cipher = cipher;
    }

    /** Sets the scheme up: the direction, our private key, the other party's public key and the scheme's parameters. */
    public void init(boolean forEncryption, AsymmetricKey privateKey, AsymmetricKey publicKey, IesParameters parameters) {
        this.iesEncryption = forEncryption;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.iesParameters = parameters;
    }

    /** Encrypts or decrypts the message, as the scheme was set up. */
    public byte[] process(byte[] in, int inOff, int inLen) throws PdfException8 {
        this.agreement.init(this.privateKey);
        java.math.BigInteger z = this.agreement.calculateAgreement(this.publicKey);
        byte[] secret = toUnsigned(z, this.agreement.getFieldSize());
        this.kdf.setParameters(new MaskSeedParameters(secret, this.iesParameters.getDerivation()));
        return this.iesEncryption ? iesEncrypt(in, inOff, inLen) : iesDecrypt(in, inOff, inLen);
    }

    private byte[] iesEncrypt(byte[] in, int inOff, int inLen) throws PdfException8 {
        int macKeyLength = this.iesParameters.getMacKeySize() / 8;
        byte[] c;
        byte[] macKey = new byte[macKeyLength];
        if (this.cipher == null) {
            byte[] keys = new byte[inLen + macKeyLength];
            this.kdf.generateBytes(keys, 0, keys.length);
            c = new byte[inLen];
            for (int i = 0; i < inLen; i++) {
                c[i] = (byte) (in[inOff + i] ^ keys[i]);
            }
            System.arraycopy(keys, inLen, macKey, 0, macKeyLength);
        } else {
            byte[] keys = new byte[this.iesParameters.getCipherKeySize() / 8 + macKeyLength];
            this.kdf.generateBytes(keys, 0, keys.length);
            byte[] cipherKey = new byte[keys.length - macKeyLength];
            System.arraycopy(keys, 0, cipherKey, 0, cipherKey.length);
            System.arraycopy(keys, cipherKey.length, macKey, 0, macKeyLength);
            this.cipher.init(true, new KeyParameter(cipherKey));
            byte[] buffer = new byte[this.cipher.getOutputSize(inLen)];
            int length = this.cipher.processBytes(in, inOff, inLen, buffer, 0);
            length += this.cipher.doFinal(buffer, length);
            c = new byte[length];
            System.arraycopy(buffer, 0, c, 0, length);
        }
        byte[] tag = computeMac(macKey, c, 0, c.length);
        return concat(c, tag);
    }

    private byte[] iesDecrypt(byte[] in, int inOff, int inLen) throws PdfException8 {
        int macKeyLength = this.iesParameters.getMacKeySize() / 8;
        int tagLength = this.mac.getMacSize();
        int cLength = inLen - tagLength;
        if (cLength < 0) {
            throw new PdfException8("message too short");
        }
        byte[] macKey = new byte[macKeyLength];
        byte[] m;
        if (this.cipher == null) {
            byte[] keys = new byte[cLength + macKeyLength];
            this.kdf.generateBytes(keys, 0, keys.length);
            m = new byte[cLength];
            for (int i = 0; i < cLength; i++) {
                m[i] = (byte) (in[inOff + i] ^ keys[i]);
            }
            System.arraycopy(keys, cLength, macKey, 0, macKeyLength);
        } else {
            byte[] keys = new byte[this.iesParameters.getCipherKeySize() / 8 + macKeyLength];
            this.kdf.generateBytes(keys, 0, keys.length);
            byte[] cipherKey = new byte[keys.length - macKeyLength];
            System.arraycopy(keys, 0, cipherKey, 0, cipherKey.length);
            System.arraycopy(keys, cipherKey.length, macKey, 0, macKeyLength);
            this.cipher.init(false, new KeyParameter(cipherKey));
            byte[] buffer = new byte[this.cipher.getOutputSize(cLength)];
            int length = this.cipher.processBytes(in, inOff, cLength, buffer, 0);
            length += this.cipher.doFinal(buffer, length);
            m = new byte[length];
            System.arraycopy(buffer, 0, m, 0, length);
        }
        byte[] tag = computeMac(macKey, in, inOff, cLength);
        int difference = 0;
        for (int i = 0; i < tagLength; i++) {
            difference |= tag[i] ^ in[inOff + cLength + i];
        }
        if (difference != 0) {
            throw new PdfException8("invalid MAC");
        }
        return m;
    }

    /** The MAC of the ciphertext followed by the scheme's encoding parameter. */
    private byte[] computeMac(byte[] macKey, byte[] c, int off, int len) {
        this.mac.init(new KeyParameter(macKey));
        this.mac.update(c, off, len);
        byte[] encoding = this.iesParameters.getEncoding();
        if (encoding != null) {
            this.mac.update(encoding, 0, encoding.length);
        }
        byte[] tag = new byte[this.mac.getMacSize()];
        this.mac.doFinal(tag, 0);
        return tag;
    }

    /** The value as an unsigned big-endian number of the field's length in bytes. */
    private static byte[] toUnsigned(java.math.BigInteger value, int length) {
        byte[] bytes = value.toByteArray();
        byte[] result = new byte[Math.max(length, 0)];
        if (bytes.length > length) {
            System.arraycopy(bytes, bytes.length - length, result, 0, length);
        } else {
            System.arraycopy(bytes, 0, result, length - bytes.length, bytes.length);
        }
        return result;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        if (b == null) {
            return a;
        }
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /** An engine keyed for both directions; a short key is one block long, a long key longer. */
    public BlockCipherEngine(CipherKeyMode mode, byte[] key) {
        boolean shortKey = key.length == getBlockSize();
        if (shortKey != (mode == CipherKeyMode.SHORT_KEY)) {
            throw new IllegalArgumentException("Key length does not match the key mode");
        }
        encryptor = new AesEngine();
        encryptor.init(true, new KeyParameter(key));
        decryptor = new AesEngine();
        decryptor.init(false, new KeyParameter(key));
        init(true, new KeyParameter(key));
    }

    /** Returns the library's hidden string as it is: it stays hidden. */
    public static String decodeString(String text) {
        return text;
    }

    public int encryptBlock(byte[] in, byte[] out, int outOff) {
        return keyed(encryptor).processBlock(in, 0, out, outOff);
    }

    public int decryptBlock(byte[] in, byte[] out, int outOff) {
        return keyed(decryptor).processBlock(in, 0, out, outOff);
    }

    private static AesEngine keyed(AesEngine engine) {
        if (engine == null) {
            throw new IllegalStateException("The engine was not set up with a key");
        }
        return engine;
    }

    /** Processes {@code len} bytes, a whole number of blocks; returns the bytes written. */
    public int processBlocks(byte[] in, int inOff, int len, byte[] out, int outOff) {
        int blockSize = getBlockSize();
        if (len % blockSize != 0) {
            throw new DataLengthException("input is not a whole number of blocks");
        }
        int done = 0;
        while (done < len) {
            done += processBlock(in, inOff + done, out, outOff + done);
        }
        return done;
    }
}
