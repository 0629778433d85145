/*
 * A mutable descriptor of a form field. It holds a type, value, default value, name, label, hint,
 * mode and a list of children. getNodes lists the six scalar properties in a fixed order, followed
 * by one node for each child. getAttributes exposes only the type.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class FieldDescriptor2 implements AnnotationSource
{
    private Key3 type;
    private FieldValue value;
    private FieldValue defaultValue;
    private String name;
    private String label;
    private String hint;
    private FieldMode mode;
    private ArrayList children;

    public FieldDescriptor2()
    {
        // A new descriptor starts in FieldMode.DEFAULT with an empty, non-null child list, so
        // getNodes can loop over the children without a null check.
        mode = FieldMode.DEFAULT;
        children = new ArrayList();
    }

    /**
     * This sets the default value, not the current value. Each call replaces the previous default
     * instead of adding to it.
     */
    public void add(FieldValue value)
    {
        this.defaultValue = value;
    }

    public String getLabel()
    {
        return label;
    }

    @Override
    public Attribute2 [] getNodes()
    {
        java.util.ArrayList <Attribute2> attributes = new java.util.ArrayList <Attribute2>();
        // Nodes are created even when their property is null, so the array always starts with six
        // entries followed by one per child.
        msArrayList.add(attributes, new Attribute2(CharFormatter.decodeString(""), defaultValue));
        msArrayList.add(attributes, new Attribute2(AnnotationEndStyle.decodeString(""), mode));
        msArrayList.add(attributes, new Attribute2(CharFormatter.decodeString(""), value));
        msArrayList.add(attributes, new Attribute2("", name));
        msArrayList.add(attributes, new Attribute2(AnnotationEndStyle.decodeString(""), label));
        msArrayList.add(attributes, new Attribute2(CharFormatter.decodeString(""), hint));
        // Each child is cast to FormFieldRecord during the loop. A child of any other type, added
        // through the list returned by getChildren, makes this throw ClassCastException.
        for (FormFieldRecord child : (Iterable<FormFieldRecord>) children)
            msArrayList.add(attributes, new Attribute2(AnnotationEndStyle.decodeString(""), child));

        return (Attribute2[]) msArrayList.toArray(attributes, Attribute2.class);
    }

    public Key3 getType()
    {
        return type;
    }

    public FieldValue getValue()
    {
        return value;
    }

    public void setValue(FieldValue value)
    {
        this.value = value;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setHint(String hint)
    {
        this.hint = hint;
    }

    public void setType(Key3 type)
    {
        this.type = type;
    }

    public String getHint()
    {
        return hint;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public FieldMode getMode()
    {
        return mode;
    }

    public void setMode(FieldMode mode)
    {
        this.mode = mode;
    }

    @Override
    public Attribute3[] getAttributes()
    {
        return new Attribute3[] { new Attribute3(AnnotationEndStyle.decodeString(""), type)};
    }

    public FieldValue getDefaultValue()
    {
        return defaultValue;
    }

    public ArrayList getChildren()
    {
        return this.children;
    }
}
