package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Reflection.RuntimeType;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The member cache of a runtime type: the Java class it stands for, and the interfaces that
 * class implements, looked up from the class as reflection gives it.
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

    /**
     * The interfaces the class implements, directly, through its superclasses or through other
     * interfaces, each once; only those of the given simple name where a name is given. Every
     * list type lists the same interfaces.
     */
    public List<RuntimeType> getInterfaces(int listType, String name) {
        Set<Class<?>> found = new LinkedHashSet<Class<?>>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            collect(c.getInterfaces(), found);
        }
        List<RuntimeType> result = new List<RuntimeType>();
        for (Class<?> c : found) {
            if (name == null || name.equals(c.getSimpleName())) {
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
