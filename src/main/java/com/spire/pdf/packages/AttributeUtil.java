package com.spire.pdf.packages;

import java.lang.annotation.Annotation;

/**
 * Reads the custom attribute (annotation) of a given kind that a type carries, its own or
 * inherited: null where it carries none; a type may carry one attribute of a kind.
 */
public final class AttributeUtil {
    private AttributeUtil() {
    }

    public static Object getCustomAttribute(RuntimeType2 type, RuntimeType2 attributeType) {
        Class<?> wanted = attributeType.getJavaClass();
        Object found = null;
        for (Annotation annotation : type.getJavaClass().getAnnotations()) {
            if (wanted.isInstance(annotation)) {
                if (found != null) {
                    throw new IllegalStateException("More than one " + wanted.getName() + " on " + type.getJavaClass().getName());
                }
                found = annotation;
            }
        }
        return found;
    }
}
