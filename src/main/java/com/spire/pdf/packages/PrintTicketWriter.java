/*
 * Writes XPS print ticket documents. Each ticket opens with writeStart, which begins the document
 * and the PrintTicket root and declares its namespaces. writeTicket then adds a media-size
 * feature, with width and height in microns, and for a page ticket an orientation feature. Every
 * ticket ends with writeEndDocument and a flush.
 */
package com.spire.pdf.packages;

import java.util.Locale;

/**
 * Writes the print tickets of an XPS package (Print Schema): the media size of
 * the pages, in microns, and on a page's own ticket its orientation.
 */
public final class PrintTicketWriter {

    /**
     * These are bound to the prefixes psf, psk, xsi and xsd in writeStart.
     */
    private static final String FRAMEWORK = "http://schemas.microsoft.com/windows/2003/08/printing/printschemaframework";
    private static final String KEYWORDS = "http://schemas.microsoft.com/windows/2003/08/printing/printschemakeywords";
    private static final String SCHEMA_INSTANCE = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String SCHEMA = "http://www.w3.org/2001/XMLSchema";

    /** Microns in one XPS unit (1/96 inch). */
    private static final double MICRONS_PER_UNIT = 25400.0 / 96.0;

    private PrintTicketWriter() {
    }

    /** A ticket that sets nothing: the printer's defaults hold. */
    public static void writeDefaultTicket(XmlWriter writer) {
        // No writeEndElement closes the PrintTicket root here. The document ends with
        // writeEndDocument.
        writeStart(writer);
        writer.writeEndDocument();
        writer.flush();
    }

    /** A ticket giving the media size (in XPS units); a page's ticket also gives the orientation. */
    public static void writeTicket(XmlWriter writer, SizeVector size, boolean pageTicket) {
        writeStart(writer);
        writer.writeStartElement("psf", "Feature", FRAMEWORK);
        writer.writeAttributeString(null, "name", null, "psk:PageMediaSize");
        writer.writeStartElement("psf", "Option", FRAMEWORK);
        // For example, 816 units (8.5 inches) times 25400 / 96 gives 215900 microns.
        writeScoredProperty(writer, "psk:MediaSizeWidth", toMicrons(size.getWidth()));
        writeScoredProperty(writer, "psk:MediaSizeHeight", toMicrons(size.getHeight()));
        // These close Option first and then Feature, in the reverse of the order they were opened.
        writer.writeEndElement();
        writer.writeEndElement();
        if (pageTicket) {
            writer.writeStartElement("psf", "Feature", FRAMEWORK);
            writer.writeAttributeString(null, "name", null, "psk:PageOrientation");
            writer.writeStartElement("psf", "Option", FRAMEWORK);
            // Only a page wider than it is tall is Landscape, so a square page is Portrait.
            writer.writeAttributeString(null, "name", null,
                    size.getWidth() > size.getHeight() ? "psk:Landscape" : "psk:Portrait");
            writer.writeEndElement();
            writer.writeEndElement();
        }
        writer.writeEndDocument();
        writer.flush();
    }

    private static void writeStart(XmlWriter writer) {
        writer.writeStartDocument();
        writer.writeStartElement("psf", "PrintTicket", FRAMEWORK);
        // Values such as "psk:PageMediaSize" and "xsd:integer" are written as plain text, so they
        // rely on these prefix declarations.
        writer.writeAttributeString("xmlns", "psk", null, KEYWORDS);
        writer.writeAttributeString("xmlns", "xsi", null, SCHEMA_INSTANCE);
        writer.writeAttributeString("xmlns", "xsd", null, SCHEMA);
        writer.writeAttributeString(null, "version", null, "1");
    }

    private static void writeScoredProperty(XmlWriter writer, String name, long value) {
        writer.writeStartElement("psf", "ScoredProperty", FRAMEWORK);
        writer.writeAttributeString(null, "name", null, name);
        writer.writeStartElement("psf", "Value", FRAMEWORK);
        writer.writeAttributeString(null, "xsi:type", null, "xsd:integer");
        // Locale.ROOT keeps the digits plain, with no grouping separators.
        writer.writeString(String.format(Locale.ROOT, "%d", value));
        writer.writeEndElement();
        writer.writeEndElement();
    }

    private static long toMicrons(float units) {
        // The result is rounded to the nearest whole micron.
        return Math.round(units * MICRONS_PER_UNIT);
    }
}
