package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * Base of XMP structure values (for example a swatch colorant): an element
 * written as an RDF resource whose named fields are simple child elements in
 * the structure's own namespace.
 * <p>
 * The element itself is named by the prefix, local name and namespace given
 * to the constructor; when the structure is an item of an RDF array
 * ({@code insideArray}) it is written as an {@code rdf:li} element instead.
 * Subclasses name the prefix ({@link #getLocalName()}) and namespace
 * ({@link #getNamespace()}) of their fields and may create fields up front in
 * {@link #prepare()}.
 */
public abstract class XmpStructType {

    private static final String RDF_PREFIX = "rdf";
    private static final String ITEM_NAME = "li";
    private static final String PARSE_TYPE = "parseType";
    private static final String RESOURCE = "Resource";

    private final XmpMetadata metadata;
    private final XmlNode parent;
    private final String prefix;
    private final String name;
    private final String namespaceUri;
    private final boolean insideArray;
    private final Map<String, Field> fields = new HashMap<String, Field>();
    private XfaRootNode element;

    /**
     * @param metadata     the metadata the structure belongs to
     * @param parent       the node the structure element lives under
     * @param prefix       namespace prefix of the structure element
     * @param name         local name of the structure element
     * @param namespaceUri namespace of the structure element
     * @param insideArray  whether the structure is an item of an RDF array
     */
    public XmpStructType(XmpMetadata metadata, XmlNode parent, String prefix, String name,
            String namespaceUri, boolean insideArray) {
        if (metadata == null) {
            throw new NullPointerException("metadata");
        }
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        this.metadata = metadata;
        this.parent = parent;
        this.prefix = prefix;
        this.name = name;
        this.namespaceUri = namespaceUri;
        this.insideArray = insideArray;
        prepare();
    }

    /** Creates the fields the structure always has; may do nothing. */
    public abstract void prepare();

    /** @return the namespace of the structure's fields */
    public abstract String getNamespace();

    /** @return the namespace prefix of the structure's fields */
    public abstract String getLocalName();

    /**
     * @return the structure's element, found under the parent or created
     *         (with {@code rdf:parseType="Resource"}) when absent
     */
    public XfaRootNode getElement() {
        if (element == null) {
            element = findStructureElement();
            if (element == null) {
                element = createStructureElement();
            }
        }
        return element;
    }

    /** @return the named field; repeated calls return the same field */
    public Field getField(String fieldName) {
        if (fieldName == null) {
            throw new NullPointerException("name");
        }
        Field field = fields.get(fieldName);
        if (field == null) {
            field = new Field(fieldName);
            fields.put(fieldName, field);
        }
        return field;
    }

    private XfaRootNode findStructureElement() {
        if (insideArray) {
            return null;
        }
        return findChild(parent, name, namespaceUri);
    }

    private XfaRootNode createStructureElement() {
        XfaRootNode created;
        String rdfNamespace = metadata.resolveNamespace(RDF_PREFIX, null);
        if (insideArray) {
            created = metadata.createElement(RDF_PREFIX, ITEM_NAME, rdfNamespace);
        } else {
            created = metadata.createElement(prefix, name, namespaceUri);
        }
        created.getAttributes().append(
                metadata.createQualifiedAttribute(RDF_PREFIX, PARSE_TYPE, rdfNamespace, RESOURCE));
        parent.appendChild(created);
        return created;
    }

    private static XfaRootNode findChild(XmlNode node, String localName, String ns) {
        for (XmlNode child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof XfaRootNode && localName != null && localName.equals(child.getLocalName())
                    && (ns == null || ns.equals(child.getNamespaceURI()))) {
                return (XfaRootNode) child;
            }
        }
        return null;
    }

    /**
     * A simple field of the structure: a child element holding text.
     */
    public class Field {
        private final String fieldName;

        Field(String fieldName) {
            this.fieldName = fieldName;
        }

        /** @return the field's text, or null when the field is not written */
        public String getString() {
            XfaRootNode node = findChild(getElement(), fieldName, getNamespace());
            return node == null ? null : node.getInnerText();
        }

        /** Writes the text, creating the field element when needed. */
        public void setString(String value) {
            XfaRootNode structure = getElement();
            XfaRootNode node = findChild(structure, fieldName, getNamespace());
            if (node == null) {
                node = metadata.createElement(getLocalName(), fieldName, getNamespace());
                structure.appendChild(node);
            }
            node.setInnerText(value);
        }

        /** @return the field as a number, 0 when absent or not a number */
        public float getFloat() {
            String text = getString();
            if (text == null) {
                return 0f;
            }
            try {
                return Float.parseFloat(text.trim());
            } catch (NumberFormatException e) {
                return 0f;
            }
        }

        public void setFloat(float value) {
            String text;
            if (value == Math.rint(value) && !Float.isInfinite(value)) {
                text = Long.toString((long) value);
            } else {
                text = Float.toString(value);
            }
            setString(text);
        }
    }
}
