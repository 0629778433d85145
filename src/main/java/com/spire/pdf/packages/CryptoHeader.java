/*
 * Builds and parses a type-2 message carrying flags and an 8-byte key; parsing also reads an
 * optional info string and an extra-data block. The no-argument constructor fills the key with
 * random bytes and sets the default flags. getBytes asks the base for a header sized 40 and writes
 * the length, flags and key into it at fixed offsets. decode reads the same fields back, then
 * follows length/offset pairs to the info text and extra data.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

public class CryptoHeader extends MessageBase {
    private byte[] extraData;
    private String info;
    private byte[] key = new byte[8];

    public void setKey(byte[] value) {
        if (value == null)
            throw new NullValueException(CertStoreBuilder.decodeText(""));
        // Only 8 bytes are accepted, because getBytes and decode move exactly 8 key bytes at
        // offset 24.
        if (value.length != 8) {
            String argument = AffineMatrix3.decode("");
            throw new ArgumentException(argument, CertStoreBuilder.decodeText(""));
        }
        key = TypeUtil.castTo(ArrayBase2.asVector(value).deepClone(), byte[].class);
    }

    public byte[] getKey() {
        return TypeUtil.castTo(ArrayBase2.asVector(key).deepClone(), byte[].class);
    }

    public String getInfo() {
        return info;
    }

    public CryptoHeader(byte[] data) {
        super(2);
        decode(data);
    }

    public CryptoHeader() {
        super(2);
        // Every outgoing header gets its own random key.
        RandomNumberGenerator.create().getBytes(key);
        setFlags(0x8201);
    }

    @Override
    public byte[] getBytes(){
        byte[] bytes = createHeader(40);

        // The length goes in little-endian at offsets 16 and 17: low byte first, then the high
        // byte.
        short totalLength = TypeUtil.toShort(bytes.length, 9);

        bytes[16] = TypeUtil.toByte(totalLength, 7);
        bytes[17] = TypeUtil.toByte(totalLength >> 8, 9);
        // The flags fill offsets 20 to 23 low byte first; for the default 0x8201 these are 0x01,
        // 0x82, 0x00, 0x00.
        bytes[20] = (byte)getFlags();
        bytes[21] = TypeUtil.toByte(TypeUtil.toLong(TypeUtil.toLong((long) getFlags(), 10) >> 8, 10), 10);
        bytes[22] = TypeUtil.toByte(TypeUtil.toLong(TypeUtil.toLong((long) getFlags(), 10) >> 16, 10), 10);
        bytes[23] = TypeUtil.toByte(TypeUtil.toLong(TypeUtil.toLong((long) getFlags(), 10) >> 24, 10), 10);
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(key), 0, ArrayBase2.asVector(bytes), 24, key.length);

        return bytes;
    }

    @Override
    public void finalize() throws Throwable {
        // Zeroes the key bytes before the object is discarded.
        if (key != null)
            ArrayBase2.clearRange(ArrayBase2.asVector(key), 0, key.length);
        super.finalize();
    }

    @Override
    public void decode(byte[] bytes) {
        super.decode(bytes);
        setFlags(TypeUtil.toInt(BigEndianReader.bytesToUnsignedInt(bytes, 20), 10));

        // The key is read from offsets 24 to 31, the same place getBytes writes it.
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(bytes), 24, ArrayBase2.asVector(key), 0, 8);
        int infoLen = BigEndianReader.bytesToUnsignedShort(bytes, 12);
        int infoOff = BigEndianReader.bytesToUnsignedShort(bytes, 16);
        // The info text is read only when its length field (offset 12) is positive. Flag value 2
        // selects ASCII; without it the text is read as UTF-16LE from the offset held at 16.
        if (TypeUtil.toSignedInt(infoLen, 8) > 0) {
            if ((getFlags() & 2)!=0)
                info = CodePageEncoding.asciiEncoding().decodeRangeToString(bytes, TypeUtil.toInt(infoOff, 8), TypeUtil.toInt(infoLen, 8));
            else
                info = CodePageEncoding.utf16LE().decodeRangeToString(bytes, TypeUtil.toInt(infoOff, 8), TypeUtil.toInt(infoLen, 8));
        }
        // The extra-data fields at 40 and 44 are read only when the input holds at least 48 bytes;
        // shorter input leaves extraData null.
        if (bytes.length >= 48) {
            int extraLen = BigEndianReader.bytesToUnsignedShort(bytes, 40);
            int extraOff = BigEndianReader.bytesToUnsignedShort(bytes, 44);
            if (TypeUtil.toSignedInt(extraLen, 8) > 0) {
                extraData = new byte[TypeUtil.toSignedInt(extraLen, 8)];
                ArrayUtils6.copyArrayRange(ArrayBase2.asVector(bytes), TypeUtil.toInt(extraOff, 8), ArrayBase2.asVector(extraData), 0, TypeUtil.toInt(extraLen, 8));
            }
        }
    }

    public byte[] getExtraData() {
        return TypeUtil.castTo(ArrayBase2.asVector(extraData).deepClone(), byte[].class);
    }
}
