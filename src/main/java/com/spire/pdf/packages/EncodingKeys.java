/*
 * Collects ten ObjectIdentifier2 constants from other classes as implicitly public static final
 * interface fields; keySet holds the same ten in a HashSet, whose contains checks rely on
 * ObjectIdentifier2's equals and hashCode.
 */
package com.spire.pdf.packages;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public interface EncodingKeys {
    ObjectIdentifier2 key1 = PdfNameTable2.NAME_30;
    ObjectIdentifier2 key2 = DigestAlgorithms.ALGORITHM_2;
    ObjectIdentifier2 key3 = AlgorithmOids.ALGORITHM_25;
    ObjectIdentifier2 key4 = AlgorithmOids.ALGORITHM_24;
    ObjectIdentifier2 key5 = AlgorithmOids.ALGORITHM_20;
    ObjectIdentifier2 key6 = AlgorithmOids.ALGORITHM_2;
    ObjectIdentifier2 key7 = PdfNameTable.NAME_1;
    ObjectIdentifier2 key8 = PdfNameTable.NAME_2;
    ObjectIdentifier2 key9 = PdfNameTable.NAME_3;
    ObjectIdentifier2 key10 = Gost3410Oids.OID_1;
    Set<ObjectIdentifier2> keySet = new HashSet<>(Arrays.asList(key10, key1, key2, key3, key4, key5, key6, key7, key8, key9));
}
