package com.spire.pdf.packages;

/**
 * The AES key wrap (RFC 3394): the key, in 64-bit blocks, is wrapped by six rounds of the AES
 * block cipher over an integrity register that starts as the initial value (A6A6A6A6A6A6A6A6
 * unless parameters give another); unwrapping runs the rounds backwards and checks that the
 * register comes back to the initial value. The transform wraps with processBytes and unwraps
 * with doFinal, each in the direction it was set up for. Other 128-bit block ciphers wrap the same
 * way (RFC 3657 for Camellia, {@link KeyWrapperTwo}).
 */
public class KeyWrapperOne implements ByteTransform {
    private static final byte[] DEFAULT_IV = {
            (byte) 0xA6, (byte) 0xA6, (byte) 0xA6, (byte) 0xA6, (byte) 0xA6, (byte) 0xA6, (byte) 0xA6, (byte) 0xA6};

    private final BlockCipher2 engine;
    private CipherParameters2 key;
    private byte[] iv = DEFAULT_IV;
    private boolean forWrapping;

    public KeyWrapperOne() {
        this(new AesEngine());
    }

    protected KeyWrapperOne(BlockCipher2 engine) {
        this.engine = engine;
    }

    @Override
    public String getAlgorithmName() {
        return engine.getAlgorithmName();
    }

    @Override
    public void init(boolean forWrapping, CipherParameters2 params) {
        this.forWrapping = forWrapping;
        if (params instanceof CipherParams) {
            params = ((CipherParams) params).getParameters();
        }
        if (params instanceof ParametersWithIV) {
            ParametersWithIV withIv = (ParametersWithIV) params;
            if (withIv.getIV().length != 8) {
                throw new IllegalArgumentException("IV not equal to 8");
            }
            this.iv = withIv.getIV();
            this.key = withIv.getParameters();
        } else {
            this.iv = DEFAULT_IV;
            this.key = params;
        }
    }

    /** Wraps the key: n 64-bit blocks give n + 1 blocks. */
    @Override
    public byte[] processBytes(byte[] in, int inOff, int len) {
        if (!forWrapping) {
            throw new IllegalStateException("not set up for wrapping");
        }
        int n = len / 8;
        if (n * 8 != len) {
            throw new DataLengthException("wrap data must be a multiple of 8 bytes");
        }
        byte[] block = new byte[len + iv.length];
        byte[] buf = new byte[8 + iv.length];
        System.arraycopy(iv, 0, block, 0, iv.length);
        System.arraycopy(in, inOff, block, iv.length, len);
        engine.init(true, key);
        for (int j = 0; j != 6; j++) {
            for (int i = 1; i <= n; i++) {
                System.arraycopy(block, 0, buf, 0, iv.length);
                System.arraycopy(block, 8 * i, buf, iv.length, 8);
                engine.processBlock(buf, 0, buf, 0);
                int t = n * j + i;
                for (int k = 1; t != 0; k++) {
                    buf[iv.length - k] ^= (byte) t;
                    t >>>= 8;
                }
                System.arraycopy(buf, 0, block, 0, 8);
                System.arraycopy(buf, 8, block, 8 * i, 8);
            }
        }
        return block;
    }

    /** Unwraps the key, and fails where the integrity register does not come back to the IV. */
    @Override
    public byte[] doFinal(byte[] in, int inOff, int len) throws PdfException8 {
        if (forWrapping) {
            throw new IllegalStateException("not set up for unwrapping");
        }
        int n = len / 8;
        if (n * 8 != len) {
            throw new PdfException8("unwrap data must be a multiple of 8 bytes");
        }
        if (n < 2) {
            throw new PdfException8("unwrap data too short");
        }
        byte[] block = new byte[len - iv.length];
        byte[] a = new byte[iv.length];
        byte[] buf = new byte[8 + iv.length];
        System.arraycopy(in, inOff, a, 0, iv.length);
        System.arraycopy(in, inOff + iv.length, block, 0, len - iv.length);
        engine.init(false, key);
        n = n - 1;
        for (int j = 5; j >= 0; j--) {
            for (int i = n; i >= 1; i--) {
                System.arraycopy(a, 0, buf, 0, iv.length);
                System.arraycopy(block, 8 * (i - 1), buf, iv.length, 8);
                int t = n * j + i;
                for (int k = 1; t != 0; k++) {
                    buf[iv.length - k] ^= (byte) t;
                    t >>>= 8;
                }
                engine.processBlock(buf, 0, buf, 0);
                System.arraycopy(buf, 0, a, 0, 8);
                System.arraycopy(buf, 8, block, 8 * (i - 1), 8);
            }
        }
        int diff = 0;
        for (int i = 0; i < iv.length; i++) {
            diff |= a[i] ^ iv[i];
        }
        if (diff != 0) {
            throw new PdfException8("checksum failed");
        }
        return block;
    }
}
