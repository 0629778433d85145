/*
 * Holds fixed tables of algorithm object identifiers, filled once in the static block, that
 * callers query without creating an instance. isApproved and isSpecial test membership in two sets
 * keyed by ObjectIdentifier2 objects. hasPrefix compares the identifier's string form against the
 * id of PdfNameTable2.pkcs12PbeIds. getKeySize looks up a key length in bits by the identifier's
 * string form instead.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AlgorithmRegistry3 {
	private static final Map keySizes = new HashMap();

	private static final Set approvedAlgorithms = new HashSet();

	private static final Set specialAlgorithms = new HashSet();

	static {
		// Approved Algorithms
		approvedAlgorithms.add(PdfNameTable2.pbeWithMd2AndDesCbc);
		approvedAlgorithms.add(PdfNameTable2.pbeWithMd2AndRc2Cbc);
		approvedAlgorithms.add(PdfNameTable2.pbeWithMd5AndDesCbc);
		approvedAlgorithms.add(PdfNameTable2.pbeWithMd5AndRc2Cbc);
		approvedAlgorithms.add(PdfNameTable2.pbeWithSha1AndDesCbc);
		approvedAlgorithms.add(PdfNameTable2.pbeWithSha1AndRc2Cbc);

		// Special Algorithms
		specialAlgorithms.add(PdfNameTable2.idPbes2);
		specialAlgorithms.add(PdfNameTable2.desEde3Cbc);
		specialAlgorithms.add(AlgorithmOids.aes128Cbc);
		specialAlgorithms.add(AlgorithmOids.aes192Cbc);
		specialAlgorithms.add(AlgorithmOids.aes256Cbc);

		// Key Sizes
		keySizes.put(PdfNameTable2.desEde3Cbc.getId(), GeneralNameTypes.valueOf(24 * 8));
		keySizes.put(AlgorithmOids.aes128Cbc.getId(), GeneralNameTypes.valueOf(16 * 8));
		keySizes.put(AlgorithmOids.aes192Cbc.getId(), GeneralNameTypes.valueOf(24 * 8));
		keySizes.put(AlgorithmOids.aes256Cbc.getId(), GeneralNameTypes.valueOf(32 * 8));
	}

	public static boolean isApproved(ObjectIdentifier2 algorithmOid) {
		return approvedAlgorithms.contains(algorithmOid);
	}

	/**
	 * This is a plain string prefix test on the dotted ids, so any identifier whose id text begins
	 * with the pkcs12PbeIds id matches.
	 */
	public static boolean hasPrefix(final ObjectIdentifier2 algorithmOid) {
		return algorithmOid.getId().startsWith(PdfNameTable2.pkcs12PbeIds.getId());
	}

	public static boolean isSpecial(ObjectIdentifier2 algorithmOid) {
		return specialAlgorithms.contains(algorithmOid);
	}

	/**
	 * An id that is absent from the table, such as one of the approved PBE identifiers, throws
	 * IllegalStateException with the id appended, instead of returning a default.
	 */
	public static int getKeySize(String algorithmOid) {
		if (!keySizes.containsKey(algorithmOid)) {
			throw new IllegalStateException(EncodedText.decode("") + algorithmOid);
		}
		return ((Integer) keySizes.get(algorithmOid)).intValue();
	}
}
