/*
 * Builds the whole XMP packet once, in the constructor, and writes its UTF-8 bytes into the
 * stream. writeDictionary adds only the Type and Subtype entries, and the constructor is the only
 * code here that writes content.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.nio.charset.StandardCharsets;

/**
 * The XMP metadata stream of a PDF/A document (ISO 19005, PDF 14.3.2): an XML packet that repeats
 * the document information (creation date, producer, title) in the Dublin Core, XMP and PDF schemas.
 */
public class PdfMetadataStream extends EmbeddedStreamBase {

    public PdfMetadataStream(ContextAccessor context, DateTime creationDate, String producer, String title) {
        super(context);
        StringBuilder xmp = new StringBuilder();
        // The begin attribute holds a byte-order-mark character, which is encoded as UTF-8 along
        // with the rest of the packet.
        xmp.append("<?xpacket begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n");
        xmp.append("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\">\n");
        xmp.append("<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">\n");
        xmp.append("<rdf:Description rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"");
        xmp.append(" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\">\n");
        // Title and producer are left out when null or empty, so no empty element is written.
        if (title != null && title.length() > 0) {
            xmp.append("<dc:title><rdf:Alt><rdf:li xml:lang=\"x-default\">").append(escape(title))
                    .append("</rdf:li></rdf:Alt></dc:title>\n");
        }
        if (creationDate != null) {
            // Locale.ROOT keeps the digits ASCII whatever the default locale is. The fields are
            // used as given, with no time-zone conversion, and are zero-padded, so month 3 becomes
            // 03.
            xmp.append("<xmp:CreateDate>").append(String.format(java.util.Locale.ROOT, "%04d-%02d-%02dT%02d:%02d:%02dZ",
                    creationDate.getYear(), creationDate.getMonth(), creationDate.getDay(),
                    creationDate.getHour(), creationDate.getMinute(), creationDate.getSecond()))
                    .append("</xmp:CreateDate>\n");
        }
        if (producer != null && producer.length() > 0) {
            xmp.append("<pdf:Producer>").append(escape(producer)).append("</pdf:Producer>\n");
        }
        // The end marker "w" flags the packet as writable in place.
        xmp.append("</rdf:Description>\n</rdf:RDF>\n</x:xmpmeta>\n<?xpacket end=\"w\"?>");
        byte[] bytes = xmp.toString().getBytes(StandardCharsets.UTF_8);
        this.writeByteRange(bytes, 0, bytes.length);
    }

    private static String escape(String text) {
        // The ampersand must be replaced first, or the ampersands of the other two entities would
        // be escaped again.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @Override
    public void writeDictionary(ArrayWriter dictionary) {
        dictionary.writeName("Type");
        dictionary.writeSpace();
        dictionary.writeName("Metadata");
        dictionary.newLine();
        dictionary.writeName("Subtype");
        dictionary.writeSpace();
        dictionary.writeName("XML");
        dictionary.newLine();
    }
}
