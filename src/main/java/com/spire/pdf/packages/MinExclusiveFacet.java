/*
 * Parses a minExclusive element from the XML Schema namespace into a facet. It records the
 * element's source position and reads its attributes, reporting problems through error with the
 * given context. It then consumes the child content, where at most one annotation is kept. The
 * returned facet can be null when the element itself does not match.
 */
package com.spire.pdf.packages;

public class MinExclusiveFacet extends XmlSchemaFacet {
    private static final String MIN_EXCLUSIVE_NAME = "minExclusive";

    @Override
    public int getTypeCode() {
        return 256;
    }

    public static MinExclusiveFacet parseMinExclusive(LineTrackingParser parser, ObjectWriter2 context) {
        MinExclusiveFacet facet = new MinExclusiveFacet();
        parser.next();
        // A wrong namespace or local name reports an error, skips the whole element and returns
        // null, so callers must handle null.
        if (!"http://www.w3.org/2001/XMLSchema".equals(parser.getNamespaceUri()) || !MIN_EXCLUSIVE_NAME.equals(parser.getLocalName())) {
            error(context, StringUtils2.concatAll(MessageDecoder.decodeString(""), parser.getAttributeName()), null);
            parser.skipElement();
            return null;
        }

        facet.setLineNumber(parser.getLineNumber());
        facet.setLinePosition(parser.getLinePosition());
        facet.setSourceUri(parser.getSystemId());
        while (parser.hasNextAttribute()) {
            if ("".equals(parser.getAttributeName())) {
                facet.setId(parser.getAttributeValue());
            }
            else if ("fixed".equals(parser.getAttributeName())) {
                // readBoolean reports failure through this one-element array instead of throwing;
                // the error message then includes the offending attribute value.
                com.spire.ms.System.Exception[] exceptionHolder = {null};
                facet.setFixed(SchemaAttributeParser.readBoolean(parser, exceptionHolder));
                com.spire.ms.System.Exception exception = exceptionHolder[0];
                if (exception != null) {
                    error(context, StringUtils2.concatAll(parser.getAttributeValue(), ErrorText2.decodeString("")), exception);
                }
            }
            else if ("value".equals(parser.getAttributeName())) {
                facet.setValue(parser.getAttributeValue());
            }
            else if ("".equals(parser.getNamespaceUri()) && !"".equals(parser.getAttributeName()) || "http://www.w3.org/2001/XMLSchema".equals(parser.getNamespaceUri())) {
                error(context, StringUtils2.concatAll(parser.getAttributeName(), MessageDecoder.decodeString(""), MIN_EXCLUSIVE_NAME), null);
            }
            else {
                SchemaAttributeParser.readUnhandledAttribute(parser, facet);
            }
        }
        parser.next();
        if (!parser.isEmptyElement()) {
            // n records whether an annotation has been seen; once it becomes 2, later annotation
            // children go to reportError instead.
            int n = 1;
            while (parser.advanceToEmptyText()) {
                // An event of type 15 always ends the loop; an error is reported first only if its
                // local name is not minExclusive.
                if (parser.getEventType() == 15) {
                    if (!MIN_EXCLUSIVE_NAME.equals(parser.getLocalName())) {
                        error(context, StringUtils2.concatAll(ErrorText2.decodeString(""), parser.getAttributeName()), null);
                        break;
                    }
                    break;
                }
                else if (n <= 1 && "annotation".equals(parser.getLocalName())) {
                    Annotation2 annotation = Annotation2.parse(parser, context);
                    if (annotation != null) {
                        facet.setAnnotation(annotation);
                    }
                    n = 2;
                }
                else {
                    parser.reportError();
                }
            }
        }
        // The facet is returned even when attribute errors were reported along the way.
        return facet;
    }
}
