/*
 * Registers with its flag-enum base one named value for each of eight flags: zero and the seven
 * single bits from 1 to 64, the same values PermissionFlag declares.
 */
package com.spire.pdf.packages;

public final class PermissionFlagsConverter extends FlagEnumConverter {

	/**
	 * Creates a new <code>PermissionFlagsConverter</code> instance.
	 */
	public PermissionFlagsConverter(Class thenType, Class elseType) {
		super(thenType, elseType);

		    addFlag(CertificateRecipient.decodeString(""), 1L);
	        addFlag(MatrixFiller.decodeString(""), 2L);
	        addFlag(CertificateRecipient.decodeString(""), 8L);
	        addFlag(MatrixFiller.decodeString(""), 0L);
	        addFlag(CertificateRecipient.decodeString(""), 64L);
	        addFlag(MatrixFiller.decodeString(""), 16L);
	        addFlag(CertificateRecipient.decodeString(""), 4L);
	        addFlag(MatrixFiller.decodeString(""), 32L);
	}
}
