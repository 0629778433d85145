/*
 * Declares eleven int constants with even values from zero to ten, several sharing a value;
 * implementing classes can use them unqualified.
 */
package com.spire.pdf.packages;

public interface CodecConstants {
	static final int ARITY_A = 0;
	static final int ARITY_B = 0;
	static final int ARITY_D = 2;
	static final int ARITY_K = 2;
	static final int ARITY_E = 6;
	static final int ARITY_F = 8;
	static final int ARITY_G = 0;
	static final int ARITY_H = 10;
	static final int ARITY_I = 4;
	static final int ARITY_J = 2;
	static final int ARITY_C = 0;
}
