/*
 * Wraps another BaseNodeNavigator and forwards nearly every reader call to it unchanged, adding
 * line and position reporting plus helpers for skipping elements that are not allowed. The
 * constructor checks once whether the wrapped reader can report locations; when it cannot, line
 * number and position read as 0. advanceToEmptyText drives reading forward and hands each element
 * with a non-empty namespace to reportError, which sends a message to the ObjectWriter2 handler
 * and then skips that element's subtree through skipToken. A block of alias methods at the end
 * maps other reader vocabularies onto the same calls.
 */
package com.spire.pdf.packages;

public class LineTrackingParser extends BaseNodeNavigator implements LocatableNavigator {
    /**
     * Holds the whole read position; this class keeps no position of its own.
     */
    private BaseNodeNavigator wrapped;
    /**
     * Fixed at construction from the wrapped reader's hasLineInfo; stays false for readers that
     * are not a LocatableNavigator.
     */
    private boolean lineInfoAvailable;
    /**
     * Receives the messages built by reportError.
     */
    private ObjectWriter2 errorHandler;

    public LineTrackingParser(BaseNodeNavigator navigator, ObjectWriter2 context) {
        this.wrapped = navigator;
        this.errorHandler = context;
        if (navigator instanceof LocatableNavigator) {
            this.lineInfoAvailable = ((LocatableNavigator)navigator).hasLineInfo();
        }
    }

    @Override
    public void close() {
        this.wrapped.close();
    }

    @Override
    public String getAttributeAt(int index) {
        return this.wrapped.getAttributeAt(index);
    }

    @Override
    public void resolveEntity() {
        this.wrapped.resolveEntity();
    }

    @Override
    public char getQuoteChar() {
        return this.wrapped.getQuoteChar();
    }

    @Override
    public void moveToAttributeAt(int index) {
        this.wrapped.moveToAttributeAt(index);
    }

    @Override
    public String getBaseUri() {
        return this.wrapped.getBaseUri();
    }

    @Override
    public boolean canResolveEntity() {
        return this.wrapped.canResolveEntity();
    }

    @Override
    public String getNamespaceUri() {
        return this.wrapped.getNamespaceUri();
    }

    @Override
    public int getAttributeCount() {
        return this.wrapped.getAttributeCount();
    }

    @Override
    public boolean isEof() {
        return this.wrapped.isEof();
    }

    public BaseNodeNavigator getWrapped() {
        return this.wrapped;
    }

    @Override
    public boolean hasAttributes() {
        return this.wrapped.hasAttributes();
    }

    // Skips the current element and its whole subtree by reading until the depth is back at the start.
    public void skipToken() {
        // Moving back from any attribute to its element first makes the node type and depth checks
        // refer to the element.
        this.moveToElement();
        // An empty element or a node that is not an element has no subtree, so nothing is read.
        if (!this.isEmptyElement() && 1 == this.getNodeType()) {
            if (1 == this.getNodeType()) {
                int startDepth = this.getDepth();

                // Reading stops at the next node whose depth equals the start depth, which for a
                // start element at depth 2 is its end element at depth 2, or when input runs out.
                while(this.read() && this.getDepth() != startDepth) {
                }
            }
        }
    }

    @Override
    public ParseContext2 getNameTable() {
        // Answers with the wrapped reader's parse context, since this class has no name table of
        // its own.
        return this.wrapped.getParseContext();
    }

    @Override
    public int getDepth() {
        return this.wrapped.getDepth();
    }

    @Override
    public String getName() {
        return this.wrapped.getName();
    }

    // Reads on to the next element or end element (node types 1 and 15) with an empty namespace,
    // reporting and skipping every other element on the way.
    public boolean advanceToEmptyText() {
        this.moveToElement();
        while (this.read()) {
            // End elements (type 15) count too, so a caller also sees where the enclosing element
            // closes.
            if (1 == this.getNodeType() || 15 == this.getNodeType()) {
                if ("".equals(this.wrapped.getNamespaceUri())) {
                    return true;
                }

                // reportError skips the offending element's subtree, so the loop resumes after it.
                this.reportError();
            }
        }

        // False means the input ended without another such node.
        return false;
    }

    @Override
    public void readEndElement() {
        this.wrapped.readEndElement();
    }

    @Override
    public boolean hasValue() {
        return this.wrapped.hasValue();
    }

    @Override
    public String getItem(String name) {
        return this.wrapped.getItem(name);
    }

    @Override
    public boolean isDefault() {
        return this.wrapped.isDefault();
    }

    @Override
    public String getPrefix() {
        return this.wrapped.getPrefix();
    }

    public void reportError() {
        // The message embeds the current namespace and local name taken from formatTextContext.
        String message = StringUtils2.concatAll(SyslogManager.decode(""), this.formatTextContext(), StringUtils9.decode(""));
        // Line number and position are appended only when the wrapped reader supplies them.
        if (this.lineInfoAvailable) {
            message = StringUtils2.concat2(message, StringUtils2.concatObjects(SyslogManager.decode(""), ((LocatableNavigator)this.wrapped).getLineNumber(), "", ((LocatableNavigator)this.wrapped).getLinePosition(), StringUtils9.decode("")));
        }

        XsltNode.error(this.errorHandler, message, null);
        // Skipping after reporting lets reading continue past the element instead of stopping on
        // it.
        this.skipToken();
    }

    @Override
    public boolean isStartElementNamed(String name) {
        return this.wrapped.isStartElementNamed(name);
    }

    @Override
    public void readStartElementNs(String localName, String namespaceUri) {
        this.wrapped.readStartElementNs(localName, namespaceUri);
    }

    @Override
    public int getReadState() {
        return this.wrapped.getReadState();
    }

    @Override
    public int getNodeType() {
        return this.wrapped.getNodeType();
    }

    @Override
    public String getAttributeNs(String localName, String namespaceUri) {
        return this.wrapped.getAttributeNs(localName, namespaceUri);
    }

    /**
     * Equality, hash code and text form are all those of the wrapped reader.
     */
    @Override
    public boolean equals(Object other) {
        return this.wrapped.equals(other);
    }

    @Override
    public String getValue() {
        return this.wrapped.getValue();
    }

    @Override
    public String getXmlLang() {
        return this.wrapped.getXmlLang();
    }

    @Override
    public boolean moveToFirstAttribute() {
        return this.wrapped.moveToFirstAttribute();
    }

    @Override
    public boolean isStartElement() {
        return this.wrapped.isStartElement();
    }

    @Override
    public int getLineNumber() {
        // Returns 0 when the wrapped reader gives no location; getLinePosition below follows the
        // same rule.
        return this.lineInfoAvailable ? ((LocatableNavigator)this.wrapped).getLineNumber() : 0;
    }

    @Override
    public int getLinePosition() {
        return this.lineInfoAvailable ? ((LocatableNavigator)this.wrapped).getLinePosition() : 0;
    }

    @Override
    public boolean hasLineInfo() {
        return this.lineInfoAvailable;
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public boolean moveToElement() {
        return this.wrapped.moveToElement();
    }

    @Override
    public String readInnerXml() {
        return this.wrapped.readInnerXml();
    }

    @Override
    public boolean isStartElementNs(String localName, String namespaceUri) {
        return this.wrapped.isStartElementNs(localName, namespaceUri);
    }

    @Override
    public String getItemNs(String localName, String namespaceUri) {
        return this.wrapped.getItemNs(localName, namespaceUri);
    }

    @Override
    public String getAttribute(String name) {
        return this.wrapped.getAttribute(name);
    }

    @Override
    public String lookupNamespace(String prefix) {
        return this.wrapped.lookupNamespace(prefix);
    }

    @Override
    public String readOuterXml() {
        return this.wrapped.readOuterXml();
    }

    @Override
    public String readString() {
        return this.wrapped.readString();
    }

    @Override
    public boolean read() {
        return this.wrapped.read();
    }

    @Override
    public int getXmlSpace() {
        return this.wrapped.getXmlSpace();
    }

    @Override
    public void readStartElement() {
        this.wrapped.readStartElement();
    }

    @Override
    public String readElementTextNamed(String name) {
        return this.wrapped.readElementTextNamed(name);
    }

    @Override
    public String readElementText() {
        return this.wrapped.readElementText();
    }

    @Override
    public boolean moveToNextAttribute() {
        return this.wrapped.moveToNextAttribute();
    }

    @Override
    public String getLocalName() {
        return this.wrapped.getLocalName();
    }

    @Override
    public String readElementTextNs(String localName, String namespaceUri) {
        return this.wrapped.readElementTextNs(localName, namespaceUri);
    }

    @Override
    public boolean moveToAttribute(String name) {
        return this.wrapped.moveToAttribute(name);
    }

    @Override
    public boolean isEmptyElement() {
        return this.wrapped.isEmptyElement();
    }

    @Override
    public boolean moveToAttributeNs(String localName, String namespaceUri) {
        return this.wrapped.moveToAttributeNs(localName, namespaceUri);
    }

    @Override
    public void skip() {
        this.wrapped.skip();
    }

    @Override
    public void readStartElementNamed(String name) {
        this.wrapped.readStartElementNamed(name);
    }

    @Override
    public String toString() {
        return this.wrapped.toString();
    }

    @Override
    public boolean readAttributeValue() {
        return this.wrapped.readAttributeValue();
    }

    public String formatTextContext() {
        // Combines the namespace URI and local name of the current node for use in error messages.
        return StringUtils2.concatAll(this.getNamespaceUri(), "", this.getLocalName());
    }

    @Override
    public int moveToContent() {
        return this.wrapped.moveToContent();
    }

    @Override
    public String getItemAt(int index) {
        return this.wrapped.getItemAt(index);
    }

    // The names the schema readers call these reader members by: the current node's name, local
    // name, namespace, value, node type and source address; moving to the next attribute, back to
    // the element, on to the next element, and skipping the current one.
    public String getAttributeName() {
        return getName();
    }

    public String getAttributeLocalName() {
        return getLocalName();
    }

    public String getElementLocalName() {
        return getLocalName();
    }

    public String getNamespaceURI() {
        return getNamespaceUri();
    }

    public String getNamespace() {
        return getNamespaceUri();
    }

    public String getAttributeValue() {
        return getValue();
    }

    public int getEventType() {
        return getNodeType();
    }

    public String getSourceUri() {
        return getBaseUri();
    }

    public String getBaseURI() {
        return getBaseUri();
    }

    public String getSystemId() {
        return getBaseUri();
    }

    /**
     * Both attribute queries move the reader to the next attribute as they test, so calling one
     * twice advances two attributes.
     */
    public boolean hasNextAttribute() {
        return moveToNextAttribute();
    }

    public boolean hasMoreAttributes() {
        return moveToNextAttribute();
    }

    /**
     * These five forward to moveToElement, not to read.
     */
    public boolean next() {
        return moveToElement();
    }

    public boolean nextNode() {
        return moveToElement();
    }

    public boolean moveNext() {
        return moveToElement();
    }

    public boolean advanceNode() {
        return moveToElement();
    }

    public boolean skipWhitespace() {
        return moveToElement();
    }

    /**
     * Reads on like advanceToEmptyText, including its reporting and skipping.
     */
    public boolean readNextElement() {
        return advanceToEmptyText();
    }

    /**
     * Both go to the wrapped reader's skip, not to skipToken, so no error is reported.
     */
    public void skipElement() {
        skip();
    }

    public void skipToEndElement() {
        skip();
    }
}
