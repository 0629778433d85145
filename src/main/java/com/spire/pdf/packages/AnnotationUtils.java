package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The custom attributes of types and members: the annotations on the Java
 * class, method, constructor or field behind them that are of the attribute
 * type asked for (every annotation when that type is Object).
 */
public final class AnnotationUtils {

    private AnnotationUtils() {
    }

    // Types.

    public static Object[] getTypeAnnotations(RuntimeType type, RuntimeType2 attributeType, boolean inherit) {
        Class<?> cls = type.getJavaClass();
        return select(inherit ? cls.getAnnotations() : cls.getDeclaredAnnotations(), attributeType);
    }

    public static boolean hasTypeAnnotations(RuntimeType type, RuntimeType2 attributeType, boolean inherit) {
        return getTypeAnnotations(type, attributeType, inherit).length > 0;
    }

    // Methods: with inherit, the annotations of the methods it overrides count too.

    public static Object[] getMethodAnnotations(ReflectiveMethod method, RuntimeType2 attributeType, boolean inherit) {
        Method m = method.getJavaMethod();
        List<Annotation> found = new ArrayList<Annotation>();
        addAll(found, m.getDeclaredAnnotations());
        if (inherit) {
            for (Class<?> c = m.getDeclaringClass().getSuperclass(); c != null; c = c.getSuperclass()) {
                try {
                    addAll(found, c.getDeclaredMethod(m.getName(), m.getParameterTypes()).getDeclaredAnnotations());
                } catch (NoSuchMethodException e) {
                    // not declared at this level
                }
            }
        }
        return select(found.toArray(new Annotation[0]), attributeType);
    }

    public static boolean hasMethodAnnotations(ReflectiveMethod method, RuntimeType2 attributeType, boolean inherit) {
        return getMethodAnnotations(method, attributeType, inherit).length > 0;
    }

    // Constructors.

    public static Object[] getFieldAnnotations(ConstructorMember constructor, RuntimeType2 attributeType) {
        return select(constructor.getConstructor().getDeclaredAnnotations(), attributeType);
    }

    public static boolean hasFieldAnnotations(ConstructorMember constructor, RuntimeType2 attributeType) {
        return getFieldAnnotations(constructor, attributeType).length > 0;
    }

    // Properties: the annotations of their accessor.

    public static Object[] getConstructorAnnotations(PropertyAccessorInfo property, RuntimeType2 attributeType) {
        return select(property.getAnnotations(), attributeType);
    }

    public static boolean hasConstructorAnnotations(PropertyAccessorInfo property, RuntimeType2 attributeType) {
        return getConstructorAnnotations(property, attributeType).length > 0;
    }

    // Fields.

    public static Object[] getPropertyAnnotations(ReflectionFieldInfo field, RuntimeType2 attributeType) {
        return select(field.getField().getDeclaredAnnotations(), attributeType);
    }

    public static boolean hasPropertyAnnotations(ReflectionFieldInfo field, RuntimeType2 attributeType) {
        return getPropertyAnnotations(field, attributeType).length > 0;
    }

    // Modules and assemblies: Java keeps no annotations on them, so they have none.

    public static Object[] getPackageAnnotations(AttributeProvider module, RuntimeType2 attributeType) {
        return new Object[0];
    }

    public static Object[] getEventAnnotations(ClassPathResources assembly, RuntimeType2 attributeType) {
        return new Object[0];
    }

    private static void addAll(List<Annotation> list, Annotation[] annotations) {
        for (Annotation a : annotations) {
            list.add(a);
        }
    }

    /** The annotations of the attribute type (all of them for Object). */
    private static Object[] select(Annotation[] annotations, RuntimeType2 attributeType) {
        Class<?> wanted = attributeType == null ? Object.class : attributeType.getJavaClass();
        List<Object> result = new ArrayList<Object>();
        for (Annotation a : annotations) {
            if (wanted == Object.class || wanted.isAssignableFrom(a.annotationType()) || wanted.isInstance(a)) {
                result.add(a);
            }
        }
        return result.toArray();
    }
}
