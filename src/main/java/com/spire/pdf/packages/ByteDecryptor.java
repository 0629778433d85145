package com.spire.pdf.packages;

/**
 * The Type 1 font encryption (Adobe Type 1 Font Format, 7.2) from a given key, byte by byte: each
 * byte is XORed with the high byte of the state, and the state moves on with the byte that comes
 * out, r = (c + r) * 52845 + 22719 (mod 65536). Run over a font's plain private part from the
 * eexec key it gives the encrypted part a font program holds (the step Rc4Cipher.decryptByte takes).
 */
public class ByteDecryptor {
    private static final int MULTIPLIER = 52845;
    private static final int INCREMENT = 22719;

    private int state;

    public ByteDecryptor(int key) {
        this.state = key & 0xFFFF;
    }

    public byte decryptByte(byte value) {
        byte result = (byte) (value ^ (byte) (this.state >> 8));
        this.state = (((result & 0xFF) + this.state) * MULTIPLIER + INCREMENT) & 0xFFFF;
        return result;
    }
}
