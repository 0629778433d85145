/*
 * Integer constants for a parse mode, registered with TypeRegistry4 as an Integer-backed enum when
 * the class loads. The XML names strict, lax and skip map to 3, 2 and 1, while NONE (0) is marked
 * to be ignored in XML. The private constructor prevents instances.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlEnumAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;

public final class ParseModeEnum extends TypeRegistry4
{
    static
    {
        TypeRegistry4.register(new EnumTypeInfo(
            ParseModeEnum.class, Integer.class));
    }

    @XmlEnumAttribute(name = "strict")
    public static final int STRICT = 3;

    @XmlIgnoreAttribute
    public static final int NONE = 0;

    @XmlEnumAttribute(name = "lax")
    public static final int LAX = 2;

    @XmlEnumAttribute(name = "skip")
    public static final int SKIP = 1;

    private ParseModeEnum()
    {
    }
}
