package com.spire.pdf.packages;

/**
 * A member of a type (a constructor, event, field, method, property or nested type) as
 * reflection describes it: its name, the type that declares it, the type it was found through
 * and its kind.
 */
public abstract class MemberInfo {

    public abstract String getName();

    public abstract TypeInfo getDeclaringType();

    public abstract TypeInfo getReflectedType();

    /** The kind of member as one flag: 1 constructor, 2 event, 4 field, 8 method, 16 property, 32 type, 128 nested type. */
    public abstract int getMemberType();
}
