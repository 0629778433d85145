/*
 * Parses a maxInclusive facet element of an XML Schema into a MaxInclusiveFacet and reports
 * problems through error and errHandler rather than by throwing. parse advances to the element and
 * records its line, position and source. It then reads the attributes and at most one leading
 * annotation child, up to the closing node. An element with any other name is reported, skipped
 * and yields null.
 */
package com.spire.pdf.packages;

public class MaxInclusiveFacet extends XmlSchemaFacet {

    private static final String MAX_INCLUSIVE = "maxInclusive";


    /**
     * The reader must sit just before the element, since parse calls advanceNode itself. Returns
     * null when the element is not xs:maxInclusive, so callers must check the result.
     */
    public static MaxInclusiveFacet parse(LineTrackingParser parser, ObjectWriter2 errHandler) {
        MaxInclusiveFacet facet = new MaxInclusiveFacet();

        parser.advanceNode();
        if (("http://www.w3.org/2001/XMLSchema".equals(parser.getNamespaceUri())) && MAX_INCLUSIVE.equals(parser.getLocalName())) {
            facet.setLineNumber(parser.getLineNumber());
            facet.setLinePosition(parser.getLinePosition());
            facet.setSourceUri(parser.getSourceUri());
            {
                // Each recognised attribute ends with continue, so it is not also handled by the
                // checks further down.
                while (parser.hasNextAttribute()) {
                    if ("".equals(parser.getName())) {
                        facet.setId((parser.getValue()));
                        continue;
                    }
                    if ("fixed".equals(parser.getName())) {
                        {
                            // readBoolean reports failure through this one-element array. When it
                            // is set, the error carries the offending value and the exception, and
                            // parsing goes on.
                            com.spire.ms.System.Exception[] vex = new com.spire.ms.System.Exception[1];
                            facet.setFixed(SchemaAttributeParser.readBoolean(parser, vex));
                            if (vex[0] != null) {
                                error(errHandler, StringUtils2.concat(parser.getValue(), FacetMessages.decodeString("")), vex[0]);
                            }
                        }
                        continue;
                    }
                    if ("value".equals(parser.getName())) {
                        facet.setValue((parser.getValue()));
                        continue;
                    }
                    // Because && binds tighter than ||, every attribute in the XML Schema
                    // namespace is reported, as is an unmatched named attribute in no namespace.
                    // Attributes in other namespaces are kept through readUnhandledAttribute.
                    if ("".equals(parser.getNamespaceUri())
                            && !"".equals(parser.getName())
                            || "http://www.w3.org/2001/XMLSchema".equals(parser.getNamespaceUri())) {
                        error(errHandler, StringUtils2.concat(parser.getName(), SchemaMessages.decodeString(""), MAX_INCLUSIVE), null);
                        continue;
                    }
                    SchemaAttributeParser.readUnhandledAttribute(parser, facet);
                }
                // Moves off the attributes; an empty element has no children to read.
                parser.advanceNode();
                if (!parser.isEmptyElement()) {
                    // state 1 means no child has been seen. After the first annotation it becomes
                    // 2, so any later child, a second annotation included, goes to reportError.
                    int state = 1;
                    while (parser.advanceToEmptyText()) {
                        // Node type 15 ends the loop; a closing name other than maxInclusive is
                        // reported first.
                        if (parser.getNodeType() == 15) {
                            if (!MAX_INCLUSIVE.equals(parser.getLocalName())) {
                                error(errHandler, StringUtils2.concat(FacetMessages.decodeString(""), parser.getName()), null);
                            }
                            break;
                        }
                        if (state > 1 || !"annotation".equals(parser.getLocalName())) {
                            parser.reportError();
                            continue;
                        }
                        Annotation2 annotation = Annotation2.parse(parser, errHandler);
                        // A null annotation leaves the facet's annotation unset, but state still
                        // moves to 2.
                        if (annotation != null) {
                            facet.setAnnotation((annotation));
                        }
                        state = 2;
                    }
                }
            }
        } else {
            error(errHandler, StringUtils2.concat(SchemaMessages.decodeString(""), parser.getName()), null);
            // skipElement moves past the rejected element so the caller can carry on.
            parser.skipElement();
            facet = null;
        }

        return facet;
    }

    @Override
    public int getTypeCode() {
        return 64;
    }
}
