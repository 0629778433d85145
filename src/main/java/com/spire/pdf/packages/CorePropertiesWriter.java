package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes the core properties part of an Open Packaging file (ECMA-376 Part 2, 11): the
 * document's Dublin Core title, subject, creator, description, created and modified dates, and
 * the package's keywords, last author, revision, last printed date and category. A property that
 * is not set (a null or empty text, a date left at DateTime.MinValue) is left out; dates are
 * written in W3CDTF form, in UTC. The writer declares each namespace where it is first used.
 */
public final class CorePropertiesWriter {
    private static final String CP = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
    private static final String DC = "http://purl.org/dc/elements/1.1/";
    private static final String DCTERMS = "http://purl.org/dc/terms/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    private CorePropertiesWriter() {
    }

    public static void write(XmlWriter writer, String title, String subject, String creator, String keywords,
            String description, String lastModifiedBy, String revision, DateTime lastPrinted, DateTime created,
            DateTime modified, String category) {
        writer.writeStartDocument();
        writer.writeStartElement("cp", "coreProperties", CP);
        writeText(writer, "dc", "title", DC, title);
        writeText(writer, "dc", "subject", DC, subject);
        writeText(writer, "dc", "creator", DC, creator);
        writeText(writer, "cp", "keywords", CP, keywords);
        writeText(writer, "dc", "description", DC, description);
        writeText(writer, "cp", "lastModifiedBy", CP, lastModifiedBy);
        writeText(writer, "cp", "revision", CP, revision);
        if (isSet(lastPrinted)) {
            writeText(writer, "cp", "lastPrinted", CP, format(lastPrinted));
        }
        writeDate(writer, "created", created);
        writeDate(writer, "modified", modified);
        writeText(writer, "cp", "category", CP, category);
        writer.writeEndElement();
        writer.close();
    }

    private static void writeText(XmlWriter writer, String prefix, String name, String namespace, String value) {
        if (value == null || value.length() == 0) {
            return;
        }
        writer.writeStartElement(prefix, name, namespace);
        writer.writeString(value);
        writer.writeEndElement();
    }

    private static void writeDate(XmlWriter writer, String name, DateTime value) {
        if (!isSet(value)) {
            return;
        }
        writer.writeStartElement("dcterms", name, DCTERMS);
        writer.writeAttributeString("xsi", "type", XSI, "dcterms:W3CDTF");
        writer.writeString(format(value));
        writer.writeEndElement();
    }

    private static boolean isSet(DateTime value) {
        return value != null && !DateTime.MinValue.equals(value);
    }

    private static String format(DateTime value) {
        SimpleDateFormat w3cdtf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        w3cdtf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return w3cdtf.format(DateTime.toJava(value));
    }
}
