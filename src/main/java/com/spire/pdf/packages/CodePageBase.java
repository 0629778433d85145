package com.spire.pdf.packages;

/**
 * A single-byte code page given by its two mappings, as ByteCodec takes them;
 * the subclasses of this base give them under two more names, which join
 * ByteCodec's round of names so that a call under any name reaches them.
 */
public abstract class CodePageBase extends ByteCodec {

    public CodePageBase(int codePage) {
        super(codePage);
    }

    @Override
    public byte charToByte(char c) {
        return EncodeChar(c);
    }

    public byte EncodeChar(char c) {
        return encodeChar(c);
    }

    @Override
    public char byteToChar(byte b) {
        return DecodeByte(b);
    }

    public char DecodeByte(byte b) {
        return decodeByte(b);
    }
}
