package com.spire.pdf.packages;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * A field of a type, as the library's reflection hands it out: its name, type, owner,
 * attribute flags (public 6, private 1, protected 4, static 0x10), annotations and value.
 */
public abstract class FieldInfo extends MemberInfo {

    public abstract String getName();

    public abstract int getModifiers();

    public abstract RuntimeType2 getFieldType();

    public abstract RuntimeType2 getDeclaringType();

    public abstract RuntimeType2 getReflectedType();

    public abstract AttributeProvider getModule();

    public abstract Field getField();

    public abstract Annotation[] getAnnotations();

    public abstract boolean isDefined(RuntimeType2 attributeType, boolean inherit);

    public abstract Object[] getCustomAttributes(boolean inherit);

    public abstract Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit);

    public abstract Object getValue(Object obj);

    public abstract void setValue(Object obj, Object value, int invokeAttr, Binder binder, CultureInfo culture);

    /** Sets the field of the object (null for a static field) to the value. */
    public void setValue(Object obj, Object value) {
        setValue(obj, value, 0, null, null);
    }

    /** The same as {@link #getModifiers()}: the flags a binding filter is matched against. */
    public int getAttributeFlags() {
        return getModifiers();
    }

    public boolean isStatic() {
        return (getModifiers() & 0x10) != 0;
    }

    /** The same as {@link #getField()}: the Java field underneath. */
    public Field getRawField() {
        return getField();
    }
}
