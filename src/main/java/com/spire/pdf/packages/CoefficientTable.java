/*
 * Holds a two-dimensional table of packed integer entries and a flags value: bits 5 to 7 of flags
 * give a shift, and flags with those bits cleared (224 masks them) gives a kind. toString renders
 * the level, kind, shift and decoded entries.
 */
package com.spire.pdf.packages;

public class CoefficientTable {
	public int level;

	public int flags;

	public int[][] table;

	private int kind = -1;

	private int shift = -1;
	
	private PackageCodec owner;

	public CoefficientTable(PackageCodec owner) {
		setOwner(owner); 
	}

	private void setOwner(PackageCodec owner) {
		this.owner = owner; 
	}

	public int getKind() {
		// Both getters cache their result on the first call, using -1 as unset, so changing the
		// public flags afterwards does not change what they return.
		if(kind == -1) {
			kind = flags & ~224;
		}

		return kind;
	}

	public int getShift() {
		if(shift == -1) { 
			shift = (flags >> 5) & 7; 
		}
		return shift;
	}

	public PackageCodec getOwner() {
		return owner;
	}

	@Override
	public String toString() {

		String retVal = "";

		retVal = StringUtils2.concat(BitUtils.decodeString("") + level + GlyphRef.decodeString(""), BitUtils.decodeString(""));

		int kind = getKind();

		// Kind
		if(kind == 0) {
			retVal = StringUtils2.concat(retVal, GlyphRef.decodeString("")); 
		}
		else if(kind == 1) {
			retVal = StringUtils2.concat(retVal, BitUtils.decodeString(""));
		}
		else if(kind == 2) {
			retVal = StringUtils2.concat(retVal, GlyphRef.decodeString(""));
		}

		// Shift value
		retVal = StringUtils2.concat(retVal, BitUtils.decodeString("") + getShift() + "\n");

		// define output
		if(kind == 0) {
			retVal = StringUtils2.concat(retVal, GlyphRef.decodeString(""));
			int exp;
			// Only entry [0][0] and entries with both i and j nonzero are printed, and l always
			// equals i. For kind 0, each entry keeps a 5-bit exponent in bits 3 to 7.
			for(int i = 0, l = 0; i < table.length; i++, l++) {
				for(int j = 0; j < table[l].length; j++) {
					if(i == 0 && j == 0) {
						exp = (table[0][0] >> 3) & 31;
						retVal = StringUtils2.concat(retVal, BitUtils.decodeString("") + exp + "\n");
					} 
					else if(i != 0 && j > 0) {
						exp = (table[i][j] >> 3) & 31;
						retVal = StringUtils2.concat(retVal, GlyphRef.decodeString("") + i +  BitUtils.decodeString("") + j +  GlyphRef.decodeString("") + exp + "\n");
					}
				}
			}
		}
		else
		{
			retVal = StringUtils2.concat(retVal, BitUtils.decodeString(""));
			double tmp;
			for(int i = 0, l = 0; i < table.length; i++, l++) {
				for(int j = 0; j < table[l].length; j++) {
					if(i == 0 && j == 0) {
						int exp = (table[0][0] >> 11) & 31;
						// Other kinds hold a 5-bit exponent in bits 11 to 15 and an 11-bit
						// fraction. For example, exp 1 with fraction 1024 gives (-1 - 0.5) / -2 =
						// 0.75.
						tmp = (-1.0F - (table[0][0] & 2047) / 2048.0F) / ((-1) << exp);
						retVal = StringUtils2.concat(retVal, GlyphRef.decodeString("") + exp + BitUtils.decodeString("") + tmp + "\n");
					} 
					else if(i != 0 && j > 0)
					{
						int exp = (table[i][j] >> 11) & 31;
						tmp = (-1.0F - (table[i][j] & 2047) / 2048.0F) / ((-1) << exp);
						retVal = StringUtils2.concat(retVal, GlyphRef.decodeString("") + i +  BitUtils.decodeString("") + j +  GlyphRef.decodeString("") + exp + BitUtils.decodeString("") + tmp + "\n");
					}
				}
			}
		}

		return StringUtils2.concat(retVal, "\n");
	}
}
