package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes the content types part of an Open Packaging file, [Content_Types].xml (ECMA-376 Part 2,
 * 10.1.2): a default content type for each extension of the parts' names, taken from the first
 * part with that extension, and an override for each part whose content type differs from it.
 * Relationship parts, written after it, are covered by the default for "rels".
 */
public final class ContentTypesWriter {
    private static final String NAMESPACE = "http://schemas.openxmlformats.org/package/2006/content-types";

    private ContentTypesWriter() {
    }

    /** Adds the content types part of the package's parts; {@code indented} indents its XML. */
    public static void write(XpsPackage xpsPackage, boolean indented) {
        Map<String, String> defaults = new LinkedHashMap<String, String>();
        Map<String, String> overrides = new LinkedHashMap<String, String>();
        defaults.put("rels", MimeTypes2.RELATIONSHIPS);
        for (FontPart part : xpsPackage.getParts()) {
            String extension = part.getExtension().toLowerCase();
            if (extension.length() == 0) {
                overrides.put(part.getName(), part.getContentType());
            } else if (!defaults.containsKey(extension)) {
                defaults.put(extension, part.getContentType());
            } else if (!defaults.get(extension).equals(part.getContentType())) {
                overrides.put(part.getName(), part.getContentType());
            }
        }
        FontPart typesPart = new FontPart("/[Content_Types].xml", MimeTypes2.XML);
        XmlWriter writer = new XmlWriter(typesPart.getStream(), indented);
        writer.writeStartDocument();
        writer.writeStartElement("Types", NAMESPACE);
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            writer.writeStartElement("Default");
            writer.writeAttribute("Extension", entry.getKey());
            writer.writeAttribute("ContentType", entry.getValue());
            writer.writeEndElement();
        }
        for (Map.Entry<String, String> entry : overrides.entrySet()) {
            writer.writeStartElement("Override");
            writer.writeAttribute("PartName", entry.getKey());
            writer.writeAttribute("ContentType", entry.getValue());
            writer.writeEndElement();
        }
        writer.writeEndElement();
        writer.close();
        xpsPackage.getParts().addPart(typesPart);
    }
}
