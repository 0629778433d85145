/*
 * Holds a signature bit vector of length dimension+1 and derives basisMatrices from it, whose
 * column j holds x^(2j) reduced modulo the signature. The signature is either passed in and
 * checked, or searched for: first with one inner bit set (weight 3), then with three (weight 5),
 * then by a generic search, and the found positions are kept for the weight getters. createElement
 * splits a given polynomial with random trials down to degree 1 and returns its constant term.
 * registerSource uses that to build bit-matrix maps between this object and another of equal
 * dimension, kept in the parallel sources and rowMaps lists on both sides.
 */
package com.spire.pdf.packages;

import java.util.Random;
import java.util.Vector;

public class BinaryCode extends ErrorMessages8 {
	/**
	 * One bit vector per row, dimension rows in all; buildBasis fills them from the signature, and
	 * getBasisRow hands out a new vector built from one of them.
	 */
	public BitVector2[] basisMatrices;

	/**
	 * Set only when the signature has exactly one inner bit; weight3Index then gives its position,
	 * and getWeight3Index throws while this is false.
	 */
	private boolean weight3Found = false;
	private boolean weight5Found = false;
	/**
	 * Positions of the first three inner set bits, lowest first; getWeight5Indices exposes them
	 * only when weight5Found is true.
	 */
	private int[] weight5Indices = new int[3];
	private int weight3Index;

	public BinaryCode(int dimension) {
		if (dimension < 3)
			throw new IllegalArgumentException(DiagnosticText.decodeString(""));
		this.dimension = dimension;
		// The signature must exist before buildBasis, which reduces powers of x modulo it.
		computeSignature();
		buildBasis();
		sources = new Vector<ErrorMessages8>();
		rowMaps = new Vector<BitVector2[]>();
	}

	public BinaryCode(int dimension, BitVector2 signature)
			throws RuntimeException {
		int idx, j;

		if (dimension < 3)
			throw new IllegalArgumentException(DiagnosticText.decodeString(""));
		// One bit per coefficient from x^0 to x^dimension is required, so a signature of any other
		// length is rejected, as is one that fails isValid.
		if (signature.length() != dimension + 1)
			throw new RuntimeException();
		if (!signature.isValid())
			throw new RuntimeException();
		this.dimension = dimension;
		this.signature = signature;
		buildBasis();
		idx = 1;
		// j starts at 2 so that it counts the two end bits along with the inner ones at positions
		// 1 to dimension-1; inner bits at 2, 5 and 7 end with j = 5, weight5Found and indices {2,
		// 5, 7}, while a lone inner bit at 1 ends with j = 3 and weight3Index = 1.
		j = 2;
		int next = 1;
		// count the inner set bits and remember the positions of the first three
		while (next < signature.length() - 1) {
			if (signature.testBit(idx)) {
				j++;
				if (j == 3)
					weight3Index = idx;
				if (j <= 5)
					weight5Indices[j - 3] = idx;
			}
			int current = idx;
			idx++;
			next = current + 1;
		}
		if (j == 3)
			weight3Found = true;
		if (j == 5)
			weight5Found = true;
		sources = new Vector<ErrorMessages8>();
		rowMaps = new Vector<BitVector2[]>();
	}

	public BinaryCode(int dimension, boolean compute) {
		if (dimension < 3)
			throw new IllegalArgumentException(MessageTable.decodeString(""));
		this.dimension = dimension;
		// The flag picks computeSignature or constructFallback for the search; either way the
		// signature is set before buildBasis runs.
		if (compute)
			computeSignature();
		else
			constructFallback();
		buildBasis();
		sources = new Vector<ErrorMessages8>();
		rowMaps = new Vector<BitVector2[]>();
	}

	/**
	 * Tries x^dimension + x^i + 1 for i from 1 up to dimension-1 and keeps the first one isValid
	 * accepts, recording i; each rejected bit is cleared before the next try, and the result tells
	 * computeSignature whether to go on to searchWeight5.
	 */
	private boolean searchWeight3() {
		signature = new BitVector2(dimension + 1);
		signature.setBit(0);
		signature.setBit(dimension);
		boolean valid = false;
		int count = 0;
		int i = 1;
		int next = 1;
		while (next < dimension && !valid) {
			signature.setBit(i);
			count++;
			valid = signature.isValid();
			if (valid) {
				weight3Found = true;
				weight3Index = i;
				break;
			}
			signature.clearBit(i);
			int current = i;
			i++;
			next = current + 1;
			valid = signature.isValid();
		}
		return valid;
	}

	/**
	 * Reading row r as the coefficient of x^(dimension-1-r), bit j of the rows ends up holding
	 * x^(2j) modulo the signature.
	 */
	private void buildBasis() {
		BitVector2[] powers = new BitVector2[dimension - 1];
		basisMatrices = new BitVector2[dimension];

		int g = 0;
		int next = 0;
		while (next < basisMatrices.length) {
			basisMatrices[g] = new BitVector2(dimension,
					DiagnosticText.decodeString(""));
			int current = g;
			g++;
			next = current + 1;
		}
		// x^(dimension + i) reduced modulo the signature
		int w = 0;
		int index = 0;
		while (index < dimension - 1) {
			powers[w] = new BitVector2(1, MessageTable.decodeString("")).shiftLeft(
					dimension + index).remainder(signature);
			int current = w;
			w++;
			index = current + 1;
		}
		// Columns dimension-k for k up to dimension/2 need reduction, since 2(dimension-k) =
		// dimension + (dimension-2k), so they copy powers[dimension-2k] with its bit dimension-t
		// going to row t-1; for dimension 4, column 3 takes x^6 from powers[2] and column 2 takes
		// x^4 from powers[0].
		int k = 1;
		while (k <= Math.abs(dimension >> 1)) {
			for (int t = 1; t <= dimension; t++) {
				if (powers[dimension - (k << 1)].testBit(dimension - t))
					basisMatrices[t - 1].setBit(dimension - k);
			}

			k++;
		}
		// The lower columns j = dimension-t have 2j below dimension, so x^(2j) is a single bit in
		// row dimension-1-2j = 2t-dimension-1; for dimension 5, t = 3, 4, 5 set bits 2, 1, 0 in
		// rows 0, 2, 4.
		int bit = Math.abs(dimension >> 1) + 1;
		for (int t = bit; t <= dimension; t = t + 1) {
			BitVector2 row = basisMatrices[(t << 1) - dimension - 1];
			bit = dimension - t;
			row.setBit(bit);
		}

	}

	private boolean searchGeneric() {
		signature = new BitVector2(dimension + 1);
		int trials = 0;
		do {
			trials++;
			signature.clear();
			signature.setBit(dimension);
			signature.setBit(0);
		} while (!signature.isValid());
		return true;
	}

	/**
	 * Tries x^dimension + x^third + x^second + x^first + 1 over 1 ≤ first < second < third ≤
	 * dimension-1 in increasing order and returns at the first that isValid accepts, storing the
	 * three positions.
	 */
	private boolean searchWeight5() {
		signature = new BitVector2(dimension + 1);
		signature.setBit(0);
		signature.setBit(dimension);
		int firstNext = 1;
		boolean valid = false;
		int count = 0;
		int first = 1;
		while (firstNext <= dimension - 3 && !valid) {
			signature.setBit(first);
			int secondNext = first + 1;
			int second = secondNext;
			while (secondNext <= dimension - 2 && !valid) {
				signature.setBit(second);
				int thirdNext = second + 1;
				int third = thirdNext;
				while (thirdNext <= dimension - 1 && !valid) {
					signature.setBit(third);
					int dimensionOdd = ((dimension & 1) != 0) ? 1 : 0;
					int thirdOdd = ((third & 1) != 0) ? 1 : 0;
					int firstOdd = ((first & 1) != 0) ? 1 : 0;
					int secondOdd = ((second & 1) != 0) ? 1 : 0;
					// Combinations where dimension and all three positions are even skip the
					// isValid call; for dimension 8 the choice 2, 4, 6 is never tested.
					if ((dimensionOdd | thirdOdd | firstOdd | secondOdd) != 0) {
						count++;
						valid = signature.isValid();
						if (valid) {
							weight5Found = true;
							weight5Indices[0] = first;
							weight5Indices[1] = second;
							weight5Indices[2] = third;
							return valid;
						}
					}
					thirdNext = third + 1;
					// Clearing each bit before advancing leaves only the two ends and the current
					// outer choices set.
					signature.clearBit(third);
					third = thirdNext;
				}
				secondNext = second + 1;
				signature.clearBit(second);
				second = secondNext;
			}
			firstNext = first + 1;
			signature.clearBit(first);
			first = firstNext;
		}
		return valid;
	}

	@Override
	public void registerSource(ErrorMessages8 code) {
		if (dimension != code.dimension)
			throw new IllegalArgumentException(MessageTable.decodeString(""));
		if (code instanceof ExtendedCode) {
			code.registerSource(this);
		} else {
			BitVector2[] basis = new BitVector2[dimension];
			Codeword z = null;
			int j = 0;
			int next = 0;
			while (next < dimension) {
				basis[j] = new BitVector2(dimension);
				int current = j;
				j++;
				next = current + 1;
			}
			boolean found = false;
			// createElement is randomized, so it is called again until a nonzero element comes
			// back.
			while (!found) {
				z = code.createElement(signature);
				if (!z.isZeroValue())
					found = true;
			}
			Codeword[] zpow;
			if (z instanceof CodeLookup) {
				zpow = new CodeLookup[dimension];
				zpow[dimension - 1] = CodeLookup.one((ExtendedCode) code);
			} else {
				zpow = new FiniteFieldElement[dimension];
				zpow[dimension - 1] = FiniteFieldElement.one((BinaryCode) code);
			}
			// Each lower entry is the next higher one times z, giving zpow[i] = z^(dimension-1-i);
			// for dimension 4 that is {z^3, z^2, z, 1}.
			zpow[dimension - 2] = z;
			int k = dimension - 3;
			int index = k;
			while (k >= 0) {
				Codeword power = (Codeword) zpow[index + 1].multiplyCopy(z);
				k = index - 1;
				zpow[index] = power;
				index = k;
			}
			if (code instanceof ExtendedCode) {
				int t = 0;
				int row = 0;
				while (row < dimension) {
					int u = 0;
					int column = 0;
					while (column < dimension) {
						if (zpow[t].testBit(dimension - u - 1))
							basis[dimension - u - 1].setBit(dimension - t - 1);
						int current = u;
						u++;
						column = current + 1;
					}
					int current = t;
					t++;
					row = current + 1;
				}
			} else {
				// Bit u of zpow[t] goes to row dimension-u-1 at bit dimension-t-1, so each power
				// becomes one column; for dimension 4, bit 0 of z^3 (t = 0) lands in row 3, bit 3.
				int t = 0;
				int row = 0;
				while (row < dimension) {
					int u = 0;
					int column = 0;
					while (column < dimension) {
						if (zpow[t].testBit(u))
							basis[dimension - u - 1].setBit(dimension - t - 1);
						int current = u;
						u++;
						column = current + 1;
					}
					int current = t;
					t++;
					row = current + 1;
				}
			}
			// Both objects append to sources and rowMaps together, so index i of one list pairs
			// with index i of the other; the other side stores reduceBasis(basis) rather than
			// basis itself.
			sources.addElement(code);
			rowMaps.addElement(basis);
			code.sources.addElement(this);
			code.rowMaps.addElement(reduceBasis(basis));
		}
	}

	public int getWeight3Index() throws RuntimeException {
		if (!weight3Found)
			throw new RuntimeException();
		return weight3Index;
	}

	public boolean isWeight5Found() {
		return weight5Found;
	}

	@Override
	public void computeSignature() {
		if (searchWeight3())
			return;
		else if (searchWeight5())
			return;
		else
			searchGeneric();
	}

	public void constructFallback() {
		if (searchWeight3())
			return;
		else if (searchWeight5())
			return;
		else
			searchGeneric();
	}

	public BitVector2 getBasisRow(int index) {
		return new BitVector2(basisMatrices[index]);
	}

	@Override
	public Codeword createElement(BitVector2 value) {
		// Once the splitting loop has brought the degree to 1 or less, term 0 is returned; a
		// polynomial that starts at degree 1 or less skips the loop.
		Polynomial poly = new Polynomial(value, this);

		// split the polynomial until a linear factor remains
		int deg = poly.degree();
		while (deg > 1) {
			Polynomial factor;
			Polynomial modulus;
			Polynomial gcd;
			for (;;) {
				FiniteFieldElement coefficient = new FiniteFieldElement(this,
						new Random());

				// Each attempt draws fresh random values, so a failed split is retried with a
				// different linear polynomial.
				Polynomial linear = new Polynomial(2, FiniteFieldElement
						.random(this));
				linear.setTerm(1, coefficient);

				Polynomial start = new Polynomial(linear);
				Polynomial trace = start;
				int step = 1;
				int next = 1;
				// Each of the dimension-1 rounds squares trace modulo poly and adds linear; for
				// dimension 3 that is two rounds, giving ((L^2 + L)^2 + L) mod poly with L =
				// linear.
				while (next <= dimension - 1) {
					Polynomial previous = trace;
					modulus = poly;
					trace = previous.multiplyMod(previous, modulus);
					trace = trace.add(linear);
					int current = step;
					step++;
					next = current + 1;
				}
				gcd = trace.gcd(poly);

				factor = gcd;
				int factorDegree = gcd.degree();
				int polyDegree = poly.degree();
				// A gcd of degree 0 or of poly's full degree splits nothing, so the loop draws new
				// values.
				if (factorDegree == 0 || factorDegree == polyDegree)
					continue;
				// The part of lower degree is kept: with poly of degree 5, a gcd of degree 3 gives
				// 6 > 5 and keeps poly/gcd of degree 2, while a gcd of degree 2 gives 4 and keeps
				// the gcd.
				if ((factorDegree << 1) > polyDegree)
					poly = poly.divide(gcd);
				else
					poly = new Polynomial(factor);

				break;
			}

			deg = poly.degree();
		}
		return poly.getTerm(0);
	}

	public boolean isWeight3Found() {
		return weight3Found;
	}

	/**
	 * Hands out a copy, so callers cannot change the stored positions.
	 */
	public int[] getWeight5Indices() throws RuntimeException {
		if (!weight5Found)
			throw new RuntimeException();
		int[] rc = new int[3];
		System.arraycopy(weight5Indices, 0, rc, 0, 3);
		return rc;
	}
}
