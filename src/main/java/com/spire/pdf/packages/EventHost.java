/*
 * Deserializing parses the input into a DOM, then read walks it from the root: readElement builds
 * one object and calls readChild for each child element, and readChild recurses into readElement
 * with the field's or item class's type. findField and convert map names and text onto public
 * fields by reflection. The three handler lists are filled before deserializing and are only
 * consulted when something can't be placed. rootNamespace is set at the start of each read and
 * checked for every child element.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;

import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads an XML document into an object of a schema type, as an XML serializer does: the root
 * element becomes an instance of the type; each attribute sets the public field of its name;
 * each child element sets or adds to the public field of its name (an array field takes every
 * such child), else joins the type's {@code Items}, read as the class of its name in the type's
 * package. The text of an element read into a string field is its value. What has no place
 * raises the host's unknown-element or unknown-attribute event.
 * <p>
 * Outside the compatibility mode, child elements are only read in the root element's namespace;
 * in it, they are read whatever their namespace (markup-compatibility elements among them).
 */
public class EventHost {
    /**
     * A child element of this name never matches a field directly, so the Items array is only
     * filled from children read as item classes.
     */
    private static final String ITEMS = "Items";
    /**
     * Attributes in this namespace are namespace declarations (xmlns, xmlns:p) and are skipped
     * before field lookup, so they never set a field or raise an event.
     */
    private static final String XMLNS = "http://www.w3.org/2000/xmlns/";

    private final RuntimeType2 type;
    private final boolean compatibilityMode;
    /**
     * Each list is called in the order handlers were added; an empty list means the matching event
     * builds nothing.
     */
    private final List<VisitHandler> nodeHandlers = new ArrayList<VisitHandler>();
    private final List<ElementEventArgs> elementHandlers = new ArrayList<ElementEventArgs>();
    private final List<AbstractTask> attributeHandlers = new ArrayList<AbstractTask>();
    /**
     * Made on the first raised event and then shared by every event node this host makes.
     */
    private EventSource2 document;
    /**
     * Null when the root has no namespace; sameNamespace then accepts only children without a
     * namespace.
     */
    private String rootNamespace;

    public EventHost(RuntimeType2 type) {
        this(type, false);
    }

    public EventHost(RuntimeType2 type, boolean compatibilityMode) {
        this.type = type;
        this.compatibilityMode = compatibilityMode;
    }

    /** Adds a handler of the unknown-node event. */
    public static void subscribe(EventHost host, VisitHandler handler) {
        host.nodeHandlers.add(handler);
    }

    /** Adds a handler of the unknown-element event. */
    public static void attachHandler(EventHost host, ElementEventArgs handler) {
        host.elementHandlers.add(handler);
    }

    /** Adds a handler of the unknown-attribute event. */
    public static void addListener(EventHost host, AbstractTask handler) {
        host.attributeHandlers.add(handler);
    }

    public Object deserialize(ByteSink2 stream) {
        try {
            return read(newBuilder().parse(ByteSink2.asInputStream(stream)));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new InvalidOperationException(e.getMessage());
        }
    }

    public Object deserialize(ByteReader2 reader) {
        try {
            // The whole reader is read into a string before parsing starts.
            return read(newBuilder().parse(new org.xml.sax.InputSource(new StringReader(reader.readAll()))));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new InvalidOperationException(e.getMessage());
        }
    }

    private static DocumentBuilder newBuilder() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness getLocalName is null and getNamespaceURI gives nothing, so
        // localName would fall back to qualified names and the namespace check would not work.
        factory.setNamespaceAware(true);
        factory.setExpandEntityReferences(false);
        return factory.newDocumentBuilder();
    }

    private Object read(Document xml) throws Exception {
        Element root = xml.getDocumentElement();
        this.rootNamespace = root.getNamespaceURI();
        return readElement(root, this.type.getJavaClass());
    }

    private Object readElement(Element element, Class target) throws Exception {
        // Simple targets take the element's text content, which joins the text of all its
        // descendants; for example <Count> 42 </Count> read into an int gives 42 after trimming.
        if (target == String.class || target.isPrimitive() || Number.class.isAssignableFrom(target)
                || target == Boolean.class || target.isEnum()) {
            return convert(element.getTextContent(), target);
        }
        // The target needs an accessible no-argument constructor; otherwise the checked exception
        // reaches deserialize.
        Object instance = target.newInstance();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            if (XMLNS.equals(attribute.getNamespaceURI())) {
                continue;
            }
            Field field = findField(target, localName(attribute));
            // An attribute whose field is missing or is an array goes to the unknown-attribute
            // event.
            if (field != null && !field.getType().isArray()) {
                field.set(instance, convert(attribute.getValue(), field.getType()));
            } else {
                raiseUnknownAttribute(instance, attribute);
            }
        }
        List<Object> items = new ArrayList<Object>();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            readChild(instance, target, (Element) child, items);
        }
        // When Items exists as an array it is always replaced, with a zero-length array if no item
        // was collected; three matching children give an array of length 3 in document order.
        Field itemsField = findField(target, ITEMS);
        if (itemsField != null && itemsField.getType().isArray()) {
            Object array = Array.newInstance(itemsField.getType().getComponentType(), items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, items.get(i));
            }
            itemsField.set(instance, array);
        }
        return instance;
    }

    private void readChild(Object instance, Class target, Element child, List<Object> items) throws Exception {
        String name = localName(child);
        // The namespace test comes before any field lookup; with the root in namespace A, a child
        // in namespace B is raised as unknown even if a field has its name.
        if (!this.compatibilityMode && !sameNamespace(child.getNamespaceURI(), this.rootNamespace)) {
            raiseUnknownElement(instance, child);
            return;
        }
        Field field = ITEMS.equals(name) ? null : findField(target, name);
        // The array grows by one per child, after whatever the field already holds: two <Page>
        // children on a null field give length 1, then 2.
        if (field != null && field.getType().isArray()) {
            Object value = readElement(child, field.getType().getComponentType());
            Object old = field.get(instance);
            int length = old == null ? 0 : Array.getLength(old);
            Object array = Array.newInstance(field.getType().getComponentType(), length + 1);
            if (old != null) {
                System.arraycopy(old, 0, array, 0, length);
            }
            Array.set(array, length, value);
            field.set(instance, array);
        } else if (field != null) {
            // a single field keeps the first element of its name
            if (field.get(instance) == null || field.getType().isPrimitive()) {
                field.set(instance, readElement(child, field.getType()));
            }
        } else {
            // Item classes are only looked up when the target has an Items field; a child Page
            // under a.b.Doc is read as a.b.Page.
            Class itemClass = findField(target, ITEMS) == null ? null : findClass(target, name);
            if (itemClass != null) {
                items.add(readElement(child, itemClass));
            } else {
                raiseUnknownElement(instance, child);
            }
        }
    }

    private static boolean sameNamespace(String first, String second) {
        // Two null namespaces count as the same.
        return first == null ? second == null : first.equals(second);
    }

    private static String localName(Node node) {
        // Nodes made without namespace support have no local name, so the qualified node name is
        // used instead.
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    private static Field findField(Class target, String name) {
        // getFields includes inherited public fields; static and final ones are passed over
        // because they can't be set per instance.
        for (Field field : target.getFields()) {
            if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())
                    && !Modifier.isFinal(field.getModifiers())) {
                return field;
            }
        }
        return null;
    }

    private static Class findClass(Class target, String name) {
        // The prefix keeps the trailing dot; for a class in the default package lastIndexOf gives
        // -1 and the prefix is empty.
        String packageName = target.getName().substring(0, target.getName().lastIndexOf('.') + 1);
        try {
            return Class.forName(packageName + name);
        } catch (ClassNotFoundException e) {
            // A class that can't be found makes the child an unknown element.
            return null;
        }
    }

    private static Object convert(String text, Class target) {
        // Only string targets keep the untrimmed text; every other conversion works on the trimmed
        // value.
        String value = text.trim();
        if (target == String.class) {
            return text;
        } else if (target == int.class || target == Integer.class) {
            return Integer.valueOf(value);
        } else if (target == long.class || target == Long.class) {
            return Long.valueOf(value);
        } else if (target == double.class || target == Double.class) {
            return Double.valueOf(value);
        } else if (target == float.class || target == Float.class) {
            return Float.valueOf(value);
        } else if (target == boolean.class || target == Boolean.class) {
            // Any value other than "true", in any case, gives false.
            return Boolean.valueOf(value);
        } else if (target.isEnum()) {
            // The text must match a constant's name exactly, or valueOf throws.
            return Enum.valueOf(target, value);
        }
        return text;
    }

    private EventSource2 getDocument() {
        if (this.document == null) {
            this.document = new EventSource2();
        }
        return this.document;
    }

    private void raiseUnknownAttribute(Object instance, Attr attribute) {
        if (this.attributeHandlers.isEmpty()) {
            return;
        }
        XmlAttribute xmlAttribute = new XmlAttribute(attribute.getPrefix(), localName(attribute),
                attribute.getNamespaceURI(), getDocument());
        xmlAttribute.setValue(attribute.getValue());
        // Every handler gets the object being read and the same event arguments.
        AttributeNode args = new AttributeNode(xmlAttribute, 0, 0, instance);
        for (AbstractTask handler : this.attributeHandlers) {
            handler.execute(instance, args);
        }
    }

    private void raiseUnknownElement(Object instance, Element element) {
        if (this.elementHandlers.isEmpty()) {
            return;
        }
        // Only the element's prefix, local name and namespace are carried into the event node; its
        // attributes and children are not.
        XfaRootNode node = new XfaRootNode(element.getPrefix(), localName(element), element.getNamespaceURI(),
                getDocument());
        for (ElementEventArgs handler : this.elementHandlers) {
            handler.handle(instance, node);
        }
    }
}
