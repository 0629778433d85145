package com.spire.pdf.packages;

/**
 * A class member that the XML serializer writes as a flat list: its items stand as a run of
 * elements directly in the class's element, with no element of their own around them.
 */
public class FlatListMember extends SymbolListBase {
}
