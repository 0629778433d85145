/*
 * A binary reader on top of InputReader that decodes composite values by chaining the base
 * primitive reads in a fixed order. The values are unsigned byte runs, points, rectangles,
 * matrices, colours, UTF-16LE strings and count-prefixed arrays. Each method consumes exactly its
 * structure's bytes from the current position, so callers must call them in the stream's layout
 * order. The count-prefixed variants read an int count first and then call the overload that takes
 * an explicit count. dispose releases the base reader, then closes its stream.
 */
package com.spire.pdf.packages;

/**
 *读取数值、点、矩形和颜色等结构的读取器
 */

@Experimental
public class StreamReader4 extends InputReader {
    @Experimental
    public StreamReader4(InputSource source) {
        super(source);
    }
    /**
     * 读取指定数量的无符号字节
     */
    @Experimental
    public int[] readUnsignedBytes(int countOfElements) {
        int[] array = new int[countOfElements];
        for(int i=0;i<countOfElements;i++){
            // Masking with 0xFF maps each signed byte to 0..255; for example, byte -1 becomes 255.
            array[i] = super.readByte() & 0xFF;
        }
        return array;
    }
    /** The 16-bit unsigned value that opens a record (EMF+): the record's type, before its flags, size and data size. */
    public int readCount() {
        return super.readUnsignedShort();
    }

    public PdfRectangle2 readRectangle() {
        return new PdfRectangle2(readFloat(),
                readFloat(),
                readFloat(),
                readFloat()
        );
    }
    @Experimental
    public String readUnicodeString(int countOfCharacters) {
        // Each character takes two bytes, so a count of 5 consumes 10 bytes, and a count of 0
        // reads nothing.
        byte[] bytes = super.readBytes(countOfCharacters * 2);
        return CodePageEncoding.utf16LE().decodeString(bytes);
    }
    @Experimental
    public Point4 readPointF() {
        // Java evaluates constructor arguments left to right, so the first value read is always
        // the first argument; every multi-read constructor in this class relies on that.
        return new Point4(super.readFloat(), super.readFloat());
    }
    @Experimental
    public AffineMatrix8 readMatrix() {
       return  new AffineMatrix8(
                readFloat(), readFloat(), readFloat(),
                readFloat(), readFloat(), readFloat()
        );
    }
    @Experimental
    public Point4[] readShortPoints(int countOfPoints) {
        Point4[] points = new Point4[countOfPoints];
        for(int i=0;i<countOfPoints;i++){
            points[i] = new Point4(super.readShort(), super.readShort());
        }
        return points;
    }
    @Experimental
    public Point4[][] readPointMatrix() {
        // The layout is a row count, an ignored int, one point count per row, and then each row's
        // int-pair points. For example, the ints 2, x, 3, 1 read a 3-point row followed by a
        // 1-point row.
        int dims = super.readInt();
        // 第二个值未使用
        super.readInt();

        // A negative row count from the stream makes this allocation throw
        // NegativeArraySizeException.
        Point4[][] matrix = new Point4[dims][];
        int[] rows = this.readIntArray(dims);
        for(int row =0;row<dims;row++){
            matrix[row] = this.readPoints(rows[row]);
        }
        return matrix;
    }
    @Experimental
    public int[] readShortArray(int countOfElements) {
        int[] array = new int[countOfElements];
        for(int i = 0; i<countOfElements; i++){
            array[i] = super.readShort();
        }
        return array;
    }
    @Experimental
    public SizeVector readIntPoint() {
        return new SizeVector(super.readInt(), super.readInt());
    }
    @Experimental
    public Point4[] readPoints() {
        return this.readPoints(super.readInt());
    }
    @Experimental
    public Point4[] readPointFs(int countOfPoints) {
        Point4[] points = new Point4[countOfPoints];

        for(int i=0;i<countOfPoints;i++){
            points[i] = this.readPointF();
        }
        return points;
    }

    @Experimental
    public Color3 readRgb() {
        // The bytes are passed in the order read, unlike readColor4, and the call always advances
        // four bytes.
        int first = super.readByte() & 0xFF;
        int second = super.readByte() & 0xFF;
        int third = super.readByte() & 0xFF;
        // 第四个字节读取后丢弃
        super.readByte();
        return new Color3(first, second, third);

    }
    @Experimental
    public float[] readFloatArray() {
        return this.readFloatArray(super.readInt());
    }
    @Experimental
    public Point4[][] readShortPointMatrix() {
        // Same layout as readPointMatrix, except that each row's points are pairs of shorts.
        int dimX = super.readInt();
        // 第二个值未使用
        super.readInt();

        Point4[][] matrix = new Point4[dimX][];
        int[] dims = this.readIntArray(dimX);
        for(int i=0;i<dimX;i++){
            matrix[i] = this.readShortPoints(dims[i]);
        }
        return matrix;
    }
    @Override
    public void dispose()
    {
        // The base dispose runs before the stream is closed; a null base stream is skipped.
        super.dispose(true);

        if (this.getBaseStream() != null) this.getBaseStream().close();
    }
    @Experimental
    public int[] readIntArray(int countOfElements) {
        int[] array = new int[countOfElements];
        for(int i = 0;i<countOfElements;i++){
            array[i] = super.readInt();
        }
        return array;
    }
    @Experimental
    public Point4[] readIntPointsShort() {
        // The count is an int, but the points that follow are short pairs.
        int countOfPoints = super.readInt();

        return this.readShortPoints(countOfPoints);
    }
    @Experimental
    public Color3 readColor4() {
        // Bytes 10, 20, 30, 40 become Color3(40, 30, 20, 10).
        int first = super.readByte() & 0xFF;
        int second = super.readByte() & 0xFF;
        int third = super.readByte() & 0xFF;
        int fourth = super.readByte() & 0xFF;
        // 按与读取相反的顺序传入
        return new Color3(fourth, third, second, first);
    }
    @Experimental
    public Point4[] readPoints(int countOfPoints)
    {
        Point4[] points = new Point4[countOfPoints];
        for(int i=0;i<countOfPoints;i++){
            // Each point is two ints, read in order.
            points[i] = new Point4(super.readInt(), super.readInt());
        }
        return points;

    }
    @Experimental
    public int[] readIntArray() {
        return this.readIntArray(super.readInt());
    }
    @Experimental
    public IntRect readIntRect() {

        // The four ints are passed exactly as read; readNormalizedRect is the variant that orders
        // the corners.
        return new IntRect(
                this.readInt(), this.readInt(),
                this.readInt(), this.readInt());
    }
    @Experimental
    public Point4 readPoint() {
        return new Point4(super.readInt(), super.readInt());
    }
    @Experimental
    public float[] readFloatArray(int countOfElements) {
        float[] array = new float[countOfElements];
        for(int i=0;i<countOfElements;i++){
            array[i] = super.readFloat();
        }
        return array;
    }
    @Experimental
    public PdfRectangle2 readNormalizedRect() {
        // Each axis is sorted, so the corners (10,5) and (2,8) give fromCorners(2, 5, 10, 8),
        // whichever corner comes first.
        int n1 = this.readInt();
        int n2 = this.readInt();
        int m1 = this.readInt();
        int m2 = this.readInt();

        return PdfRectangle2.fromCorners(
                Math.min(n1, m1), Math.min(n2, m2),
                Math.max(n1, m1), Math.max(n2, m2));
    }

}
