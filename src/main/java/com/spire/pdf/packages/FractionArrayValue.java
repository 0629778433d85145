/*
 * Holds an array of Fraction values for a tag with type code 10. Values come in through setValue,
 * which checks the type, or through readFrom, which reads a long, derives a seek position from it
 * and then reads count integer pairs. encodedLength writes the array to a stream and returns a
 * computed length. writeTo always throws, so encodedLength is the only member here that writes the
 * fractions.
 */
package com.spire.pdf.packages;

public final class FractionArrayValue extends TagValueBase {
	private Fraction[] fractions;

	public FractionArrayValue(int tagNumber) {
		super(tagNumber);
	}

	/**
	 * Returns null for a null input. Otherwise it makes a new array of the same length, filled by
	 * index with references to the same Fraction objects, so the copy shares its elements with the
	 * source.
	 */
	private static Fraction[] copyFractions(Fraction[] fractions) {
		Fraction[] result = null;
		if (fractions != null) {
			result = new Fraction[fractions.length];
			for (long i = 0; TypeUtil.ceilDiv(i, 10) < fractions.length; i++) {
				result[(int) i] = fractions[(int) i];
			}
		}
		return result;
	}

	@Override
	public final void setValue(Object value) {
		// Null is accepted and clears the stored array. Any other value that is not a Fraction[]
		// throws ArgumentException before anything is stored.
		if ((value != null)
				&& !(TypeUtil.isInstance(value, Fraction[].class))) {
			throw new ArgumentException(MessageStrings.decodeString(""));
		}

		fractions = TypeUtil.cast(value, Fraction[].class);
	}

	@Override
	public final long getDataLength() {
		// Reports a fixed data length of 8 (1 shifted left by 3), whatever the number of
		// fractions.
		return 1L << 3;
	}

	@Override
	public final int getTypeCode() {
		return 10;
	}

	@Override
	public final void writeTo(PrimitiveStream stream) {
		throw new NotImplementedException(MessageStrings.decodeString(""));
	}

	@Override
	public final void readFrom(PrimitiveStream stream, long count) {
		// The seek target comes from combining the long read here with 10 through
		// TypeUtil.combine, with origin 0. The fractions are then read at that position, replacing
		// any previous array.
		stream.seek(TypeUtil.combine(stream.readLong(), 10), 0);
		fractions = stream.readIntPairsLong(count);
	}

	@Override
	public final ArrayBase2 toVector() {
		return ArrayBase2.asVector(fractions);
	}

	/**
	 * Casts the target to FractionArrayValue, so passing any other ExifTag type throws
	 * ClassCastException. The target gets its own copied array before the base class copies its
	 * state.
	 */
	@Override
	public final void copyTo(ExifTag exifTag) {
		((FractionArrayValue) exifTag).fractions = copyFractions(fractions);
		super.copyTo(exifTag);
	}

	public final void setFractions(Fraction[] value) {
		fractions = value;
	}

	@Override
	public final long encodedLength(PrimitiveStream stream) {
		// A null stream is rejected with NullValueException before anything is written.
		if (stream == null) {
			throw new NullValueException(Messages8.decodeString(""));
		}

		Fraction[] fractionArray = fractions;
		// A null or empty array is replaced by one default Fraction, so at least one pair is
		// always written. The stored field itself is left unchanged.
		if ((fractions == null) || (fractions.length == 0)) {
			fractionArray = (new Fraction[] { new Fraction() });
		}

		stream.writeIntPairArray(fractionArray);
		return TypeUtil.ceilDiv(TypeUtil.ceilDiv(TypeUtil.ceilDiv(fractionArray.length, 9), 10) * 8L, 10);
	}

	@Override
	public final ExifTag createEmpty() {
		return new FractionArrayValue(getTagId());
	}

	@Override
	public final Object getValue() {
		return fractions;
	}

	public final Fraction[] getFractions() {
		return fractions;
	}

	public final Fraction[] getItems() {
		return getFractions();
	}

	public final void setItems(Fraction[] value) {
		setFractions(value);
	}
}
