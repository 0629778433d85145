package com.spire.pdf.packages;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * A method as reflection describes it: its name, the type that declares it,
 * its parameters, return type, attributes and modifiers, the methods it
 * overrides, and the way to call it. The library's reflective methods
 * implement it over Java's methods; it is the method symbol that member lookups hand out.
 */
public abstract class Getter extends MethodSymbol {

    public abstract String getName();

    public abstract TypeInfo getDeclaringType();

    public abstract TypeInfo getReflectedType();

    @Override
    public abstract RuntimeType2 getOwner();

    public abstract AttributeProvider getModule();

    public abstract int getAttributes();

    public abstract int getModifierFlags();

    public abstract boolean isFinal();

    public abstract boolean isDefault();

    public abstract boolean isBridge();


    public abstract ParameterInfo[] getParameters2();

    /** A copy of the parameters, which the caller may change. */
    public abstract ParameterInfo[] copyParameters();

    public abstract Type[] getGenericParameterTypes();

    /** The return parameter. */
    public abstract ParameterInfo getType();

    public abstract Type getGenericReturnType();

    public abstract GenericInfo getReturnGenericType();

    public abstract Annotation[] getAnnotations();

    public abstract Object[] getCustomAttributes(boolean inherit);

    public abstract Object[] getCustomAttributes(TypeInfo attributeType, boolean inherit);

    public abstract boolean isDefined(TypeInfo attributeType, boolean inherit);

    /** The Java method this stands for. */
    public abstract Method getJavaMethod();

    /** The method of the nearest base type that this one overrides, or this one. */
    public abstract Getter getOverride();

    /** The first declaration of the method this one overrides, or this one. */
    public abstract Getter getOriginal();

    /** Calls the method on the target, checking the arguments against the parameters. */
    public abstract Object invokeChecked(Object target, int invokeAttr, Binder binder, Object[] args,
                                         CultureInfo culture);

    public abstract Object invokeWithBinder(InvokeContext context, Object target, int invokeAttr, Binder binder,
                                            Object[] args, CultureInfo culture);
}
