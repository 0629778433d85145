/*
 * Integer bit flags for the XML schema derivation methods. Each named method has one bit, and ALL
 * covers the low eight bits. The static block registers an EnumBinder over Integer so these
 * constants can be handled like an enum.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlEnumAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;

@RegisteredType
public final class DerivationMethod extends TypeRegistry4 {

    /**
     * Lies outside ALL's bits, so ALL never includes it; it is also ignored in XML.
     */
    @XmlIgnoreAttribute
    public static final int HIDDEN = 0x0100;

    /**
     * Covers the five named methods (0x1F) and three more bits that have no name.
     */
    @XmlEnumAttribute(name = "#all")
    public static final int ALL = 0x00FF;

    @XmlEnumAttribute(name = "")
    public static final int NONE = 0;

    @XmlEnumAttribute(name = "substitution")
    public static final int SUBSTITUTION = 0x0001;


    @XmlEnumAttribute(name = "extension")
    public static final int EXTENSION = 0x0002;

    @XmlEnumAttribute(name = "restriction")
    public static final int RESTRICTION = 0x0004;

    @XmlEnumAttribute(name = "list")
    public static final int LIST = 0x0008;

    @XmlEnumAttribute(name = "union")
    public static final int UNION = 0x0010;

    static {
        TypeRegistry4.register(new EnumBinder(DerivationMethod.class, Integer.class));
    }

    private DerivationMethod() {
    } // Private constructor disallows instantiation
}
