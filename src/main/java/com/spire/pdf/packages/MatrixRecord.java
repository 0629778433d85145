/*
 * Reads a tagged record whose magic must be 0x58595A20, then a data size, then three signed 16.16
 * fixed-point numbers into the matrix x, y and z.
 */
package com.spire.pdf.packages;

public class MatrixRecord extends TableBase2 {
    private ColorantValidator matrix;

    public MatrixRecord() {
        this.matrix = new ColorantValidator();
    }

    @Override
    public void verifyMagic() {
        if (this.magic != 0x58595A20) {
            throw new InvalidHeaderException();
        }
    }

    public ColorantValidator getMatrix() {
        return matrix;
    }

    @Override
    public void readFields(DataReader dr) {
        this.magic = (int)(dr.readUnsignedInt() & 0xFFFFFFFFL);
        verifyMagic();
        this.dataSize = dr.readUnsignedInt();

        // The (int) cast makes the 32-bit value signed before scaling, so 0x00018000 gives 1.5 and
        // 0xFFFF0000 gives -1.0.
        this.matrix.x = (float)(int) dr.readUnsignedInt() / 65536f;
        this.matrix.y = (float)(int) dr.readUnsignedInt() / 65536f;
        this.matrix.z = (float)(int) dr.readUnsignedInt() / 65536f;
    }
}
