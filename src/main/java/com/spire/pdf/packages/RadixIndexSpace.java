/*
 * Lets a multi-dimensional array wrapper be read and written through a single flat index. The flat
 * index is split into one index per dimension, and getItemMulti then walks the nested arrays with
 * those indices.
 */
package com.spire.pdf.packages;

public final class RadixIndexSpace extends AbstractObjectWrapper {

	private RadixIndexSpace(Object arr, int dimCount, boolean isDynamic)
	{
		super (arr, dimCount,isDynamic);
	}

	public RadixIndexSpace(Object arr, int dimCount, boolean isDynamic,
			ProgressForwarder progressForwarder) {
		this(arr, dimCount, isDynamic);
	}
	private int[] toDigits(int flatIndex) {

		ArrayShape type = getType();

		int[] counter = new int[ArrayShape.getRank(type)];

		// The last dimension varies fastest. With dimensions 2×3, flat index 4 gives 4 % 3 = 1 and
		// leaves 1; then 1 % 2 = 1, so the indices are [1, 1].
		for (int i = ArrayShape.getRank(type) - 1; i >= 0; --i) {
			int dim = getDimLength(i);

			counter[i] = flatIndex % dim;
			flatIndex /= dim;
		}

		return counter;
	}

	@Override
	public void setRaw(Object value, int flatIndex) {

		int[] digits = toDigits(flatIndex);

		setItemMultiChecked(value, digits);
	}

	@Override
	public Object getItemAt(int flatIndex) {

		int[] digits = toDigits(flatIndex);

		return getItemMulti(digits);
	}

	@Override
	public MutableEnumerator getEnumerator(int _index, int _count) {
		return new CombinationEnumerator(this,
				_index, _count);
	}

	@Override
	public Object getItemMulti(int... indices) {

		// The number of indices must equal the array's rank, or an exception is thrown.
		if (ArrayShape.getRank(getType()) != indices.length) {
			throw new ArgumentException(
					ChainedIOException.decodeString(""));
		}

		Object arr = getArray();

		int j = 0;

		for (int i = 0; i < indices.length; j++) {

			// Only the innermost level uses the wrapper's own accessor; each outer level uses a
			// freshly created one.
			ArrayAccessor acc = (j == indices.length - 1) ? getAccessor()
					: ArrayAccessor.createAccessor();

			arr = ArrayBase2.getElement(acc, arr, indices[j]);
			i = j + 1;
		}

		return arr;
	}

}
