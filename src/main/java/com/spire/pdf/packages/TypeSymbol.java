package com.spire.pdf.packages;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A member of a class as the XML serializer maps it: its place among the class's members and
 * among its kind, its type, its default value and whether it is the return value; and the way
 * to read and write a member of an object by its name.
 */
public class TypeSymbol {
    private int index;
    private int globalIndex = -1;
    private TypeData typeData;
    private Object defaultValue;
    private boolean returnValue;
    private String name;
    private boolean optionalValueType;

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The member's place among all the members of its class; -1 until the class map adds it. */
    public int getGlobalIndex() {
        return this.globalIndex;
    }

    public void setGlobalIndex(int globalIndex) {
        this.globalIndex = globalIndex;
    }

    public TypeData getTypeData() {
        return this.typeData;
    }

    public Object getDefaultValue() {
        return this.defaultValue;
    }

    public boolean isReturnValue() {
        return this.returnValue;
    }

    /** Whether writing the member needs a value that may be null; a plain member does not. */
    public String getName() {
        return this.name;
    }

    /** @return whether the member has a companion "...Specified" flag */
    public boolean isOptionalValueType() {
        return this.optionalValueType;
    }

    public boolean getRequiresNullable() {
        return false;
    }

    /** The value of the object's member of that name: its getter's result, else its field's value. */
    public static Object getValue(Object ob, String name) {
        try {
            Method getter = findMethod(ob.getClass(), "get" + capitalize(name), 0);
            if (getter == null) {
                getter = findMethod(ob.getClass(), "is" + capitalize(name), 0);
            }
            if (getter != null) {
                return getter.invoke(ob);
            }
            Field field = findField(ob.getClass(), name);
            if (field == null) {
                throw new IllegalArgumentException(name);
            }
            return field.get(ob);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the object's member of that name, through its setter, else its field. */
    public static void setValue(Object ob, String name, Object value) {
        try {
            Method setter = findMethod(ob.getClass(), "set" + capitalize(name), 1);
            if (setter != null) {
                setter.invoke(ob, value);
                return;
            }
            Field field = findField(ob.getClass(), name);
            if (field == null) {
                throw new IllegalArgumentException(name);
            }
            field.set(ob, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String capitalize(String name) {
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    private static Method findMethod(Class type, String name, int parameterCount) {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == parameterCount) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }

    private static Field findField(Class type, String name) {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }
}
