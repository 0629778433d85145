/*
 * Mutable per-object record: a parent Point4, a SizeVector reference, raw data bytes and a set of
 * boolean flags, with plain getters and setters. Entries order by the public index field in
 * compareTo, and accept passes the entry itself to the visitor.
 */
package com.spire.pdf.packages;

public class ObjectEntry3
    implements Visitable, Comparable
{

    private boolean modified;

    public boolean selected;

    private Point4 parent;

    private SizeVector reference;

    private byte[] data;

    private boolean dirty;

    public int index;

    private boolean hidden;

    private boolean readOnly;

    /**
     * 设置对象引用关联。
     */
    public void setParent(Point4 parent)
    {
        this.parent = parent;
    }

    /**
     * 设置指向此对象的引用值。
     */
    public void setReference(SizeVector reference)
    {
        this.reference = reference;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    /**
     * 判断脏数据。
     */
    public boolean isDirty()
    {
        return dirty;
    }

    /**
     * 设置对象的数据。
     */
    public void setData(byte[] data)
    {
        // Keeps the caller's array itself, so later changes to it show through getData.
        this.data = data;
    }

    /**
     * 获取指向此对象的引用。
     */
    public SizeVector getReference()
    {
        return reference;
    }

    /**
     * 脏数据标志。
     */
    public void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    /**
     * 统一对象索引的比较方式。
     */
    @Override
    public int compareTo(Object o)
    {
        // Throws ClassCastException for anything that is not an ObjectEntry3, and
        // NullPointerException for null when index is read.
        ObjectEntry3 target = (ObjectEntry3)o;
        // Compares rather than subtracts, so opposite-sign indexes can't overflow; indexes 3 and 5
        // give -1, equal ones give 0.
        return index > target.index ? 1 : index < target.index ? -1 : 0;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public byte[] getData()
    {
        return data;
    }

    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    public void setModified(boolean modified)
    {
        this.modified = modified;
    }

    public Point4 getParent()
    {
        return parent;
    }
    /**
     * 接受一个访问者。
     */
    @Override
    public void accept(Visitor visitor)
    {
        visitor.visit(this);
    }
}
