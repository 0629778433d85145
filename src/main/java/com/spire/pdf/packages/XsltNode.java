/*
 * Base for schema nodes that carry a source location, namespace declarations, a parent link, and
 * compilation and validation ids. Problems are reported through ErrorReporter. compile and
 * validate return 0 unless a subclass overrides them. The instance error method counts each error
 * on the node before reporting it, while warn does not count. getAncestorSchema climbs parent
 * links to the nearest CompilationContext, so parents must be assigned before it is called.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Exception;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlNamespaceDeclarationsAttribute;

public abstract class XsltNode {
    public ArrayList attributes = null;
    public ByteSource2 compilationId = new ByteSource2();
    public boolean compiled = false;
    public boolean dirty;
    /**
     * Raised by the instance error method and copied into particles by copyInfo.
     */
    public int errorCount = 0;
    private int lineNumber;
    private int linePosition;
    private NamedEntryMap namespaces = new NamedEntryMap();
    public XsltNode owner;
    private XsltNode parent;
    private String sourceUri;
    public boolean valid;
    public ByteSource2 validationId = new ByteSource2();

    public XsltNode() {
        // compilationId starts as a copy of ByteSource2.ZERO, which setCompilationId refuses to
        // accept later.
        ByteSource2.ZERO.CloneTo(this.compilationId);
    }

    // Decodes a string by XOR-ing alternating characters with two keys.
    public static String decodeString(Object obj) {
        String text = (String) obj;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = text.charAt(index);
            int next = index - 1;
            chars[index] = (char) (current ^ 21);
            if (next >= 0) {
                index = next - 1;
                chars[next] = (char) (text.charAt(next) ^ 'u');
            } else {
                return new String(chars);
            }
        }
        return new String(chars);
    }

    /**
     * Shorthand that reports with no node and no extra object attached.
     */
    public static void error(ObjectWriter2 errorListener, String str, Exception exc) {
        error(errorListener, str, exc, null, null);
    }

    public static void warn(ObjectWriter2 errorListener, String str, Exception exc) {
        warn(errorListener, str, exc, null, null);
    }

    public int compile(ObjectWriter2 errorListener, CompilationContext schema) {
        return 0;
    }

    /**
     * Passes this node's source URI, line, position and error count on to the particle.
     */
    public void copyInfo(ParticleBase item) {
        item.setLineNumber(getLineNumber());
        item.setLinePosition(getLinePosition());
        item.setSourceUri(getSourceUri());
        item.errorCount = this.errorCount;
    }

    public void error(ObjectWriter2 errorListener, String str) {
        // Counting happens before reporting, and this node is passed as the source of the message.
        this.errorCount++;
        error(errorListener, str, null, this, null);
    }

    /**
     * The search starts at the parent, not at this node. If no ancestor is a CompilationContext,
     * an exception is thrown with the source URI, line and position filled into its message.
     */
    public CompilationContext getAncestorSchema() {
        XsltNode parent = getParent();
        while (true) {
            XsltNode xsltNode = parent;
            if (xsltNode == null) {
                throw new Exception(StringUtils2.format(SchemaMessages.decode(""), getSourceUri(), Integer.valueOf(getLineNumber()), Integer.valueOf(getLinePosition())));
            }
            if (xsltNode instanceof CompilationContext) {
                return (CompilationContext) xsltNode;
            }
            parent = xsltNode.getParent();
        }
    }

    public ByteSource2 getCompilationId() {
        return this.compilationId;
    }

    @XmlIgnoreAttribute
    public int getLineNumber() {
        return this.lineNumber;
    }

    @XmlIgnoreAttribute
    public int getLinePosition() {
        return this.linePosition;
    }

    @XmlNamespaceDeclarationsAttribute
    public NamedEntryMap getNamespaces() {
        return this.namespaces;
    }

    @XmlIgnoreAttribute
    public XsltNode getParent() {
        return this.parent;
    }

    @XmlIgnoreAttribute
    public String getSourceUri() {
        return this.sourceUri;
    }

    public boolean isValidated(ByteSource2 id) {
        // Whether the given id is covered is decided entirely by ByteSource2.covers on
        // validationId.
        return ByteSource2.covers(this.validationId, id);
    }

    public void setCompilationId(ByteSource2 id) {
        // The zero id is rejected. Any other id is written into the existing compilationId object
        // through CloneTo, and the field reference itself is never replaced.
        if (id.equals(ByteSource2.ZERO.Clone())) {
            throw new ArgumentException(MemoryExhaustedError.decodeString(""));
        }
        id.CloneTo(this.compilationId);
    }

    @XmlIgnoreAttribute
    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    @XmlIgnoreAttribute
    public void setLinePosition(int linePosition) {
        this.linePosition = linePosition;
    }

    @XmlNamespaceDeclarationsAttribute
    public void setNamespaces(NamedEntryMap namespaces) {
        this.namespaces = namespaces;
    }

    public void setParent(XsltNode parent) {
        // Routes through assignParent, which does the actual assignment.
        assignParent(parent);
    }

    @XmlIgnoreAttribute
    public void assignParent(XsltNode parent) {
        this.parent = parent;
    }

    @XmlIgnoreAttribute
    public void setSourceUri(String uri) {
        this.sourceUri = uri;
    }

    public int validate(ObjectWriter2 errorListener, CompilationContext schema) {
        return 0;
    }

    public void warn(ObjectWriter2 errorListener, String str) {
        warn(errorListener, str, null, this, null);
    }

    public static void error(ObjectWriter2 errorListener, String str, Exception exc, XsltNode node, Object obj) {
        // Errors are reported with severity 0 and warnings with 1; the null passed here is an
        // extra argument of ErrorReporter.report.
        ErrorReporter.report(errorListener, exc, str, node, obj, null, 0);
    }

    public static void warn(ObjectWriter2 errorListener, String str, Exception exc, XsltNode node, Object obj) {
        ErrorReporter.report(errorListener, exc, str, node, obj, null, 1);
    }
}
