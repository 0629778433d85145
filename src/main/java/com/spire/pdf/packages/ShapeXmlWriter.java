/*
 * Writes a DrawItem as one XML element through an AttributeWriter: path data, stroke settings,
 * transform and clip as attributes, then fill and stroke as child elements. writeShapeElement
 * opens the element but leaves it open, so a caller that gets true must end it, for example with
 * closeElement. It returns false without writing anything when there is no path data and no
 * gradient fill.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Relationship;

public class ShapeXmlWriter
{
    public static boolean writeShapeElement(AttributeWriter xmlWriter, WriterContext context, DrawItem shape, boolean outputGeometry) throws Exception
    {
        String data;
        // outputGeometry chooses between encoded geometry from PathDataEncoder and text from
        // PathTextExtractor; the clip below follows the same choice.
        if (outputGeometry)
        {
            data = new PathDataEncoder().encode(shape, false);
        }
        else
        {
            data = new PathTextExtractor().extract(shape);
        }

        if (!ByteCodec3.isNonEmpty(data))
        {
            // A shape without data is still written when it has a GradientPaint fill, using a
            // fixed data string; any other shape without data is skipped.
            if (shape.getFill() == null || !(shape.getFill() instanceof GradientPaint))
            {
                return false;
            }

            data = Relationship.decodeString("");
        }

        xmlWriter.startElement(Strings.decodeString(""));
        if(shape.getStroke() != null)
        {
            // The stroke width is written first; the other stroke attributes depend on the cap
            // type and the dash count.
            xmlWriter.addAttribute(Relationship.decodeString(""), StringFormatter2.formatFloat(shape.getStroke().getWidth()));
            if(ByteCodec3.isNonEmpty(data))
            {
                xmlWriter.addAttribute(Strings.decodeString(""), Relationship.decodeString(""));
            }
            else
            {
                xmlWriter.addAttribute(Strings.decodeString(""), StringFormatter2.formatStyleA(shape.getStroke().getCapType()));
            }
            // The miter limit is written only for cap types 0 and 3.
            if(shape.getStroke().getCapType() == 0 || shape.getStroke().getCapType() == 3)
            {
                xmlWriter.addFloatAttribute(Relationship.decodeString(""), shape.getStroke().getMiterLimit());
            }
            xmlWriter.addAttribute(Strings.decodeString(""), StringFormatter2.formatFlags(shape.getStroke().getLineCap()));
            xmlWriter.addAttribute(Relationship.decodeString(""), StringFormatter2.formatFlags(shape.getStroke().getLineJoin()));
            // Dash offset, style and array are written only when the stroke has dashes.
            if(shape.getStroke().getDashCount() != 0)
            {
                xmlWriter.addFloatAttribute(Strings.decodeString(""), shape.getStroke().getDashOffset());
                xmlWriter.addAttribute(Relationship.decodeString(""), StringFormatter2.formatStyleB(shape.getStroke().getDashStyle()));
                xmlWriter.addAttribute(Strings.decodeString(""), formatFloats(shape.getStroke().getDashArray()));
            }
        }
        if(shape.getMatrix() != null)
        {
            xmlWriter.addMatrixAttribute(Relationship.decodeString(""), shape.getMatrix());
        }
        // The path data goes into an attribute with an empty name.
        xmlWriter.addAttribute("", data);

        if (shape.getClip() != null)
        {
            if (outputGeometry)
            {
                PathDataEncoder encoder = new PathDataEncoder();
                xmlWriter.addAttribute(Strings.decodeString(""), encoder.encode(shape.getClip(), false));
            }
            else
            {
                PathTextExtractor extractor = new PathTextExtractor();
                xmlWriter.addAttribute(Relationship.decodeString(""), extractor.extract(shape.getClip()));
            }
        }

        // Child elements come after all attributes: fill first, then stroke.
        if(shape.getFill() != null)
        {
            writeFillElement(xmlWriter, context, shape.getFill());
        }

        if(shape.getStroke() != null)
        {
            writeStrokeElement(xmlWriter, context, shape.getStroke());
        }

        return true;
    }

    /**
     * Opens one element, lets PaintWriter fill it and ends it again.
     */
    public static void writeFillElement(AttributeWriter xmlWriter, WriterContext context, GStateData fillBrush) throws Exception
    {
        xmlWriter.startElement(Relationship.decodeString(""));
        PaintWriter.writePaint(xmlWriter, context, fillBrush);
        xmlWriter.endElement();
    }

    /**
     * A stroke with its own paint is written through PaintWriter; otherwise two nested elements
     * carry only the pen colour. Both branches end every element they open.
     */
    public static void writeStrokeElement(AttributeWriter xmlWriter, WriterContext context, CellVisitor pen) throws Exception
    {
        if(pen.getPaint() != null)
        {
            xmlWriter.startElement(Relationship.decodeString(""));
            PaintWriter.writePaint(xmlWriter, context, pen.getPaint());
            xmlWriter.endElement();
        }
        else
        {
            xmlWriter.startElement(Strings.decodeString(""));
            xmlWriter.startElement(Relationship.decodeString(""));

            xmlWriter.addColorAttribute(Strings.decodeString(""), pen.getColor());
            xmlWriter.endElement();
            xmlWriter.endElement();
        }
    }

    /**
     * Ends the element that writeShapeElement left open.
     */
    public static void closeElement(AttributeWriter xmlWriter)
    {
        xmlWriter.endElement();
    }

    /**
     * Joins the values with single spaces, each formatted by HexFormat.formatValue; an empty array
     * gives an empty string.
     */
    private static String formatFloats(float[] array)
    {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < array.length; i++)
        {
            StrBuilder.appendIfNotNull(sb, HexFormat.formatValue(array[i]));
            if(i < array.length - 1)
            {
                StrBuilder.appendIfNotNull(sb, " ");
            }
        }

        // An odd count gets one fixed suffix, so three values give three entries followed by that
        // suffix.
        if(array.length % 2 == 1)
        {
            StrBuilder.appendIfNotNull(sb, Strings.decodeString(""));
        }

        return sb.toString();
    }
}
