/*
 * Builds an in-memory XML node tree from a sequence of writer calls instead of producing text. In
 * document mode top-level nodes go under an owned document that may hold one root element;
 * otherwise they go under a fragment created by the constructor. currentNode marks the open
 * element and currentAttribute an attribute that is still receiving content. writeState tracks the
 * start, prolog, doctype, element and after-root stages, so declarations and doctypes are only
 * accepted before content.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;

public class DomWriter extends XmlWriterBase {

    private static final AnnotationTypeTable EMPTY_NAME = new AnnotationTypeTable("", "", "");

    /**
     * Set by close or writeEndDocument; after that checkOpen makes every guarded call throw.
     */
    private boolean closed;
    // Internal state: 0 start, 1 inside element, 10 after doctype, 15 after root element, 17 prolog
    private int writeState = 0;
    /**
     * True sends top-level nodes into document; false sends them into fragment.
     */
    private boolean documentMode;
    /**
     * Creates every node built here, and is the parent of top-level nodes in document mode.
     */
    private EventSource2 document = new EventSource2();
    /**
     * Only created in fragment mode; null otherwise.
     */
    private XmlNode fragment;
    /**
     * The open element that receives children; null in document mode until the first element
     * starts, and it still points at the root after the root is closed.
     */
    private XmlNode currentNode;
    /**
     * Opened by writeStartAttribute and already attached to its element; while non-null, text goes
     * into it until endAttribute.
     */
    private XmlAttribute currentAttribute;

    public DomWriter() {
        this(true);
    }

    /**
     * Fragment mode starts with currentNode set to the fragment, so text and raw writes are
     * accepted before any element is started.
     */
    public DomWriter(boolean documentMode) {
        this.documentMode = documentMode;
        if (!documentMode) {
            this.fragment = this.document.createFragment();
            this.currentNode = this.fragment;
        }
    }

    /**
     * Closes the open element. With a false flag and no children, the element is flagged as empty.
     * Closing the root in document mode leaves currentNode where it is and only moves writeState
     * to 15, which blocks a second root; elsewhere control returns to the parent.
     */
    private void endElement(boolean writeFullEndElement) {
        this.checkOpen();

        if (this.currentNode == null) {
            throw new InvalidStateException
                    (JpegBlockDecoder.decodeString(""));
        }
        else if (!writeFullEndElement && this.currentNode.getFirstChild() == null) {
            ((XfaRootNode) this.currentNode).setEmptyElement(true);
        }

        if (this.documentMode && this.currentNode.getParentNode() == this.document) {
            this.writeState = 15;
        }
        else {
            this.currentNode = this.currentNode.getParentNode();
        }
    }

    /**
     * Adds a processing-instruction node carrying the given data. It is only legal as the very
     * first write (state 0) and moves to prolog state 17, so a second declaration is refused.
     */
    private void writeDeclaration(String contentsOrStandaloneString) {
        this.checkOpen();

        if (this.writeState != 0) {
            throw new InvalidStateException
                    (StringDecoder3.decodeString(""));
        }

        this.document.appendChild
                (this.document.createProcessingNode
                        ("", null, contentsOrStandaloneString));

        this.writeState = 17;
    }

    /**
     * Common path for nodes that may sit inside an element or at top level. When inText is false
     * the node may not go into an open attribute, so comments and attributes throw while one is
     * open; entity references, doctypes and single chars may be added to it.
     */
    private void appendNode(XmlNode node, boolean inText) {
        this.checkOpen();

        if (!inText && this.currentAttribute != null) {
            throw new InvalidStateException
                    (StringUtils2.format
                            (JpegBlockDecoder.decodeString(""),
                                    Integer.valueOf(node.getNodeType()))
                    );
        }

        // State 1 means an element is open; an open attribute takes precedence over the element as
        // the parent.
        if (this.writeState == 1) {
            if (this.currentAttribute != null) {
                this.currentAttribute.appendChild(node);
            }
            else {
                this.currentNode.appendChild(node);
            }
        }
        else {
            // Outside an element the node is added at top level, to the document or the fragment.
            this.getTargetNode().appendChild(node);
        }

        // A first top-level node moves out of the start state, so a later declaration is rejected.
        if (this.writeState == 0) {
            this.writeState = 17;
        }
    }

    private void checkOpen() {
        if (this.closed) {
            throw new InvalidStateException();
        }
    }

    @Override
    public void writeStartDocument() {
        this.writeDeclaration(null);
    }

    @Override
    public void writeComment(String text) {
        this.appendNode(this.document.createComment(text), false);
    }

    @Override
    public void writeEntityRef(String name) {
        this.appendNode(this.document.createEntityReference(name), true);
    }

    @Override
    public void close() {
        // A second close throws because the check runs before the flag is set.
        this.checkOpen();
        this.closed = true;
    }

    public XmlNode getTargetNode() {
        return this.documentMode ? this.document : this.fragment;
    }

    @Override
    public void writeDocType(String name) {
        this.appendNode(this.document.createDocumentType(name), true);
    }

    @Override
    public void writeStartElement(String prefix, String localName, String ns) {
        this.checkOpen();

        // In document mode only one root element is allowed: once it has been closed (state 15),
        // starting another element throws.
        if (this.documentMode
                && this.writeState == 15
                && this.document.getRootElement() != null) {
            throw new InvalidStateException
                    (StringDecoder3.decodeString(""));
        }

        XfaRootNode node
                = this.document.createElement(prefix, localName, ns);
        // With no open element the new element becomes a top-level child; otherwise it nests under
        // the open element. Either way it becomes the current node.
        if (this.currentNode == null) {
            this.getTargetNode().appendChild(node);
            this.writeState = 1;
        }
        else {
            this.currentNode.appendChild(node);
            this.writeState = 1;
        }
        this.currentNode = node;
    }

    @Override
    public void writeEndElement() {
        this.endElement(true);
    }

    @Override
    public void writeText(String text) {
        this.checkOpen();

        if (this.currentNode == null) {
            throw new InvalidStateException
                    (StringDecoder3.decodeString(""));
        }

        // An open attribute receives the text as a new text node.
        if (this.currentAttribute != null) {
            this.currentAttribute.appendChild
                    (this.document.createTextNode(text));
        }
        else {
            // Consecutive text merges: writeText("ab") then writeText("c") leaves one text node
            // holding "abc" rather than two siblings.
            XmlTextNode textNode = null;
            XmlNode lastChild = this.currentNode.getLastChild();
            if (lastChild instanceof XmlTextNode) {
                textNode = (XmlTextNode) lastChild;
            }

            if (textNode == null) {
                this.currentNode.appendChild
                        (this.document.createTextNode(text));
            }
            else {
                textNode.appendText(text);
            }
        }
    }

    /**
     * Checks in priority order: closed gives 5 and an open attribute gives 3. After that, start
     * state 0 gives 0, doctype 10 gives 2, prolog 17 gives 1, and both inside-element 1 and
     * after-root 15 give 4. Example: after writeStartDocument and then writeStartElement the state
     * is 1, so 4 is returned.
     */
    @Override
    public int getWriteState() {
        // Maps the internal state to the public write state code
        return this.closed
                ? 5
                : this.currentAttribute != null
                ? 3
                : (this.writeState == 0
                ? 0
                : (this.writeState == 10
                ? 2
                : (this.writeState == 17
                ? 1
                : 4)));
    }

    /**
     * The attribute was attached when it was started, so closing it only clears the pointer and
     * later text goes to the element again.
     */
    @Override
    public void endAttribute() {
        this.checkOpen();
        if (this.currentAttribute == null) {
            throw new InvalidStateException
                    (StringDecoder3.decodeString(""));
        }
        this.currentAttribute = null;
    }

    @Override
    public void writeBinary(byte[] array, int offset, int count) {
        throw new NotImplementedException();
    }

    @Override
    public void writeSurrogate(char high, char low) {
        throw new NotImplementedException();
    }

    /**
     * Marks the writer closed just as close does; any open elements are left as they are in the
     * tree.
     */
    @Override
    public void writeEndDocument() {
        this.checkOpen();
        this.closed = true;
    }

    @Override
    public void writeFullEndElement() {
        this.endElement(false);
    }

    /**
     * Allowed only at the start or after a declaration. The doctype always goes into the owned
     * document, even in fragment mode, and state 10 then makes declarations and further doctypes
     * throw.
     */
    @Override
    public void writeDocTypeFull
            (String name, String publicId, String systemId, String internalSubset) {
        this.checkOpen();

        switch (this.writeState) {
            case 17:
            case 0:
                this.document.appendChild
                        (this.document.createDocumentTypeFull
                                (name, publicId, systemId, internalSubset));
                this.writeState = 10;
                break;

            default:
                throw new InvalidStateException
                        (JpegBlockDecoder.decodeString(""));
        }
    }

    @Override
    public void writeChars(char[] buffer, int index, int count) {
        this.writeCharArray(buffer, index, count);
    }

    /**
     * Encodes the byte range as Base64 and writes it as ordinary text, so it merges with adjacent
     * text.
     */
    @Override
    public void writeBase64(byte[] data, int offset, int count) {
        this.writeText(DataConverter.encodeBase64(data, offset, count));
    }

    /**
     * Raw text is always added as a new node under the current node: it does not merge with a
     * preceding text node and ignores any open attribute.
     */
    @Override
    public void writeRaw(String data) {
        this.checkOpen();

        if (this.currentNode == null) {
            throw new InvalidStateException
                    (JpegBlockDecoder.decodeString(""));
        }

        this.currentNode.appendChild
                (this.document.createRawText(data));
    }

    /**
     * Resolved against the current node's namespace scope; throws when no node is current, as in
     * document mode before the first element.
     */
    @Override
    public String lookupPrefix(String ns) {
        this.checkOpen();

        if (this.currentNode == null) {
            throw new InvalidStateException();
        }

        return this.currentNode.getPrefixOfNamespace(ns);
    }

    @Override
    public void writeAttribute(String localName, String value) {
        this.appendNode(this.document.createAttribute(localName, value), false);
    }

    @Override
    public void writeEntity(String name) {
        this.writeText(name);
    }

    /**
     * Climbs from the current element through element ancestors and returns the attribute value
     * from the nearest one that has the checked attribute. The climb stops at the first
     * non-element parent, such as the document, and yields the empty string when nothing matches.
     */
    @Override
    public String getNamespaceUri() {
        XfaRootNode node = this.currentNode instanceof XfaRootNode ? (XfaRootNode) this.currentNode : null;

        while (node != null) {
            if (node.hasAttribute(JpegBlockDecoder.decodeString(""))) {
                return node.getAttribute(StringDecoder3.decodeString(""));
            }

            XmlNode parent = node.getParentNode();
            node = parent instanceof XfaRootNode ? (XfaRootNode) parent : null;
        }

        return StringUtils2.EMPTY;
    }

    /**
     * Nodes are appended as each call is made, so there is nothing to flush.
     */
    @Override
    public void flush() {
    }

    @Override
    public void writeName(String name) {
        this.writeText(name);
    }

    /**
     * Routes into writeDeclaration, so the same start-only rule applies; true passes "yes" as the
     * instruction data.
     */
    @Override
    public void writeBoolean(boolean value) {
        this.writeDeclaration(value ? "yes" : "");
    }

    /**
     * Unlike writeText, each char becomes its own text node through appendNode, so it can be added
     * at top level but never merges with earlier text.
     */
    @Override
    public void writeChar(char c) {
        this.appendNode
                (this.document.createTextNode
                        (StringUtils2.charsToStringRange(new char[]{c}, 0, 1)), true);
    }

    /**
     * Only one attribute may be open at a time, and the current node must be an element. The
     * attribute is attached immediately, and its value is built by the following writes until
     * endAttribute.
     */
    @Override
    public void writeStartAttribute(String prefix, String localName, String ns) {
        this.checkOpen();

        if (this.currentAttribute != null) {
            throw new InvalidStateException
                    (StringDecoder3.decodeString(""));
        }

        if (!(this.currentNode instanceof XfaRootNode)) {
            throw new InvalidStateException
                    (JpegBlockDecoder.decodeString(""));
        }

        this.currentAttribute
                = this.document.createAttributeNode(prefix, localName, ns);
        ((XfaRootNode) this.currentNode).addAttribute(this.currentAttribute);
    }

    @Override
    public void writeCharArray(char[] buffer, int index, int count) {
        this.writeText(StringUtils2.charsToStringRange(buffer, index, count));
    }

    /**
     * Throws ArgumentException when no prefix is bound to ns. Otherwise it writes text, choosing
     * between the bare local name and a form joined with the prefix, depending on whether the
     * prefix equals the empty string.
     */
    @Override
    public void writeQualifiedName(String localName, String ns) {
        String prefix = this.lookupPrefix(ns);

        if (prefix == null) {
            throw new ArgumentException
                    (StringUtils2.format
                            (JpegBlockDecoder.decodeString(""), ns));
        }

        if (!StringUtils2.equalsNullSafe(prefix, StringUtils2.EMPTY)) {
            this.writeText(localName);
        }
        else {
            this.writeText(StringUtils2.concatAll(prefix, "", localName));
        }
    }

    @Override
    public void writeNmToken(String token) {
        this.writeText(token);
    }

    /**
     * Climbs through element ancestors and reads one attribute on each. A value matching the first
     * literal moves on to the parent, values matching the next two return 2 and 1, and any other
     * value throws InvalidStateException. Running out of element ancestors returns 0.
     */
    @Override
    public int getXmlSpaceState() {
        XfaRootNode node
                = this.currentNode instanceof XfaRootNode
                ? (XfaRootNode) this.currentNode : null;

        while (node != null) {
            String value
                    = node.getAttribute(JpegBlockDecoder.decodeString(""));

            if ("".equals(value)) {
                XmlNode parent = node.getParentNode();
                node = parent instanceof XfaRootNode ? (XfaRootNode) parent : null;
            }
            else if ("".equals(value)) {
                return 2;
            }
            else if ("".equals(value)) {
                return 1;
            }
            else {
                throw new InvalidStateException
                        (StringUtils2.format
                                (StringDecoder3.decodeString(""), value));
            }
        }

        return 0;

    }


}
