package com.spire.pdf.packages;

public abstract class ToneCurve extends Visitable2 {
	public float[] samples = null;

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

	public abstract float evaluate(float t);

	public abstract boolean isLinear();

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
}
