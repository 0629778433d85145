/*
 * Base for encoders that hold a width-by-height region at left/top and a PixelSink target;
 * rowStride and rowCount stay 0 unless set. advance splits a span along a dash pattern, calling
 * emitRun for dash-on pieces and skipRun for gaps.
 */
package com.spire.pdf.packages;

public abstract class RunEncoder {
	public int width;
	public int height;
	public int left;
	public int top;
	public int rowStride;
	public PixelSink target;
	public int rowCount;

	public RunEncoder(int paramInt1, int paramInt2, int paramInt3, int paramInt4,
			PixelSink paramPixelSink) {
		this.width = paramInt1;
		this.height = paramInt2;
		this.left = paramInt3;
		this.top = paramInt4;
		this.target = paramPixelSink;
	}

	public abstract void writeRow(int[] paramArrayOfInt, int paramInt);

	public abstract void flush();

	public void advance(int paramInt, DashPattern paramDashPattern) {
		// f is what is left of the current dash. Its whole part is used at once and its fraction
		// carries into the next dash: dash 5.5 with phase 2 gives i 3 and f 0.5.
		float f = paramDashPattern.dashes[paramDashPattern.dashIndex]
				- paramDashPattern.phase;
		int i = (int) f;
		f -= i;
		while (paramInt > i) {
			if (paramDashPattern.dashOn)
				emitRun(i);
			else
				skipRun(i);
			paramInt -= i;
			f += paramDashPattern.nextDash();
			i = (int) f;
			f -= i;
		}
		// The last piece, shorter than the current dash, is also reported to the pattern's
		// advance; a zero length does nothing.
		if (paramInt > 0) {
			if (paramDashPattern.dashOn)
				emitRun(paramInt);
			else
				skipRun(paramInt);
			paramDashPattern.advance(paramInt);
		}
	}

	public abstract void emitRun(int paramInt);

	public abstract void skipRun(int paramInt);
}
