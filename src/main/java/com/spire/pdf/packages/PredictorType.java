package com.spire.pdf.packages;

/**
 * The values of a TIFF image's Predictor tag (317): no prediction, horizontal differencing,
 * or floating-point prediction.
 */
public final class PredictorType {
    public static final int NONE = 1;
    public static final int HORIZONTAL = 2;
    public static final int FLOATING_POINT = 3;

    private PredictorType() {
    }

    static {
        TypeRegistry4.register(new TypeDescriptor(PredictorType.class, Integer.class));
    }
}
