package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Exception;
import com.spire.ms.System.Xml.XmlAttribute;

/**
 * Reads the attributes that the elements of an XML schema share, at the attribute the reader
 * stands on: boolean flags, qualified names, how wildcard content is processed, and the
 * attributes an element does not know, which it keeps. It also keeps each id unique within a
 * schema and checks names.
 */
public final class SchemaAttributeParser {
    private static final String XMLNS = "xmlns";

    private SchemaAttributeParser() {
    }

    /**
     * The value as a boolean: "true" or "1", "false" or "0", spaces around allowed; false with
     * error[0] set for any other text.
     */
    public static boolean readBoolean(LineTrackingParser reader, Exception[] error) {
        error[0] = null;
        String value = reader.getValue().trim();
        if ("true".equals(value) || "1".equals(value)) {
            return true;
        }
        if (!"false".equals(value) && !"0".equals(value)) {
            error[0] = new Exception(value);
        }
        return false;
    }

    /**
     * How a wildcard's content is processed: 1 skip, 2 lax, 3 strict; 0 (none given) with
     * error[0] set for any other text.
     */
    public static int readProcessContents(LineTrackingParser reader, Exception[] error) {
        error[0] = null;
        String value = reader.getValue().trim();
        if ("skip".equals(value)) {
            return 1;
        }
        if ("lax".equals(value)) {
            return 2;
        }
        if ("strict".equals(value)) {
            return 3;
        }
        error[0] = new Exception(value);
        return 0;
    }

    /**
     * The value as a qualified name, its prefix resolved among the namespaces in scope; the empty
     * name with error[0] set where the prefix is declared nowhere.
     */
    public static QName readQualifiedName(LineTrackingParser reader, Exception[] error) {
        error[0] = null;
        String value = reader.getValue().trim();
        int colon = value.indexOf(':');
        String prefix = colon < 0 ? "" : value.substring(0, colon);
        String namespaceUri = reader.lookupNamespace(prefix);
        if (namespaceUri == null) {
            if (prefix.length() > 0) {
                error[0] = new Exception(value);
                return QName.EMPTY;
            }
            namespaceUri = "";
        }
        return new QName(value.substring(colon + 1), namespaceUri);
    }

    /**
     * Keeps an attribute the schema element does not know: a namespace declaration among the
     * element's namespaces, any other attribute among its unhandled attributes.
     */
    public static void readUnhandledAttribute(LineTrackingParser reader, XsltNode node) {
        if (XMLNS.equals(reader.getPrefix())) {
            node.getNamespaces().put(reader.getValue(), reader.getLocalName());
        } else if (XMLNS.equals(reader.getName())) {
            node.getNamespaces().put(reader.getValue(), "");
        } else {
            if (node.attributes == null) {
                node.attributes = new ArrayList();
            }
            XmlAttribute attribute = new EventSource2().createAttributeNode(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri());
            attribute.setValue(reader.getValue());
            node.attributes.add(attribute);
        }
    }

    /**
     * Records the element under its id, reporting an id that is no name or that another element
     * of the schema already has.
     */
    public static void addToIdTable(String id, XsltNode node, Hashtable table, ObjectWriter2 handler) {
        if (id == null) {
            return;
        }
        if (!NameValidator.isValidName(id) || table.contains(id)) {
            XsltNode.error(handler, id, null);
        } else {
            table.addItem(id, node);
        }
    }

    /** Whether a name is a name without colon, as an element's own name must be. */
    public static boolean isValidName(String name) {
        return NameValidator.isValidName(name);
    }

    /** Whether a qualified name's local part is a name without colon. */
    public static boolean isValidQualifiedName(QName name) {
        return NameValidator.isValidName(name.getLocalPart());
    }
}
