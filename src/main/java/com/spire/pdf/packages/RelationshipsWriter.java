package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the relationships of an Open Packaging file as its relationship parts (ECMA-376 Part 2,
 * 9.3): those of the package in /_rels/.rels, those of a part in the _rels folder beside it, in a
 * part named after it with ".rels" added.
 */
public final class RelationshipsWriter {
    private static final String NAMESPACE = "http://schemas.openxmlformats.org/package/2006/relationships";

    private RelationshipsWriter() {
    }

    /**
     * Adds the relationship parts of the package and of its parts; with {@code withEmpty} also
     * for those that have no relationship.
     */
    public static void write(XpsPackage xpsPackage, boolean withEmpty) {
        List<FontPart> parts = new ArrayList<FontPart>();
        for (FontPart part : xpsPackage.getParts()) {
            parts.add(part);
        }
        writePart(xpsPackage, "/_rels/.rels", xpsPackage.getRelationships(), withEmpty);
        for (FontPart part : parts) {
            String name = part.getName();
            int slash = name.lastIndexOf('/');
            writePart(xpsPackage, name.substring(0, slash + 1) + "_rels/" + name.substring(slash + 1) + ".rels",
                    part.getRelationships(), withEmpty);
        }
    }

    private static void writePart(XpsPackage xpsPackage, String name, PartRelationships relationships, boolean withEmpty) {
        if (relationships.getItems().isEmpty() && !withEmpty) {
            return;
        }
        FontPart part = new FontPart(name, MimeTypes2.RELATIONSHIPS);
        XmlWriter writer = new XmlWriter(part.getStream(), false);
        writer.writeStartDocument();
        writer.writeStartElement("Relationships", NAMESPACE);
        for (String[] relationship : relationships.getItems()) {
            writer.writeStartElement("Relationship");
            writer.writeAttribute("Type", relationship[1]);
            writer.writeAttribute("Target", relationship[2]);
            writer.writeAttribute("Id", relationship[0]);
            if ("External".equals(relationship[3])) {
                writer.writeAttribute("TargetMode", "External");
            }
            writer.writeEndElement();
        }
        writer.writeEndElement();
        writer.close();
        xpsPackage.getParts().addPart(part);
    }
}
