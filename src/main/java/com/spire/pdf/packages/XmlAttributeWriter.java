/*
 * Serializes the settings of XML serialization attribute objects into a StrBuilder as compact text
 * records. Each write method appends a decoded header from PdfNullMessages or ResourceText. It
 * then emits the attribute's properties through WriterUtil, each tagged with a small field number,
 * and closes the record with '|'. The methods keep no state, so records for several attributes can
 * be appended one after another to the same builder, separated by '|'.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAnyElementAttribute;
import com.spire.ms.System.Xml.XmlArrayAttribute;
import com.spire.ms.System.Xml.XmlArrayItemAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlChoiceIdentifierAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlEnumAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTextAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

public class XmlAttributeWriter {
    /**
     * Writes seven fields numbered 1 to 7. Nullability is paired with a default of true and
     * nesting level with a default of 0. Form is written as its FormType name, with the name
     * registered for 0 passed as the default. A null type is passed on as null instead of being
     * handed to TypeUtil.typeName.
     */
    public static void writeArrayItem(XmlArrayItemAttribute xmlArrayItemAttribute, StrBuilder strBuilder) {
        strBuilder.append2(PdfNullMessages.decode(""));
        WriterUtil.writeString(strBuilder, 1, xmlArrayItemAttribute.namespace());
        WriterUtil.writeString(strBuilder, 2, xmlArrayItemAttribute.elementName());
        WriterUtil.writeEnumValue(strBuilder, 3, TypeRegistry4.getName(FormType.class, xmlArrayItemAttribute.form()), TypeRegistry4.getName(FormType.class, 0L));
        WriterUtil.writeBoolWithDefault(strBuilder, 4, xmlArrayItemAttribute.isNullable(), true);
        WriterUtil.writeString(strBuilder, 5, xmlArrayItemAttribute.dataType());
        WriterUtil.writeIntWithDefault(strBuilder, 6, xmlArrayItemAttribute.nestingLevel(), 0);
        WriterUtil.writeTypeName(strBuilder, 7, xmlArrayItemAttribute.type() == null ? null : TypeUtil.typeName(xmlArrayItemAttribute.type()));
        strBuilder.appendChar('|');
    }

    /**
     * Writes namespace, element name and data type as fields 1 to 3, then nullability as field 4
     * through writeBoolean, which takes no default value, unlike writeBoolWithDefault in
     * writeArrayItem.
     */
    public static void writeRoot(XmlRootAttribute xmlRootAttribute, StrBuilder strBuilder) {
        strBuilder.append2(ResourceText.decode(""));
        WriterUtil.writeString(strBuilder, 1, xmlRootAttribute.namespace());
        WriterUtil.writeString(strBuilder, 2, xmlRootAttribute.elementName());
        WriterUtil.writeString(strBuilder, 3, xmlRootAttribute.dataType());
        WriterUtil.writeBoolean(strBuilder, 4, xmlRootAttribute.isNullable());
        strBuilder.appendChar('|');
    }

    /**
     * Follows the writeArrayItem layout but with six fields and no nesting level: type comes at 5
     * and nullability at 6, written without a default.
     */
    public static void writeElement(XmlElementAttribute xmlElementAttribute, StrBuilder strBuilder) {
        strBuilder.append2(PdfNullMessages.decode(""));
        WriterUtil.writeString(strBuilder, 1, xmlElementAttribute.namespace());
        WriterUtil.writeString(strBuilder, 2, xmlElementAttribute.elementName());
        WriterUtil.writeEnumValue(strBuilder, 3, TypeRegistry4.getName(FormType.class, xmlElementAttribute.form()), TypeRegistry4.getName(FormType.class, 0L));
        WriterUtil.writeString(strBuilder, 4, xmlElementAttribute.dataType());
        WriterUtil.writeTypeName(strBuilder, 5, xmlElementAttribute.type() == null ? null : TypeUtil.typeName(xmlElementAttribute.type()));
        WriterUtil.writeBoolean(strBuilder, 6, xmlElementAttribute.isNullable());
        strBuilder.appendChar('|');
    }

    /**
     * Type comes before data type here, as fields 1 and 2, the reverse of their order in
     * writeElement.
     */
    public static void writeText(XmlTextAttribute xmlTextAttribute, StrBuilder strBuilder) {
        strBuilder.append2(PdfNullMessages.decode(""));
        WriterUtil.writeTypeName(strBuilder, 1, xmlTextAttribute.type() == null ? null : TypeUtil.typeName(xmlTextAttribute.type()));
        WriterUtil.writeString(strBuilder, 2, xmlTextAttribute.dataType());
        strBuilder.appendChar('|');
    }

    /**
     * Only namespace and name are recorded, as fields 1 and 2.
     */
    public static void writeAnyElement(XmlAnyElementAttribute xmlAnyElementAttribute, StrBuilder strBuilder) {
        strBuilder.append2(ResourceText.decode(""));
        WriterUtil.writeString(strBuilder, 1, xmlAnyElementAttribute.namespace());
        WriterUtil.writeString(strBuilder, 2, xmlAnyElementAttribute.name());
        strBuilder.appendChar('|');
    }

    /**
     * Uses attributeName for field 2 where the element writers use elementName; form and null-type
     * handling match writeElement.
     */
    public static void writeAttribute(XmlAttributeAttribute xmlAttributeAttribute, StrBuilder strBuilder) {
        strBuilder.append2(PdfNullMessages.decode(""));
        WriterUtil.writeString(strBuilder, 1, xmlAttributeAttribute.namespace());
        WriterUtil.writeString(strBuilder, 2, xmlAttributeAttribute.attributeName());
        WriterUtil.writeEnumValue(strBuilder, 3, TypeRegistry4.getName(FormType.class, xmlAttributeAttribute.form()), TypeRegistry4.getName(FormType.class, 0L));
        WriterUtil.writeString(strBuilder, 4, xmlAttributeAttribute.dataType());
        WriterUtil.writeTypeName(strBuilder, 5, xmlAttributeAttribute.type() == null ? null : TypeUtil.typeName(xmlAttributeAttribute.type()));
        strBuilder.appendChar('|');
    }

    /**
     * Form uses the same FormType name and default as the element writers, and nullability goes to
     * field 4 with no default.
     */
    public static void writeArray(XmlArrayAttribute xmlArrayAttribute, StrBuilder strBuilder) {
        strBuilder.append2(ResourceText.decode(""));
        WriterUtil.writeString(strBuilder, 1, xmlArrayAttribute.namespace());
        WriterUtil.writeString(strBuilder, 2, xmlArrayAttribute.elementName());
        WriterUtil.writeEnumValue(strBuilder, 3, TypeRegistry4.getName(FormType.class, xmlArrayAttribute.form()), TypeRegistry4.getName(FormType.class, 0L));
        WriterUtil.writeBoolean(strBuilder, 4, xmlArrayAttribute.isNullable());
        strBuilder.appendChar('|');
    }

    /**
     * Records namespace and type name as fields 1 and 2, then includeInSchema under field number
     * 4.
     */
    public static void writeType(XmlTypeAttribute xmlTypeAttribute, StrBuilder strBuilder) {
        strBuilder.append2(ResourceText.decode(""));
        WriterUtil.writeString(strBuilder, 1, xmlTypeAttribute.namespace());
        WriterUtil.writeString(strBuilder, 2, xmlTypeAttribute.typeName());
        WriterUtil.writeBoolean(strBuilder, 4, xmlTypeAttribute.includeInSchema());
        strBuilder.appendChar('|');
    }

    /**
     * The record holds a single field, the enum name, after a ResourceText header.
     */
    public static void writeEnum(XmlEnumAttribute xmlEnumAttribute, StrBuilder strBuilder) {
        strBuilder.append2(ResourceText.decode(""));
        WriterUtil.writeString(strBuilder, 1, xmlEnumAttribute.name());
        strBuilder.appendChar('|');
    }

    /**
     * The record holds a single field, the member name, after a PdfNullMessages header like the
     * element writers use.
     */
    public static void writeChoiceIdentifier(XmlChoiceIdentifierAttribute xmlChoiceIdentifierAttribute, StrBuilder strBuilder) {
        strBuilder.append2(PdfNullMessages.decode(""));
        WriterUtil.writeString(strBuilder, 1, xmlChoiceIdentifierAttribute.memberName());
        strBuilder.appendChar('|');
    }
}
