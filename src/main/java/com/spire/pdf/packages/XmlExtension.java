/*
 * Reads a simple-content extension element into an object and checks it when the schema compiles.
 * readDerivation reads the element's position and its attributes, which give a qualified base
 * name, an id, and foreign attributes that are kept aside. It then reads the children in a fixed
 * order, tracked by a phase counter. compile checks the base name, compiles the wildcard and each
 * attribute or group, and stamps the compilation id so a repeat in the same pass is skipped.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaAnyAttribute;
import com.spire.ms.System.Xml.XmlSchemaAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * The extension of a simple content model (xs:simpleContent/xs:extension): a base type whose
 * simple value it keeps, and the attributes (attributes, attribute groups and an attribute
 * wildcard) it adds. It adds no particle, so the content it derives is simple.
 */
public class XmlExtension extends XmlSchemaParticle {

    /**
     * The element must be in this namespace, and unhandled attributes in it are rejected as
     * invalid.
     */
    private static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

    /**
     * Starts empty, so compile logs a missing base when no attribute sets it.
     */
    private QName baseType = QName.EMPTY;
    private XmlSchemaAnyAttribute anyAttribute;
    private final XmlSchemaObjectCollection attributes = new XmlSchemaObjectCollection();

    public static XmlExtension read(LineTrackingParser input, ObjectWriter2 errorLog) {
        XmlExtension extension = new XmlExtension();
        // Null when the element is not an extension; by then the error is logged and the token
        // skipped.
        return readDerivation(extension, "extension", input, errorLog) ? extension : null;
    }

    /**
     * Reads a simple content derivation's element: its base and id, then its annotation and
     * attribute content, and the other content the derivation takes; false when the element is
     * not the one named.
     */
    static boolean readDerivation(XmlExtension derivation, String elementName, LineTrackingParser input,
                                  ObjectWriter2 errorLog) {
        input.moveToElement();
        if (!XSD_NAMESPACE.equals(input.getNamespaceURI()) || !elementName.equals(input.getLocalName())) {
            error(errorLog, "Should not happen: not a " + elementName + " element: " + input.getName(), null);
            // Skipping the token moves the reader past the wrong element.
            input.skipToken();
            return false;
        }
        derivation.setLineNumber(input.getLineNumber());
        derivation.setLinePosition(input.getLinePosition());
        derivation.setSourceUri(input.getBaseURI());
        while (input.moveToNextAttribute()) {
            // Only attributes without a namespace can set the base or the id; the rest are split
            // between errors and kept foreign attributes.
            boolean ownAttribute = "".equals(input.getNamespaceURI());
            if (ownAttribute && MatrixKeySpec.unscramble("").equals(input.getName())) {
                com.spire.ms.System.Exception[] parseError = {null};
                // A parse error comes back through the one-slot array instead of a throw, so
                // reading goes on with the next attribute.
                derivation.baseType = SchemaAttributeParser.readQualifiedName(input, parseError);
                if (parseError[0] != null) {
                    error(errorLog, StringUtils2.concatAll(input.getValue(), ErrorStrings2.decodeString("")), parseError[0]);
                }
            } else if (ownAttribute && "".equals(input.getName())) {
                derivation.setId(input.getValue());
            } else if (ownAttribute || XSD_NAMESPACE.equals(input.getNamespaceURI())) {
                error(errorLog, input.getName() + " is not a valid attribute for " + elementName, null);
            } else {
                // Attributes of other namespaces are allowed and kept on the derivation.
                SchemaAttributeParser.readUnhandledAttribute(input, derivation);
            }
        }
        // Returns from the attributes to the element so its emptiness and children can be read.
        input.moveToElement();
        if (input.isEmptyElement()) {
            return true;
        }
        // content order: annotation, the derivation's own content, attributes, anyAttribute
        int phase = 1;
        // The phase only moves forward. For the children annotation, attribute, anyAttribute,
        // attribute, the phase goes 2, 4, 5, and the last attribute then fails every test and is
        // reported. An annotation after an attribute is reported too.
        while (input.advanceToEmptyText()) {
            // Type 15 ends the loop even when its name belongs to another element; that case is
            // only logged.
            if (input.getNodeType() == 15) {
                if (!elementName.equals(input.getLocalName())) {
                    error(errorLog, "Should not happen: end of " + elementName + " expected, found " + input.getName(), null);
                }
                break;
            }
            String name = input.getLocalName();
            if (phase <= 1 && "annotation".equals(name)) {
                phase = 2;
                Annotation2 annotation = Annotation2.parse(input, errorLog);
                if (annotation != null) {
                    derivation.setAnnotation(annotation);
                }
            } else if (phase <= 3 && derivation.readContent(name, input, errorLog)) {
                phase = 3;
            } else if (phase <= 4 && "attribute".equals(name)) {
                phase = 4;
                XmlSchemaAttribute attribute = XmlSchemaAttribute.read(input, errorLog);
                if (attribute != null) {
                    derivation.attributes.addObject(attribute);
                }
            } else if (phase <= 4 && "attributeGroup".equals(name)) {
                phase = 4;
                AttributeGroupSchema group = AttributeGroupSchema.parseAttributeGroup(input, errorLog);
                if (group != null) {
                    derivation.attributes.addObject(group);
                }
            } else if (phase <= 4 && "anyAttribute".equals(name)) {
                // Phase 5 admits nothing more, so at most one wildcard is taken and nothing may
                // follow it.
                phase = 5;
                XmlSchemaAnyAttribute any = XmlSchemaAnyAttribute.read(input, errorLog);
                if (any != null) {
                    derivation.anyAttribute = any;
                }
            } else {
                input.reportError();
            }
        }
        return true;
    }

    /** Reads an element of the derivation's own content; an extension has none. */
    boolean readContent(String name, LineTrackingParser input, ObjectWriter2 errorLog) {
        // Always false, so an extension's phase never reaches 3.
        return false;
    }

    @Override
    public int compile(ObjectWriter2 errorLog, CompilationContext context) {
        // A derivation already compiled under this id returns 0 without checking again, rather
        // than its earlier error count.
        if (ByteSource2.isSameId(getCompilationId(), context.getCompilationId())) {
            return 0;
        }
        if (getBaseType() == null || getBaseType().isEmpty()) {
            error(errorLog, "base must be present, as a QName");
        } else if (!SchemaAttributeParser.isValidQualifiedName(getBaseType())) {
            error(errorLog, "base is not a valid qualified name");
        }
        // Errors of the wildcard and of each attribute or group add to errorCount, which the
        // method returns.
        if (this.anyAttribute != null) {
            this.errorCount += this.anyAttribute.compile(errorLog, context);
        }
        for (XsltNode node : (Iterable<XsltNode>) this.attributes) {
            if (node instanceof XmlSchemaAttribute) {
                this.errorCount += ((XmlSchemaAttribute) node).compile(errorLog, context);
            } else if (node instanceof AttributeGroupSchema) {
                this.errorCount += ((AttributeGroupSchema) node).compile(errorLog, context);
            } else {
                // Anything else in the collection is logged; only attributes and attribute groups
                // are compiled.
                error(errorLog, TypeNameHelper.getTypeName(node) + " is not valid in this place");
            }
        }
        SchemaAttributeParser.addToIdTable(getId(), this, context.getIdTable(), errorLog);
        // Stamped after all checks, so a later compile with the same id takes the early return; a
        // copy is stored, not the context's own id object.
        setCompilationId(context.getCompilationId().Clone());
        return this.errorCount;
    }

    @Override
    public QName getBaseType() {
        return this.baseType;
    }

    @Override
    public ParticleBase getContent() {
        // No particle, so the derived content is the base type's simple value and the type is not
        // complex.
        return null;
    }

    @Override
    public boolean isComplex() {
        return false;
    }
}
