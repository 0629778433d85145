package com.spire.pdf.packages;

/**
 * Tag tree used for decoding.
 */
public class ValueTree {

    /**
     * The levels.
     */
    public int levels;
    /**
     * The height.
     */
    public int height;
    /**
     * The width.
     */
    public int width;
    /**
     * The values.
     */
    public int[][] values;
    /**
     * The lastValues.
     */
    public int[][] lastValues;

    /**
     * Creates a new ValueTree. The Tag values are initialized to Integer.MAX_VALUE.
     * 
     * @param w
     *            the height
     * @param h
     *            the width
     */
    public ValueTree(int w, int h) {
        if (h < 0 || w < 0) {
            throw new ArgumentException();
        }
        width = h;
        height = w;

        if (h == 0 || w == 0) {
            levels = 0;
        } else {
            levels = 1;
            int test = 1;
            while (w != test || h != test) {
                w = w + 1 >> 1;
                h = h + 1 >> 1;
                levels++;
            }
        }

        values = new int[levels][];
        lastValues = new int[levels][];

        // Allocate and init memory
        w = width;
        h = height;
        for (int i = 0; i < levels; i++) {
            values[i] = new int[w * h];
            IntArrays.fill(values[i], Integer.MAX_VALUE);
            lastValues[i] = new int[w * h];

            w = w + 1 >> 1;
            h = h + 1 >> 1;
        }
    }

    /**
     * Returns the height.
     * 
     * @return The height
     */
    public int getHeight() {
        return height;
    }

    /**
     * Returns the width.
     * 
     * @return The width
     */
    public int getWidth() {
        return width;
    }

    /**
     * Decodes the value of the specified leaf up to the given threshold, reading bits from the given input, and
     * stores the state of each node on the way.
     * 
     * @param i
     *            Leaf node vertical index
     * @param j
     *            Leaf node horizontal index
     * @param threshold
     *            The threshold for the node
     * @param realThreshold
     *            The bit input to read from.
     * @return The value of the specified node
     */
    // Decodes the tagTree (sets the state to threshold)
    // i,j = coordinates of node (relative to tag tree level)
    public int decodeLevel(int i, int j, int threshold, BitReader4 realThreshold) throws Exception {
        if (i >= height || j >= width || threshold < 0) {
            throw new ArgumentException();
        }

        int k = levels - 1, idx = 0, tmp = 0, min = 0;
        min = lastValues[k][idx];

        idx = (i >> k) * (width + (1 << k) - 1 >> k) + (j >> k);
        tmp = lastValues[k][idx];
        if (min < tmp) {
            min = tmp;
        }

        do {
            int val = 0;

            if (k >= 0) {

                idx = (i >> k) * (width + (1 << k) - 1 >> k) + (j >> k);
                tmp = lastValues[k][idx];
                val = values[k][idx];
                if (min < tmp) {
                    min = tmp;
                }

                while (threshold > min) {
                    // Undecoded
                    if (val < min) {
                        min = threshold;
                        break;
                    } else {
                        // Decode node
                        if (realThreshold.readBit() == 0) {
                            min++;
                        } else {
                            val = min;
                            ++min;
                        }
                    }
                }

                lastValues[k][idx] = min;
                values[k][idx] = val;
            }
            k--;

            if (k < 0) {
                return val;
            } else {
                if (val < min) {
                    min = val;
                }
            }
        } while (true);

    }

    /**
     * Returns the value of the specified leaf in the ValueTree.
     * 
     * @param x
     *            Leaf node vertical index
     * @param y
     *            Leaf node horizontal index
     * @return The value of the leaf node
     */

    public int getValue(int x, int y) {
        if (x >= height || y >= width) {
            throw new ArgumentException();
        }
        return values[0][width * x + y];
    }

}
