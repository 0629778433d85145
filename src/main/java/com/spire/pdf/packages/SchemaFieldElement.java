/*
 * Builds a selector or field path of an identity constraint from the XML reader, and checks it
 * when compiled. parse first checks the element's namespace and local name, then records its
 * source position, reads its attributes, and reads its content, which may hold one annotation.
 * compile reports an error when no xpath attribute was read.
 */
package com.spire.pdf.packages;

/**
 * A path of an identity constraint (its selector or one of its fields), read from the element of
 * the given name: its id, its xpath and an optional annotation.
 */
public class SchemaFieldElement extends AnnotationElement {
    /**
     * Stays null unless parse meets an xpath attribute.
     */
    private String xpath;

    public void setXPath(String value) {
        xpath = value;
    }

    /** A path needs its xpath. */
    @Override
    public int compile(ObjectWriter2 errorListener, CompilationContext schema) {
        if (xpath == null) {
            error(errorListener, CollectionUtils.decodeString(""));
        }
        return errorCount;
    }

    public static SchemaFieldElement parse(LineTrackingParser xmlParser, ObjectWriter2 rootGrammar, String name) {
        SchemaFieldElement path = new SchemaFieldElement();
        xmlParser.skipWhitespace();
        // A wrong namespace or name is reported, the whole element is skipped, and null is
        // returned, so the caller gets no path.
        if (!"http://www.w3.org/2001/XMLSchema".equals(xmlParser.getNamespaceUri()) || !name.equals(xmlParser.getLocalName())) {
            error(rootGrammar, StringUtils2.concatAll(CollectionUtils.decodeString(""), xmlParser.getName()), null);
            xmlParser.skipElement();
            return null;
        }
        path.setLineNumber(xmlParser.getLineNumber());
        path.setLinePosition(xmlParser.getLinePosition());
        path.setSourceUri(xmlParser.getSystemId());
        while (xmlParser.hasNextAttribute()) {
            if ("".equals(xmlParser.getName())) {
                path.setId(xmlParser.getValue());
            } else if ("xpath".equals(xmlParser.getName())) {
                path.setXPath(xmlParser.getValue());
            } else if ("".equals(xmlParser.getNamespaceUri()) && !"".equals(xmlParser.getName())
                    || "http://www.w3.org/2001/XMLSchema".equals(xmlParser.getNamespaceUri())) {
                // Other attributes without a namespace, and any attribute in the XML Schema
                // namespace, are reported; attributes of other namespaces are kept by the last
                // branch.
                error(rootGrammar, StringUtils2.concatAll(xmlParser.getName(), StrBuilder.xorText(""), name), null);
            } else {
                SchemaAttributeParser.readUnhandledAttribute(xmlParser, path);
            }
        }
        xmlParser.skipWhitespace();
        // An empty element has no content to read, so the path is done.
        if (xmlParser.isEmptyElement()) {
            return path;
        }
        // Its content: an optional annotation
        int lastElem = 1;
        while (xmlParser.advanceToEmptyText()) {
            // Event type 15 ends the loop, after reporting a local name that differs from the
            // element's.
            if (xmlParser.getEventType() == 15) {
                if (!name.equals(xmlParser.getLocalName())) {
                    error(rootGrammar, StringUtils2.concatAll(CollectionUtils.decodeString(""), xmlParser.getName()), null);
                }
                break;
            }
            // The first annotation raises lastElem to 2, so a second annotation goes to
            // reportError.
            if (lastElem <= 1 && "annotation".equals(xmlParser.getLocalName())) {
                lastElem = 2;
                Annotation2 annotation = Annotation2.parse(xmlParser, rootGrammar);
                if (annotation != null) {
                    path.setAnnotation(annotation);
                }
                continue;
            }
            xmlParser.reportError();
        }
        return path;
    }
}
