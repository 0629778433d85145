/*
 * Turns bytes into lowercase hex characters and back. Each input byte becomes two output bytes,
 * high nibble first, and decoding reads the characters in pairs.
 */
package com.spire.pdf.packages;

/**
 * 编码器
 */
public class HexEncoder2 implements CipherCore {
    /**
     * 数字映射列表 0~f
     */
    private final static byte[] HEX_DIGITS
            = { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    @Override
    public int getBlockSize() {
        return 2;
    }

    /**
     * 编码
     *
     * @param in     输入字节集
     * @param inOff  偏移
     * @param len    长度
     * @param out    输出字节集
     * @param outOff 偏移
     */
    @Override
    public int encode(byte[] in, int inOff, int len, byte[] out, int outOff) {
        int outlen = 0;

        for (int i = 0; i < len; i++) {
            // The high nibble is masked after the shift, so a negative byte such as 0xC3 still
            // gives index 12, which is 'c'.
            out[outOff + outlen] = HexEncoder2.HEX_DIGITS[(in[inOff] >> 4) & 0x0f];
            out[outOff + outlen + 1] = HexEncoder2.HEX_DIGITS[in[inOff] & 0x0f];
            outlen += 2;
            inOff++;
        }

        // Returns twice the input length because each byte always produces two characters.
        return len * 2;
    }

    @Override
    public int decode(byte[] in, int inOff, int len, byte[] out, int outOff) {
        // With an odd length the last character is dropped, since len / 2 rounds down.
        int outLen = len / 2;

        for (int i = 0; i < outLen; i++) {
            int c1 = in[inOff + (i * 2)];
            int c2 = in[inOff + (i * 2) + 1];

            // Any character below 'a' is read as a decimal digit. For example, "3c" gives (3 << 4)
            // + 12 = 0x3C.
            if (c1 < 'a') {
                out[outOff] = (byte) ((c1 - '0') << 4);
            } else {
                out[outOff] = (byte) (((c1 - 'a') + 10) << 4);
            }
            if (c2 < 'a') {
                out[outOff] += (byte) (c2 - '0');
            } else {
                out[outOff] += (byte) ((c2 - 'a') + 10);
            }
            outOff++;
        }

        return outLen;
    }

    @Override
    public int getScale() {
        return 1;
    }
}
