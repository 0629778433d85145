/*
 * Holds the code-width bookkeeping for an LZW coder: clear, end and first-free codes derived from
 * the initial code size, a current width capped at MAX_CODE_BITS, and maxCode. Subclasses can
 * adjust maxCode through normalizeMaxCode and react to width changes through onCodeSizeChanged.
 * maxCode stays 0 until resetCodeSize, increaseCodeSize or updateMaxCode runs.
 */
package com.spire.pdf.packages;

public abstract class LzwCodeTable {
	public static final int MAX_CODE_BITS = 12;
	public static final int MAX_BYTE = 0xFF;
	private final int clearCode;
	private final int endCode;
	private final int firstFreeCode;
	private int maxCode;
	private int codeSize;
	private int initialCodeSize;
	private final int earlyChange;

	public LzwCodeTable(int initialCodeSize, int earlyChange) {
		// Accepted sizes are 1 to 8. A size of 1 is promoted to 2 below, so the smallest code
		// width is 3 bits.
		if (initialCodeSize > 8) {
			throw new InvalidDataException(MessageCatalog
					.decodeString(""),
					CodePrivateKey
							.xorDecode(""));
		}

		if (initialCodeSize < 1) {
			throw new InvalidDataException(MessageCatalog
					.decodeString(""),
					CodePrivateKey
							.xorDecode(""));
		}
			this.initialCodeSize = initialCodeSize;
		
		if (this.initialCodeSize==1) {
			this.initialCodeSize = 2;
		}

		if (initialCodeSize+1 > MAX_CODE_BITS) {
			throw new InvalidDataException(MessageCatalog
					.decodeString(""),
					StringUtils2
							.format(
									CodePrivateKey
											.xorDecode(""),
									TypeUtil
											.box(Integer.valueOf(
													MAX_CODE_BITS))));
		}

		if (this.initialCodeSize < 2) {
			throw new InvalidDataException(MessageCatalog
					.decodeString(""),
					CodePrivateKey
							.xorDecode(""));
		}

		// For example, size 8 gives width 9, clear 256, end 257 and first free 258; size 2 gives
		// width 3, clear 4, end 5 and first free 6.
		this.codeSize = this.initialCodeSize + 1;
		this.clearCode = 1<<this.initialCodeSize;
		this.endCode = this.clearCode + 1;
		this.firstFreeCode = this.endCode + 1;
		this.earlyChange = earlyChange;
	}

	public void increaseCodeSize() {
		// Grows the width by one but stops at 12. For example, width 10 with first free 258 gives
		// maxCode 1024 - 258 = 766.
		int newCodeSize = this.codeSize + 1;
		this.setCodeSize( (newCodeSize <= MAX_CODE_BITS)?newCodeSize:MAX_CODE_BITS );
		this.maxCode = normalizeMaxCode( (1<<this.getCodeSize()) - this.getFirstFreeCode() );
	}

	public void resetCodeSize() {
		int newCodeSize = this.initialCodeSize + 1;
		this.setCodeSize( (newCodeSize <= MAX_CODE_BITS)?newCodeSize:MAX_CODE_BITS );
		this.maxCode = normalizeMaxCode( (1<<this.getCodeSize()) - this.getFirstFreeCode() );
	}

	public int getFirstFreeCode() {
		return this.firstFreeCode;
	}

	public int getClearCode() {
		return this.clearCode;
	}

	public int getEndCode() {
		return this.endCode;
	}

	public int getMaxCode() {
		return this.maxCode;
	}
	
	public int getInitialCodeSize(){
		return this.initialCodeSize;
	}
	
	public int getEarlyChange() {
		return this.earlyChange;
	}

	public void setCodeSize(int codeSize) {
		if (codeSize > MAX_CODE_BITS) {
			throw new InvalidDataException("", StringUtils2
					.format(
							MessageCatalog
									.decodeString(""),
							TypeUtil
									.box(Integer.valueOf(
											MAX_CODE_BITS))));
		}

		if (codeSize < 2) {
			throw new InvalidDataException("", CodePrivateKey
					.xorDecode(""));
		}

		// The hook fires only on a real change, so resetting to the current width does not call
		// it.
		if (this.codeSize != codeSize) {
			this.codeSize = codeSize;
			onCodeSizeChanged();
		}
	}

	public int getCodeSize() {
		return this.codeSize;
	}

	public int normalizeMaxCode(int maxCode) {
		return maxCode;
	}
	
	public void updateMaxCode() {
		maxCode = normalizeMaxCode( (1<<this.getCodeSize()) - this.getFirstFreeCode() );
	}
	
	public void onCodeSizeChanged() {
		
	}
}
