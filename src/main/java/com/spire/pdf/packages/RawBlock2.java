/*
 * Keeps a record as raw bytes: read takes its length from the header, writeTo writes the bytes out
 * unchanged, and size reports how many there are.
 */
package com.spire.pdf.packages;

public class RawBlock2 {

    private byte[] data;

    private RawBlock2() {

    }

    public static RawBlock2 read(StreamReader in) {
        final RawBlock2 rawBlock = new RawBlock2();

        // The first two header values are skipped; only the third, the byte count, is kept.
        in.readShortValue();
        in.readShortValue();
        final short fileSpecific = in.readShortValue();
        in.readShort();
        // step back so the data starts at the last four header bytes
        in.getStream().setPosition(in.getStream().getPosition() - 4);
        rawBlock.data = in.readBytes(fileSpecific);
        return rawBlock;
    }

    public void writeTo(Emitter emitter){
        emitter.writeBytes(data);
    }

    public int size() {
        return data.length;
    }
}
