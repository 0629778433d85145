package com.spire.pdf.packages;

import android.util.SizeF;

import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.graphics.PdfMargins;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the XPS to PDF converter: drawing XPS page markup (paths, glyph runs, brushes)
 * onto PDF pages is a renderer of its own. This one reads the package as the format lays it out
 * (the package's fixed representation, its fixed documents, their pages in order) and gives a
 * PDF document with one blank page of each fixed page's size.
 */
public class XpsConverter {
    private static final String FIXED_REPRESENTATION = "http://schemas.microsoft.com/xps/2005/06/fixedrepresentation";
    /** XPS measures in 1/96 inch; PDF in points. */
    private static final float POINTS_PER_UNIT = 72.0F / 96.0F;

    private final boolean highQualityImages;

    public XpsConverter(boolean highQualityImages) {
        this.highQualityImages = highQualityImages;
    }

    public boolean isHighQualityImages() {
        return highQualityImages;
    }

    /** The PDF document, of the given conformance, with a page for each fixed page of the package. */
    public PdfDocumentBase convert(InputSource source, PdfConformanceLevel conformance) {
        Map<String, byte[]> parts = readParts(source);
        PdfNewDocument document = new PdfNewDocument(conformance);
        String sequence = findFixedRepresentation(parts);
        if (sequence == null) {
            throw new IllegalArgumentException("The package has no fixed document sequence.");
        }
        for (String fixedDocument : references(parts, sequence, "DocumentReference")) {
            for (String fixedPage : references(parts, fixedDocument, "PageContent")) {
                Element page = parse(parts, fixedPage);
                float width = Float.parseFloat(page.getAttribute("Width")) * POINTS_PER_UNIT;
                float height = Float.parseFloat(page.getAttribute("Height")) * POINTS_PER_UNIT;
                document.getPages().add(new SizeF(width, height), new PdfMargins());
            }
        }
        return document;
    }

    private static Map<String, byte[]> readParts(InputSource source) {
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = source.read(buffer, 0, buffer.length)) > 0) {
            all.write(buffer, 0, count);
        }
        try {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(all.toByteArray()));
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                while ((count = zip.read(buffer, 0, buffer.length)) > 0) {
                    data.write(buffer, 0, count);
                }
                parts.put(normalize(entry.getName()), data.toByteArray());
            }
            zip.close();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return parts;
    }

    private static String normalize(String name) {
        return (name.startsWith("/") ? name.substring(1) : name).toLowerCase();
    }

    private static String findFixedRepresentation(Map<String, byte[]> parts) {
        if (!parts.containsKey("_rels/.rels")) {
            return null;
        }
        NodeList relationships = parse(parts, "_rels/.rels").getElementsByTagName("Relationship");
        for (int i = 0; i < relationships.getLength(); i++) {
            Element relationship = (Element) relationships.item(i);
            if (FIXED_REPRESENTATION.equals(relationship.getAttribute("Type"))) {
                return resolve("", relationship.getAttribute("Target"));
            }
        }
        return null;
    }

    /** The parts the elements of the given name in a part point at by their Source, in order. */
    private static List<String> references(Map<String, byte[]> parts, String name, String element) {
        List<String> result = new ArrayList<String>();
        NodeList nodes = parse(parts, name).getElementsByTagName(element);
        String base = name.lastIndexOf('/') < 0 ? "" : name.substring(0, name.lastIndexOf('/') + 1);
        for (int i = 0; i < nodes.getLength(); i++) {
            result.add(resolve(base, ((Element) nodes.item(i)).getAttribute("Source")));
        }
        return result;
    }

    /** The part name a URI names, from the folder of the part that holds it. */
    private static String resolve(String base, String uri) {
        String path = uri.startsWith("/") ? uri.substring(1) : base + uri;
        List<String> segments = new ArrayList<String>();
        for (String segment : path.split("/")) {
            if ("..".equals(segment)) {
                if (!segments.isEmpty()) {
                    segments.remove(segments.size() - 1);
                }
            } else if (segment.length() > 0 && !".".equals(segment)) {
                segments.add(segment);
            }
        }
        StringBuilder result = new StringBuilder();
        for (String segment : segments) {
            if (result.length() > 0) {
                result.append('/');
            }
            result.append(segment);
        }
        return normalize(result.toString());
    }

    private static Element parse(Map<String, byte[]> parts, String name) {
        byte[] data = parts.get(name);
        if (data == null) {
            throw new IllegalArgumentException("The package has no part " + name + ".");
        }
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(data)).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
