package com.spire.pdf.packages;

public interface NumericSink {

    int writeFloats(float[] values);

    int writeDoubles(double[] values);

    int flush();

    /** The rule that tells the inside of the path, as flush gives it (0 even-odd, 1 non-zero). */
    default int getWindingRule() {
        return flush();
    }

    boolean isClosed();

    void reset();

    int MODE_ZERO = 0;
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int MODE_THREE = 3;
    int MODE_FOUR = 4;

    int MODE_ALT_ZERO = 0;
    int MODE_ALT_ONE = 1;
}
