package com.spire.pdf.packages;

public class QualifiedName extends CloneableBase<QualifiedName> {
    public String namespace;
    public String localName;

    private boolean matchesFields(QualifiedName arg) {
        return ObjectUtils.equalsNullable(arg.namespace, this.namespace)
                && ObjectUtils.equalsNullable(arg.localName, this.localName);
    }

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

        assert(null != obj);

        if (!ObjectUtils.referenceEquals(null, obj)) {
            if (ObjectUtils.referenceEquals(this, obj)) {
                areEqual = true;
            } else  {
                if (obj instanceof QualifiedName) {
                    areEqual = this.matchesFields((QualifiedName)obj);
                }
            }
        }

        return areEqual;
    }

    // implement CloneTo from CloneableBase
    @Override
    public void CloneTo(QualifiedName clone) {
        clone.namespace = this.namespace;
        clone.localName = this.localName;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int hashCode = 0;

        hashCode += ((null == namespace) ? 0 : namespace.hashCode()) * prime;
        hashCode += (null == localName) ? 0 : localName.hashCode();

        return hashCode;
    }
}
