/*
 * Caches the methods, constructors and fields of the class behind an OwnerType. Each getter fills
 * its array lazily from the class's public members, inherited ones included, as Class.getMethods,
 * getConstructors and getFields return them. load instead fills all three arrays from declared
 * members: everything the class declares itself, the non-private members of its superclasses below
 * Object, and the class's own declared constructors. Whichever fills an array first is kept,
 * except that a later load overwrites all three.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectionCache {
    public final OwnerType owner;

    public Method[] methods;

    public Constructor[] constructors;

    public Field[] fields;

    private ReflectionCache(OwnerType cls) {
        this.owner = cls;
    }

    public ReflectionCache(OwnerType cls, ReflectionFlags f) {
        this(cls);
    }

    /**
     * Returns through found[0] the first method in others that has the same signature as m.
     */
    private boolean findMatchingMethod(Method m,
            List<Method> others, Method[] found) {
        for (Method o : others) {
            if (hasSameSignature(o, m)) {
                found[0] = o;
                return true;
            }
        }
        return false;
    }

    private boolean hasSameSignature(Method a, Method b) {
        // Names must match exactly; parameter compatibility is decided by ReflectionTypeMatcher,
        // checking b's parameter types against a.
        return a.getName().equals(b.getName()) ?
                ReflectionTypeMatcher.methodAcceptsTypes(a,
                        b.getParameterTypes()) : false;
    }

    // Superclasses are visited first, so a method declared further down replaces the inherited one it matches.
    private void collectMembers(Class<?> cls, List<Field> fields,
            List<Method> methods) {
        if (cls.getSuperclass() != null && cls.getSuperclass() != Object.class) {
            collectMembers(cls.getSuperclass(), fields, methods);
        }

        for (Field f : cls.getDeclaredFields()) {
            // Private fields count only when the owner class declares them; private fields of
            // superclasses are skipped.
            if (cls.equals(OwnerType.toClass(owner))) {
                fields.addItem(f);
            } else if (!Modifier.isPrivate(f.getModifiers())) {
                fields.addItem(f);
            }
        }

        for (Method m : cls.getDeclaredMethods()) {
            if (!Modifier.isPrivate(m.getModifiers())
                    || cls.equals(OwnerType.toClass(owner))) {
                // Bridge methods are never collected.
                if (!m.isBridge()) {
                    Method[] existing = new Method[1];

                    if (findMatchingMethod(m, methods, existing)) {
                        // The match was taken from this same list, so its removal is expected to
                        // succeed; if it does not, IllegalStateException is thrown.
                        if (!methods.removeItem(existing[0])) {
                            throw new IllegalStateException();
                        }
                    }
                    methods.addItem(m);
                }

            }
        }

    }

    public Method[] getMethods2() {
        // Nothing is cached until the first call; load fills this array too, and a later load
        // replaces what was cached here.
        if (methods == null)
            methods = OwnerType.toClass(owner).getMethods();
        return methods;
    }

    public Constructor[] getConstructors2() {
        if (constructors == null)
            constructors = OwnerType.toClass(owner).getConstructors();
        return constructors;
    }

    public Field[] getFields2() {
        if (fields == null)
            fields = OwnerType.toClass(owner).getFields();
        return fields;
    }

    public void load() {
        List<Field> fields = new List<Field>();
        List<Method> methods = new List<Method>();
        collectMembers(OwnerType.toClass(owner), fields, methods);
        this.fields = fields.toArray(new Field[] { });
        // Only the owner's own declared constructors are kept, private ones included.
        this.constructors = OwnerType.toClass(owner).getDeclaredConstructors();
        this.methods = methods.toArray(new Method[] { });
    }
}
