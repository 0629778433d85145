package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The member cache of a runtime type: the Java class it stands for, and its members (methods,
 * properties, fields, constructors, nested types and interfaces) as reflection gives them.
 * A lookup type selects members by name: 0 takes every member, 1 those of exactly the given
 * name, 2 those of the given name in any case.
 */
public final class OwnerType {

    private final Class<?> type;

    public OwnerType(Class<?> type) {
        this.type = type;
    }

    /** The class the cache is kept for. */
    public static Class<?> toClass(OwnerType owner) {
        return owner.type;
    }

    private static boolean matches(String memberName, int lookupType, String name) {
        if (lookupType == 1) {
            return memberName.equals(name);
        }
        if (lookupType == 2) {
            return memberName.equalsIgnoreCase(name);
        }
        return true;
    }

    private ReflectionCache members() {
        ReflectionCache cache = new ReflectionCache(this, null);
        cache.load();
        return cache;
    }

    /** The methods of the class and the ones it inherits, a method overridden counted once. */
    public List<ReflectiveMethod> getMethods(int lookupType, String name) {
        List<ReflectiveMethod> result = new List<ReflectiveMethod>();
        Method[] methods = members().methods;
        for (int i = 0; i < methods.length; i++) {
            ReflectiveMethod method = new ReflectiveMethod(methods[i], i);
            if (matches(method.getName(), lookupType, name)) {
                result.add(method);
            }
        }
        return result;
    }

    /** The properties the accessor methods make: a getter and its setter, paired by the name after their prefix. */
    public List<PropertyAccessorInfo> getProperties(int lookupType, String name) {
        Map<String, ReflectiveMethod[]> pairs = new LinkedHashMap<String, ReflectiveMethod[]>();
        for (ReflectiveMethod method : getMethods(0, null)) {
            if ((method.isGetter || method.isSetter) && method.getName().length() > 4) {
                String property = method.getName().substring(4);
                ReflectiveMethod[] pair = pairs.get(property);
                if (pair == null) {
                    pair = new ReflectiveMethod[2];
                    pairs.put(property, pair);
                }
                pair[method.isGetter ? 0 : 1] = method;
            }
        }
        List<PropertyAccessorInfo> result = new List<PropertyAccessorInfo>();
        for (Map.Entry<String, ReflectiveMethod[]> entry : pairs.entrySet()) {
            if (matches(entry.getKey(), lookupType, name)) {
                result.add(new PropertyAccessorInfo(entry.getValue()[0], entry.getValue()[1], 0));
            }
        }
        return result;
    }

    /** The fields of the class and the ones it inherits, private ones of its own only. */
    public List<ReflectionFieldInfo> getFields(int lookupType, String name) {
        List<ReflectionFieldInfo> result = new List<ReflectionFieldInfo>();
        Field[] fields = members().fields;
        for (int i = 0; i < fields.length; i++) {
            if (matches(fields[i].getName(), lookupType, name)) {
                result.add(new ReflectionFieldInfo(fields[i], i));
            }
        }
        return result;
    }

    /**
     * The events of the class: its fields, and the ones it inherits, that hold an event, each
     * with the flags its field has.
     */
    public List<EventEntry> getEvents(int lookupType, String name) {
        List<EventEntry> result = new List<EventEntry>();
        Field[] fields = members().fields;
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            if (com.spire.ms.lang.Event.class.isAssignableFrom(field.getType())
                    && matches(field.getName(), lookupType, name)) {
                int flags = new ReflectionFieldInfo(field, i).getAttributeFlags();
                result.add(new EventEntry(field.getName(), TypeUtil.typeOf(field.getDeclaringClass()),
                        TypeUtil.typeOf(type), flags));
            }
        }
        return result;
    }

    /** The constructors the class declares. */
    public List<ConstructorMember> getConstructors(int lookupType, String name) {
        List<ConstructorMember> result = new List<ConstructorMember>();
        Constructor<?>[] constructors = members().constructors;
        for (int i = 0; i < constructors.length; i++) {
            ConstructorMember constructor = new ConstructorMember(constructors[i], i);
            if (matches(constructor.getName(), lookupType, name)) {
                result.add(constructor);
            }
        }
        return result;
    }

    /** The classes the class declares within itself. */
    public List<RuntimeType> getNestedTypes(int lookupType, String name) {
        List<RuntimeType> result = new List<RuntimeType>();
        for (Class<?> c : type.getDeclaredClasses()) {
            if (matches(c.getSimpleName(), lookupType, name)) {
                result.add(new RuntimeType(c));
            }
        }
        return result;
    }

    /**
     * The interfaces the class implements, directly, through its superclasses or through other
     * interfaces, each once.
     */
    public List<RuntimeType> getInterfaces(int lookupType, String name) {
        Set<Class<?>> found = new LinkedHashSet<Class<?>>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            collect(c.getInterfaces(), found);
        }
        List<RuntimeType> result = new List<RuntimeType>();
        for (Class<?> c : found) {
            if (matches(c.getSimpleName(), lookupType, name)) {
                result.add(new RuntimeType(c));
            }
        }
        return result;
    }

    private static void collect(Class<?>[] interfaces, Set<Class<?>> found) {
        for (Class<?> c : interfaces) {
            if (found.add(c)) {
                collect(c.getInterfaces(), found);
            }
        }
    }
}
