/*
 * Parses an XML Schema maxLength element into a facet, reporting problems to the ObjectWriter2
 * instead of throwing. The parser must be on, or inside, that element; its source position and
 * attributes are copied, and the content may hold at most one leading annotation. For any other
 * element an error is reported, the element is skipped and null is returned. getTypeCode returns
 * 4.
 */
package com.spire.pdf.packages;

public class MaxLengthFacet
        extends XmlSchemaFacet
{
    private static final String MAX_LENGTH_NAME = "maxLength";

    public static MaxLengthFacet parseMaxLength(LineTrackingParser parser,
                                                ObjectWriter2 reader)
    {
        Annotation2 temp = null;
        MaxLengthFacet maxLengthFacet = new MaxLengthFacet();

        com.spire.ms.System.Exception err = null;
        // Moves back from any attribute so the name check applies to the element itself.
        parser.moveToElement();
        if ("http://www.w3.org/2001/XMLSchema".equals(parser.getNamespaceURI())
                && MAX_LENGTH_NAME.equals(parser.getLocalName()))
        {
            maxLengthFacet.setLineNumber(parser.getLineNumber());
            maxLengthFacet.setLinePosition(parser.getLinePosition());
            maxLengthFacet.setSourceUri(parser.getSourceUri());
            while (parser.moveToNextAttribute())
            {
                if ("".equals(parser.getName()))
                {
                    maxLengthFacet.setId(parser.getValue());
                }
                else if ("fixed".equals(parser.getName()))
                {
                    com.spire.ms.System.Exception[] errs = new com.spire.ms.System.Exception[]{null};
                    // readBoolean reports a failure through errs[0]; fixed is still set from its
                    // result.
                    boolean fixed = SchemaAttributeParser.readBoolean(parser, errs);
                    maxLengthFacet.setFixed(fixed);
                    err = errs[0];
                    if (err != null)
                    {
                        error(reader, StringUtils2.concat(parser
                                .getValue(), FacetStrings.decodeString("")), err);
                    }
                }
                else if ("value".equals(parser.getName()))
                {
                    maxLengthFacet.setValue(parser.getValue());
                }
                else
                {
                    // Depending on namespace, an unknown attribute is either reported as an error
                    // or kept via readUnhandledAttribute; every attribute in the schema namespace
                    // is an error.
                    if (("".equals(parser.getNamespaceURI()) &&
                            !"".equals(parser.getName()))
                            || "http://www.w3.org/2001/XMLSchema"
                            .equals(parser.getNamespaceURI()))
                    {

                        error(reader, StringUtils2.concat(parser
                                .getName(), SchemaStrings.decodeString("")), null);
                    }
                    else
                    {
                        SchemaAttributeParser.readUnhandledAttribute(parser, maxLengthFacet);
                    }
                }
            }
            // Phase 1 still allows an annotation; phase 2 means one has been read.
            int phase = 1;
            parser.moveToElement();
            // An empty element has no content to scan.
            if (!parser.isEmptyElement())
            {
                while (parser.advanceToEmptyText())
                {
                    // 15: end element
                    if (parser.getNodeType() == 15)
                    {
                        // Only the closing maxLength tag ends the loop normally; any other end tag
                        // reports an error and returns the facet at once.
                        if (MAX_LENGTH_NAME.equals(parser.getLocalName()))
                        {
                            break;
                        }
                        else
                        {
                            error(reader,
                                    StringUtils2.concat(
                                            FacetStrings.decodeString(""), parser.getName()), null);
                            return maxLengthFacet;
                        }
                    }
                    else if (phase <= 1
                            && "annotation".equals(parser.getLocalName()))
                    {
                        temp = Annotation2.parse(parser, reader);
                        if (temp != null)
                        {
                            maxLengthFacet.setAnnotation(temp);
                        }
                        phase = 2;
                    }
                    else
                    {
                        parser.reportError();
                    }
                }
            }
        }
        else
        {
            // A wrong element is reported, skipped with its subtree, and yields null.
            error(reader,
                    StringUtils2.concat(SchemaStrings.decodeString(
                            ""), parser.getName()), null);
            parser.skip();
            maxLengthFacet = null;
        }
        return maxLengthFacet;
    }

    @Override
    public int getTypeCode()
    {
        return 4;
    }

}
