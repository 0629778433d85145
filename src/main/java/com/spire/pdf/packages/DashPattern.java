/*
 * Tracks a position along a repeating list of alternating on and off lengths. The constructor
 * reduces the starting phase to an entry index and an offset inside that entry. advance moves
 * along by a distance and flips dashOn at each entry boundary. The copy methods return a new
 * pattern at the current point, optionally reversed or scaled, and also move this one on.
 */
package com.spire.pdf.packages;

public class DashPattern {
	/**
	 * Running total of every distance passed to advance; only advance adds to it.
	 */
	public float traveled;
	public float[] dashes;
	public float[] reversedDashes;
	/**
	 * Distance already used inside dashes[dashIndex], kept below that entry's length by advance.
	 */
	public float phase;
	public boolean dashOn;
	public int dashIndex;

	public DashPattern() {
	}

	public DashPattern(float[] dashes, float phase) {
		this.dashes = dashes;
		this.phase = phase;

		reversedDashes = new float[dashes.length];
		int endsIdx = dashes.length - 1;
		for (int dashIdx = 0; dashIdx < dashes.length; dashIdx++, endsIdx--) {
			reversedDashes[endsIdx] = dashes[dashIdx];
		}

		dashIndex = 0;
		// Skips whole entries until phase fits; with dashes {3, 2} and phase 4 it subtracts 3 and
		// stops at index 1 with phase 1, an off entry. The test is strict, so a phase equal to an
		// entry stays in that entry. An empty dashes array throws here.
		while (phase > dashes[dashIndex]) {
			phase -= dashes[dashIndex];
			dashIndex = (dashIndex + 1) % dashes.length;
		}
		this.phase = phase;
		dashOn = ((dashIndex % 2) == 0);
	}

	public void advance(float distance) {
		traveled += distance;

		float p = phase + distance;
		// With dashes {3, 2} at index 0, phase 1, advancing 4 gives p = 5, then 2 at index 1
		// (off), then 0 at index 0 (on).
		while (p >= dashes[dashIndex]) {
			p -= dashes[dashIndex];
			dashIndex = (dashIndex + 1) % dashes.length;
			this.dashOn = !this.dashOn;
		}
		this.phase = p;
	}

	public DashPattern copyAdvancedOrReversed(float distance, boolean reversed) {
		DashPattern dash = new DashPattern();
		dash.dashes = new float[this.dashes.length];

		if (reversed) {
			// Here this pattern moves first and the copy starts from where it stops, measured from
			// the far end: with dashes {3, 2}, index 0 and phase 2, the copy gets phase 1 and
			// index 1 of {2, 3}, which is the same length-3 entry.
			advance(distance);

			dash.phase = this.dashes[this.dashIndex] - this.phase;
			dash.dashOn = this.dashOn;
			dash.dashIndex = this.reversedDashes.length - dashIndex - 1;
			// The copy shares this pattern's arrays, and its own reversedDashes stays unset.
			dash.dashes = this.reversedDashes;
		} else {
			// Here the copy keeps the state from before the move and only this pattern advances.
			dash.phase = this.phase;
			dash.dashOn = this.dashOn;
			dash.dashIndex = this.dashIndex;
			dash.dashes = this.dashes;
			advance(distance);
		}

		return dash;
	}

	/*
	 * Copy this pattern, advancing as needed and optionally reversing, and
	 * scaling the copy.
	 */
	public DashPattern copyScaledAdvanced(double scale, float advance, boolean reverse) {
		DashPattern dash = new DashPattern();
		dash.dashes = new float[this.dashes.length];

		if (reverse) {
			advance(advance);

			// Same mirroring as copyAdvancedOrReversed, but the copy gets its own array with each
			// length multiplied by scale, and the phase is scaled to match.
			dash.phase = (float) ((this.dashes[this.dashIndex] - this.phase) * scale);
			dash.dashOn = this.dashOn;
			dash.dashIndex = this.reversedDashes.length - dashIndex - 1;

			for (int i = 0; i < this.reversedDashes.length; i++) {
				dash.dashes[i] = (float) (this.reversedDashes[i] * scale);
			}
		} else {
			dash.phase = (float) (this.phase * scale);
			dash.dashOn = this.dashOn;
			dash.dashIndex = this.dashIndex;

			for (int i = 0; i < this.dashes.length; i++) {
				dash.dashes[i] = (float) (this.dashes[i] * scale);
			}

			advance(advance);
		}

		return dash;
	}

	/*
	 * Copy this pattern, advancing as needed.
	 */
	public DashPattern copyAdvanced(float distance) {
		DashPattern dash = new DashPattern();
		dash.phase = this.phase;
		dash.dashOn = this.dashOn;
		dash.dashIndex = this.dashIndex;
		dash.dashes = this.dashes;

		// Only the copy moves; this pattern keeps its state, and the copy's traveled counts just
		// this distance.
		dash.advance(distance);

		return dash;
	}

	public float nextDash() {
		// Jumps to the start of the next entry and returns its full length.
		this.phase = 0;
		this.dashIndex = (this.dashIndex + 1) % dashes.length;
		this.dashOn = !this.dashOn;

		return dashes[dashIndex];
	}
}
