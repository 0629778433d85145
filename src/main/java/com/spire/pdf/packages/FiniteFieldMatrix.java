/*
 * Holds a matrix of field elements as int rows, with startIndex as the row count and endIndex as
 * the column count. A CurveSpec does all element arithmetic and validation. Matrices come from a
 * byte encoding, from a given int array or from another matrix. toBytes writes the same encoding
 * the byte constructor reads: a 4-byte little-endian row count, then each entry in row order, low
 * byte first, in the fewest whole bytes that cover the field's bit length. negate returns the
 * inverse matrix, found by Gauss-Jordan elimination over the field.
 */
package com.spire.pdf.packages;

public class FiniteFieldMatrix extends ValueNode {
    public CurveSpec field;
    public int[][] entries;


    public FiniteFieldMatrix(CurveSpec curveSpec, byte[] bytes) {
        field = curveSpec;

        // byteCount ends as the bit length divided by 8, rounded up, and is at least 1: for 13
        // bits the loop runs once, giving 16 bits and 2 bytes.
        int byteCount = 1;
        int bitsCount = 8;
        while (curveSpec.getBitLength() > bitsCount) {
            bitsCount += 8;
            byteCount += 1;
        }

        // At least the 4 header bytes plus one more byte are required.
        if (bytes.length < 4+1) {
            throw new IllegalArgumentException(MessageCatalog5.decodeString(""));
        }

        // Builds the row count from the first four bytes, with bytes[0] lowest; the shifted parts
        // do not overlap, so XOR acts as OR.
        startIndex = (0xff & bytes[2]) << 16
                ^ (0xff & bytes[1]) << 8
                ^ (0xff & bytes[0]) << 0
                ^ (0xff & bytes[3]) << 24;

        // The payload after the header must split into whole rows: the row count must be positive,
        // and the payload length must be a multiple of rows times bytes per entry.
        if ((startIndex <= 0) || ((bytes.length - 4) % (startIndex * byteCount) != 0)) {
            throw new IllegalArgumentException(FrameBase.decode(""));
        }

        // The column count follows from the payload: 2 rows of 2-byte entries with 12 payload
        // bytes give 12 / (2 * 2) = 3 columns.
        endIndex = (bytes.length - 4) / (startIndex * byteCount);

        entries = new int[startIndex][endIndex];

        int byteStartAt = 4;
        for (int j=0; j<startIndex; ++j) {
            for (int k=0; k<endIndex; ++k) {
                for (int m=0; m<bitsCount; m+=8) {
                    // Each entry is read low byte first; the array starts at zero, so XOR builds
                    // the value byte by byte.
                    entries[j][k] ^= (0xff & bytes[byteStartAt++]) << m;
                }
                // Every decoded entry must be an element of the field, or construction fails.
                if (!field.contains(entries[j][k]))
                {
                    throw new IllegalArgumentException(MessageCatalog5.decodeString(""));
                }
            }
        }
    }

    /**
     * Keeps a reference to the given array rather than copying it, so later changes to that array
     * show in this matrix; the array needs at least one row to supply the column count.
     */
    public FiniteFieldMatrix(CurveSpec curveSpec, int[][] aMetrix) {
        field = curveSpec;
        entries = aMetrix;
        startIndex = aMetrix.length;
        endIndex = aMetrix[0].length;
    }

    public FiniteFieldMatrix(FiniteFieldMatrix other) {
        this.startIndex = other.startIndex;
        this.endIndex = other.endIndex;
        this.field = other.field;
        // A new outer array is made, and each row is taken from IntArrays.copy of the other
        // matrix's row.
        this.entries = new int[this.startIndex][];
        for (int j=0; j<this.startIndex; ++j) {
            this.entries[j] = IntArrays.copy(other.entries[j]);
        }
    }

    private static void swapRows(int[][] entries, int i, int k) {
        int[] tmp = entries[i];
        entries[i] = entries[k];
        entries[k] = tmp;
    }

    /**
     * Returns row times s in a new array and leaves row unchanged, so the pivot row stays intact
     * for every other row it is combined with.
     */
    private int[] scaledCopy(int[] row, int s) {
        int[] ret = new int[row.length];
        for (int k=ret.length-1; k>=0; --k) {
            ret[k] = field.multiply(row[k], s);
        }
        return ret;
    }
    private void scaleRowInPlace(int[] row, int s) {
        for (int k=row.length-1; k>=0; --k) {
            row[k] = field.multiply(row[k], s);
        }
    }

    /**
     * Adds row into dest entry by entry with field.add; dest is overwritten and row is left as is.
     */
    private void multiplyRowInto(int[] row, int[] dest) {
        for (int k=dest.length-1; k>=0; --k) {
            dest[k] = field.add(row[k], dest[k]);
        }
    }


    /**
     * Works on a row-by-row copy next to an identity matrix and applies each row operation to
     * both, so that when the copy reaches the identity the second matrix holds the inverse; only
     * square matrices are accepted.
     */
    @Override
    public ValueNode negate() {
        if (startIndex != endIndex) {
            throw new ArithmeticException(FrameBase.decode(""));
        }
        int[][] copy = new int[startIndex][startIndex];
        for (int j=startIndex-1; j>=0; --j) {
            copy[j] = IntArrays.copy(entries[j]);
        }

        int[][] inverse = new int[startIndex][startIndex];
        for (int k=startIndex-1; k>=0; --k) {
            inverse[k][k] = 1;
        }

        for (int p=0; p<startIndex; ++p) {
            // A zero pivot is replaced by swapping in the first lower row with a nonzero entry in
            // this column, in both matrices; setting q to startIndex ends the search after that
            // swap.
            if (copy[p][p] == 0) {
                boolean foundRow = false;
                for (int q=p+1; q<startIndex; ++q) {
                    if (copy[q][p] != 0) {
                        foundRow = true;
                        swapRows(copy, p, q);
                        swapRows(inverse, p, q);
                        q = startIndex;
                    }
                }
                // No such row means the matrix is singular and has no inverse.
                if (!foundRow) {
                    throw new ArithmeticException(MessageCatalog5.decodeString(""));
                }
            }
            final int pivot = copy[p][p];
            // Multiplying the pivot row by the field inverse of its pivot turns the pivot into 1.
            final int multiplier = field.inverse(pivot);
            scaleRowInPlace(copy[p], multiplier);
            scaleRowInPlace(inverse[p], multiplier);

            // Column p of every other row is combined with the pivot row scaled by that row's own
            // entry in column p; rows that already hold zero there are skipped.
            for (int r=0; r<startIndex; ++r) {
                if (r != p) {
                    final int mul = copy[r][p];
                    if (mul != 0) {
                        final int[] fromCopy = scaledCopy(copy[p], mul);
                        final int[] fromInv = scaledCopy(inverse[p], mul);
                        multiplyRowInto(fromCopy, copy[r]);
                        multiplyRowInto(fromInv, inverse[r]);

                    }
                }
            }
        }

        return new FiniteFieldMatrix(field, inverse);
    }


    @Override
    public ValueNode multiply(ValueNode num) {
        throw new RuntimeException(FrameBase.decode(""));
    }


    /**
     * Also returns true for a matrix with no rows.
     */
    @Override
    public boolean isZero() {
        for (int j=0; j<startIndex; ++j) {
            for (int k=0; k<endIndex; ++k) {
                if (entries[j][k] != 0) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public FieldElement transform(FieldElement obj)
    {
        throw new RuntimeException(MessageCatalog5.decodeString(""));
    }


    @Override
    public byte[] toBytes()
    {
        int byteCount = 1;
        int bitsCount = 8;
        while (field.getBitLength() > bitsCount) {
            bitsCount += 8;
            byteCount += 1;
        }

        // Only the row count goes in the header; a reader recovers the column count from the
        // payload length.
        byte[] bytes = new byte[(startIndex * endIndex) * byteCount + 4];
        bytes[0] = (byte)(startIndex & 0xff);
        bytes[1] = (byte)((startIndex >>> 8) & 0xff);
        bytes[2] = (byte)((startIndex >>> 16) & 0xff);
        bytes[3] = (byte)((startIndex >>> 24) & 0xff);
        int byteStartAt = 4;
        for (int j=0; j<startIndex; ++j) {
            for (int k=0; k<endIndex; ++k) {
                for (int m=0; m<bitsCount; m+= 8) {
                    // Writes each entry low byte first, matching the byte constructor.
                    bytes[byteStartAt++] = (byte)((entries[j][k] >>> m) & 0xff);
                }
            }
        }
        return bytes;
    }

    /**
     * Two matrices are equal only with the same field, the same dimensions and identical entries.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null && obj instanceof FiniteFieldMatrix) {
            FiniteFieldMatrix fmat = (FiniteFieldMatrix)obj;
            if (field.equals(fmat.field)) {
                if (fmat.startIndex == startIndex && fmat.endIndex == endIndex) {
                    result = true;
                    for (int j=0; j<startIndex && result; ++j) {
                        for (int k=0; k<endIndex && result; ++k) {
                            result = entries[j][k] == fmat.entries[j][k];
                        }
                    }
                }
            }
        }
        return result;
    }


    /**
     * Mixes in the field, both dimensions and every entry, so equal matrices give equal hashes.
     */
    @Override
    public int hashCode() {
        int result = field.hashCode();
        result = 31 * result + startIndex;
        result = 31 * result + endIndex;
        for (int j=0; j<startIndex; ++j) {
            for (int k=0; k<endIndex; ++k) {
                result = entries[j][k] + 31 * result;
            }
        }
        return result;
    }


    @Override
    public ValueNode accept(Permutation eleVisitor) {
        throw new RuntimeException(MessageCatalog5.decodeString(""));
    }

    @Override
    public FieldElement inverseTransform(FieldElement obj)
    {
        throw new RuntimeException(FrameBase.decode(""));
    }


    /**
     * Each entry is formatted by the field, and every row ends with a newline.
     */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        out.append(startIndex).append(FrameBase.decode("")).append(endIndex)
                .append(MessageCatalog5.decodeString("")).append(field.toString()).append(FrameBase.decode(""));
        for (int j=0; j<startIndex; ++j) {
            for (int k=0; k<endIndex; ++k) {
                out.append(field.format(entries[j][k])).append(MessageCatalog5.decodeString(""));
            }
            out.append("\n");
        }
        return out.toString();
    }
}
