/*
 * Turns an XPS package into a PDF document. `convert` buffers the whole ZIP into a map of part
 * bytes keyed by lower-cased name. It then follows the root relationship to the fixed document
 * sequence, and from there each DocumentReference and each PageContent, in document order. Each
 * fixed page becomes a PDF page of the same size, whose Canvas, Path and Glyphs elements are drawn
 * by recursive descent. Each level passes down an affine matrix that folds every enclosing
 * RenderTransform into the starting units-to-points scale. The parts map is built once and only
 * read after that, by every lookup helper.
 */
package com.spire.pdf.packages;

import android.util.SizeF;

import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFillMode;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.graphics.PdfPath;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.EntityResolver;

/**
 * Stand-in for the XPS to PDF converter, which is a renderer of its own. This one reads the
 * package as the format lays it out (the package's fixed representation, its fixed documents,
 * their pages in order) and gives a PDF document with a page of each fixed page's size, on which
 * it draws the page's paths (their geometry in the abbreviated syntax, filled and stroked with
 * solid colours) and the text of its glyph runs in a standard font, through the canvases'
 * transforms. Images, gradient and visual brushes, resources and embedded fonts are not drawn.
 */
public class XpsConverter {
    /**
     * Relationship type that marks the package's fixed document sequence in the root relationships
     * part; it is matched by exact, case-sensitive string equality.
     */
    private static final String FIXED_REPRESENTATION = "http://schemas.microsoft.com/xps/2005/06/fixedrepresentation";
    /** XPS measures in 1/96 inch; PDF in points. */
    private static final float POINTS_PER_UNIT = 72.0F / 96.0F;

    private final boolean highQualityImages;

    public XpsConverter(boolean highQualityImages) {
        this.highQualityImages = highQualityImages;
    }

    /** The PDF document, of the given conformance, with a page for each fixed page of the package. */
    public PdfDocumentBase convert(InputSource source, PdfConformanceLevel conformance) {
        // The whole package is unpacked before any page is drawn, so a part may be looked up by
        // name in any order.
        Map<String, byte[]> parts = readParts(source);
        PdfNewDocument document = new PdfNewDocument(conformance);
        String sequence = findFixedRepresentation(parts);
        // A package without root relationships, or without a relationship of the fixed
        // representation type, is rejected here. The empty PDF document built just above is
        // dropped.
        if (sequence == null) {
            throw new IllegalArgumentException("The package has no fixed document sequence.");
        }
        // Pages come out in sequence order: every page of the first fixed document, then every
        // page of the next, each list in the order its elements appear in the markup.
        for (String fixedDocument : references(parts, sequence, "DocumentReference")) {
            for (String fixedPage : references(parts, fixedDocument, "PageContent")) {
                Element page = parse(parts, fixedPage);
                // A missing or non-numeric Width or Height makes parseFloat throw. For example, a
                // Width of 816 units gives 816 * 0.75 = 612 points.
                float width = Float.parseFloat(page.getAttribute("Width")) * POINTS_PER_UNIT;
                float height = Float.parseFloat(page.getAttribute("Height")) * POINTS_PER_UNIT;
                PdfPageBase pdfPage = document.getPages().add(new SizeF(width, height), new PdfMargins());
                // The starting matrix only scales by 0.75. Every nested RenderTransform is
                // composed in front of it, so all drawing lands in points.
                drawChildren(page, pdfPage.getCanvas(), new double[] { POINTS_PER_UNIT, 0, 0, POINTS_PER_UNIT, 0, 0 });
            }
        }
        return document;
    }

    /**
     * The source is read until `read` returns zero or less, and the bytes are then unzipped from
     * memory. Entries whose names normalize alike keep only the last one read.
     */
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
            // A damaged archive surfaces as IllegalArgumentException wrapping the IOException.
            throw new IllegalArgumentException(e);
        }
        return parts;
    }

    /**
     * Drops one leading slash and lower-cases the name, which makes every map lookup
     * case-insensitive. For example, "/Documents/1/FixedDoc.fdoc" becomes
     * "documents/1/fixeddoc.fdoc".
     */
    private static String normalize(String name) {
        return (name.startsWith("/") ? name.substring(1) : name).toLowerCase();
    }

    /**
     * Returns the first matching relationship's target, resolved from the package root, or null
     * when none matches.
     */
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
        // The folder of the referring part, with its trailing slash, is what relative Source
        // values resolve against. For example, "documents/1/fixeddoc.fdoc" gives "documents/1/",
        // and a name without a slash gives "".
        String base = name.lastIndexOf('/') < 0 ? "" : name.substring(0, name.lastIndexOf('/') + 1);
        for (int i = 0; i < nodes.getLength(); i++) {
            result.add(resolve(base, ((Element) nodes.item(i)).getAttribute("Source")));
        }
        return result;
    }

    /** The part name a URI names, from the folder of the part that holds it. */
    private static String resolve(String base, String uri) {
        // A URI starting with "/" is taken from the package root and the base is ignored.
        String path = uri.startsWith("/") ? uri.substring(1) : base + uri;
        List<String> segments = new ArrayList<String>();
        for (String segment : path.split("/")) {
            // ".." removes the last segment and is ignored at the root. For example, base
            // "documents/1/" with "../2/pages/1.fpage" gives "documents/2/pages/1.fpage".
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

    /**
     * Parses the named part and returns its root element. A missing part or malformed XML is
     * reported as IllegalArgumentException.
     */
    private static Element parse(Map<String, byte[]> parts, String name) {
        byte[] data = parts.get(name);
        if (data == null) {
            throw new IllegalArgumentException("The package has no part " + name + ".");
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Every external entity or DTD the document names is read as empty text, so parsing
            // never loads anything outside the part's own bytes.
            builder.setEntityResolver(new EntityResolver() {
                @Override
                public org.xml.sax.InputSource resolveEntity(String publicId, String systemId) {
                    return new org.xml.sax.InputSource(new StringReader(""));
                }
            });
            return builder.parse(new ByteArrayInputStream(data)).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Only element children are visited, in document order. Names other than Canvas, Path and
     * Glyphs are passed over along with their whole subtree. Each child gets its own composed
     * matrix, so sibling transforms do not add up.
     */
    private static void drawChildren(Element element, PdfCanvas canvas, double[] matrix) {
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element item = (Element) child;
            String name = item.getNodeName();
            if ("Canvas".equals(name)) {
                drawChildren(item, canvas, concat(renderTransform(item, "Canvas"), matrix));
            } else if ("Path".equals(name)) {
                drawPath(item, canvas, concat(renderTransform(item, "Path"), matrix));
            } else if ("Glyphs".equals(name)) {
                drawGlyphs(item, canvas, concat(renderTransform(item, "Glyphs"), matrix));
            }
        }
    }

    /** The element's RenderTransform: its attribute, else its property element's MatrixTransform, else identity. */
    private static double[] renderTransform(Element element, String kind) {
        String value = element.getAttribute("RenderTransform");
        if (value.length() == 0) {
            NodeList properties = element.getElementsByTagName(kind + ".RenderTransform");
            // getElementsByTagName searches all descendants. The parent check keeps a nested
            // element's property from being used for this element, and only the first match in
            // document order is looked at.
            if (properties.getLength() > 0 && properties.item(0).getParentNode() == element) {
                NodeList transforms = ((Element) properties.item(0)).getElementsByTagName("MatrixTransform");
                if (transforms.getLength() > 0) {
                    value = ((Element) transforms.item(0)).getAttribute("Matrix");
                }
            }
        }
        double[] numbers = numbers(value);
        // Any value that does not hold exactly six numbers, including an empty one, falls back to
        // identity.
        return numbers.length == 6 ? numbers : new double[] { 1, 0, 0, 1, 0, 0 };
    }

    /** The transform that applies first, then outer (row-vector matrices a b c d e f). */
    private static double[] concat(double[] first, double[] outer) {
        // A point is multiplied by first and then by outer. For example, first = translate(10, 20)
        // and outer = scale 0.75 give e = 7.5 and f = 15.
        return new double[] {
            first[0] * outer[0] + first[1] * outer[2], first[0] * outer[1] + first[1] * outer[3],
            first[2] * outer[0] + first[3] * outer[2], first[2] * outer[1] + first[3] * outer[3],
            first[4] * outer[0] + first[5] * outer[2] + outer[4], first[4] * outer[1] + first[5] * outer[3] + outer[5] };
    }

    /**
     * x' = a*x + c*y + e for the row-vector matrix. With the page matrix alone, (96, 48) maps to
     * (72, 36).
     */
    private static float tx(double[] m, double x, double y) {
        return (float) (m[0] * x + m[2] * y + m[4]);
    }

    private static float ty(double[] m, double x, double y) {
        return (float) (m[1] * x + m[3] * y + m[5]);
    }

    private static double[] numbers(String text) {
        // Splits on runs of whitespace and commas, so "1,0, 0 1,10,20" yields six values. Any
        // non-numeric piece makes parseDouble throw.
        String[] parts = text.trim().split("[\\s,]+");
        // Checked after splitting because splitting an empty string still yields one empty piece.
        if (text.trim().length() == 0) {
            return new double[0];
        }
        double[] result = new double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Double.parseDouble(parts[i]);
        }
        return result;
    }

    /** The number an attribute holds; 0 where it holds none. */
    private static double number(String text) {
        return text.trim().length() == 0 ? 0 : Double.parseDouble(text.trim());
    }

    /** A colour "#RRGGBB" or "#AARRGGBB"; null for any other form (scRGB, resources). */
    private static PdfRGBColor color(String text) {
        if (!text.startsWith("#") || (text.length() != 7 && text.length() != 9)) {
            return null;
        }
        // Parsed as a long because eight hex digits can exceed the int range. A non-hex digit
        // throws NumberFormatException.
        long value = Long.parseLong(text.substring(1), 16);
        // "#80FF0000" gives alpha 0x80 and red 0xFF. The seven-character form is fully opaque.
        int alpha = text.length() == 9 ? (int) (value >> 24) & 0xFF : 0xFF;
        return new PdfRGBColor((byte) alpha, (byte) (value >> 16), (byte) (value >> 8), (byte) value);
    }

    private static void drawPath(Element element, PdfCanvas canvas, double[] m) {
        PdfRGBColor fill = color(element.getAttribute("Fill"));
        PdfRGBColor stroke = color(element.getAttribute("Stroke"));
        // Fill and Stroke values that are not plain hex colours make color return null. A path
        // with neither is skipped, as is one whose Data attribute yields no tokens.
        if (fill == null && stroke == null) {
            return;
        }
        PdfPath path = geometry(element.getAttribute("Data"), m);
        if (path == null) {
            return;
        }
        PdfBrush brush = fill == null ? null : new PdfSolidBrush(fill);
        PdfPen pen = null;
        if (stroke != null) {
            String thickness = element.getAttribute("StrokeThickness");
            double width = thickness.length() == 0 ? 1.0 : number(thickness);
            // Stroke width is scaled by the square root of the matrix's absolute determinant. With
            // only the page matrix, the determinant is 0.5625, its root is 0.75, and a thickness
            // of 2 becomes 1.5 points; a missing thickness counts as 1 unit.
            pen = new PdfPen(stroke, (float) (width * Math.sqrt(Math.abs(m[0] * m[3] - m[1] * m[2]))));
        }
        // Picks the canvas overload that matches which of pen and brush exist; at least one is
        // non-null at this point.
        if (pen != null && brush != null) {
            canvas.drawPath(pen, brush, path);
        } else if (brush != null) {
            canvas.drawPath(brush, path);
        } else {
            canvas.drawPath(pen, path);
        }
    }

    /** The path of geometry in the abbreviated syntax, its points transformed; null where it has none. */
    private static PdfPath geometry(String data, double[] m) {
        // Letters become single tokens, and numbers may have a sign, a decimal point and an
        // exponent; commas and whitespace are simply not matched. For example, "M10,20L30,40"
        // gives M, 10, 20, L, 30, 40.
        java.util.regex.Matcher tokens = java.util.regex.Pattern
                .compile("[A-Za-z]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?").matcher(data);
        List<String> list = new ArrayList<String>();
        while (tokens.find()) {
            list.add(tokens.group());
        }
        if (list.isEmpty()) {
            return null;
        }
        PdfPath path = new PdfPath();
        // x and y are the current point in untransformed XPS units. startX and startY mark where
        // the figure began, for Z. lastCx and lastCy hold the previous control point, which S
        // reflects.
        double x = 0, y = 0, startX = 0, startY = 0, lastCx = 0, lastCy = 0;
        char command = 'M';
        int i = 0;
        while (i < list.size()) {
            String token = list.get(i);
            // A number where a letter would be repeats the previous command with new coordinates.
            // A data string that starts with a number acts as a move.
            if (Character.isLetter(token.charAt(0))) {
                command = token.charAt(0);
                i++;
                if (command == 'F') {
                    // Reads the token after F: "1" selects non-zero winding and anything else
                    // selects even-odd. F at the very end of the data throws.
                    path.setFillMode("1".equals(list.get(i)) ? PdfFillMode.Winding : PdfFillMode.Alternate);
                    i++;
                    continue;
                }
                if (command == 'Z' || command == 'z') {
                    path.closeFigure();
                    lastCx = x = startX;
                    lastCy = y = startY;
                    continue;
                }
            }
            boolean relative = Character.isLowerCase(command);
            // Lower-case commands offset their coordinates by the current point; upper-case ones
            // use them as given.
            double ox = relative ? x : 0, oy = relative ? y : 0;
            switch (Character.toUpperCase(command)) {
                case 'M':
                    x = ox + Double.parseDouble(list.get(i++));
                    y = oy + Double.parseDouble(list.get(i++));
                    startX = x;
                    startY = y;
                    path.resetFigure();
                    // Coordinate pairs following a move are drawn as lines, relative or absolute
                    // to match the move.
                    command = relative ? 'l' : 'L';
                    break;
                case 'L': {
                    double nx = ox + Double.parseDouble(list.get(i++));
                    double ny = oy + Double.parseDouble(list.get(i++));
                    // Points stay untransformed until they are appended, so relative offsets add
                    // up in XPS units and only the segment ends pass through m.
                    path.appendLineSegment(tx(m, x, y), ty(m, x, y), tx(m, nx, ny), ty(m, nx, ny));
                    x = nx;
                    y = ny;
                    break;
                }
                case 'H': {
                    double nx = ox + Double.parseDouble(list.get(i++));
                    path.appendLineSegment(tx(m, x, y), ty(m, x, y), tx(m, nx, y), ty(m, nx, y));
                    x = nx;
                    break;
                }
                case 'V': {
                    double ny = oy + Double.parseDouble(list.get(i++));
                    path.appendLineSegment(tx(m, x, y), ty(m, x, y), tx(m, x, ny), ty(m, x, ny));
                    y = ny;
                    break;
                }
                case 'C':
                case 'S':
                case 'Q': {
                    char kind = Character.toUpperCase(command);
                    double c1x, c1y, c2x, c2y, nx, ny;
                    if (kind == 'Q') {
                        double qx = ox + Double.parseDouble(list.get(i++));
                        double qy = oy + Double.parseDouble(list.get(i++));
                        nx = ox + Double.parseDouble(list.get(i++));
                        ny = oy + Double.parseDouble(list.get(i++));
                        // Degree elevation puts each cubic control point two-thirds of the way
                        // toward the quadratic one. With x = 0, q = 30 and n = 60, c1 = 20 and c2
                        // = 40.
                        c1x = x + 2.0 / 3.0 * (qx - x);
                        c1y = y + 2.0 / 3.0 * (qy - y);
                        c2x = nx + 2.0 / 3.0 * (qx - nx);
                        c2y = ny + 2.0 / 3.0 * (qy - ny);
                    } else {
                        if (kind == 'S') {
                            // Mirrors the last control point about the current point; current (10,
                            // 10) with last (5, 5) gives (15, 15). After a non-curve command the
                            // last control point is the current point, so the mirror lands on it.
                            c1x = 2 * x - lastCx;
                            c1y = 2 * y - lastCy;
                        } else {
                            c1x = ox + Double.parseDouble(list.get(i++));
                            c1y = oy + Double.parseDouble(list.get(i++));
                        }
                        c2x = ox + Double.parseDouble(list.get(i++));
                        c2y = oy + Double.parseDouble(list.get(i++));
                        nx = ox + Double.parseDouble(list.get(i++));
                        ny = oy + Double.parseDouble(list.get(i++));
                    }
                    path.appendBezierCurve(tx(m, x, y), ty(m, x, y), tx(m, c1x, c1y), ty(m, c1x, c1y),
                            tx(m, c2x, c2y), ty(m, c2x, c2y), tx(m, nx, ny), ty(m, nx, ny));
                    // After Q, the end point is kept rather than the quadratic control, so an S
                    // that follows reflects to the end point itself.
                    lastCx = kind == 'Q' ? nx : c2x;
                    lastCy = kind == 'Q' ? ny : c2y;
                    x = nx;
                    y = ny;
                    // Skips the reset below, so that the control point just stored survives for a
                    // following S.
                    continue;
                }
                case 'A': {
                    // size, rotation, large-arc and sweep flags, then the end point: drawn as its chord
                    i += 5;
                    double nx = ox + Double.parseDouble(list.get(i++));
                    double ny = oy + Double.parseDouble(list.get(i++));
                    path.appendLineSegment(tx(m, x, y), ty(m, x, y), tx(m, nx, ny), ty(m, nx, ny));
                    x = nx;
                    y = ny;
                    break;
                }
                // An unrecognised letter skips one token on each pass until a letter changes the
                // command.
                default:
                    i++;
                    break;
            }
            // After each non-curve command, the stored control point falls back to the current
            // point.
            lastCx = x;
            lastCy = y;
        }
        return path;
    }

    private static void drawGlyphs(Element element, PdfCanvas canvas, double[] m) {
        String text = element.getAttribute("UnicodeString");
        PdfRGBColor fill = color(element.getAttribute("Fill"));
        if (text.length() == 0 || fill == null) {
            return;
        }
        // A leading "{}" escapes text that would otherwise begin with a brace, and only the escape
        // is dropped.
        if (text.startsWith("{}")) {
            text = text.substring(2);
        }
        double x = number(element.getAttribute("OriginX"));
        double y = number(element.getAttribute("OriginY"));
        double size = number(element.getAttribute("FontRenderingEmSize"));
        // The em size scales like the stroke width: 16 units under the page matrix give 12 points,
        // and the string is then raised by 12 * 0.8 = 9.6 points.
        double scale = Math.sqrt(Math.abs(m[0] * m[3] - m[1] * m[2]));
        float fontSize = (float) (size * scale);
        // Every run is set in Helvetica at the computed size. The run's own font and glyph indices
        // are not read.
        PdfFont font = new PdfFont(PdfFontFamily.Helvetica, fontSize);
        // the origin is on the baseline; the canvas places text by its top
        canvas.drawString(text, font, new PdfSolidBrush(fill), tx(m, x, y), ty(m, x, y) - fontSize * 0.8f);
    }
}
