/*
 * Gathers the names of a class's public members through reflection, and a MemberNamer turns each
 * field, constructor or method into a string. Each getter looks only at members the class declares
 * itself, not inherited ones, and returns a set sorted without regard to case.
 * getAllPublicMemberNames merges the field, constructor and method sets into one.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Set;
import java.util.TreeSet;

public class PublicMemberCollector
{
    public static Set<String> getPublicMethodNames(Class clazz, MemberNamer namer)
    {
        Method[] methodList = clazz.getDeclaredMethods();
        // CASE_INSENSITIVE_ORDER treats names that differ only in case as duplicates, so
        // overloads, or "Foo" and "foo", become one entry and the first one added is kept.
        Set<String> methodNames = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

        for (Method method : methodList)
        {
            if (isPublicModifier(method.getModifiers()))
            {
                methodNames.add(namer.methodName(method));
            }

        }
        return methodNames;
    }

    public static Set<String> getPublicConstructorNames(Class clazz, MemberNamer namer)
    {
        // Constructors without parameters are left out even when they are public.
        Constructor[] constructorList = clazz.getDeclaredConstructors();
        Set<String> constructorNames = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

        for (Constructor constructor : constructorList)
        {
            // skip constructors without parameters
            if (constructor.getParameterTypes().length != 0)
            {
                if (isPublicModifier(constructor.getModifiers()))
                {
                    constructorNames.add(namer.constructorName(constructor));
                }
            }
        }
        return constructorNames;
    }

    public static Set<String> getAllPublicMemberNames(Class clazz, MemberNamer namer)
    {
        // Merging into another set that ignores case means a field and a method with the same
        // name, ignoring case, appear once.
        Set<String> memberNames =
            new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        memberNames.addAll(getPublicFieldNames(clazz, namer));
        memberNames.addAll(getPublicConstructorNames(clazz, namer));
        memberNames.addAll(getPublicMethodNames(clazz, namer));
        return memberNames;
    }

    public static Set<String> getPublicFieldNames(Class clazz, MemberNamer namer)
    {
        Field[] fieldList = clazz.getDeclaredFields();
        Set<String> fieldNames =
            new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

        for (Field field : fieldList)
        {
            if (isPublicModifier(field.getModifiers()))
            {
                fieldNames.add(namer.fieldName(field));
            }
        }
        return fieldNames;
    }

    /**
     * Only the public bit is checked, so static and final members are counted as well.
     */
    private static boolean isPublicModifier(int modifier)
    {
        return (Modifier.isPublic(modifier));
    }
}
