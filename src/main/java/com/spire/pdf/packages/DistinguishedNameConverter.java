/*
 * Declares operations on object identifiers and distinguished names: finding names or dotted text
 * for an identifier, parsing identifiers, rendering, counting and comparing names.
 */
package com.spire.pdf.packages;

public interface DistinguishedNameConverter
{
    String[] getNames(ObjectIdentifier2 oid);

    ElementSequence4[] findElements(String extnValue);

    String toText(DistinguishedName nameObj);

    Asn1Encodable getValue(ObjectIdentifier2 oid, String extnValue);

    ObjectIdentifier2 parseOid(String str);

    int countRdns(DistinguishedName nameObj);

    boolean equalsName(DistinguishedName a, DistinguishedName b);

    String toDotted(ObjectIdentifier2 oid);
}
