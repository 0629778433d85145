/*
 * Base for tables of short values with a depth. create chooses between GammaTable and
 * PackedShortTable by the axis kind. dump prints the values ten per labelled row, using index and
 * defaultValue inherited from BaseRef.
 */
package com.spire.pdf.packages;

public abstract class ShortTable extends BaseRef {
    public short[] data;
    public int depth;

    /**
     * Here the array length comes from atomSize and depth from numElements, whereas the other
     * constructor sizes the array by numElements.
     */
    public ShortTable(int atomSize, int numElements) {
        super(null, atomSize);
        this.data = new short[atomSize];
        this.depth = numElements;
    }

    public ShortTable(AxisValue atomSize, int numElements, int depth) {
        super(atomSize, numElements);
        this.depth = depth;
        this.data = new short[numElements];
    }

    public static ShortTable create(AxisValue atomSize, int numElements, int depth) {
        if (atomSize.kind == 1) {
            return new GammaTable(atomSize, numElements, depth);
        } else {
            return new PackedShortTable(atomSize, numElements, depth);
        }
    }

    public short valueAt(int i) {
        return this.data[i];
    }

    public String dump() {
        StrBuilder sb = new StrBuilder(EncryptionHeader.decodeString("") + this.defaultValue);
        sb.append2(SignatureUtils.decodeString("") + depth+ this.defaultValue);
        int row = 0;

        int k;
        int col;
        // Full rows of ten values
        for(k = 0; k < this.index / 10; ++k) {
            sb.append2(EncryptionHeader.decodeString("") + row * 10 +SignatureUtils.decodeString(""));

            for(col = 0; col < 10; ++col) {
                sb.appendShort(this.data[row * 10 + col]).append2(" ");
            }

            ++row;
            sb.append2(this.defaultValue);
        }

        sb.append2(EncryptionHeader.decodeString("") + row * 10 + SignatureUtils.decodeString(""));

        // Remaining values of the last, partial row
        for(k = 0; k < index % 10; ++k) {
            sb.append2(this.data[row * 10 + k] + " ");
        }

        sb.append2(this.defaultValue + this.defaultValue);
        return String.valueOf(sb);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(SignatureUtils.decodeString(""));
        // Both prefixed fragments carry depth.
        StrBuilder.appendIfNotNull(sb, EncryptionHeader.decodeString("")+this.depth);
        StrBuilder.appendIfNotNull(sb, SignatureUtils.decodeString("")+this.depth);
        StrBuilder.appendIfNotNull(sb, "");
        return sb.toString();
    }
}
