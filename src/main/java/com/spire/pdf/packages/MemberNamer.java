package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Gives the name under which a class's public member is listed: a method, a constructor or a
 * field.
 */
public interface MemberNamer {
    String methodName(Method method);

    String constructorName(Constructor constructor);

    String fieldName(Field field);
}
