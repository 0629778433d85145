/*
 * Converts three-channel raster data in two stages. First, each channel is clamped and mapped
 * through its own ToneCurve into a float scratch buffer. Then each pixel's three scratch values
 * are mixed by a 3x3 matrix, rounded, clamped and looked up in one shared GammaCurve table to
 * produce the output channels. The constructor derives the curves and the matrix from a type-1
 * ColorProfile2 and the per-channel inputMin values. transformInts and transformFloats share the
 * scratch buffers, which are kept between calls and grown when needed, so an instance carries
 * mutable state across transforms.
 */
package com.spire.pdf.packages;

public class ColorTransform3 {
    private static String LINE_SEP = SystemEnvironment.lineSeparator;
    private static int X_INDEX = 0;
    private static int Y_INDEX = 1;
    private static int Z_INDEX = 2;
    // Matrix coefficients combined with the profile colorants
    private static final double M00 =  3.1337;
    private static final double M01 = -1.6173;
    private static final double M02 = -0.4907;
    private static final double M10 = -0.9785;
    private static final double M11 =  1.9162;
    private static final double M12 =  0.0334;
    private static final double M20 =  0.0720;
    private static final double M21 = -0.2290;
    private static final double M22 =  1.4056;
    // Parameters of the output curve
    private static final double LINEAR_THRESHOLD = 0.0031308;
    private static final double LINEAR_SLOPE = 12.92;
    private static final double GAMMA_INV = 0.4166666666666667;
    private static final double GAMMA_SCALE = 1.055;
    private static final double GAMMA_OFFSET = 0.055;
    /**
     * Holds one curve per channel. Entry i is created with inputMin[i] + 1, which is one more than
     * the largest clamped sample that the fill methods use as an index into its samples.
     */
    private ToneCurve[] toneCurves;
    private GammaCurve outputCurve;
    /**
     * The matrix is stored row-major. Entries 0-2 produce output channel 0, 3-5 produce channel 1
     * and 6-8 produce channel 2, and each row weights the X, Y and Z scratch buffers in that
     * order.
     */
    private double[] matrix;
    /**
     * Holds per-channel float buffers of at least rows*columns entries. The field is null until
     * the first transform and is reallocated only when it is too small.
     */
    private float[][] scratch;
    /**
     * inputMin[c] is both the clamp ceiling for channel c's samples and the scale of matrix row c.
     * inputMax is read only by toString.
     */
    private int[] inputMin;
    private int[] inputMax;
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int FOUR = 4;
    private static final int FIVE = 5;
    private static final int SIX = 6;
    private static final int SEVEN = 7;
    private static final int EIGHT = 8;

    public ColorTransform3(ColorProfile2 profile, int[] inputMin, int[] inputMax) {
        this.toneCurves = new ToneCurve[3];
        this.scratch = null;
        // Any profile type other than 1 is rejected before the limits, curves or matrix are set.
        if (profile.getType() != 1) {
            throw new ArgumentException(StringUtils2.decode(""));
        }
        else {
            this.inputMin = inputMin;
            this.inputMax = inputMax;

            for(int i = 0; i < 3; ++i) {
                ToneCurve curve = ToneCurve.create(profile.curves[i], inputMin[i] + 1);
                this.toneCurves[i] = curve;
            }

            this.matrix = this.buildMatrix(profile, inputMin);
            double gammaCurvesInv = 0.4166666666666667;
            // inputMin[0] is passed as both of the first two arguments, and one table serves all
            // three output channels. 0.4166... equals 1/2.4.
            this.outputCurve = GammaCurve.create(inputMin[0], inputMin[0], 0.0031308, 12.92, 1.055, gammaCurvesInv, 0.055);
        }
    }

    /**
     * Entry [r*3+c] is inputMin[r] times the dot product of coefficient row r (the same values as
     * M00..M22) with the x, y and z of colorant c. Example: colorant 0 with x 1, y 0, z 0 and
     * inputMin[0] 255 gives entry 0 = 255 * 3.1337, about 799.09.
     */
    private double[] buildMatrix(ColorProfile2 profile, int[] inputMin) {
        double sumR = FixedTableEntry.toDouble(profile.colorants[X_INDEX].x);
        double sumG = FixedTableEntry.toDouble(profile.colorants[Y_INDEX].x);
        double sumB = FixedTableEntry.toDouble(profile.colorants[Z_INDEX].x);
        // y is read through a cast to FixedTableEntry, so a colorant of another type throws
        // ClassCastException here.
        double normR = FixedTableEntry.toDouble(((FixedTableEntry) profile.colorants[X_INDEX]).y);
        double normG = FixedTableEntry.toDouble(((FixedTableEntry) profile.colorants[Y_INDEX]).y);
        double normB = FixedTableEntry.toDouble(((FixedTableEntry) profile.colorants[Z_INDEX]).y);
        double dstSumR = FixedTableEntry.toDouble(profile.colorants[X_INDEX].z);
        double dstSumG = FixedTableEntry.toDouble(profile.colorants[Y_INDEX].z);
        double dstSumB = FixedTableEntry.toDouble(profile.colorants[Z_INDEX].z);
        return new double[]{inputMin[0] * (3.1337 * sumR + -1.6173 * normR + -0.4907 * dstSumR), inputMin[0] * (3.1337 * sumG + -1.6173 * normG + -0.4907 * dstSumG), inputMin[0] * (3.1337 * sumB + -1.6173 * normB + -0.4907 * dstSumB), inputMin[1] * (-0.9785 * sumR + 1.9162 * normR + 0.0334 * dstSumR), inputMin[1] * (-0.9785 * sumG + 1.9162 * normG + 0.0334 * dstSumG), inputMin[1] * (-0.9785 * sumB + 1.9162 * normB + 0.0334 * dstSumB), inputMin[2] * (0.072 * sumR + -0.229 * normR + 1.4056 * dstSumR), inputMin[2] * (0.072 * sumG + -0.229 * normG + 1.4056 * dstSumG), inputMin[2] * (0.072 * sumB + -0.229 * normB + 1.4056 * dstSumB)};
    }

    /**
     * Copies the source's sub-rectangle into target, packed row by row from index 0, and target
     * must hold width*height entries. Each sample is clamped to [0, maxValue], truncated and
     * replaced by toneMap at that index, so 3.7 maps to toneMap[3]. A NaN sample passes both
     * clamps and (int) makes it 0, so it maps to toneMap[0].
     */
    private static void fillFromFloatLut(FloatMatrix2 source, float[] target, float maxValue, ToneCurve curve) {
        float[] srcRegion = (float[])source.getRaw();
        float[] toneMap = curve.samples;
        int count = 0;

        for(int row = source.y; row < source.y + source.height; ++row) {
            int column = source.x;

            while(true) {
                if (column >= source.x + source.width) {
                    break;
                }

                // Example: with offset 5, stride 10, y 1 and x 2, row 3 column 4 sits at 5 + 2*10
                // + 2 = 27.
                int index = source.offset + (row - source.y) * source.stride + (column - source.x);
                float rVal = srcRegion[index];
                if (rVal > maxValue) {
                    rVal = maxValue;
                }
                else if (rVal < 0.0F) {
                    rVal = 0.0F;
                }

                target[count++] = toneMap[(int)rVal];
                ++column;
            }
        }

    }

    /**
     * Uses the same packing and clamping as fillFromFloatLut, but each sample indexes toneMap
     * directly without truncation.
     */
    private static void fillFromIntLut(IntBitmap source, float[] target, int maxValue, ToneCurve curve) {
        int[] srcRegion = (int[])source.getRaw();
        float[] toneMap = curve.samples;
        int count = 0;

        for(int row = source.y; row < source.y + source.height; ++row) {
            int column = source.x;

            while(true) {
                if (column >= source.x + source.width) {
                    break;
                }

                int index = source.offset + (row - source.y) * source.stride + (column - source.x);
                int rVal = srcRegion[index];
                if (rVal > maxValue) {
                    rVal = maxValue;
                }
                else if (rVal < 0) {
                    rVal = 0;
                }

                target[count++] = toneMap[rVal];
                ++column;
            }
        }

    }

    /**
     * All three sources must share sources[0]'s width and height, because both the scratch size
     * and the pixel loop come from sources[0] alone. Results are written packed from index 0 of
     * the target arrays.
     */
    public void transformInts(IntBitmap[] sources, IntBitmap[] targets) {
        int rows = sources[0].height;
        int columns = sources[0].width;
        // Larger buffers left from an earlier image are reused. Entries past rows*columns are
        // never read.
        if (this.scratch == null || this.scratch[0].length < rows * columns) {
            float[][] buffers = new float[3][];

            for(int i = 0; i < 3; ++i) {
                buffers[i] = new float[rows * columns];
            }

            this.scratch = buffers;
        }

        int[][] sourceData = new int[3][];
        int[][] targetData = new int[3][];

        for(int channel = 0; channel < 3; ++channel) {
            sourceData[channel] = (int[])sources[channel].getRaw();
            targetData[channel] = (int[])targets[channel].getRaw();
            // A missing or too-short target array is replaced by one as long as the source's raw
            // array and installed with setRaw. Otherwise the caller's array is overwritten in
            // place.
            if (targetData[channel] == null || targetData[channel].length < sourceData[channel].length) {
                targetData[channel] = new int[sourceData[channel].length];
                targets[channel].setRaw(targetData[channel]);
            }

            // All three channels must be filled before mixing starts, because every output pixel
            // reads all three scratch buffers.
            fillFromIntLut(sources[channel], this.scratch[channel], this.inputMin[channel], this.toneCurves[channel]);
        }

        float[] first = this.scratch[X_INDEX];
        float[] second = this.scratch[Y_INDEX];
        float[] third = this.scratch[Z_INDEX];
        int[] out0 = targetData[X_INDEX];
        int[] out1 = targetData[Y_INDEX];
        int[] out2 = targetData[Z_INDEX];
        int[] curveTable = this.outputCurve.lookupTable;
        int idxBias = 0;

        // idxBias grows by width each row, so idx runs from 0 to rows*width-1 over the packed
        // scratch data.
        for(int rowIdx = 0; rowIdx < sources[0].height; ++rowIdx) {
            for(int idx = idxBias; idx < idxBias + sources[0].width; ++idx) {
                // Adding 0.5 before the int cast rounds non-negative sums half up, so 41.6 becomes
                // 42. The index is then clamped: a negative value takes entry 0, and a value at or
                // past the table length takes the last entry.
                int v = (int)(this.matrix[0] * first[idx] + this.matrix[1] * second[idx] + this.matrix[2] * third[idx] + 0.5);
                if (v < 0) {
                    out0[idx] = curveTable[0];
                }
                else if (v >= curveTable.length) {
                    out0[idx] = curveTable[curveTable.length - 1];
                }
                else {
                    out0[idx] = curveTable[v];
                }

                v = (int)(this.matrix[3] * first[idx] + this.matrix[4] * second[idx] + this.matrix[5] * third[idx] + 0.5);
                if (v < 0) {
                    out1[idx] = curveTable[0];
                }
                else if (v >= curveTable.length) {
                    out1[idx] = curveTable[curveTable.length - 1];
                }
                else {
                    out1[idx] = curveTable[v];
                }

                v = (int)(this.matrix[6] * first[idx] + this.matrix[7] * second[idx] + this.matrix[8] * third[idx] + 0.5);
                if (v < 0) {
                    out2[idx] = curveTable[0];
                }
                else if (v >= curveTable.length) {
                    out2[idx] = curveTable[curveTable.length - 1];
                }
                else {
                    out2[idx] = curveTable[v];
                }
            }

            idxBias += sources[0].width;
        }

    }

    /**
     * Follows the same steps as transformInts, but table values are cast to float and a
     * replacement target array is installed with setData.
     */
    public void transformFloats(FloatMatrix2[] sources, FloatMatrix2[] targets) {
        int rows = sources[0].height;
        int columns = sources[0].width;
        if (this.scratch == null || this.scratch[0].length < rows * columns) {
            float[][] buffers = new float[3][];

            for(int i = 0; i < 3; ++i) {
                buffers[i] = new float[rows * columns];
            }

            this.scratch = buffers;
        }

        float[][] sourceData = new float[3][];
        float[][] targetData = new float[3][];

        for(int channel = 0; channel < 3; ++channel) {
            sourceData[channel] = (float[])sources[channel].getRaw();
            targetData[channel] = (float[])targets[channel].getRaw();
            if (targetData[channel] == null || targetData[channel].length < sourceData[channel].length) {
                targetData[channel] = new float[sourceData[channel].length];
                targets[channel].setData(targetData[channel]);
            }

            fillFromFloatLut(sources[channel], this.scratch[channel], (float)this.inputMin[channel], this.toneCurves[channel]);
        }

        int[] curveTable = this.outputCurve.lookupTable;
        int rowIdx = 0;
        int idxBias = 0;

        while(true) {
            if (rowIdx < sources[0].height) {
                for(int idx = idxBias; idx < idxBias + sources[0].width; ++idx) {
                    // Uses the same matrix rows and clamping as transformInts, reading the scratch
                    // buffers directly.
                    int v = (int)(this.matrix[0] * this.scratch[X_INDEX][idx] + this.matrix[1] * this.scratch[Y_INDEX][idx] + this.matrix[2] * this.scratch[Z_INDEX][idx] + 0.5);
                    if (v < 0) {
                        targetData[0][idx] = (float)curveTable[0];
                    }
                    else if (v >= curveTable.length) {
                        targetData[0][idx] = (float)curveTable[curveTable.length - 1];
                    }
                    else {
                        targetData[0][idx] = (float)curveTable[v];
                    }

                    v = (int)(this.matrix[3] * this.scratch[X_INDEX][idx] + this.matrix[4] * this.scratch[Y_INDEX][idx] + this.matrix[5] * this.scratch[Z_INDEX][idx] + 0.5);
                    if (v < 0) {
                        targetData[1][idx] = (float)curveTable[0];
                    }
                    else if (v >= curveTable.length) {
                        targetData[1][idx] = (float)curveTable[curveTable.length - 1];
                    }
                    else {
                        targetData[1][idx] = (float)curveTable[v];
                    }

                    v = (int)(this.matrix[6] * this.scratch[X_INDEX][idx] + this.matrix[7] * this.scratch[Y_INDEX][idx] + this.matrix[8] * this.scratch[Z_INDEX][idx] + 0.5);
                    if (v < 0) {
                        targetData[2][idx] = (float)curveTable[0];
                    }
                    else if (v >= curveTable.length) {
                        targetData[2][idx] = (float)curveTable[curveTable.length - 1];
                    }
                    else {
                        targetData[2][idx] = (float)curveTable[v];
                    }
                }

                ++rowIdx;
                idxBias += sources[0].width;
                continue;
            }

            break;
        }

    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringUtils2.decode(""));
        StringBuilder indented = new StringBuilder("  ");
        TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(indented, LINE_SEP), StringResources.decode("")), DataConverter.doubleToString(0.4166666666666667));
        TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(indented, LINE_SEP), StringUtils2.decode("")), DataConverter.doubleToString(1.055));
        TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(indented, LINE_SEP), StringResources.decode("")), DataConverter.doubleToString(0.055));
        TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(indented, LINE_SEP), StringUtils2.decode("")), DataConverter.integerToString(this.inputMin[0])), StringResources.decode("")), DataConverter.integerToString(this.inputMin[1])), StringUtils2.decode("")), DataConverter.integerToString(this.inputMin[2]));
        TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(indented, LINE_SEP), StringResources.decode("")), DataConverter.integerToString(this.inputMax[0])), StringUtils2.decode("")), DataConverter.integerToString(this.inputMax[1])), StringResources.decode("")), DataConverter.integerToString(this.inputMax[2]));
        TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(indented, LINE_SEP), LINE_SEP), StringUtils2.decode("")), LINE_SEP), Options5.indent("  ", (new StringBuilder()).insert(0, StringResources.decode("")).append(this.toneCurves[0].toString()).toString())), LINE_SEP), Options5.indent("  ", (new StringBuilder()).insert(0, StringUtils2.decode("")).append(this.toneCurves[1].toString()).toString())), LINE_SEP), Options5.indent("  ", (new StringBuilder()).insert(0, StringResources.decode("")).append(this.toneCurves[2].toString()).toString()));
        TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(indented, LINE_SEP), LINE_SEP), StringUtils2.decode(""));

        for(int row = 0; row < 3; ++row) {
            TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(indented, LINE_SEP), "  ");

            for(int column = 0; column < 3; ++column) {
                // row*3+column follows the row-major layout that buildMatrix produces.
                TextAppender.appendIfNotNull(indented, this.matrix[row * 3 + column] + StringResources.decode(""));
            }
        }

        TextAppender.appendIfNotNull(indented, "");
        TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(indented, LINE_SEP), LINE_SEP), this.outputCurve.toString());
        TextAppender.appendIfNotNull(TextAppender.appendIfNotNull(builder, Options5.indentBuilder("  ", indented)), "");
        return TextAppender.appendIfNotNull(builder, "").toString();
    }
}
