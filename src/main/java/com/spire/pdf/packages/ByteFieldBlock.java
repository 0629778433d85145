/*
 * Treats an eight-byte buffer as slots 0 to 7, each with a getter reading from currentSource() and
 * a setter writing into getRaw(). Slots 0, 1, 4 and 7 read unsigned (0 to 255) and slots 2, 3, 5
 * and 6 read signed (-128 to 127), so a stored 0xFF reads as 255 from slot 1 but -1 from slot 2.
 * Setters for slots 0, 1, 4 and 7 go through putByte, the others through putByteAt.
 */
package com.spire.pdf.packages;

public class ByteFieldBlock extends PdfWrapperBase<IndexedSlotReader> {
    public ByteFieldBlock(AnnotationSettings item) {
        super(item);
    }

    public ByteFieldBlock(ByteBuffer3 byteBuffer) {
        super(byteBuffer);
    }

    public static ByteFieldBlock create() {
        // Eight bytes is exactly the slot range 0 to 7 used below.
        ByteBuffer3 byteBuffer = ByteBuffer3.allocate(8);
        return new ByteFieldBlock(byteBuffer);
    }

    public void setSlotZero(byte b) {
        getRaw().putByte(0, b);
    }

    @Override
    public int getCount() {
        // Reports zero items whatever the slots hold; hasCapacity likewise always answers false.
        return 0;
    }

    public void setSlotSix(byte b) {
        getRaw().putByteAt(6, b);
    }

    public int getSlotTwo() {
        return currentSource().readSignedByte(2);
    }

    @Override
    public void notifyChanged() {
    }

    public void setSlotFive(byte b) {
        getRaw().putByteAt(5, b);
    }

    public int getSlotSix() {
        return currentSource().readSignedByte(6);
    }

    public int getSlotThree() {
        return currentSource().readSignedByte(3);
    }

    @Override
    public int fillBuffer(ByteBuffer3 byteBuffer) {
        // Returns whatever count copyTo reports after draining the raw buffer into the target.
        return drainRaw().copyTo(byteBuffer);
    }

    @Override
    public boolean hasCapacity() {
        return false;
    }

    public int getSlotOne() {
        return currentSource().readUnsignedByte(1);
    }

    public int getSlotFour() {
        return currentSource().readUnsignedByte(4);
    }

    public int getSlotFive() {
        return currentSource().readSignedByte(5);
    }

    public void setSlotTwo(byte b) {
        getRaw().putByteAt(2, b);
    }

    public void setSlotThree(byte b) {
        getRaw().putByteAt(3, b);
    }

    public int getSlotZero() {
        return currentSource().readUnsignedByte(0);
    }

    public void setSlotFour(byte b) {
        getRaw().putByte(4, b);
    }

    public void setSlotOne(byte b) {
        getRaw().putByte(1, b);
    }

    public int getSlotSeven() {
        return currentSource().readUnsignedByte(7);
    }

    public void setSlotSeven(byte b) {
        getRaw().putByte(7, b);
    }

    @Override
    public IndexedSlotReader createItem(AnnotationSettings item) {
        return new IndexedSlotReader(item);
    }
}
