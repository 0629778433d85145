package com.spire.pdf.packages;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

/**
 * What reflection knows of a constructor: its parameters, attributes and
 * declaring type, and the way to call it to make a new object.
 */
public abstract class ConstructorInfo extends DeclaringMethodInfo {

    /** The name reflection gives an instance constructor. */
    public final String name = ".ctor";

    /** The name reflection gives a type (static) initializer. */
    public final String fallbackName = ".cctor";

    public abstract Object constructChecked(Object target, int invokeAttr, Binder binder, Object[] args, CultureInfo cultureInfo);

    public abstract Type getReturnType();

    public abstract Constructor getConstructor();

    public abstract ParameterInfo[] getParametersCopy();

    public abstract Annotation[] getAnnotations();

    public abstract Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit);

    public abstract Object[] getCustomAttributes(boolean inherit);

    public abstract RuntimeType2 getDeclaringType();

    public abstract AttributeProvider getModule();

    public abstract String getName();

    public abstract boolean isDefined(RuntimeType2 attributeType, boolean inherit);

    public abstract Object construct(int invokeAttr, Binder binder, Object[] args, CultureInfo cultureInfo);

    public abstract int getAttributes();

    public abstract ParameterInfo[] getParameters();

    public abstract Object invokeUnsupported(InvokeContext invokeContext, Object target, int invokeAttr, Binder binder, Object[] args, CultureInfo cultureInfo);

    public abstract Type[] getGenericParameterTypes();

    /** The Java constructor as an object whose access checks can be turned off. */
    public AccessibleObject getAccessibleObject() {
        return getConstructor();
    }

    /** A constructor is a constructor member (1), found through the type that declares it. */
    public int getMemberType() {
        return 1;
    }

    public TypeInfo getReflectedType() {
        return getDeclaringType();
    }

    /** A constructor is never an interface default, a bridge or final. */
    public boolean isDefault() {
        return false;
    }

    public boolean isBridge() {
        return false;
    }

    public boolean isFinal() {
        return false;
    }

    /** Makes a new object with the arguments, with default binding. */
    public Object invoke(Object[] args) {
        return construct(0, null, args, null);
    }
}
