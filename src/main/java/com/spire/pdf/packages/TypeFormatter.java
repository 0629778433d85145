/*
 * Declares text forms for reflected types, type arrays, fields, constructors, methods and classes;
 * only the signatures are fixed here, so each implementation decides the output format.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Writes reflected types and members as text.
 */
public interface TypeFormatter {
    String formatType(Type type);

    String formatTypes(Type[] types);

    String formatField(Field field);

    String formatConstructor(Constructor constructor);

    String formatMethod(Method method);

    String formatClass(Class classType);
}
