package com.spire.pdf.packages;

//============================================================================
//Contains: Class to hold the row and column position
//============================================================================

public class GridPosition extends CloneableBase<GridPosition> {

	private static final boolean assertionsDisabled = !GridPosition.class
			.desiredAssertionStatus();
	//============================================================================
	// <T>The row of the grid position.</T>
	//============================================================================

	public int row;

	//============================================================================
	// <T>The column of the grid position.</T>
	//============================================================================

	public int column;

	//============================================================================
	// <T>Initializes a new instance of the GridPosition class.</T>
	//============================================================================

	public GridPosition() {
	}

	//============================================================================
	// <T>Initializes a new instance of the GridPosition class.</T>
	//
	// <param name="row">The row of the grid position.</param>
	// <param name="column">The column of the grid position.</param>
	//============================================================================

	public GridPosition(int row, int column) {
		this.row = row;
		this.column = column;
	}

	//============================================================================
	// <T>Checks if other grid position has same row and column.</T>
	//
	// <param name="other">Other grid position to compare.</param>
	// <returns>True if the row and column of both grid positions are the same.</returns>
	//============================================================================

	private boolean sameCoordinates(GridPosition other) {
		return other.column == this.column && other.row == this.row;
	}

	//============================================================================
	// <T>Checks if the two grid positions are equal.</T>
	//
	// <param name="x">Left hand side grid position to compare.</param>
	// <param name="y">Right hand side grid position to compare.</param>
	//
	// <returns>True if both grid positions are the same.</returns>
	//============================================================================

	public static boolean areEqual(GridPosition x, GridPosition y) {
		return x.equals(y);
	}

	//============================================================================
	// <T>Create copy of grid position.</T>
	//
	// <returns>Clone of grid position.</returns>
	//============================================================================

	@Override
	public GridPosition Clone() {
		GridPosition c = new GridPosition();
		CloneTo(c);
		return c;
	}

	@Override
	public Object clone() {
		return Clone();
	}

	//============================================================================
	// <T>Checks if grid positions have same rows and columns.</T>
	//============================================================================

	@Override
	public boolean equals(Object obj) {

		if (!assertionsDisabled)
			if (!(obj != null)) {
				throw new AssertionError();
			}
		if (ObjectUtils.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj)) {
			return true;
		}
		if (!(obj instanceof GridPosition)) {
			return false;
		}
		return sameCoordinates((GridPosition) obj);
	}

	//============================================================================
	// <T>Computes the hash code for this class, based on  the row and
	// the column of the position.</T>
	//
	// <returns>The computed hash code value.</returns>
	//============================================================================

	@Override
	public int hashCode() {
		return 31 * this.column + this.row;
	}

	//============================================================================
	// <T>Create copy of grid position.</T>
	//
	// <param name="targetInstance">The cloned object.</param>
	//============================================================================

	@Override
	public void CloneTo(GridPosition targetInstance) {
		targetInstance.column = column;
		targetInstance.row = row;
	}
}
