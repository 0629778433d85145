package com.spire.pdf.packages;

/** The member of a serialized class that takes any element that no other member names. */
public class AnyElementMember extends TypeSymbol {
}
