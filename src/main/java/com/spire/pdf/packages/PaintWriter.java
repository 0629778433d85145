package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Relationship;

/**
 * Writes the brush an area is filled or a line is stroked with as a brush element: a solid
 * colour, a hatch by its foreground colour, a linear gradient by its two end points and their
 * colours. Image brushes are written by the part writer that holds their images.
 */
public final class PaintWriter {
    private PaintWriter() {
    }

    public static void writePaint(AttributeWriter xmlWriter, WriterContext context, GStateData brush) throws Exception {
        if (brush instanceof ColoredAnnotation) {
            writeSolid(xmlWriter, ((ColoredAnnotation) brush).getColor());
        } else if (brush instanceof HatchFill) {
            writeSolid(xmlWriter, ((HatchFill) brush).getForegroundColor());
        } else if (brush instanceof GradientPaint) {
            GradientPaint gradient = (GradientPaint) brush;
            xmlWriter.startElement(Relationship.decodeString(""));
            xmlWriter.addPointAttribute(Relationship.decodeString(""), gradient.getStartPoint().getX(), gradient.getStartPoint().getY());
            xmlWriter.addPointAttribute(Relationship.decodeString(""), gradient.getEndPoint().getX(), gradient.getEndPoint().getY());
            xmlWriter.startElement(Relationship.decodeString(""));
            writeStop(xmlWriter, gradient.getStartColor(), 0.0F);
            writeStop(xmlWriter, gradient.getEndColor(), 1.0F);
            xmlWriter.endElement();
            xmlWriter.endElement();
        }
    }

    private static void writeSolid(AttributeWriter xmlWriter, Color3 color) throws Exception {
        xmlWriter.startElement(Relationship.decodeString(""));
        xmlWriter.addColorAttribute(Relationship.decodeString(""), color);
        xmlWriter.endElement();
    }

    private static void writeStop(AttributeWriter xmlWriter, Color3 color, float offset) throws Exception {
        xmlWriter.startElement(Relationship.decodeString(""));
        xmlWriter.addColorAttribute(Relationship.decodeString(""), color);
        xmlWriter.addFloatAttribute(Relationship.decodeString(""), offset);
        xmlWriter.endElement();
    }
}
