/*
 * Reads bytes from an ExifSerializer through a 4096-byte buffer and scans for marker codes
 * introduced by 0xFF bytes. currentBuffer, bufferPos and available together track the unread part
 * of the last chunk; ensureData refills only when available reaches 0, and each single-byte read
 * decrements available and advances bufferPos together. A pushed-back marker value is served by
 * readMarkerByte before any new input is scanned. resetSource rewinds the source and drops
 * buffered data so the next read refills.
 */
package com.spire.pdf.packages;

public class ByteStreamReader {
    /**
     * Chunk size for each refill; the source may return fewer bytes.
     */
    private static final int BUFFER_SIZE = 0x1000;
    private final ExifSerializer source;
    private boolean atEnd;
    private byte[] currentBuffer;
    private byte prevByte;
    private byte lastByte;
    private byte[] buffer;
    private int available;
    private int bufferPos;
    /**
     * Marker value waiting to be returned; 0 means none, so a zero value cannot be pushed back.
     */
    private int pushedBackByte;

    public ByteStreamReader(ExifSerializer source) {
        this.source = source;
        this.prevByte = 0;
        this.lastByte = 0;
        this.buffer = new byte[BUFFER_SIZE];
    }

    private void setBuffer(byte[] buffer, int count) {
        this.currentBuffer = buffer;
        this.available = count;
        this.bufferPos = 0;
    }

    /**
     * Each character is XORed with a key that alternates from the end: the last with 7, the one
     * before with 0x26, and so on, so for a three-character input indices 2 and 0 use 7 and index
     * 1 uses 0x26. A non-String argument throws ClassCastException.
     */
    public static String xorDecode(Object content) {
        String str = (String) content;
        char[] result = new char[str.length()];
        int i = str.length() - 1;
        while (i >= 0) {
            result[i] = (char) (str.charAt(i) ^ 7);
            if (--i < 0) {
                break;
            }
            result[i] = (char) (str.charAt(i) ^ 0x26);
            i--;
        }
        return new String(result);
    }

    /**
     * Reads a big-endian 16-bit value into value[0], first byte as the high half. If input ends
     * after the first byte it returns false, with value[0] still holding that byte shifted left by
     * 8.
     */
    public boolean readShort(int[] value) {
        if (!ensureData()) {
            value[0] = 0;
            return false;
        }
        available--;
        value[0] = (currentBuffer[bufferPos] & 0xff) << 8;
        bufferPos++;
        if (!ensureData()) {
            return false;
        }
        available--;
        value[0] += currentBuffer[bufferPos] & 0xff;
        bufferPos++;
        return true;
    }

    public int getPushedBack() {
        return pushedBackByte;
    }

    /**
     * Skips across chunk boundaries: with 10 bytes available and pos 5000, the loop subtracts 10
     * and refills to 4096, subtracts 4096 and refills again, then steps over the remaining 894 in
     * the new chunk. If the source runs dry, nothing is left available and the rest of the skip is
     * dropped.
     */
    public void skipBytes(int pos) {
        if (pos > 0) {
            while (pos > available) {
                pos -= available;
                if (!fillBuffer()) {
                    available = 0;
                    return;
                }
            }
        }
        bufferPos += pos;
        available -= pos;
    }

    public void setPushedBack(int tmp) {
        pushedBackByte = tmp;
    }

    public boolean ensureData() {
        if (available != 0) {
            return true;
        }
        return fillBuffer();
    }

    public void setAtEnd(boolean atEnd) {
        this.atEnd = atEnd;
    }

    public byte readByte() {
        return readMarkerByte();
    }

    /**
     * A pending pushed-back value is returned first and cleared. Otherwise bytes are read until a
     * 0xFF, further 0xFF fill bytes are skipped, and the next byte is returned only if it is a
     * defined MarkerCode value; an undefined byte after 0xFF, or input running out during the
     * scan, yields 1.
     */
    public byte readMarkerByte() {
        byte value = 1;
        if (pushedBackByte != 0) {
            value = (byte) pushedBackByte;
            pushedBackByte = 0;
        } else if(!ensureData()){
            // 0xD9, the end-of-image marker code
            value = -39;

        } else{
            int[] holder = new int[1];
            boolean failed = !readUnsignedByte(holder);
            int current = holder[0];
            if(!failed){
                do {
                    if(current == 255){
                        do {
                            holder[0] = current;
                            failed = !readUnsignedByte(holder);
                            current = holder[0];
                        } while (!failed && current == 255);
                        // The candidate is narrowed to a signed byte before the lookup, so 0xD8 is
                        // checked as -40.
                        if(!failed && TypeRegistry4.isDefined(TypeUtil.getType(MarkerCode.class), TypeUtil.toObject(Byte.valueOf((byte)current)))){
                            value = (byte)current;
                        }
                        break;
                    }
                    holder[0] = current;
                    failed = !readUnsignedByte(holder);
                    current = holder[0];
                }while (!failed);
            }
        }
        return value;
    }



    /**
     * A read result of 0 or less counts as end of input and leaves the previous buffer positions
     * untouched.
     */
    public boolean fillBuffer() {
        int count = source.read(buffer, 0, BUFFER_SIZE);
        if (count > 0) {
            setBuffer(buffer, count);
            return true;
        }
        return false;
    }

    public boolean isAtEnd() {
        return atEnd;
    }

    public void resetSource() {
        source.reset();
        available = 0;
        bufferPos = 0;
        // Clearing currentBuffer and available forces the next ensureData call to refill before
        // any byte is read.
        setBuffer(null, 0);
    }

    /**
     * Copies only from the current chunk into the start of data; a request larger than available
     * is cut to available and no refill happens, so the returned count can be smaller than
     * requested, including 0.
     */
    public int readBytes(byte[] data, int count) {
        if (count > available) {
            count = available;
        }
        System.arraycopy(currentBuffer, bufferPos, data, 0, count);
        bufferPos += count;
        available -= count;
        return count;
    }

    /**
     * Stores the next byte as 0..255 in out[0]; at end of input it stores 0 and returns false.
     */
    public boolean readUnsignedByte(int[] out) {
        if (!ensureData()) {
            out[0] = 0;
            return false;
        }
        available--;
        out[0] = currentBuffer[bufferPos] & 0xff;
        bufferPos++;
        return true;
    }
}
