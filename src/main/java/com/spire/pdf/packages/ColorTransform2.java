/*
 * Base for colour conversions driven by a RecordFileReader's header and tables. create picks a
 * concrete transform from the header's colour-space codes and the requested direction and intent,
 * then binds the reader, direction and intent through setup. prepare, via reset2, must run after
 * that, since it reads the header and tables through that context. Subclasses implement evaluate;
 * applyDirect adds an optional per-channel scale and offset for forward transforms only, and
 * applyInverse for reverse ones only. buildLookupTable resamples a curve fetched by getCurve into
 * a 2048-entry ToneCurve.
 */
package com.spire.pdf.packages;

public abstract class ColorTransform2 {
    public static final float lowEndCoeff = 0.00287f;
    public static final float lowSlopeCoeff = 0.00336f;
    public static final float lowThresholdCoeff = 0.0034731f;
    private RecordFileReader context;
    private boolean enabled = false;
    private boolean forward;
    private int intent;
    /**
     * Per-channel correction value*scale+offset, applied only once reset2 has set enabled.
     */
    private float[] offset = new float[3];
    private float[] scale = new float[3];
    public static final float unitY = 1.0f;
    public static final float whitePointX = 0.9642f;
    public static final float whitePointZ = 0.8249f;

    /**
     * Forward transforms read from the source space and write to the connection space; reverse
     * ones swap the two, as getTargetKey mirrors.
     */
    public long getSourceKey() {
        return forward ? (long) context.getHeader().sourceSpace : context.getHeader().connectionSpace;
    }

    public long getTargetKey() {
        return forward ? (long) context.getHeader().connectionSpace : context.getHeader().sourceSpace;
    }

    public boolean isCompensated() {
        return false;
    }

    public static ColorTransform2 create(RecordFileReader colorReader, boolean forward, int intent) {
        ColorTransform2 transform = null;
        // intent 3 looks up the tables of intent 1
        int tableIntent = intent;
        if (intent == 3) {
            tableIntent = 1;
        }
        Visitable2 curve;
        if (forward) {
            // per-intent table, falling back to the intent 0 table
            curve = colorReader.findObject((int) (1093812784L + (tableIntent & 0xFFFFFFFFL)));
            if (curve == null) {
                curve = colorReader.findObject(1093812784);
            }
            if (curve != null) {
                // Only the listed source-space codes are accepted. The first group uses factory
                // kind 1, the second kind 2, and any other code throws
                // UnsupportedFeatureException.
                switch (colorReader.getHeader().sourceSpace) {
                    case 860048466:
                    case 1129142560:
                    case 1212961568:
                    case 1213421088:
                    case 1281450528:
                    case 1282766368:
                    case 1380401696:
                    case 1482250784:
                    case 1497588338:
                    case 1501067552:
                        transform = ColorTransformFactory.newTransform(1, curve);
                        break;
                    case 876825682:
                    case 1129142603:
                        transform = ColorTransformFactory.newTransform(2, curve);
                        break;
                    default:
                        throw new UnsupportedFeatureException(StringUtils2.format(TextCodecAlt.decodeString(""), colorReader.getHeader().sourceSpace));
                }
            }
        } else {
            // per-intent table, falling back to the intent 0 table
            curve = colorReader.findObject((int) (1110589744L + (tableIntent & 0xFFFFFFFFL)));
            if (curve == null) {
                curve = colorReader.findObject(1110589744);
            }
            if (curve != null) {
                // Reverse transforms accept only two connection-space codes, both built with
                // factory kind 1.
                switch (colorReader.getHeader().connectionSpace) {
                    case 1281450528:
                    case 1482250784:
                        transform = ColorTransformFactory.newTransform(1, curve);
                        break;
                    default:
                        throw new UnsupportedFeatureException(StringUtils2.format(LabelDecoder.decodeString(""), colorReader.getHeader().connectionSpace));
                }
            }
        }
        // With no table in the chosen direction, only two source-space codes still get a
        // transform, kinds 6 and 0, built without a curve. Any other code throws
        // InvalidHeaderException.
        if (curve == null) {
            switch (colorReader.getHeader().sourceSpace) {
                case 1196573017:
                    transform = ColorTransformFactory.newTransform(6, null);
                    break;
                case 1380401696:
                    transform = ColorTransformFactory.newTransform(0, null);
                    break;
                default:
                    throw new InvalidHeaderException();
            }
        }
        // Fires when the factory returns null.
        if (transform == null) {
            throw new NullTransformException();
        }
        transform.setup(colorReader, forward, intent);
        return transform;
    }

    private void setup(RecordFileReader context, boolean forward, int intent) {
        this.context = context;
        this.forward = forward;
        this.intent = intent;
    }

    public abstract void evaluate(float[] input);

    public void applyInverse(float[] input) {
        if (enabled) {
            if (!forward) {
                applyScaleOffset(input);
            }
        }
    }

    /** Sets up the scaling and offset that the rendering intent asks for; subclasses add their own tables. */
    public void prepare() {
        reset2();
    }

    public void reset2() {
        // Only intents 0 and 3 turn on the correction; other intents leave enabled as it was.
        switch (intent) {
            case 0:
                // Applies only when the header's createdAt, read as unsigned, is below 67108864.
                if ((context.getHeader().createdAt & 0xFFFFFFFFL) < 67108864) {
                    enabled = true;
                    scale[0] = 0.9965153f;
                    scale[1] = 0.9965269f;
                    scale[2] = 0.9965208f;
                    offset[0] = 0.0016800256f;
                    offset[1] = 0.0017365766f;
                    offset[2] = 0.0014350219f;
                    // Reverse mode inverts y = x*s + o into x = y*(1/s) - o/s. With s = 0.9965153
                    // the scale becomes about 1.003497, and the offset becomes -o times that.
                    if (!forward) {
                        scale[0] = 1f / scale[0];
                        scale[1] = 1f / scale[1];
                        scale[2] = 1f / scale[2];
                        offset[0] = -offset[0] * scale[0];
                        offset[1] = -offset[1] * scale[1];
                        offset[2] = -offset[2] * scale[2];
                    }
                }
                break;
            case 3:
                // scale by the ratio of the stored white point to the header's white point
                Visitable2 visitable = context.findObject(2004119668);
                // A missing or wrongly typed record throws, even though scaling is applied only
                // when the two points are compatible.
                if (visitable == null || !(visitable instanceof MatrixRecord)) {
                    throw new InvalidCurveException();
                }
                MatrixRecord matrix = (MatrixRecord) visitable;
                if (ColorantValidator.isCompatible(matrix.getMatrix(), this.context.getHeader().footer)) {
                    enabled = true;
                    scale[0] = matrix.getMatrix().x / context.getHeader().footer.x;
                    scale[1] = matrix.getMatrix().y / context.getHeader().footer.y;
                    scale[2] = matrix.getMatrix().z / context.getHeader().footer.z;
                    // Reverse mode uses the reciprocal ratio, and offsets are zeroed, so this
                    // intent is a pure per-channel scale.
                    if (!forward) {
                        scale[0] = 1f / scale[0];
                        scale[1] = 1f / scale[1];
                        scale[2] = 1f / scale[2];
                    }
                    offset[2] = 0f;
                    offset[1] = 0f;
                    offset[0] = 0f;
                }
                break;
        }
    }

    public void applyDirect(float[] input) {
        if (enabled) {
            if (forward) {
                applyScaleOffset(input);
            }
        }
    }

    private void applyScaleOffset(float[] payload) {
        // For this connection-space code the payload is converted with labToRgb, or the expanded
        // variant when isCompensated, before scaling and converted back afterwards. The scale and
        // offset therefore act in the converted space, and each scaled channel passes through
        // clampNonNegative.
        if (context.getHeader().connectionSpace == 1281450528) {
            if (isCompensated()) {
                ColorSpaceConverter2.labToRgbExpanded(payload, false);
            } else {
                ColorSpaceConverter2.labToRgb(payload, false);
            }
        }
        payload[0] = ColorMathUtils.clampNonNegative(payload[0] * scale[0] + offset[0]);
        payload[1] = ColorMathUtils.clampNonNegative(payload[1] * scale[1] + offset[1]);
        payload[2] = ColorMathUtils.clampNonNegative(payload[2] * scale[2] + offset[2]);
        if (context.getHeader().connectionSpace == 1281450528) {
            if (isCompensated()) {
                ColorSpaceConverter2.rgbToLabEncoded(payload, false);
            } else {
                ColorSpaceConverter2.rgbToLab(payload, false);
            }
        }
    }

    public EasingFunction getCurve(int tableId) {
        EasingFunction curve = null;
        Visitable2 record = context.findObject(tableId);
        // Throws InvalidCurveException instead of returning null when the id is absent or not an
        // EasingFunction.
        if (record == null || !(record instanceof EasingFunction)) {
            throw new InvalidCurveException();
        }
        curve = (EasingFunction) record;
        return curve;
    }

    public RecordFileReader getContext() {
        return context;
    }

    public boolean isForward() {
        return forward;
    }

    public EasingFunction buildLookupTable(int tableId) {
        EasingFunction source = getCurve(tableId);
        // The source is reset before sampling. Sample i is taken at i/2047, so index 0 reads 0.0,
        // index 1023 reads about 0.49976 and index 2047 reads exactly 1.0.
        source.reset2();
        ToneCurve toneCurve = new ToneCurve();
        toneCurve.setSamples(new float[2048]);
        int i = 0;
        do {
            toneCurve.getSamples()[i] = source.findParameter((float) i / 2047.0f);
        } while (++i < 2048);
        return toneCurve;
    }
}
