package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * An XML document: the node at the top of a tree (its root element with the processing
 * instructions beside it), which makes the other nodes, loads the tree from XML text and
 * saves it back. Loading reads elements, attributes (namespace declarations included), text,
 * CDATA sections, comments (not those of a DTD) and processing instructions; white space between elements is kept only when
 * the document is set to preserve it or an xml:space="preserve" over it asks for it.
 */
public class EventSource2 extends XmlNode {

    private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

    private LinkedDomNode lastChild;
    private boolean preserveWhitespace;
    private final ParseContext2 names = new ParseContext2();
    private UriResolver2 resolver;

    /** The handlers told when the document is bound to its data; each list in the order added. */
    public final List<EventArgs3> attachHandlers = new ArrayList<EventArgs3>();
    /** The handlers told when a node is added to the document. */
    public final List<EventArgs3> nodeAddedHandlers = new ArrayList<EventArgs3>();
    /** The handlers told when a node's value has changed. */
    public final List<EventArgs3> nodeChangedHandlers = new ArrayList<EventArgs3>();
    /** The handlers told before a node's value changes. */
    public final List<EventArgs3> nodeChangingHandlers = new ArrayList<EventArgs3>();

    public EventSource2() {
        super(null);
    }

    /** Adds a handler that is told before a node's value changes (the document's node-changing event). */
    public static void addHandler(EventSource2 source, EventArgs3 handler) {
        source.nodeChangingHandlers.add(handler);
    }

    /** Adds a handler that is told after a node's value has changed (the document's node-changed event). */
    public static void addListener(EventSource2 source, EventArgs3 handler) {
        source.nodeChangedHandlers.add(handler);
    }

    /**
     * Tells the node-changing handlers that an attribute's value is about to change: the event
     * names the attribute, its element (as the old and the new parent), the old and the new
     * value and the change action (2).
     */
    public void notifyValueChanging(XmlAttribute attribute, String oldValue, String newValue) {
        if (nodeChangingHandlers.isEmpty()) {
            return;
        }
        SymbolBinding args = new SymbolBinding(attribute, attribute.getOwnerElement(), attribute.getOwnerElement(),
                oldValue, newValue, 2);
        for (EventArgs3 handler : new ArrayList<EventArgs3>(nodeChangingHandlers)) {
            handler.dispatch(this, args);
        }
    }

    /**
     * Tells the handlers of a node event that has happened: the event names the node, its old and
     * its new parent, its old and its new value and the change action (0 inserted, 2 changed).
     */
    void notifyNodeEvent(List<EventArgs3> handlers, XmlNode node, XmlNode oldParent, XmlNode newParent,
            String oldValue, String newValue, int action) {
        if (handlers.isEmpty()) {
            return;
        }
        SymbolBinding args = new SymbolBinding(node, oldParent, newParent, oldValue, newValue, action);
        for (EventArgs3 handler : new ArrayList<EventArgs3>(handlers)) {
            handler.dispatch(this, args);
        }
    }

    /** The names of a document, each kept once. */
    public static final class Names {
        private final Map<String, String> atoms = new HashMap<String, String>();

        /** The kept instance of the name, the name itself the first time. */
        public String add(String name) {
            String atom = atoms.get(name);
            if (atom == null) {
                atoms.put(name, name);
                atom = name;
            }
            return atom;
        }

        public String intern(String name) {
            return add(name);
        }

        /** Keeps a local name and its namespace; the kept instance of the local name. */
        public String add(String localName, String namespaceUri) {
            if (namespaceUri != null) {
                add(namespaceUri);
            }
            return add(localName);
        }
    }

    // ---- the node ----

    @Override
    public String getName() {
        return "#document";
    }

    @Override
    public String getLocalName() {
        return getName();
    }

    @Override
    public int getNodeType() {
        return 9;
    }

    @Override
    public LinkedDomNode getLastLinkedChild() {
        return lastChild;
    }

    @Override
    public void setLastLinkedChild(LinkedDomNode child) {
        this.lastChild = child;
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        EventSource2 clone = new EventSource2();
        clone.preserveWhitespace = this.preserveWhitespace;
        if (deep) {
            for (XmlNode child = getFirstChild(); child != null; child = child.getNextSibling()) {
                clone.appendChild(clone.importNode(child, true));
            }
        }
        return clone;
    }

    /** A copy of a node of another document, made by this one, with its children if deep. */
    public XmlNode importNode(XmlNode node, boolean deep) {
        switch (node.getNodeType()) {
            case 1: {
                XfaRootNode element = createElement(node.getPrefix(), node.getLocalName(), node.getNamespaceURI());
                for (XmlAttribute attribute : ((XfaRootNode) node).getAttributes()) {
                    XmlAttribute copy = createAttributeNode(attribute.getPrefix(), attribute.getLocalName(), attribute.getNamespaceURI());
                    copy.setValue(attribute.getValue());
                    element.addAttribute(copy);
                }
                if (deep) {
                    for (XmlNode child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                        element.appendChild(importNode(child, true));
                    }
                }
                return element;
            }
            case 4:
                return new CDataSection(node.getValue(), this);
            case 7:
                return createProcessingInstruction(node.getName(), node.getValue());
            case XmlNodeType.Comment:
                return createComment(node.getValue());
            case 17: {
                Declaration declaration = (Declaration) node;
                return createXmlDeclaration(declaration.getVersion(), declaration.getEncoding(), declaration.getStandalone());
            }
            default:
                return createTextNode(node.getValue());
        }
    }

    @Override
    public void writeTo(XmlWriter writer) {
        writeContentTo(writer);
    }

    @Override
    public void writeContentTo(XmlWriter writer) {
        for (XmlNode child = getFirstChild(); child != null; child = child.getNextSibling()) {
            child.writeTo(writer);
        }
    }

    // ---- settings ----

    public void setPreserveWhitespace(boolean preserve) {
        this.preserveWhitespace = preserve;
    }

    /**
     * The resolver handed to the readers this document makes (for entity text and fragments).
     * The document's own loading from XML text never fetches external entities or DTDs (they
     * read as empty), whatever resolver is set.
     */
    public void setXmlResolver(Object resolver) {
        this.resolver = resolver instanceof UriResolver2 ? (UriResolver2) resolver : null;
    }

    public UriResolver2 getResolver() {
        return resolver;
    }

    public ParseContext2 getNameTable() {
        return names;
    }

    public ParseContext2 getAtomTable() {
        return names;
    }

    // ---- the tree ----

    /** The root element, or null for a document without one. */
    public XfaRootNode getDocumentElement() {
        for (XmlNode child = getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == 1) {
                return (XfaRootNode) child;
            }
        }
        return null;
    }

    public XfaRootNode getRootElement() {
        return getDocumentElement();
    }

    /** The first element of the given name, in document order, or null. */
    public XfaRootNode getElement(String name) {
        return findElement(this, name);
    }

    private static XfaRootNode findElement(XmlNode parent, String name) {
        for (XmlNode child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == 1) {
                if (name.equals(child.getName())) {
                    return (XfaRootNode) child;
                }
                XfaRootNode found = findElement(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- making nodes ----

    public XfaRootNode createElement(String prefix, String localName, String namespaceUri) {
        return new XfaRootNode(prefix == null ? "" : prefix, localName, namespaceUri == null ? "" : namespaceUri, this);
    }

    /** An element of a qualified name ("prefix:local" or "local") with no namespace. */
    public XfaRootNode createElement(String qualifiedName) {
        int colon = qualifiedName.indexOf(':');
        return colon < 0 ? createElement("", qualifiedName, "")
                : createElement(qualifiedName.substring(0, colon), qualifiedName.substring(colon + 1), "");
    }

    public XfaRootNode createElementNS(String prefix, String localName, String namespaceUri) {
        return createElement(prefix, localName, namespaceUri);
    }

    public XmlTextNode createTextNode(String text) {
        return new XmlTextNode(text, this);
    }

    public ProcessingInstructionNode createProcessingInstruction(String target, String data) {
        return new ProcessingInstructionNode(target, data, this);
    }

    /** A document type declaration of the given name, without identifiers or internal subset. */
    public XmlDocumentType createDocumentType(String name) {
        return createDocumentTypeFull(name, null, null, null);
    }

    /** A document type declaration with its public and system identifiers and its internal subset. */
    public XmlDocumentType createDocumentTypeFull(String name, String publicId, String systemId, String internalSubset) {
        return new XmlDocumentType(name, publicId, systemId, internalSubset, null, this);
    }

    /** The document type declaration among the document's children, or null. */
    /** The schemas the document is validated against: its document type definition, or none. */
    public DocumentSchemas getSchemaSet() {
        XmlDocumentType type = getDocumentType();
        NodeContext dtd = type == null ? null : type.getDtd();
        return dtd == null ? null : new DocumentSchemas(dtd);
    }

    public XmlDocumentType getDocumentType() {
        for (XmlNode child = getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof XmlDocumentType) {
                return (XmlDocumentType) child;
            }
        }
        return null;
    }

    public XmlNode createComment(String text) {
        return new Comment(text, this);
    }

    /** An empty fragment of this document: a parent for nodes not yet in the tree. */
    public XmlNode createFragment() {
        return new Fragment(this);
    }

    /** Text written out as it is, markup included (what a writer's raw output becomes). */
    public XmlTextNode createRawText(String markup) {
        return new RawText(markup, this);
    }

    /** The XML declaration of the version, encoding and standalone value (each null or empty to leave out). */
    public Declaration createXmlDeclaration(String version, String encoding, String standalone) {
        return new Declaration(version, encoding, standalone, this);
    }

    public Declaration createProcessingNode(String version, String encoding, String standalone) {
        return createXmlDeclaration(version, encoding, standalone);
    }

    public EntityReferenceNode createEntityReference(String name) {
        return new EntityReferenceNode(name, null, null, null, this);
    }

    public XmlAttribute createAttributeNode(String prefix, String localName, String namespaceUri) {
        return new XmlAttribute(prefix == null ? "" : prefix, localName, namespaceUri == null ? "" : namespaceUri, this, true, false);
    }

    /** An attribute of a qualified name ("prefix:local" or "local") in the given namespace. */
    public XmlAttribute createAttributeNs(String qualifiedName, String namespaceUri) {
        int colon = qualifiedName.indexOf(':');
        String prefix = colon < 0 ? "" : qualifiedName.substring(0, colon);
        String localName = colon < 0 ? qualifiedName : qualifiedName.substring(colon + 1);
        if (namespaceUri == null || namespaceUri.isEmpty()) {
            namespaceUri = "xmlns".equals(prefix) || "xmlns".equals(qualifiedName) ? XMLNS_NAMESPACE : "";
        }
        return createAttributeNode(prefix, localName, namespaceUri);
    }

    public XmlAttribute createAttribute(String qualifiedName, String namespaceUri) {
        return createAttributeNs(qualifiedName, namespaceUri);
    }

    public XmlAttribute createAttribute(String qualifiedName) {
        return createAttributeNs(qualifiedName, null);
    }

    // ---- loading ----

    /** Loads the document from the XML text of the stream, from where it stands. */
    public void load(InputSource source) {
        parse(new org.xml.sax.InputSource(source.openInputStream()));
    }

    public void loadReader(InputSource source) {
        load(source);
    }

    /** Loads the document from the XML file at the path. */
    public void load(String path) {
        loadFile(path);
    }

    public void loadFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            parse(new org.xml.sax.InputSource(in));
        } catch (IOException e) {
            throw new IllegalStateException("the XML file " + path + " can't be read", e);
        }
    }

    /** Loads the document from XML text. */
    public void loadXml(String xml) {
        parse(new org.xml.sax.InputSource(new StringReader(xml)));
    }

    public void parse(String xml) {
        loadXml(xml);
    }

    private void parse(org.xml.sax.InputSource input) {
        removeAll();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            SAXParser parser = factory.newSAXParser();
            TreeBuilder builder = new TreeBuilder();
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", builder);
            parser.parse(input, builder);
        } catch (SAXException e) {
            throw new IllegalArgumentException("the XML text is not well formed: " + e.getMessage(), e);
        } catch (Exception e) {
            throw new IllegalStateException("the XML text can't be read", e);
        }
    }

    /** Builds this document's nodes from the parser's events. */
    private final class TreeBuilder extends DefaultHandler2 {
        private final Deque<XmlNode> open = new ArrayDeque<XmlNode>();
        private final StringBuilder text = new StringBuilder();
        private boolean inDtd;

        private XmlNode current() {
            return open.isEmpty() ? EventSource2.this : open.peek();
        }

        private void flushText() {
            if (text.length() == 0) {
                return;
            }
            String value = text.toString();
            text.setLength(0);
            boolean blank = value.trim().isEmpty();
            // white space under xml:space="preserve" is kept whatever the document's setting
            if (blank && (open.isEmpty() || !preserveWhitespace && current().getXmlSpace() != 2)) {
                return;
            }
            current().appendChild(createTextNode(value));
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            flushText();
            int colon = qName.indexOf(':');
            String prefix = colon < 0 ? "" : qName.substring(0, colon);
            XfaRootNode element = createElement(prefix, colon < 0 ? qName : qName.substring(colon + 1), uri);
            for (int i = 0; i < attributes.getLength(); i++) {
                XmlAttribute attribute = createAttributeNs(attributes.getQName(i), attributes.getURI(i));
                attribute.setValue(attributes.getValue(i));
                element.addAttribute(attribute);
            }
            current().appendChild(element);
            open.push(element);
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            flushText();
            XfaRootNode element = (XfaRootNode) open.pop();
            if (element.getFirstChild() == null) {
                element.setEmptyElement(true);
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            text.append(ch, start, length);
        }

        /** External entities and DTDs are never fetched: each reads as empty. */
        @Override
        public org.xml.sax.InputSource resolveEntity(String name, String publicId, String baseURI, String systemId) {
            return new org.xml.sax.InputSource(new StringReader(""));
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length) {
            characters(ch, start, length);
        }

        @Override
        public void processingInstruction(String target, String data) {
            flushText();
            current().appendChild(createProcessingInstruction(target, data));
        }

        /** Comments of the document (not those of its internal DTD subset) become comment nodes. */
        @Override
        public void comment(char[] ch, int start, int length) {
            if (!inDtd) {
                flushText();
                current().appendChild(createComment(new String(ch, start, length)));
            }
        }

        @Override
        public void startDTD(String name, String publicId, String systemId) {
            inDtd = true;
        }

        @Override
        public void endDTD() {
            inDtd = false;
        }

        @Override
        public void startCDATA() {
            flushText();
        }

        @Override
        public void endCDATA() {
            current().appendChild(new CDataSection(text.toString(), EventSource2.this));
            text.setLength(0);
        }
    }

    // ---- reading from a node reader ----

    /** Loads the document from the nodes the reader reads, from where it stands to its end. */
    public void loadFrom(BaseNodeNavigator reader) {
        removeAll();
        for (XmlNode node = readNode(reader); node != null; node = readNode(reader)) {
            appendChild(node);
        }
    }

    /** Reads the nodes the reader gives, to its end, as the children of the parent (the text of an attribute). */
    public void parseFragment(BaseNodeNavigator reader, XmlNode parent) {
        for (XmlNode node = readNode(reader); node != null; node = readNode(reader)) {
            parent.appendChild(node);
        }
    }

    /**
     * The node the reader stands on, made by this document with its attributes and children;
     * the reader is left on the node after it. Null at the reader's end or at the end of the
     * element it stands in.
     */
    public XmlNode readNode(BaseNodeNavigator reader) {
        if (reader.getReadState() == 0 && !reader.read()) {
            return null;
        }
        while (!reader.isEof()) {
            int type = reader.getNodeType();
            if (type == XmlNodeType.EndElement || type == 16 || type == 0) {
                return null;
            }
            XmlNode node = readCurrent(reader);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    /** The node the reader stands on, or null for one the document keeps no node for; the reader moves past it. */
    private XmlNode readCurrent(BaseNodeNavigator reader) {
        XmlNode node;
        switch (reader.getNodeType()) {
            case XmlNodeType.Element: {
                XfaRootNode element = createElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri());
                boolean empty = reader.isEmptyElement();
                if (reader.moveToFirstAttribute()) {
                    do {
                        XmlAttribute attribute = createAttributeNode(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceUri());
                        attribute.setValue(reader.getValue());
                        element.addAttribute(attribute);
                    } while (reader.moveToNextAttribute());
                    reader.moveToElement();
                }
                reader.read();
                if (empty) {
                    element.setEmptyElement(true);
                    return element;
                }
                while (!reader.isEof() && reader.getNodeType() != XmlNodeType.EndElement) {
                    XmlNode child = readCurrent(reader);
                    if (child != null) {
                        element.appendChild(child);
                    }
                }
                reader.read();
                return element;
            }
            case XmlNodeType.Text:
            case 14:
                node = createTextNode(reader.getValue());
                break;
            case 13:
                node = preserveWhitespace ? createTextNode(reader.getValue()) : null;
                break;
            case XmlNodeType.CData:
                node = new CDataSection(reader.getValue(), this);
                break;
            case 5:
                node = createEntityReference(reader.getName());
                break;
            case XmlNodeType.ProcessingInstruction:
                node = createProcessingInstruction(reader.getName(), reader.getValue());
                break;
            case XmlNodeType.Comment:
                node = createComment(reader.getValue());
                break;
            case XmlNodeType.DocumentType:
                node = createDocumentTypeFull(reader.getName(), reader.getAttribute("PUBLIC"), reader.getAttribute("SYSTEM"), reader.getValue());
                break;
            case 17:
                node = Declaration.parse(reader.getValue(), this);
                break;
            default:
                node = null;
                break;
        }
        reader.read();
        return node;
    }

    // ---- the node kinds only a document makes ----

    /** A comment: its value is its text. */
    public static class Comment extends XmlCharacterData {
        public Comment(String text, EventSource2 ownerDocument) {
            super(text, ownerDocument);
        }

        @Override
        public XmlNode cloneNode(boolean deep) {
            return new Comment(getValue(), getOwnerDocument());
        }

        @Override
        public String getName() {
            return "#comment";
        }

        @Override
        public String getLocalName() {
            return getName();
        }

        @Override
        public int getNodeType() {
            return XmlNodeType.Comment;
        }

        @Override
        public void writeTo(XmlWriter writer) {
            writer.writeRaw("<!--" + getValue() + "-->");
        }

        @Override
        public void writeContentTo(XmlWriter writer) {
        }
    }

    /** A document fragment: a parent that holds nodes outside the tree and writes only its children. */
    public static class Fragment extends XmlNode {
        private LinkedDomNode lastChild;

        public Fragment(EventSource2 ownerDocument) {
            super(ownerDocument);
        }

        @Override
        public XmlNode cloneNode(boolean deep) {
            Fragment clone = new Fragment(getOwnerDocument());
            if (deep) {
                for (XmlNode child = getFirstChild(); child != null; child = child.getNextSibling()) {
                    clone.appendChild(child.cloneNode(true));
                }
            }
            return clone;
        }

        @Override
        public String getName() {
            return "#document-fragment";
        }

        @Override
        public String getLocalName() {
            return getName();
        }

        @Override
        public int getNodeType() {
            return 11;
        }

        @Override
        public LinkedDomNode getLastLinkedChild() {
            return lastChild;
        }

        @Override
        public void setLastLinkedChild(LinkedDomNode child) {
            this.lastChild = child;
        }

        @Override
        public void writeTo(XmlWriter writer) {
            writeContentTo(writer);
        }

        @Override
        public void writeContentTo(XmlWriter writer) {
            for (XmlNode child = getFirstChild(); child != null; child = child.getNextSibling()) {
                child.writeTo(writer);
            }
        }
    }

    /** Text whose markup is written out as it is, unescaped. */
    public static class RawText extends XmlTextNode {
        public RawText(String markup, EventSource2 ownerDocument) {
            super(markup, ownerDocument);
        }

        @Override
        public XmlNode cloneNode(boolean deep) {
            return new RawText(getValue(), getOwnerDocument());
        }

        @Override
        public void writeTo(XmlWriter writer) {
            writer.writeRaw(getValue());
        }
    }

    /** The XML declaration: its version, encoding and standalone value; its value is the text between "<?xml" and "?>". */
    public static class Declaration extends XmlTextNode {
        private String version;
        private String encoding;
        private String standalone;

        public Declaration(String version, String encoding, String standalone, EventSource2 ownerDocument) {
            super("", ownerDocument);
            this.version = version == null || version.isEmpty() ? "1.0" : version;
            this.encoding = encoding;
            this.standalone = standalone;
        }

        /** The declaration whose pseudo-attributes the text gives ("version='1.0' encoding='UTF-8'"). */
        static Declaration parse(String text, EventSource2 ownerDocument) {
            return new Declaration(pseudoAttribute(text, "version"), pseudoAttribute(text, "encoding"),
                    pseudoAttribute(text, "standalone"), ownerDocument);
        }

        private static String pseudoAttribute(String text, String name) {
            int at = text == null ? -1 : text.indexOf(name);
            while (at >= 0) {
                int eq = at + name.length();
                while (eq < text.length() && Character.isWhitespace(text.charAt(eq))) {
                    eq++;
                }
                if (eq < text.length() && text.charAt(eq) == '=') {
                    int open = eq + 1;
                    while (open < text.length() && Character.isWhitespace(text.charAt(open))) {
                        open++;
                    }
                    if (open < text.length()) {
                        char quote = text.charAt(open);
                        int close = text.indexOf(quote, open + 1);
                        if (close > open) {
                            return text.substring(open + 1, close);
                        }
                    }
                }
                at = text.indexOf(name, at + 1);
            }
            return null;
        }

        public String getVersion() {
            return version;
        }

        public String getEncoding() {
            return encoding;
        }

        public void setEncoding(String encoding) {
            this.encoding = encoding;
        }

        public String getStandalone() {
            return standalone;
        }

        public void setStandalone(String standalone) {
            this.standalone = standalone;
        }

        @Override
        public XmlNode cloneNode(boolean deep) {
            return new Declaration(version, encoding, standalone, getOwnerDocument());
        }

        @Override
        public String getName() {
            return "xml";
        }

        @Override
        public String getLocalName() {
            return getName();
        }

        @Override
        public int getNodeType() {
            return 17;
        }

        @Override
        public String getValue() {
            StringBuilder text = new StringBuilder("version=\"").append(version).append('"');
            if (encoding != null && !encoding.isEmpty()) {
                text.append(" encoding=\"").append(encoding).append('"');
            }
            if (standalone != null && !standalone.isEmpty()) {
                text.append(" standalone=\"").append(standalone).append('"');
            }
            return text.toString();
        }

        @Override
        public String getInnerText() {
            return getValue();
        }

        @Override
        public void writeTo(XmlWriter writer) {
            writer.writeRaw("<?xml " + getValue() + "?>");
        }
    }

    // ---- saving ----

    /** Writes the document as XML text into the stream. */
    public void save(InputSource target) {
        XmlWriter writer = new XmlWriter(target, false);
        writeContentTo(writer);
        writer.flush();
    }
}
