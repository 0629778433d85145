package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XmlSchemaAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * An XML Schema document: its global declarations as read, and what compiling them gives (the
 * tables of global elements, attributes, groups ... by qualified name, and the ids its components
 * declare). Its components find it as their ancestor schema and compile against it.
 */
public class CompilationContext extends XsltNode {
    private static final String SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

    private String targetNamespace;
    private final XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();

    private final Hashtable idTable = new Hashtable();
    private final ConstraintContext elements = new ConstraintContext();
    private final ConstraintContext attributes = new ConstraintContext();
    private final ConstraintContext attributeGroups = new ConstraintContext();
    private final ConstraintContext types = new ConstraintContext();
    private final ConstraintContext modelGroups = new ConstraintContext();
    private final ConstraintContext identityConstraints = new ConstraintContext();
    private final Hashtable notations = new Hashtable();

    private boolean compiled;
    /** Whether the last compilation or validation of the schema reported errors. */
    public boolean transientValues;

    /**
     * Reads a schema document: the schema element's target namespace and its global element,
     * attribute and group declarations. Includes, imports, type definitions, attribute group and
     * notation definitions have no reader here and are passed over.
     */
    public static CompilationContext create(BaseNodeNavigator navigator, ObjectWriter2 handler) {
        LineTrackingParser reader = new LineTrackingParser(navigator, handler);
        CompilationContext schema = new CompilationContext();
        reader.moveToContent();
        if (!SCHEMA_NAMESPACE.equals(reader.getNamespaceUri()) || !"schema".equals(reader.getLocalName())) {
            error(handler, "The root element must be the schema element of the XML Schema namespace: "
                    + reader.getName(), null);
            schema.transientValues = true;
            return schema;
        }
        schema.setLineNumber(reader.getLineNumber());
        schema.setLinePosition(reader.getLinePosition());
        schema.setSourceUri(reader.getBaseUri());
        while (reader.moveToNextAttribute()) {
            if ("targetNamespace".equals(reader.getName())) {
                schema.targetNamespace = reader.getValue();
            }
        }
        reader.moveToElement();
        if (reader.isEmptyElement()) {
            return schema;
        }
        while (reader.advanceToEmptyText()) {
            if (reader.getNodeType() == 15) {
                break;
            }
            String local = reader.getLocalName();
            XsltNode item = null;
            // the reader hands on only elements of the schema's namespace
            if ("element".equals(local)) {
                item = PdfObjectWrapper2.parse(reader, handler);
            } else if ("attribute".equals(local)) {
                item = XmlSchemaAttribute.read(reader, handler);
            } else if ("group".equals(local)) {
                item = XsdGroupDeclaration.parse(reader, handler);
            } else if ("annotation".equals(local)) {
                item = Annotation2.parse(reader, handler);
            } else {
                reader.skipToken();
                continue;
            }
            if (item != null) {
                schema.items.addObject(item);
            }
        }
        return schema;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public void setTargetNamespace(String value) {
        targetNamespace = value;
        compiled = false;
    }

    /** The ids that the schema's components declare, each with its component. */
    public Hashtable getIdTable() {
        return idTable;
    }

    public ConstraintContext getElements() {
        return elements;
    }

    public ConstraintContext getAttributes() {
        return attributes;
    }

    public ConstraintContext getAttributeGroups() {
        return attributeGroups;
    }

    public ConstraintContext getTypes() {
        return types;
    }

    public ConstraintContext getModelGroups() {
        return modelGroups;
    }

    public ConstraintContext getIdentityConstraints() {
        return identityConstraints;
    }

    public Hashtable getNotations() {
        return notations;
    }

    public boolean isCompiled() {
        return compiled;
    }

    /**
     * Compiles the schema's components under a new compilation id and fills its tables of global
     * declarations; the errors reported on the way are also added to the list.
     */
    public void compileWith(ObjectWriter2 handler, SchemaCollection collection, UriResolver2 resolver, List errors) {
        ErrorCollector collector = new ErrorCollector(handler, errors);
        ByteSource2.newGuid().CloneTo(compilationId);
        idTable.clear();
        elements.clear();
        attributes.clear();
        attributeGroups.clear();
        types.clear();
        modelGroups.clear();
        identityConstraints.clear();
        notations.clear();
        errorCount = 0;
        for (int i = 0; i < items.size(); i++) {
            XsltNode item = items.get_Item(i);
            item.setParent(this);
            errorCount += item.compile(collector, this);
            if (item instanceof PdfObjectWrapper2) {
                PdfObjectWrapper2 element = (PdfObjectWrapper2) item;
                element.resolve();
                addGlobal(elements, element.getPattern(), element, collector);
            } else if (item instanceof XmlSchemaAttribute) {
                XmlSchemaAttribute attribute = (XmlSchemaAttribute) item;
                addGlobal(attributes, attribute.getQualifiedName(), attribute, collector);
            } else if (item instanceof XsdGroupDeclaration) {
                QualifiedName pattern = ((XsdGroupDeclaration) item).getPattern();
                addGlobal(modelGroups, new QName(pattern.getLocalName(), pattern.getNamespaceUri()), item, collector);
            }
        }
        transientValues = errorCount > 0 || collector.count > 0;
        compiled = true;
    }

    /** Compiles the schema again on its own, its errors going to the handler alone. */
    public void detach(ObjectWriter2 handler, SchemaCollection collection, UriResolver2 resolver) {
        compileWith(handler, collection, resolver, new List());
    }

    /**
     * Validates the compiled components under a new validation id: group references, content
     * models and derivations are checked against the declarations they name.
     */
    public void resolveReferences(ObjectWriter2 handler) {
        ErrorCollector collector = new ErrorCollector(handler, null);
        ByteSource2.newGuid().CloneTo(validationId);
        for (int i = 0; i < items.size(); i++) {
            errorCount += items.get_Item(i).validate(collector, this);
        }
        transientValues |= errorCount > 0 || collector.count > 0;
    }

    private void addGlobal(ConstraintContext table, QName name, XsltNode item, ObjectWriter2 handler) {
        if (name == null || name.isEmpty()) {
            return;
        }
        if (table.get(name) != null) {
            item.error(handler, "A global declaration of this name is already in the schema: " + name);
            return;
        }
        table.put(name, item);
    }

    /** Hands each event on, counting the errors and adding them to a list where one is given. */
    private static final class ErrorCollector extends ObjectWriter2 {
        private final ObjectWriter2 target;
        private final List errors;
        int count;

        ErrorCollector(ObjectWriter2 target, List errors) {
            this.target = target;
            this.errors = errors;
        }

        @Override
        public void write(Object sender, IndexedReference event) {
            if (event.getIndex() == 0) {
                count++;
                if (errors != null) {
                    errors.add(event);
                }
            }
            if (target != null) {
                target.write(sender, event);
            } else if (event.getIndex() == 0) {
                throw new IllegalStateException(event.getName());
            }
        }
    }
}
