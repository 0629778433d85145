/*
 * Reads an xs:attribute element from a schema reader into an object, then checks it and works out
 * its qualified name when it is compiled. read copies the element's own attributes into fields,
 * reports unknown ones from the schema namespace, keeps those of other namespaces as unhandled,
 * and then takes at most one leading annotation from the content. compile returns early when it
 * has already run under the same compilation id; otherwise it chooses between the name form and
 * the ref form, sets qualifiedName, checks default, fixed and use, and registers the id.
 * getQualifiedName gives a useful result only after compile.
 */
package com.spire.ms.System.Xml;

import com.spire.pdf.packages.Annotation2;
import com.spire.pdf.packages.AnnotationElement;
import com.spire.pdf.packages.CompilationContext;
import com.spire.pdf.packages.CompilationIds;
import com.spire.pdf.packages.LineTrackingParser;
import com.spire.pdf.packages.ObjectWriter2;
import com.spire.pdf.packages.QName;
import com.spire.pdf.packages.SchemaAttributeParser;
import com.spire.pdf.packages.SumOfSquares;

/**
 * An attribute declaration of an XML schema (xs:attribute): a named attribute or a reference
 * to a global one, with its type, use, default or fixed value and form. Compiling it gives its
 * qualified name: a global or qualified attribute is in the schema's target namespace, a local
 * unqualified one in no namespace, a reference is the name it refers to.
 */
public class XmlSchemaAttribute extends AnnotationElement {

    /**
     * The namespace that the element itself must be in; an attribute in this namespace that read
     * does not know is reported as an error rather than kept.
     */
    private static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

    private String name;
    private QName refName;
    private QName schemaTypeName;
    private String use;
    private String defaultValue;
    private String fixedValue;
    private String form;
    /**
     * Stays QName.EMPTY until compile sets it from name or refName.
     */
    private QName qualifiedName = QName.EMPTY;

    /**
     * Returns null, after skipping the token, when the reader is not on an attribute element of
     * the schema namespace; errors in the attributes are reported through context, and reading
     * carries on.
     */
    public static XmlSchemaAttribute read(LineTrackingParser reader, ObjectWriter2 context) {
        XmlSchemaAttribute attribute = new XmlSchemaAttribute();
        reader.moveToContent();
        if (!XSD_NAMESPACE.equals(reader.getNamespaceUri()) || !"attribute".equals(reader.getLocalName())) {
            error(context, "Should not happen: not an attribute element: " + reader.getAttributeName(), null);
            reader.skipToken();
            return null;
        }
        attribute.setLineNumber(reader.getLineNumber());
        attribute.setLinePosition(reader.getLinePosition());
        attribute.setSourceUri(reader.getSourceUri());

        while (reader.moveToNextAttribute()) {
            String attributeName = reader.getAttributeName();
            // Only attributes with no namespace count as the element's own; any namespaced
            // attribute falls through to the last two branches.
            boolean ownAttribute = "".equals(reader.getNamespaceUri());
            if (ownAttribute && "".equals(attributeName)) {
                attribute.setId(reader.getAttributeValue());
            } else if (ownAttribute && "name".equals(attributeName)) {
                attribute.name = reader.getAttributeValue();
            } else if (ownAttribute && (SumOfSquares.decode("").equals(attributeName) || "type".equals(attributeName))) {
                // The one-element array lets readQualifiedName return a parse error alongside its
                // result; on an error the field is left unset and the text is reported.
                com.spire.ms.System.Exception[] parseError = {null};
                QName value = SchemaAttributeParser.readQualifiedName(reader, parseError);
                if (parseError[0] != null) {
                    error(context, reader.getAttributeValue() + " is not a valid value for " + attributeName, parseError[0]);
                } else if (SumOfSquares.decode("").equals(attributeName)) {
                    attribute.refName = value;
                } else {
                    attribute.schemaTypeName = value;
                }
            } else if (ownAttribute && "use".equals(attributeName)) {
                attribute.use = reader.getAttributeValue();
            } else if (ownAttribute && "default".equals(attributeName)) {
                attribute.defaultValue = reader.getAttributeValue();
            } else if (ownAttribute && "fixed".equals(attributeName)) {
                attribute.fixedValue = reader.getAttributeValue();
            } else if (ownAttribute && "form".equals(attributeName)) {
                attribute.form = reader.getAttributeValue();
            } else if (ownAttribute || XSD_NAMESPACE.equals(reader.getNamespaceUri())) {
                error(context, attributeName + " is not a valid attribute for attribute", null);
            } else {
                SchemaAttributeParser.readUnhandledAttribute(reader, attribute);
            }
        }

        reader.moveToContent();
        // An empty element has no content, so its attributes are all there is to read.
        if (reader.isEmptyElement()) {
            return attribute;
        }

        // a single leading annotation is the only content read; anything else is reported
        int level = 1;
        while (reader.advanceToEmptyText()) {
            // Node type 15 ends the reading, as the error message shows; the object is returned
            // even when the closing name is not "attribute".
            if (reader.getNodeType() == 15) {
                if (!"attribute".equals(reader.getLocalName())) {
                    error(context, "Should not happen: end of attribute expected, found " + reader.getAttributeName(), null);
                }
                return attribute;
            }
            // Only an annotation seen while level is 1 is parsed; level then becomes 2, so a
            // second annotation goes to reportError like any other child.
            if (level <= 1 && "annotation".equals(reader.getLocalName())) {
                Annotation2 annotation = Annotation2.parse(reader, context);
                if (annotation != null) {
                    attribute.setAnnotation(annotation);
                }
                level = 2;
            } else {
                reader.reportError();
            }
        }
        return attribute;
    }

    @Override
    public int compile(ObjectWriter2 context, CompilationContext compilation) {
        // Already compiled under this id: the error count from that run is returned without
        // checking again.
        if (CompilationIds.areEqual(this.getCompilationId(), compilation.getCompilationId())) {
            return this.errorCount;
        }
        this.errorCount = 0;
        // A null or empty refName selects the name form.
        if (this.refName == null || this.refName.equals(QName.EMPTY)) {
            if (this.name == null) {
                error(context, "An attribute must have either a name or a ref");
            } else if (!SchemaAttributeParser.isValidName(this.name)) {
                error(context, "The attribute name is not valid: " + this.name);
            } else {
                // An attribute whose parent is the compilation context is global. Example: name
                // "size" with target namespace "urn:a" gives {urn:a}size when global or form is
                // "qualified", and plain size otherwise; a null target namespace always gives no
                // namespace.
                boolean global = this.getParent() instanceof CompilationContext;
                String targetNamespace = this.getAncestorSchema().getTargetNamespace();
                boolean qualified = global || "qualified".equals(this.form);
                // When the name is missing or invalid, qualifiedName is left as it was.
                this.qualifiedName = new QName(this.name,
                        qualified && targetNamespace != null ? targetNamespace : "");
            }
        } else {
            // Having both a name and a ref is reported, but the ref still becomes the qualified
            // name.
            if (this.name != null) {
                error(context, "An attribute can't have both a name and a ref");
            }
            if (!SchemaAttributeParser.isValidQualifiedName(this.refName)) {
                error(context, "The attribute reference is not a valid name");
            }
            this.qualifiedName = this.refName;
        }
        if (this.defaultValue != null && this.fixedValue != null) {
            error(context, "An attribute can't have both a default and a fixed value");
        }
        // A null use counts as optional: a default with use="required" is an error, and a default
        // with no use is not.
        if (this.defaultValue != null && this.use != null && !"optional".equals(this.use)) {
            error(context, "An attribute with a default value must be optional");
        }
        SchemaAttributeParser.addToIdTable(this.getId(), this, compilation.getIdTable(), context);
        // Stamping a clone of the compilation id makes later calls in the same compilation stop at
        // the first check, even when errors were found.
        this.setCompilationId(compilation.getCompilationId().Clone());
        return this.errorCount;
    }

    /**
     * Returns QName.EMPTY before compile, or when compile found neither a valid name nor a ref.
     */
    public QName getQualifiedName() {
        return this.qualifiedName;
    }
}
