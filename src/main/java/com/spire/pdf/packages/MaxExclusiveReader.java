/*
 * Parses an XML Schema maxExclusive facet element from a line-tracking reader into a facet object.
 * read records the element's source position first, then walks its attributes, then scans the
 * child content, where at most one leading annotation is accepted. Problems are reported through
 * error with the given ObjectWriter2, and parsing goes on where it can. A wrong element name is
 * the only case in which read returns null, after skipping that element.
 */
package com.spire.pdf.packages;

public class MaxExclusiveReader extends XmlSchemaFacet {
    private static final String MAX_EXCLUSIVE = "maxExclusive";

    public static MaxExclusiveReader read(LineTrackingParser lineTrackingParser, ObjectWriter2 objectWriter2) {
        MaxExclusiveReader maxExclusiveReader = new MaxExclusiveReader();
        lineTrackingParser.moveToElement();
        // The element must be in the XML Schema namespace and have the local name maxExclusive;
        // anything else goes to the error path at the end.
        if ("http://www.w3.org/2001/XMLSchema".equals(lineTrackingParser.getNamespaceURI()) && "maxExclusive".equals(lineTrackingParser.getLocalName())) {
            maxExclusiveReader.setLineNumber(lineTrackingParser.getLineNumber());
            maxExclusiveReader.setLinePosition(lineTrackingParser.getLinePosition());
            maxExclusiveReader.setSourceUri(lineTrackingParser.getBaseURI());
            while (lineTrackingParser.moveToNextAttribute()) {
                if ("".equals(lineTrackingParser.getName())) {
                    maxExclusiveReader.setId(lineTrackingParser.getValue());
                } else if ("fixed".equals(lineTrackingParser.getName())) {
                    // readBoolean reports a parse failure through this one-slot array instead of
                    // throwing. The error is then raised here with the attribute value, and the
                    // facet keeps whatever readBoolean returned.
                    com.spire.ms.System.Exception[] exceptionArr = {null};
                    maxExclusiveReader.setFixed(SchemaAttributeParser.readBoolean(lineTrackingParser, exceptionArr));
                    if (exceptionArr[0] != null) {
                        error(objectWriter2, StringUtils2.concatAll(lineTrackingParser.getValue(), TextDecryptor.decode("")), exceptionArr[0]);
                    }
                } else if ("value".equals(lineTrackingParser.getName())) {
                    maxExclusiveReader.setValue(lineTrackingParser.getValue());
                } else if ("".equals(lineTrackingParser.getNamespaceURI()) && !"".equals(lineTrackingParser.getName()) || "http://www.w3.org/2001/XMLSchema".equals(lineTrackingParser.getNamespaceURI())) {
                    error(objectWriter2, StringUtils2.concatAll(lineTrackingParser.getName(), ResourceLoader2.unscramble(""), MAX_EXCLUSIVE), null);
                } else {
                    SchemaAttributeParser.readUnhandledAttribute(lineTrackingParser, maxExclusiveReader);
                }
            }
            lineTrackingParser.moveToElement();
            // An empty element has no content to scan, so the facet is returned with only its
            // attributes.
            if (!lineTrackingParser.isEmptyElement()) {
                // i records progress through the allowed children: it is 1 before an annotation
                // and 2 after one. A second annotation, or any other child, goes to reportError.
                int i = 1;
                while (lineTrackingParser.advanceToEmptyText()) {
                    if (lineTrackingParser.getNodeType() != 15) {
                        if (i <= 1 && "annotation".equals(lineTrackingParser.getLocalName())) {
                            Annotation2 annotation = Annotation2.parse(lineTrackingParser, objectWriter2);
                            i = 2;
                            if (annotation != null) {
                                maxExclusiveReader.setAnnotation(annotation);
                            }
                        } else {
                            lineTrackingParser.reportError();
                        }
                    } else if (!MAX_EXCLUSIVE.equals(lineTrackingParser.getLocalName())) {
                        error(objectWriter2, StringUtils2.concatAll(TextDecryptor.decode(""), lineTrackingParser.getName()), null);
                        return maxExclusiveReader;
                    } else {
                        break;
                    }
                }
                return maxExclusiveReader;
            }
            return maxExclusiveReader;
        }
        // The error names the unexpected element, and skip moves the reader past it before null is
        // returned.
        error(objectWriter2, StringUtils2.concatAll(ResourceLoader2.unscramble(""), lineTrackingParser.getName()), null);
        lineTrackingParser.skip();
        return null;
    }

    @Override
    public int getTypeCode() {
        return 128;
    }
}
