/*
 * A curve evaluated on inputs clamped to [0, 1]: no samples gives the identity, one sample is a
 * power exponent, and more samples form a table interpolated linearly. load checks the header
 * before reading samples. findParameter inverts evaluate by bisection, and create fills a table
 * from an AxisValue curve.
 */
package com.spire.pdf.packages;

public class ToneCurve extends EasingFunction {
    @Override
    public boolean isLinear() {
        boolean linear = false;

        // An empty table is linear. With several samples, each must lie within 1e-7 of index /
        // lastIndex; with 3 samples they must be 0, 0.5 and 1. A single sample counts when its
        // scaled exponent passes isOne.
        if (getSamples().length == 0) {
            linear = true;
        } else {
            if (getSamples().length != 1) {
                int lastIndex = samples.length - 1;
                for (int index = 0; index < samples.length; ++index) {
                    if (PdfMath.absFloat(samples[index] - (float) index / lastIndex) > 1.0E-7F) {
                        return linear;
                    }
                }
                return true;
            }
            linear = ColorMathUtils.isOne(samples[0] * 65535.0F / 256.0F);
        }

        return linear;
    }

    @Override
    public void reset() {
        if (signature != 1668641398) {
            throw new InvalidHeaderException();
        }
    }

    @Override
    public void load(DataReader dataReader) {
        // reset checks the signature before anything else is read, so a wrong header throws before
        // the sample count is used.
        long value = dataReader.readUnsignedInt();
        signature = ((int) value);

        reset();

        dataLength = dataReader.readUnsignedInt();
        value = dataReader.readUnsignedInt();
        samples = dataReader.readFloats((int) value);
    }

    @Override
    public float evaluate(float v) {
        if (v < 0.0F) {
            v = 0.0F;
        }

        if (v > 1.0) {
            v = 1.0F;
        }

        if (samples.length != 0) {
            int count = samples.length;
            if (count == 1) {
                v = (float) PdfMath.powDouble(v, (float) (samples[0] * 65535.0 / 256.0));
            } else {
                // With 5 samples and v = 0.3: scaled is 1.2, index 1 and fraction 0.2, giving
                // samples[1] + 0.2 * (samples[2] - samples[1]). v = 1 reaches index 4, the last,
                // and returns it directly, so samples[index + 1] is never read past the end.
                int lastIndex = samples.length - 1;
                int index = (int) ((float) lastIndex * v);
                if (index == lastIndex) {
                    return samples[index];
                }

                float scaled = (float) lastIndex * v;
                float fraction = scaled - (float) index;
                float low = samples[index];
                float high = samples[index + 1];
                v = fraction * (high - low) + low;
                // Only the upper bound is clamped after interpolation.
                if (v > 1.0) {
                    v = 1.0F;
                }
            }
        }

        return v;
    }

    // ---- from ToneCurve.2 ----

	public float[] samples = null;

	/**
	 * Halves [paramStart, paramEnd] by comparing y with evaluate at the midpoint, which finds the
	 * inverse where the curve does not decrease. Once the interval is at most 1e-5 wide, the
	 * endpoint whose value is nearer y is returned.
	 */
	private float bisectParameter(float y, float paramStart, float valueStart, float paramEnd, float valueEnd) {
		if (y <= valueStart) {
			return paramStart;
		}
		
		if(y >= valueEnd){
			return paramEnd;
		}

		if (paramEnd - paramStart <= 1e-05) {
			if (PdfMath.absFloat(y - valueStart) < PdfMath.absFloat(valueEnd - y)) {
				return paramStart;
			} else {
				return paramEnd;
			}
		}

		float paramMid = (paramStart + paramEnd) / 2.0F;
		float valueMid = evaluate(paramMid);

		if (y <= valueMid)
			return bisectParameter(y, paramStart, valueStart, paramMid, valueMid);
		else {
			return bisectParameter(y, paramMid, valueMid, paramEnd, valueEnd);
		}
	}

	public void reset2() {
	}

	public float findParameter(float y) {
		return bisectParameter(y, 0.0F, evaluate(0.0F), 1.0F, evaluate(1.0F));
	}

	public float[] getSamples() {
		return samples;
	}

	public void setSamples(float[] tableData) {
		samples = tableData;
	}

	/**
	 * The lookup table of a colour profile's tone curve over the given number of input values,
	 * each from 0 to 1: a gamma curve where the curve holds a single entry (an 8.8 exponent), the
	 * identity where it holds none, and otherwise its entries interpolated linearly.
	 */
	public static ToneCurve create(AxisValue curve, int inputCount) {
		float[] table = new float[inputCount];
		for (int i = 0; i < inputCount; i++) {
			// A single input maps to x = 0, which avoids dividing by zero; an inputCount of 0
			// gives an empty table.
			double x = inputCount == 1 ? 0.0 : (double) i / (inputCount - 1);
			double y;
			if (curve.size == 0) {
				y = x;
			} else if (curve.size == 1) {
				y = Math.pow(x, AxisValue.toGamma(curve.getValue(0)));
			} else {
				double position = x * (curve.size - 1);
				int low = (int) Math.floor(position);
				// At x = 1, position is size - 1, so high is clamped to the same index and y
				// equals the last value.
				int high = Math.min(low + 1, curve.size - 1);
				double lowValue = AxisValue.toDouble(curve.getValue(low));
				double highValue = AxisValue.toDouble(curve.getValue(high));
				y = lowValue + (highValue - lowValue) * (position - low);
			}
			table[i] = (float) y;
		}
		ToneCurve result = new ToneCurve();
		result.setSamples(table);
		return result;
	}
}
