package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one instance of each type the XML serializer asks about (to read, for example, the schema
 * a type gives), made through the type's constructor without arguments.
 */
public final class TypeMappingCache {
    private static final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

    private TypeMappingCache() {
    }

    /**
     * The instance of the type, made on the first call; a constructor that is not public is used
     * only where nonPublic is set.
     */
    public static Object lookup(RuntimeType2 type, boolean nonPublic) {
        Class<?> clazz = type.getJavaClass();
        synchronized (instances) {
            Object instance = instances.get(clazz);
            if (instance == null) {
                try {
                    Constructor<?> constructor = clazz.getDeclaredConstructor();
                    if (!java.lang.reflect.Modifier.isPublic(constructor.getModifiers())) {
                        if (!nonPublic) {
                            throw new InvalidStateException(clazz.getName());
                        }
                        constructor.setAccessible(true);
                    }
                    instance = constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new InvalidStateException(clazz.getName());
                }
                instances.put(clazz, instance);
            }
            return instance;
        }
    }
}
