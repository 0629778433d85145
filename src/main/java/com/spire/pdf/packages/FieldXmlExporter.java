/*
 * Collects key/value pairs and writes them as one indented XML document. Callers add entries
 * first, then call exportXml once. Inside the root element, a fields element holds one field per
 * entry, followed by a second element holding the root name.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.ImageBrush;

import java.util.Hashtable;
import java.util.Map;

public class FieldXmlExporter {
    /**
     * Hashtable rejects null keys and values, and a repeated key replaces the earlier value.
     */
    private Hashtable<Object, Object> entries = new Hashtable<>();
    private String rootName = "";

    public FieldXmlExporter(String rootName) {
        this.rootName = rootName;
    }

    /**
     * Element order follows Hashtable iteration, which is unspecified, so the field order in the
     * output may differ from the order of insertion.
     */
    public void exportXml(InputSource output) {
        XmlStreamWriter writer = new XmlStreamWriter(output, new ByteStringDecoder());
        writer.setIndent(1);
        writer.startDocument();
        writer.writeStartElement("".toLowerCase());
        writer.writeAttribute("", null, null, AnimationKind.decode(""));
        writer.writeAttribute("xml", "space", null, "preserve");
        writer.writeStartElement("Fields".toLowerCase());

        for (Map.Entry<Object, Object> entry : entries.entrySet()) {
            writer.writeStartElement("field");
            writer.writeElement("Name".toLowerCase(), entry.getKey().toString());

            // Values of the matching type get one "value" element per item
            if (ImageBrush.decode("").equals(entry.getValue().getClass().getName())) {
                for (PdfString text : TypeUtil.elementsOf(entry.getValue(), PdfArray2.class)) {
                    writer.writeStartElement("value");
                    writer.writeCharacters(text.getText().toString());
                    writer.writeEndElement();
                }
            } else {
                writer.writeStartElement("value");
                writer.writeCharacters(entry.getValue().toString());
                writer.writeEndElement();
            }
            writer.writeEndElement();
        }

        // Closes the fields element. The root element stays open for the root-name element that
        // follows.
        writer.writeEndElement();
        writer.writeStartElement("");
        writer.writeElement(AnimationKind.decode(""), rootName);
        writer.writeEndElement();
        // Closes the root element before ending the document and closing the writer.
        writer.writeEndElement();
        writer.endDocument();
        writer.close();
    }

    public void addEntry(Object key, Object value) {
        entries.put(key, value);
    }
}
