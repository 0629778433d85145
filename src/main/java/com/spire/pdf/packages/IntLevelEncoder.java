/*
 * Packs the three low bytes of an int level into a ten-byte array that starts with a fixed long
 * header.
 */
package com.spire.pdf.packages;

/**
 * Encodes an integer value into a ten-byte record.
 */
public class IntLevelEncoder extends BaseEncodable {

    private int level;

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int value)
    {
        level = value;
    }

    @Override
    public byte[] toBytes()
    {
        long FCC = 1649100612L;
        byte[] metadata = new byte[10];
        ByteUtils.writeLong(FCC, metadata, 0);

        // Bits 16–23, 8–15 and 0–7 are split out, so 0x123456 gives 0x12, 0x34 and 0x56, and each
        // goes through encodeComponent with 9. The results land at bytes 5, 7 and 9 after the
        // header is written, replacing anything writeLong put there.
        int argb = this.getLevel();
        int red =  TypeUtil.encodeComponent((argb >> 16)& 0x000000FF,9);
        int green = TypeUtil.encodeComponent((argb >>8 )& 0x000000FF,9);
        int blue =  TypeUtil.encodeComponent((argb)& 0x000000FF,9);

        metadata[5] = TypeUtil.truncateToByte(red,8);
        metadata[7] = TypeUtil.truncateToByte(green,8);
        metadata[9] = TypeUtil.truncateToByte(blue,8);
        return metadata;
    }
}
