/*
 * Wraps a double array so that it can serve as a map key. Equality and hashing both work on each
 * element's long form from ByteConverter2.doubleToLong, compared element by element and in order.
 */
package com.spire.pdf.packages;

public class DoubleArrayKey {
    private double[] values;

    public DoubleArrayKey(double[] source) {
        values = ArrayUtils3.copyDoubles(source);
    }

    /**
     * The same reference, including two nulls, counts as equal. One null or a difference in length
     * counts as unequal. Otherwise the loop stops at the first element whose long forms differ.
     */
    public static boolean arraysEqual(double[] first, double[] second) {
        boolean equal = false;
        if (first == second) {
            equal = true;
        } else if (first != null && second != null && first.length == second.length) {
            equal = true;
            int count = 0;

            // count bounds the loop and index moves in step with it, so both always name the same
            // element.
            for (int index = 0; count < first.length; count++) {
                if (ByteConverter2.doubleToLong(first[index]) != ByteConverter2.doubleToLong(second[index])) {
                    equal = false;
                    break;
                }
                index++;
            }
        }

        return equal;
    }

    /**
     * Null gives 0 and an empty array gives 1. Each element then adds (int)(bits ^ bits >> 32) to
     * 31 times the running hash. For example, one element with bits equal to 5 gives 5 + 31 = 36.
     */
    public static int arrayHash(double[] array) {
        int hash = 0;
        if (array != null) {
            hash = 1;
            int count = 0;

            for (int index = 0; count < array.length; count++) {
                long bits = ByteConverter2.doubleToLong(array[index]);
                hash = (int) (bits ^ bits >> 32) + 31 * hash;
                index++;
            }
        }

        return hash;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal;
        if (this == other) {
            equal = true;
        } else if (other != null && ObjectUtils.classOf(this) == ObjectUtils.classOf(other)) {
            DoubleArrayKey key = (DoubleArrayKey) other;
            equal = arraysEqual(this.values, key.values);
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        return arrayHash(this.values);
    }
}
