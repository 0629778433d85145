package com.spire.pdf.packages;

import java.lang.reflect.Constructor;

/** Creates an instance of a runtime type through the public constructor that accepts the given arguments. */
public final class InstanceFactory {
    private InstanceFactory() {
    }

    /** Creates the type from a stream argument (the type's stream constructor). */
    public static Object createFromStream(RuntimeType2 type, Object[] args) {
        return create(type, args);
    }

    /** Creates the type from a file path argument (the type's path constructor). */
    public static Object createFromPath(RuntimeType2 type, Object[] args) {
        return create(type, args);
    }

    private static Object create(RuntimeType2 type, Object[] args) {
        Class<?> cls = type.getJavaClass();
        for (Constructor<?> ctor : cls.getConstructors()) {
            Class<?>[] params = ctor.getParameterTypes();
            if (params.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < params.length && fits; i++) {
                fits = args[i] == null ? !params[i].isPrimitive() : params[i].isInstance(args[i]);
            }
            if (fits) {
                try {
                    return ctor.newInstance(args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        throw new IllegalArgumentException(cls.getName());
    }
}
