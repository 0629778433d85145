/*
 * Evaluates a sampled function described by PDF's Size, BitsPerSample, Order, Encode and Decode
 * entries. parse reads those entries and, when the object resolves to a stream, unpacks its bytes
 * into samples normalized to 0..1. calculate clips each input to its domain and maps it through
 * Encode onto grid coordinates. It then blends the neighbouring samples multilinearly and maps the
 * result through Decode, clipped to the range. Absent Encode or Decode arrays fall back to
 * defaults taken from the sizes and the range.
 */
package com.spire.pdf.packages;

public class SampledFunction extends PdfFunction {
    public static final int MAX_COMPONENTS = 3;
    public static final int DEFAULT_ORDER = 1;
    /**
     * Normalized samples, rangeCount() values per grid point, with the first input varying
     * fastest.
     */
    private double[] samples;
    private float[] decodeValues;
    private int bitsPerSample;
    private int[] sizes;
    private float[] encodeValues;
    private int order;

    public SampledFunction() {
        super(0);
        this.order = 1;
    }

    /**
     * Each size, and then the product with outputs, is checked against Integer.MAX_VALUE after
     * every multiply, so the long count cannot overflow. data must hold count × bps bits.
     */
    private double[] unpackSamples(int[] sizes, int outputs, int bps, byte[] data) {
        long count = 1;
        int i = 0;
        while (i < sizes.length) {
            int i2 = i + 1;
            if (sizes[i] < 0) {
                throw new IllegalArgumentException("Invalid sample size");
            }
            count *= sizes[i];
            if (count > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("Sample count too large");
            }
            i = i2;
        }
        if (outputs < 0) {
            throw new IllegalArgumentException("Invalid output count");
        }
        count *= outputs;
        if (count > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Sample count too large");
        }
        if (bps < 1 || data == null || count * bps > ((long) data.length) * 8L) {
            throw new IllegalArgumentException("Insufficient sample data");
        }
        int totalCount = (int) count;
        double[] samples = new double[totalCount];
        double scale = 1.0d / (Math.pow(2.0d, (double) bps) - 1.0d);
        int pos = 0;
        int bitPos = 0;
        long sample = 0;
        int i3 = 0;
        // Bits are read most significant first. Whole bytes are shifted in until bps bits are
        // available, the top bps bits form the value and the rest carry over. With bps = 4 and
        // byte 163 (1010 0011), the samples are 10/15 ≈ 0.667 and then 3/15 = 0.2.
        while (i3 < totalCount) {
            while (bitPos < bps) {
                if (pos >= data.length) {
                    throw new IllegalArgumentException("Insufficient sample data");
                }
                sample <<= 8;
                int i4 = pos + 1;
                sample |= data[pos] & 255;
                bitPos += 8;
                pos = i4;
            }
            int bitPos2 = bitPos - bps;
            samples[i3] = ((double) (sample >> bitPos2)) * scale;
            sample &= (1 << bitPos2) - 1;
            i3++;
            bitPos = bitPos2;
        }
        return samples;
    }

    /**
     * Maps a linearly from [Amin, Amax] onto [BMin, BMax], so 5 in [0, 10] onto [0, 100] gives 50.
     * A zero-width range on either side returns BMin instead of dividing by zero.
     */
    public static float interpolate(float a, float Amin, float Amax, float BMin, float BMax) {
        if (Amin == Amax || BMin == BMax) {
            return BMin;
        }
        return BMin + (((BMax - BMin) * (a - Amin)) / (Amax - Amin));
    }

    public int getBitsPerSample() {
        return this.bitsPerSample;
    }

    public void setEncodeValues(float[] encode) {
        this.encodeValues = encode;
    }

    public void setSamples(double[] samples) {
        this.samples = samples;
    }

    public int getOrder() {
        return this.order;
    }

    public double[] getSamples() {
        return this.samples;
    }

    /**
     * Without a Decode array, output n is decoded into the function's own range bounds.
     */
    public float getDecodeValue(int n) {
        return this.decodeValues != null ? this.decodeValues[n] : rangeAt(n);
    }

    public void setDecodeValues(float[] decode) {
        this.decodeValues = decode;
    }

    @Override
    public float[] calculate(float[] args, int inputsOffset, float[] results, int resultsOffset) {
        // Each corner of the enclosing grid cell picks the lower or upper neighbour on every
        // input, giving 2^m corners for m inputs.
        int n = 1 << domainCount();
        float[] weights = new float[n];
        int[] offsets = new int[n];
        for (int i = 0; i < n; i++) {
            weights[i] = 1.0f;
        }
        // The stride starts at rangeCount() because each grid point stores that many outputs. It
        // grows by each size, so later inputs step over whole blocks.
        int stride = rangeCount();
        int bit = 1;
        for (int k = 0; k < domainCount(); k++) {
            float domainMin = domainAt(k * 2);
            float domainMax = domainAt((k * 2) + 1);
            float x = interpolate(Math.min(Math.max(args[inputsOffset + k], domainMin), domainMax), domainMin, domainMax, getEncodeValue(k * 2), getEncodeValue((k * 2) + 1));
            int sz = getSize(k);
            x = Math.min(Math.max(x, 0.0f), (float) (sz - 1));
            // At the top edge (x = sz − 1, sz > 1), x0 moves down one so that x0 + 1 stays inside
            // the grid. Take size 3: x = 1.5 gives x0 = 1 and cb = ca = 0.5, while x = 2 gives x0
            // = 1, cb = 0 and ca = 1.
            int x0 = x < ((float) (sz - 1)) || sz == 1 ? (int) Math.floor((double) x) : (int) (x - 1.0f);
            float cb = (float) ((x0 + 1) - x);
            float ca = x - ((float) x0);
            int x1 = x0 * stride;
            int offset0 = x1;
            // On a single-point axis x is 0, so cb = 1, ca = 0 and both neighbours share one
            // offset.
            int offset1 = sz == 1 ? offset0 : offset0 + stride;
            // Bit k of the corner index selects the upper neighbour on input k; weights multiply
            // across inputs and offsets add.
            for (int i2 = 0; i2 < n; i2++) {
                if ((i2 & bit) != 0) {
                    weights[i2] = weights[i2] * ca;
                    offsets[i2] = offsets[i2] + offset1;
                } else {
                    weights[i2] = weights[i2] * cb;
                    offsets[i2] = offsets[i2] + offset0;
                }
            }
            stride *= sz;
            bit <<= 1;
        }
        for (int r = 0; r < rangeCount(); r++) {
            float value = 0.0f;
            for (int i3 = 0; i3 < n; i3++) {
                value += ((float) getSamples()[offsets[i3] + r]) * weights[i3];
            }
            // The blended value, in 0..1, is mapped into the Decode bounds and then clipped to the
            // range for output r.
            results[resultsOffset + r] = Math.min(Math.max(interpolate(value, 0.0f, 1.0f, getDecodeValue(r * 2), getDecodeValue((r * 2) + 1)), rangeAt(r * 2)), rangeAt((r * 2) + 1));
        }
        return results;
    }

    public int getSize(int i) {
        return this.sizes[i];
    }

    public void setBitsPerSample(int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    @Override
    public void parse(PdfObject3 obj) {
        PdfStream stream = null;
        PdfObject3 sizeObj = ConformanceChecks.getDictEntry(obj, "Size");
        if (sizeObj == null) {
            try {
                throw new Exception(SignatureUtils.decodeString(""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        PdfArray2 sizeArray = null;
        PdfArray2 sizes = null;
        try {
            // Size may be a direct array or an indirect reference that is resolved first; Encode
            // and Decode below follow the same rule.
            sizeArray = sizeObj instanceof PdfReference2 ? (PdfArray2) TypeUtil.<PdfArray2>cast(TypeUtil.<PdfReference2>cast(sizeObj, PdfReference2.class).resolve(), PdfArray2.class) : (PdfArray2) TypeUtil.<PdfArray2>cast(sizeObj, PdfArray2.class);
            sizes = sizeArray;
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }

        int[] list = new int[sizeArray.size()];
        int i = 0;
        while (i < sizes.size()) {
            list[i] = ((PdfNumber2) TypeUtil.<PdfNumber2>cast(sizes.getItem(i), PdfNumber2.class)).intValue();
            i++;
        }

        setSizes(list);
        PdfObject3 bpsObj = ConformanceChecks.getDictEntry(obj, "BitsPerSample");
        if (bpsObj == null) {
            try {
                throw new Exception(XorStringCodec2.decodeString(""));
            } catch (Exception ex3) {
                ex3.printStackTrace();
            }
        }
        setBitsPerSample(((PdfNumber2) TypeUtil.<PdfNumber2>cast(bpsObj, PdfNumber2.class)).intValue());
        PdfObject3 orderObj = ConformanceChecks.getDictEntry(obj, "Order");
        // Order keeps its constructor default of 1 unless the dictionary sets it.
        if (orderObj != null) {
            setOrder(((PdfNumber2) TypeUtil.<PdfNumber2>cast(orderObj, PdfNumber2.class)).intValue());
        }

        PdfObject3 encodeObj = ConformanceChecks.getDictEntry(obj, "Encode");
        // Encode and Decode are optional; when they are absent the fields stay null and the
        // getters supply defaults.
        if (encodeObj != null) {
            PdfArray2 encodeArray = null;
            PdfArray2 encode = null;
            try {
                encodeArray = encodeObj instanceof PdfReference2 ? (PdfArray2) TypeUtil.<PdfArray2>cast(TypeUtil.<PdfReference2>cast(encodeObj, PdfReference2.class).resolve(), PdfArray2.class) : (PdfArray2) TypeUtil.<PdfArray2>cast(encodeObj, PdfArray2.class);
                encode = encodeArray;
            } catch (Exception ex4) {
                ex4.printStackTrace();
            }

            float[] fenc = new float[encodeArray.size()];
            i = 0;
            while (i < encode.size()) {
                fenc[i] = ((PdfNumber2) TypeUtil.<PdfNumber2>cast(encode.getItem(i), PdfNumber2.class)).floatValue();
                i++;
            }

            setEncodeValues(fenc);
        }

        PdfObject3 decodeObj = ConformanceChecks.getDictEntry(obj, "Decode");
        if (decodeObj != null) {
            PdfArray2 decodeArray = null;
            PdfArray2 decode = null;
            try {
                decodeArray = decodeObj instanceof PdfReference2 ? (PdfArray2) TypeUtil.<PdfArray2>cast(TypeUtil.<PdfReference2>cast(decodeObj, PdfReference2.class).resolve(), PdfArray2.class) : (PdfArray2) TypeUtil.<PdfArray2>cast(decodeObj, PdfArray2.class);
                decode = decodeArray;
            } catch (Exception ex5) {
                ex5.printStackTrace();
            }

            float[] fdec = new float[decodeArray.size()];
            int i2 = 0;
            while (i2 < decode.size()) {
                fdec[i2] = ((PdfNumber2) TypeUtil.<PdfNumber2>cast(decode.getItem(i2), PdfNumber2.class)).floatValue();
                i2++;
            }
            setDecodeValues(fdec);
        }

        // Samples are unpacked only when the function object is a reference that resolves to a
        // stream. Filters are applied first so the buffer holds decoded bytes.
        if (obj instanceof PdfReference2) {
            try {
                stream = (PdfStream) TypeUtil.<PdfStream>cast(TypeUtil.<PdfReference2>cast(obj, PdfReference2.class).resolve(), PdfStream.class);
            } catch (Exception ex6) {
                ex6.printStackTrace();
                stream = null;
            }

            if (stream != null) {
                try {
                    stream.applyFilters();
                } catch (Exception ex7) {
                    ex7.printStackTrace();
                }

                // rangeCount() gives the number of outputs stored per grid point, so the range
                // must be known before this call.
                setSamples(unpackSamples(this.sizes, rangeCount(), this.bitsPerSample, stream.getBuffer().toByteArray()));
            }
        }
    }

    public void setSizes(int[] sizes) {
        this.sizes = sizes;
    }

    /**
     * The default Encode pair for input i is [0, size − 1]; with size 5, n = 0 gives 0 and n = 1
     * gives 4.
     */
    public float getEncodeValue(int n) {
        return this.encodeValues != null ? this.encodeValues[n] : (n % 2 == 0 ? 0.0f : (float) (getSize(n / 2) - 1));
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
