/*
 * Parses an XML Schema pattern facet from a pull parser. readPattern advances once, then checks
 * the namespace and local name. On a match it records the source position, takes in the
 * attributes, and scans the content, where only a first leading annotation is accepted. On a
 * mismatch it reports through error, skips the element and returns null.
 */
package com.spire.pdf.packages;

/**
 * Schema元素模式
 */
public class XmlPatternReader extends XmlSchemaFacet {

    private final static String patternTag = "pattern";

    /**
     * 解析Pattern元素
     */
    public static XmlPatternReader readPattern(LineTrackingParser parser,
                                                                   ObjectWriter2 ownerDocument)
    {
        XmlPatternReader pattern = new XmlPatternReader();
        parser.moveNext();
        if ("http://www.w3.org/2001/XMLSchema".equals(parser.getNamespaceUri()) && patternTag.equals(parser.getLocalName()))
        {


            pattern.setLineNumber(parser.getLineNumber());
            pattern.setLinePosition(parser.getLinePosition());
            pattern.setSourceUri(parser.getSourceUri());

            // The first branch sets the id and the value attribute sets the value; any other
            // attribute either goes to error or is kept through readUnhandledAttribute, depending
            // on its namespace.
            while (parser.hasMoreAttributes())
            {
                if ("".equals(parser.getAttributeName()))
                {
                    pattern.setId(parser.getValue());
                }
                else if("value".equals(parser.getAttributeName()))
                {
                    pattern.setValue(parser.getValue());
                }
                else if (("".equals(parser.getNamespaceUri()) && !"".equals(parser.getAttributeName())) ||
                        "http://www.w3.org/2001/XMLSchema".equals(parser.getNamespaceUri()))
                {
                    error(ownerDocument, StringUtils2.concatAll(parser.getAttributeName(),
                            PageRangeOptions.decode(""), patternTag), null);
                }
                else
                {
                    SchemaAttributeParser.readUnhandledAttribute(parser, pattern);
                }
            }

            parser.moveNext();
            if (!parser.isEmptyElement())
            {
                Annotation2 annotation;
                // State 1 means no annotation has been taken yet and 2 means one has, so a second
                // annotation, or any other child, goes to reportError.
                int state = 1;
                while (parser.advanceToEmptyText())
                {
                    // 15 表示结束元素
                    if (parser.getEventType() != 15)
                    {
                        if (state <= 1 && "annotation".equals(parser.getLocalName()))
                        {
                            annotation = Annotation2.parse(parser, ownerDocument);
                            if (annotation != null)
                            {
                                pattern.setAnnotation(annotation);
                            }
                            state = 2;
                        }
                        else
                        {
                            parser.reportError();
                        }
                        continue;
                    }
                    // An end tag named pattern closes the facet; any other end tag is reported and
                    // parsing stops, returning the facet built so far.
                    if (patternTag.equals(parser.getLocalName()))
                    {
                        return pattern;
                    }

                    error(ownerDocument, StringUtils2.concatAll(ValueStore.decodeString(""), parser.getAttributeName()), null);
                    return pattern;
                }
            }
        }
        else
        {
            error(ownerDocument, StringUtils2.concatAll(ValueStore.decodeString(""), parser.getAttributeName()), null);
            parser.skipElement();
            pattern = null;
        }
        // An empty element, or content that runs out without an end tag, returns the facet as
        // filled from its attributes.
        return pattern;
    }

    /**
     * Always reports the fixed type code 8 for this facet.
     */
    @Override
    public int getTypeCode() { return 8; }
}
