/*
 * Reads an XML Schema attributeGroup reference element from a line-tracking reader into an
 * AnnotationElement, then checks it during compilation. parseAttributeGroup records the source
 * position, sorts each attribute into the id, the ref qualified name, an error or an unhandled
 * extra, and accepts one leading annotation child. compile runs its checks once per compilation id
 * and stores the error count that validate later returns, so compile must run before validate for
 * that count to mean anything.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttributeAttribute;

public class AttributeGroupSchema extends AnnotationElement {
    private static final String ATTRIBUTE_GROUP_TAG = "attributeGroup";
    /**
     * Starts as QName.EMPTY rather than null; compile reports an error for either one.
     */
    private QName reference = QName.EMPTY;

    public static AttributeGroupSchema parseAttributeGroup(LineTrackingParser parser, ObjectWriter2 handler) {
        AttributeGroupSchema result = new AttributeGroupSchema();
        // The reader may still be on an attribute node, and the namespace and name test below must
        // see the element itself.
        parser.moveToElement();
        // Only an element in the XML Schema namespace named attributeGroup is parsed; anything
        // else gives null after an error.
        if ("http://www.w3.org/2001/XMLSchema".equals(parser.getNamespaceUri()) &&
                ATTRIBUTE_GROUP_TAG.equals(parser.getLocalName())) {
            result.setLineNumber(parser.getLineNumber());
            result.setLinePosition(parser.getLinePosition());
            result.setSourceUri(parser.getSourceUri());
            while (parser.moveToNextAttribute()) {
                if ("".equals(parser.getName())) {
                    result.setId(parser.getValue());
                } else if (SumOfSquares.decode("").equals(parser.getName())) {
                    com.spire.ms.System.Exception[] exception = {null};
                    // A malformed qualified name comes back through the one-slot array rather than
                    // being thrown, so parsing goes on after the error is reported.
                    result.reference = SchemaAttributeParser.readQualifiedName(parser, exception);
                    if (exception[0] != null) {
                        error(handler, StringUtils2.concatAll(parser.getValue(), ScalarUtil.decodeText("")), exception[0]);
                    }
                } else if (("".equals(parser.getNamespaceUri()) &&
                        !"".equals(parser.getName())) ||
                        "http://www.w3.org/2001/XMLSchema".equals(parser.getNamespaceUri())) {
                    // Unknown attributes with no namespace, and any other attribute in the XML
                    // Schema namespace, are errors; attributes of other namespaces are kept
                    // through readUnhandledAttribute.
                    error(handler, StringUtils2.concatAll(parser.getName(), SumOfSquares.decode("")), null);
                } else {
                    SchemaAttributeParser.readUnhandledAttribute(parser, result);
                }
            }
            // Goes back from the last attribute to the element so that isEmptyElement answers for
            // the element.
            parser.moveToElement();
            if (!parser.isEmptyElement()) {
                // 1 until an annotation has been read, then 2
                int level = 1;
                while (true) {
                    if (!parser.advanceToEmptyText()) break;
                    // Node type 15 is the end tag, which ends the loop; an end tag with another
                    // name is reported first.
                    if (parser.getNodeType() == 15) {
                        if (!ATTRIBUTE_GROUP_TAG.equals(parser.getLocalName())) {
                            error(handler, StringUtils2.concatAll(ScalarUtil.decodeText(""), parser.getName()), null);
                        }
                        break;
                    }
                    // An annotation is accepted only while level is still 1; a later annotation
                    // and every other child go to reportError.
                    if (level <= 1 && "annotation".equals(parser.getLocalName())) {
                        final Annotation2 result2 = Annotation2.parse(parser, handler);
                        if (result2 != null) {
                            result.setAnnotation(result2);
                        }
                        level = 2;
                    } else {
                        parser.reportError();
                    }
                }
            }
        } else {
            error(handler, StringUtils2.concatAll(ScalarUtil.decodeText(""), parser.getName()), null);
            // Skips the unexpected element so that the caller's reader resumes after it.
            parser.skipToken();
            result = null;
        }
        return result;
    }

    @Override
    public int compile(ObjectWriter2 handler, CompilationContext context) {
        // A schema already compiled under this compilation id is not checked again and reports 0
        // new errors.
        if (!CompilationIds.areEqual(getCompilationId(), context.getCompilationId())) {
            errorCount = 0;
            if (getReference() == null || getReference().isEmpty()) {
                error(handler, ScalarUtil.decodeText(""));
            } else {
                if (!SchemaAttributeParser.isValidQualifiedName(getReference())) {
                    error(handler, SumOfSquares.decode(""));
                }
            }
            // Registers this element under its id in the context's id table, with the handler used
            // for any problem.
            SchemaAttributeParser.addToIdTable(getId(), this, context.getIdTable(), handler);
            // Stamping the id is what makes the next compile call under the same id return 0.
            setCompilationId(context.getCompilationId().Clone());
            return errorCount;
        }

        return 0;
    }

    @Override
    public int validate(ObjectWriter2 handler, CompilationContext context) {
        // Returns the count left by the most recent compile; no checks are made here.
        return errorCount;
    }

    /**
     * Maps the property to the ref attribute for XML serialization.
     */
    @XmlAttributeAttribute(attributeName = "ref")
    public QName getReference() {
        return reference;
    }

    @XmlAttributeAttribute(attributeName = "ref")
    public void setReference(QName value) {
        reference = value;
    }

}
