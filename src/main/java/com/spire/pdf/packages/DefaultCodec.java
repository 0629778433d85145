/*
 * Codec factory whose normalize maps any identifier pair named by one of fifteen added constants
 * to a single replacement pair carrying an ASN.1 null, and passes every other pair through
 * unchanged.
 */
package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

public class DefaultCodec extends CodecFactory {

	
    /** Identifiers that normalize() replaces with the replacement identifier. */
    private static final Set REPLACED_NAMES = new HashSet();
    
    static {
        REPLACED_NAMES.add(PdfNameTable2.CONFIG_A);
        REPLACED_NAMES.add(PdfNameTable2.CONFIG_B);
        REPLACED_NAMES.add(PdfNameTable2.CONFIG_C);
        REPLACED_NAMES.add(PdfNameTable2.CONFIG_D);
        REPLACED_NAMES.add(PdfNameTable2.CONFIG_E);
        REPLACED_NAMES.add(PdfNameTable2.CONFIG_F);
        REPLACED_NAMES.add(PdfNameTable2.CONFIG_G);
        REPLACED_NAMES.add(PdfNameTable2.CONFIG_H);
        REPLACED_NAMES.add(DigestAlgorithms.HASH_A);
        REPLACED_NAMES.add(DigestAlgorithms.HASH_B);
        REPLACED_NAMES.add(DigestAlgorithms.HASH_C);
        REPLACED_NAMES.add(DigestAlgorithms.HASH_D);
        REPLACED_NAMES.add(PdfNameTable.NAME_A);
        REPLACED_NAMES.add(PdfNameTable.NAME_B);
        REPLACED_NAMES.add(PdfNameTable.NAME_C);
    }

	@Override
	public NameValuePair2 normalize(NameValuePair2 id) {
		// Membership is tested on copyName(), the pair's name. A new replacement pair is built on
		// every match.
		if (REPLACED_NAMES.contains(id.copyName())) {
            return new NameValuePair2(PdfNameTable2.REPLACEMENT_KEY, Asn1Null.INSTANCE);
		}

        // Unmatched pairs are returned as the same instance.
        return id;
	}
}
