package com.spire.pdf.packages;

public class RenderState {
    public static AffineMatrix7 SCALE_MATRIX = new AffineMatrix7(new double[]{0.001d, 0.0d, 0.0d, 0.001d, 0.0d, 0.0d});
    public long alpha;
    public boolean fill;
    public long smoothness;
    public long flatness;
    public long softMask;
    public long blendMode;
    public long bits;
    public long layer;
    public long dashPhase;
    public int mode;
    public long defaultColor = 8720;
    public long ctmSerial = Long.MIN_VALUE;
    public long lastId = Long.MIN_VALUE;
    public long lastKey = Long.MIN_VALUE;
    public long lastLayer = Long.MIN_VALUE;
    public long lastOffset = Long.MIN_VALUE;
    public long lastPage = Long.MIN_VALUE;
    public long lastSerial = Long.MIN_VALUE;
    public long lastStyle = Long.MIN_VALUE;
    public long lastTag = Long.MIN_VALUE;
    public long leading;
    public long lineCap;
    public long lineJoin;
    public long matrix0;
    public long matrix1;
    public long matrix2;
    public long matrix3;
    public long matrix4;
    public long matrix5;
    public long maxDepth = 50;
    public long minDepth = -100;
    public long miterLimit;
    public boolean negative;
    public long strokeWidth;

    public int precision = 2;
    public AffineMatrix7 matrix = null;
    public BoundingBox2 bounds = new BoundingBox2(0.0d, 0.0d, 0.0d, 0.0d);
    public double[] dashArray = new double[0];
}
