/*
 * Records where a node came from: a source URI, a line number, a line position, a strict flag and
 * a NodeContext. copyLocationTo passes the three location values to an XsltNode, and
 * createException builds a MalformedError that carries this node and its URI.
 */
package com.spire.pdf.packages;

public abstract class SourceLocatedNode implements LocatableNavigator {
    private String sourceUri;
    private int lineNumber;
    private int linePosition;
    private boolean strict;
    private NodeContext source;

    public void setStrict(boolean value) {
        this.strict = value;
    }

    public void setLinePosition(int value) {
        this.linePosition = value;
    }

    public void copyLocationTo(XsltNode other) {
        other.setSourceUri(this.getSourceUri());
        other.setLineNumber(this.getLineNumber());
        other.setLinePosition(this.getLinePosition());
    }

    public void setSourceUri(String sourceUri) {
        this.sourceUri = sourceUri;
    }

    @Override
    public int getLineNumber() {
        return this.lineNumber;
    }

    @Override
    public int getLinePosition() {
        return this.linePosition;
    }

    @Override
    public boolean hasLineInfo() {
        return this.lineNumber != 0;
    }

    public void setLineNumber(int value) {
        this.lineNumber = value;
    }

    /**
     * A URI set earlier takes priority. The source's URI is copied only while sourceUri is still
     * null.
     */
    public void attachSource(NodeContext source) {
        this.source = source;
        if (this.sourceUri == null) {
            this.setSourceUri(source.getSourceUri());
        }

    }

    public String getSourceUri() {
        return this.sourceUri;
    }

    public NodeContext getSource() {
        return this.source;
    }

    public boolean isStrict() {
        return this.strict;
    }

    public MalformedError createException(String message) {
        return new MalformedError(this, this.getSourceUri(), message);
    }
}
