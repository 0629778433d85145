package com.spire.pdf.packages;

/**
 * An integer percentage; its ratio is the value divided by 100.
 */
public class Percent {
	/**
	 * value in percent
	 */
	private int value;

	/**
	 * create, 0%
	 */
	public Percent() {
		// Nothing to do
	}

	/**
	 * create
	 *
	 * \param $value percentage
	 */
	public Percent(int value) {
		this.value = value;
	}

	public double getPercentage() {
		return Numbers2.toDouble(getRatio());
	}

	/**
	 * return the percentage as a ratio
	 *
	 * \return ratio
	 */
	public double getRatio() {
		return this.getValue() / 100.0;
	}

	@Override
	public boolean equals(final Object obj) {
		boolean isEqual = false;

		if (!ObjectUtils.areEqual(null, obj)) {
			if (ObjectUtils.areEqual(this, obj)) {
				isEqual = true;
			} else if (obj.getClass() == Percent.class) {
				isEqual = isSameValue((Percent) obj);
			}
		}

		return isEqual;
	}

	@Override
	public int hashCode() {
		return this.value;
	}

	public int getValue() {
		return this.value;
	}

	public boolean isSameValue(final Percent other) {
		boolean isSame = false;

		if (!ObjectUtils.areEqual(null, other)) {
			if (ObjectUtils.areEqual(this, other)) {
				isSame = true;
			} else if (other.value == this.value) {
				isSame = true;
			}
		}

		return isSame;
	}
}
