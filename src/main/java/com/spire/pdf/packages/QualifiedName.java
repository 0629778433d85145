/*
 * Holds an XML-style qualified name made of a prefix, a local name and a namespace URI. Equality
 * and hashing use only the namespace URI and the local name, so a:item and b:item in one namespace
 * are equal. Clone and CloneTo copy all three fields, the prefix included.
 */
package com.spire.pdf.packages;

public class QualifiedName extends CloneableBase<QualifiedName> {
    /**
     * Built through the two-argument constructor, so its local name, namespace and prefix are all
     * StringUtils2.EMPTY.
     */
    public static final QualifiedName EMPTY = new QualifiedName(StringUtils2.EMPTY, StringUtils2.EMPTY);

    public String prefix = StringUtils2.EMPTY;
    public String namespaceUri;
    public String localName;

    public QualifiedName() {
    }

    /**
     * Argument order is local name, then namespace URI; the prefix is empty.
     */
    public QualifiedName(String localName, String namespaceUri) {
        this(StringUtils2.EMPTY, localName, namespaceUri);
    }

    public QualifiedName(String prefix, String localName, String namespaceUri) {
        setParts(prefix, localName, namespaceUri);
    }

    /** The name as written ("prefix:local", or the local name alone), as the name table keeps it. */
    public String resolveName(ParseContext2 nameTable) {
        String name = (prefix == null || prefix.length() == 0) ? localName : prefix + ":" + localName;
        return nameTable.add(name);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setParts(String prefix, String localName, String namespaceUri) {
        this.prefix = prefix;
        this.localName = localName;
        this.namespaceUri = namespaceUri;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getLocalName() {
        return localName;
    }

    public String getLocalPart() {
        return localName;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public static boolean notEquals(QualifiedName qnameA, QualifiedName qnameB) {
        return !areEqual(qnameA, qnameB);
    }

    private boolean matchesFields(QualifiedName arg) {
        return ObjectUtils.equalsNullable(arg.namespaceUri, this.namespaceUri)
                && ObjectUtils.equalsNullable(arg.localName, this.localName);
    }

    /**
     * Calls equals on qnameA, so qnameA must not be null. A null qnameB gives false, or an
     * AssertionError when assertions are enabled.
     */
    public static boolean areEqual(QualifiedName qnameA, QualifiedName qnameB) {
        return qnameA.equals(qnameB);
    }

    // implement Clone from CloneableBase
    @Override
    public QualifiedName Clone() {
        QualifiedName clone = new QualifiedName();
        this.CloneTo(clone);

        return clone;
    }

    // from java.lang.Object
    @Override
    public Object clone() {
        return Clone();
    }

    // implement equals from Object
    @Override
    public boolean equals(Object obj) {
        boolean areEqual = false;

        // Checked only when assertions are enabled; otherwise a null argument fails the reference
        // check below and the result is false.
        assert(null != obj);

        if (!ObjectUtils.referenceEquals(null, obj)) {
            if (ObjectUtils.referenceEquals(this, obj)) {
                areEqual = true;
            } else  {
                if (obj instanceof QualifiedName) {
                    // matchesFields compares only the namespace URI and the local name, each in a
                    // null-aware way.
                    areEqual = this.matchesFields((QualifiedName)obj);
                }
            }
        }

        return areEqual;
    }

    // implement CloneTo from CloneableBase
    @Override
    public void CloneTo(QualifiedName clone) {
        clone.prefix = this.prefix;
        clone.namespaceUri = this.namespaceUri;
        clone.localName = this.localName;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int hashCode = 0;

        // Combines the same two fields that equals compares: the namespace hash times 31 plus the
        // local-name hash, with null parts counting 0 and int overflow wrapping.
        hashCode += ((null == namespaceUri) ? 0 : namespaceUri.hashCode()) * prime;
        hashCode += (null == localName) ? 0 : localName.hashCode();

        return hashCode;
    }
}
