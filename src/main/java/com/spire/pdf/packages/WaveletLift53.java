/*
 * Inverse reversible 5/3 integer lifting that rebuilds one interleaved line from its low-pass and
 * high-pass samples. Each synthesis method first undoes the update step on the samples rebuilt
 * from the low-pass input, then undoes the prediction step on the rest from their rebuilt
 * neighbours. At each edge a missing neighbour is replaced by mirroring the one present, which
 * gives the doubled terms.
 */
package com.spire.pdf.packages;

public class WaveletLift53 extends WaveletFilterBase {

	@Override
	public int getAnalysisHighNegSupport() {
		return 1;
	}

	@Override
	public int getAnalysisLowNegSupport() {
		return 2;
	}

	@Override
	public boolean isReversible() {
		return true;
	}

	@Override
	public int getAnalysisHighPosSupport() {
		return 1;
	}

	@Override
	public int getSynthesisLowNegSupport() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return WaveletFilterTypes.FILTER_5X3;
	}

	@Override
	public int getAnalysisLowPosSupport() {
		return 2;
	}

	/**
	 * Even output positions come from in, odd positions from hh, and out advances by ostep.
	 * Example with L=[10,20] and H=[2,4]: out[0]=10-1=9, out[2]=20-2=18, out[1]=2+13=15,
	 * out[3]=4+18=22.
	 */
	@Override
	public void synthesizeLowFirst(final int[] in, int in_offset, final int ll, final int lstep,
			final int[] hh, int hh_offset, final int hl, final int hstep,
			final int[] out, int out_offset, final int ostep) {
		final int length = ll + hl;
		final int ostep2 = (ostep << 1);

		// even samples: undo the update step
		if (length > 1) {
			// (hh+1)>>1 equals (2*hh+2)>>2, the mirrored form of the general update for the first
			// sample.
			out[out_offset] = in[in_offset] - (hh[hh_offset] + 1 >> 1);
		} else {
			out[out_offset] = in[in_offset];
		}

		int in_pos = in_offset + lstep;
		int hh_pos = hh_offset + hstep;
		int out_pos = out_offset + ostep2;
		for (int i = 2; i < (length - 1); i+=2) {
			out[out_pos] = in[in_pos] - (hh[hh_pos - hstep] + hh[hh_pos] + 2 >> 2);
			in_pos += lstep;
			hh_pos += hstep;
			out_pos += ostep2;
		}

		if ((length % 2) == 1 && (length > 2)) {
			out[out_pos] = in[in_pos] - (hh[hh_pos - hstep] * 2 + 2 >> 2);
		}

		// odd samples: undo the prediction step
		out_pos = out_offset + ostep;
		for (int i = 1; i < (length - 1); i+=2) {
			out[out_pos] = hh[hh_offset] + (out[out_pos - ostep] + out[out_pos + ostep] >> 1);
			hh_offset += hstep;
			out_pos += ostep2;
		}

		if (((length % 2) == 0) && (length > 1)) {
			out[out_pos] = hh[hh_offset] + out[out_pos - ostep];
		}
	}

	@Override
	public int getSynthesisHighNegSupport() {
		return 2;
	}

	@Override
	public int getSynthesisLowPosSupport() {
		return 1;
	}

	@Override
	public String toString() {
		return FilterStrings.decode("");
	}

	@Override
	public int getSynthesisHighPosSupport() {
		return 2;
	}

	/**
	 * An even d needs b of at least 2 and c of at least 1; an odd d needs both at least 2.
	 */
	@Override
	public boolean hasSufficientOverlap(final int b, final int c, final int d) {
		if ((d % 2) == 0) {
			return ((b >= 2) && (c >= 1));
		} else {
			return ((b >= 2) && (c >= 2));
		}
	}

	/**
	 * Here the line starts with a high-pass sample, so the low-pass samples in rebuild the odd
	 * positions first and hl then gives the even positions from them.
	 */
	@Override
	public void synthesizeHighFirst(final int[] in, int in_offset, final int ll, final int lstep,
			final int[] hl, int hl_offset, final int hh, final int hstep,
			final int[] out, int out_offset, final int ostep) {
		final int length = ll + hh;
		final int ostep2 = (ostep << 1);

		// odd samples: undo the update step
		int out_pos = out_offset + ostep;
		int hl_pos = hl_offset;

		for (int n = 1; n < length - 1; hl_pos += hstep, n += 2) {
			out[out_pos] = in[in_offset] - (hl[hl_pos] + hl[hl_pos + hstep] + 2 >> 2);

			in_offset += lstep;
			out_pos += ostep2;
		}
		if ((length > 1) && ((length & 0x1) == 0)) {

			out[out_pos] = in[in_offset] - (hl[hl_pos] * 2 + 2 >> 2);
		}

		// even samples: undo the prediction step
		if (length > 1) {
			out[out_offset] = hl[hl_offset] + out[(out_offset + ostep)];
		} else {

			// With a single sample there are no neighbours, so the value is just the high-pass
			// sample halved by an arithmetic shift.
			out[out_offset] = (hl[hl_offset] >> 1);
		}

		hl_pos = hl_offset + hstep;
		out_pos = out_offset + ostep2;

		for (int j = 2; j < length - 1; j += 2) {

			out[out_pos] = hl[hl_pos] + (out[out_pos - ostep] + out[out_pos + ostep] >> 1);

			hl_pos += hstep;

			out_pos += ostep2;
		}

		if (((length & 0x1) == 1) && (length > 1)) {
			out[out_pos] = hl[hl_pos] + out[out_pos - ostep];
		}
	}
}
