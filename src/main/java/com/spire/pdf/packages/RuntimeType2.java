package com.spire.pdf.packages;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A type as reflection sees it: its name, its members, its attributes (visibility, interface,
 * abstract, sealed) and the Java class it stands for. The members that read the class are left
 * to the runtime type; this class derives the rest from them.
 */
public abstract class RuntimeType2 extends TypeInfo {
    private static Binder defaultBinder;

    // The visibility bits of getAttributeBits() and the flag bits beside them.
    private static final int VISIBILITY_MASK = 0x7;
    private static final int PUBLIC = 0x1;
    private static final int NESTED_PUBLIC = 0x2;
    private static final int NESTED_ASSEMBLY = 0x5;
    private static final int INTERFACE = 0x20;

    public abstract ConstructorInfo getConstructorImpl(int flags, Binder binder, int callConvention, RuntimeType2[] types, FlagArray[] modifiers);

    public abstract int getAttributeBits();

    public abstract boolean checkPrimitive();

    public abstract MethodSymbol getMethodImpl(String name, int flags, Binder binder, int callConvention, RuntimeType2[] types, FlagArray[] modifiers);

    public abstract AbstractMember getPropertyImpl(String name, int flags, Binder binder, RuntimeType2 returnType, RuntimeType2[] types, FlagArray[] modifiers);

    public abstract boolean checkArray();

    public abstract Annotation[] getAnnotations();

    public abstract int getArrayRank();

    public abstract ClassPathResources getAssembly();

    public abstract RuntimeType2 getBaseType();

    public abstract ConstructorInfo[] getConstructors(int flags);

    public abstract Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit);

    public abstract Object[] getCustomAttributes(boolean inherit);

    public abstract RuntimeType2 getDeclaringType();

    public abstract RuntimeType2 getElementType();

    public abstract EventInfo getEvent(String name, int flags);

    public abstract EventInfo[] getEvents(int flags);

    public abstract FieldInfo getField(String name, int flags);

    public abstract FieldInfo[] getFields(int flags);

    public abstract String getFullName();

    public abstract RuntimeType2 getInterface(String fullName, boolean ignoreCase);

    public abstract RuntimeType2[] getInterfaces();

    public abstract Class getJavaClass();

    public abstract MemberInfo[] getMember(String name, int memberTypes, int flags);

    public abstract MemberInfo[] getMembers(int flags);

    public abstract MethodSymbol[] getMethods(int flags);

    public abstract AttributeProvider getModule();

    public abstract String getName();

    public abstract String getNamespace();

    public abstract RuntimeType2 getNestedType(String fullName, int flags);

    public abstract RuntimeType2[] getNestedTypes(int flags);

    public abstract AbstractMember[] getProperties(int flags);

    public abstract RuntimeType2 getReflectedType();

    public abstract RuntimeType2 getUnderlyingSystemType();

    public abstract Object invokeMember(String name, int flags, Binder binder, Object target, Object[] args, FlagArray[] modifiers, CultureInfo culture, String[] namedParameters);

    public abstract boolean isDefined(RuntimeType2 attributeType, boolean inherit);

    public abstract boolean isGenericType();

    public abstract boolean checkElementType();

    /**
     * Returns the type of a class.
     */
    public static RuntimeType2 of(Class clazz) {
        return TypeUtil.typeOf(clazz);
    }

    /**
     * Returns the type that a full class name names, or null when no class has that name and
     * throwOnError is false.
     */
    public static RuntimeType2 getType(String name, boolean throwOnError) {
        try {
            return TypeUtil.typeOf(Class.forName(name));
        } catch (ClassNotFoundException e) {
            if (throwOnError) {
                throw new ArgumentException(e.getMessage());
            }
            return null;
        }
    }

    /**
     * Returns the binder that selects among overloaded members when the caller gives none.
     */
    public static Binder getDefaultBinder() {
        if (defaultBinder == null) {
            defaultBinder = new DefaultBinder();
        }
        return defaultBinder;
    }

    public static int getTypeCode(RuntimeType2 type) {
        return type == null ? 0 : getTypeCode(type.getUnderlyingSystemType().getJavaClass());
    }

    /**
     * Returns the type code of a class: 3 boolean, 4 char, 5 signed byte, 7 short, 9 int,
     * 11 long, 13 float, 14 double, 15 decimal, 16 date and time, 18 string, 1 any other object
     * and 0 for none.
     */
    public static int getTypeCode(Class clazz) {
        if (clazz == null) {
            return 0;
        }
        if (clazz == Boolean.class || clazz == boolean.class) {
            return 3;
        }
        if (clazz == Character.class || clazz == char.class) {
            return 4;
        }
        if (clazz == Byte.class || clazz == byte.class) {
            return 5;
        }
        if (clazz == Short.class || clazz == short.class) {
            return 7;
        }
        if (clazz == Integer.class || clazz == int.class) {
            return 9;
        }
        if (clazz == Long.class || clazz == long.class) {
            return 11;
        }
        if (clazz == Float.class || clazz == float.class) {
            return 13;
        }
        if (clazz == Double.class || clazz == double.class) {
            return 14;
        }
        if (clazz == BigDecimal.class) {
            return 15;
        }
        if (Date.class.isAssignableFrom(clazz)) {
            return 16;
        }
        if (clazz == String.class) {
            return 18;
        }
        return 1;
    }

    public boolean isArray() {
        return checkArray();
    }

    public boolean isPrimitive() {
        return checkPrimitive();
    }

    public boolean hasElementType() {
        return checkElementType();
    }

    // Java has neither pointers nor by-reference types.
    public boolean isPointer() {
        return false;
    }

    public boolean isByRef() {
        return false;
    }

    public boolean isInterface() {
        return (getAttributeBits() & INTERFACE) != 0;
    }

    public boolean isPublic() {
        return (getAttributeBits() & VISIBILITY_MASK) == PUBLIC;
    }

    public boolean isNestedPublic() {
        return (getAttributeBits() & VISIBILITY_MASK) == NESTED_PUBLIC;
    }

    public boolean isNestedAssembly() {
        return (getAttributeBits() & VISIBILITY_MASK) == NESTED_ASSEMBLY;
    }

    public boolean isEnum() {
        return getJavaClass().isEnum();
    }

    /**
     * A value type: a primitive, its boxed form, a big number or an enum.
     */
    public boolean isValueType() {
        Class clazz = getJavaClass();
        return clazz.isPrimitive() || clazz.isEnum() || Number.class.isAssignableFrom(clazz)
                || clazz == Boolean.class || clazz == Character.class;
    }

    public boolean isSerializable() {
        Class clazz = getJavaClass();
        return clazz.isPrimitive() || Serializable.class.isAssignableFrom(clazz);
    }

    /**
     * Tells whether an object is of this type (a boxed value counting as its primitive type).
     */
    public boolean isInstanceOfType(Object obj) {
        return obj != null && (getJavaClass().isInstance(obj) || getUnderlyingSystemType().getJavaClass().isInstance(obj));
    }

    /**
     * Tells whether a value of another type can be stored in a variable of this type.
     */
    public boolean isAssignableFrom(RuntimeType2 other) {
        return other != null
                && getUnderlyingSystemType().getJavaClass().isAssignableFrom(other.getUnderlyingSystemType().getJavaClass());
    }

    /**
     * Tells whether this type derives from another, itself excluded.
     */
    public boolean isSubclassOf(RuntimeType2 other) {
        return other != null && !getUnderlyingSystemType().getJavaClass().equals(other.getUnderlyingSystemType().getJavaClass())
                && other.isAssignableFrom(this);
    }

    /**
     * A generic class is its own definition: Java keeps no type arguments at run time.
     */
    public boolean isGenericTypeDefinition() {
        return isGenericType();
    }

    public RuntimeType2 getGenericTypeDefinition() {
        if (!isGenericType()) {
            throw new IllegalStateException(getFullName());
        }
        return this;
    }

    /**
     * Returns the type arguments, none at run time since Java erases them.
     */
    public RuntimeType2[] getGenericArguments() {
        return new RuntimeType2[0];
    }
}
