/*
 * Models the fixed payload of a JPEG APP14 segment as four numeric fields and converts it to and
 * from bytes. write emits the marker, a length and a 12-byte payload. read parses the same payload
 * from a reader positioned just after the marker. Both use one field order: identifier, version,
 * colorTransform, flags, transformFlag.
 */
package com.spire.pdf.packages;

/**
 * Represents the Adobe APP14 segment of a JPEG stream.
 */
public class AdobeSegment {

    /**
     * Two bytes at payload offsets 5 and 6, high byte first.
     */
    private int version;

    private int colorTransform;

    /**
     * Single byte at payload offset 11, stored as read with no unsigned conversion.
     */
    private byte transformFlag;

    private int flags;

    /**
     * Returns the flags.
     */
    public int getFlags() {
        return flags;
    }


    /**
     * Returns the transform flag.
     */
    public byte getTransformFlag() {
        return transformFlag;
    }

    public void setVersion(int version){
        this.version = version;
    }

    public void setColorTransform(int colorTransform) {
        this.colorTransform = colorTransform;
    }

    public void setTransformFlag(byte transformFlag) {
        this.transformFlag = transformFlag;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getVersion() {
        return version;
    }

    public int getColorTransform() {
        return colorTransform;
    }

    public static void write(InputSource s,AdobeSegment seg){
        s.writeByte((byte) -1);
        s.writeByte((byte) -18);
        s.writeByte((byte) 0);
        // Length 14 counts its own two bytes plus the 12 payload bytes: 5 for the identifier, 2
        // each for version, colorTransform and flags, and 1 for transformFlag.
        s.writeByte((byte) 14);
        // Each 16-bit field is split with >> 8 and & 255 so the high byte goes first; version 356
        // gives 1 then 100.
        byte[] bytes = {65, 100, 111, 98, 101, TypeUtil.toByte(seg.version >> 8, 9), TypeUtil.toByte(seg.version & 255, 9), TypeUtil.toByte(seg.colorTransform >> 8, 9), TypeUtil.toByte(seg.colorTransform & 255, 9), TypeUtil.toByte(seg.flags >> 8, 9), TypeUtil.toByte(seg.flags & 255, 9), seg.transformFlag};
        s.write(bytes,0,bytes.length);
    }

    public static AdobeSegment read(ByteStreamReader reader){
        AdobeSegment adobeSegment = new AdobeSegment();
        int[] len = new int[1];
        // The stored length includes the two length bytes themselves, hence dataLen - 2 bytes of
        // data.
        reader.readShort(len);
        int dataLen = len[0];
        if (dataLen < 2) {
            return null;
        }
        byte[] data = new byte[dataLen - 2];
        int[] next = new int[1];
        // If the reader runs out, the loop stops early and the remaining bytes stay 0.
        for (int i = 0; i < data.length && reader.readUnsignedByte(next); i++) {
            data[i] = (byte) next[0];
        }
        // Fewer than 12 bytes or a wrong identifier yields null, even though the bytes have
        // already been consumed.
        if (data.length < 12 || TypeUtil.toUnsigned(Byte.valueOf(data[0]), 6) != 'A' || TypeUtil.toUnsigned(Byte.valueOf(data[1]), 6) != 'd' || TypeUtil.toUnsigned(Byte.valueOf(data[2]), 6) != 'o' || TypeUtil.toUnsigned(Byte.valueOf(data[3]), 6) != 'b' || TypeUtil.toUnsigned(Byte.valueOf(data[4]), 6) != 'e') {
            adobeSegment = null;
        } else {
            adobeSegment.setVersion((TypeUtil.toUnsigned(data[5], 6) << 8) + (TypeUtil.toUnsigned(data[6], 6)));
            adobeSegment.setColorTransform((TypeUtil.toUnsigned(data[7], 6) << 8) + (TypeUtil.toUnsigned(data[8], 6)));
            adobeSegment.setFlags((TypeUtil.toUnsigned(data[9], 6) << 8) + (TypeUtil.toUnsigned(data[10], 6)));
            adobeSegment.setTransformFlag(data[11]);
        }
        return adobeSegment;
    }
}
