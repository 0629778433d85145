package com.spire.pdf.packages;

/**
 * Polynomial whose 11-bit coefficients are packed five to a long, 12 bits apart.
 */
public class PackedPolynomial
{

	private long[] packed;
	private int count;

	public PackedPolynomial(BitPolynomial p) {
		count = p.coefficients.length;
		//five 12 bit slots per long
		packed = new long[(count+4)/5];

		int coeff = 0;
		int offset = 0;
		//Pack everything
		for (int i=0; i<count; i++) {
			packed[coeff] = packed[coeff] | (((long) p.coefficients[i]) << offset);
			offset += 12;
			if (offset >= 60) {
				offset = 0;
				coeff++;
			}
		}
	}

	private PackedPolynomial(long[] packed, int count) {
		this.packed = packed;
		this.count = count;
	}

	public com.spire.pdf.packages.BitPolynomial toBitPolynomial() {
		int[] coefficients = new int[count];
		int coeff = 0;
		int offset = 0;
		//Unpack everything
		for (int i=0; i<count; i++) {
			int mask = 0x7FF; //11 bits
			coefficients[i] = (int) ((packed[coeff] >> offset) & mask);
			offset += 12;
			if (offset >= 60) {
				offset = 0;
				coeff++;
			}
		}
		return new com.spire.pdf.packages.BitPolynomial(coefficients);
	}

	public PackedPolynomial multiply(TernaryPolynomial ea)
	{
		//keeps the low 11 bits of every 12 bit slot
		final long bits11 = 0x7FF7FF7FF7FF7FFL;

		long[][] extended = new long[5][packed.length + (ea.coefficients.length+4)/5 -1];
		for (int i : ea.getOneIndices())
		{
			//add the packed coefficients shifted by i
			int ofPackedIndex = i / 5;
			int within = i % 5;
			for (int k = 0, jk = ofPackedIndex; k < packed.length; k++, jk++)
			{
				extended[within][jk] = (extended[within][jk] + packed[k]) & bits11;
			}
		}
		for (int i : ea.getMinusOneIndices())
		{
			//subtract the packed coefficients shifted by i
			int ofPackedIndex = i / 5;
			int within = i % 5;
			for (int k = 0, jk = ofPackedIndex; k < packed.length; k++, jk++)
			{
				//add 2048 to every slot so the subtraction cannot borrow across slots
				final long overflow = 0x800800800800800L;
				extended[within][jk] = (extended[within][jk] + overflow - packed[k]) & bits11;
			}
		}

		//one extra long for the last carry
		long[] aggregate = ArrayUtils.copyOf(extended[0], extended[0].length +1);

		//Reduce to single polynomial
		for (int i = 1; i<5; i++) {
			int shift = 12*i;
			long propertyMask = (1L << (60-shift)) - 1L;
			int propertyPasses = extended[i].length;
			for (int j = 0, k = 0; j < propertyPasses; j++, k++) {
				long overflow = (extended[i][j] >> (60-shift));
				long summand = (extended[i][j] & propertyMask);
				aggregate[k] = (aggregate[k] + (summand << shift)) & bits11;
				aggregate[k+1] = (aggregate[k+1] + overflow) & bits11;
			}
		}
		int count2 = this.count % 5;
		int bOffset = 12 * count2;
		//Fold the coefficients from index count onwards back onto the start
		for (int i = packed.length-1; i < aggregate.length; i++) {
			long summand;
			int overflowOffset;
			if (i == packed.length-1) {
				summand =  this.count == 5 ? 0 : (aggregate[i] >> bOffset);
				overflowOffset = 0;
			} else {
				summand = aggregate[i];
				overflowOffset = i * 5 - this.count;
			}
			int ofPackedIndex = overflowOffset/5;
			overflowOffset = overflowOffset % 5;
			long mask = (1L << (60-(12*overflowOffset))) - 1;
			long overflow = (summand >> (60-(12* overflowOffset)));
			aggregate[ofPackedIndex] = (aggregate[ofPackedIndex] +
				   ((summand & mask) << (12* overflowOffset))) & bits11;
			if (ofPackedIndex+1 < packed.length) {
				aggregate[ofPackedIndex+1] = (aggregate[ofPackedIndex+1] +
					   overflow) & bits11;
			}
		}
		return new PackedPolynomial(aggregate, count);
	}

	public static String decodeString(Object o) {
		String s = (String) o;
		char[] chars = new char[s.length()];
		for (int i = s.length() - 1; i >= 0; i -= 2) {
			chars[i] = (char) (s.charAt(i) ^ 0x77);
			if (i != 0) {
				chars[i - 1] = (char) (s.charAt(i - 1) ^ 0x21);
			}
		}
		return new String(chars);
	}
}
