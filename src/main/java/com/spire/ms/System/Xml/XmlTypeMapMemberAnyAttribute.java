package com.spire.ms.System.Xml;

import com.spire.pdf.packages.TypeSymbol;

/**
 * The class member that takes the attributes no other member maps (an "any attribute"
 * member); the class map keeps it apart from the named attributes.
 */
public class XmlTypeMapMemberAnyAttribute extends TypeSymbol {
}
