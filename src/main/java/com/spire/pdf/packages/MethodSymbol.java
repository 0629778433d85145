/*
 * Describes a method backed by a java.lang.reflect.Method that subclasses supply. The modifier
 * checks and invoke read from or call that Method, while fromJavaMethod wraps one in a
 * ReflectiveMethod. getType, getOverride, getParameters and the invoke overload that takes types
 * throw UnsupportedFeatureException, and several other members return fixed answers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public abstract class MethodSymbol extends DeclaringMethodInfo {

    public abstract GenericInfo getReturnGenericType();

    public abstract MethodSymbol getOriginal();

    public abstract Method getJavaMethod();

    public static MethodSymbol fromJavaMethod(Method method) {
        int mod = method.getModifiers();
        // Only the public and static modifiers feed the flags; the middle argument is always
        // false.
        int bindingFlags = RuntimeType.buildBindingFlags(Modifier.isPublic(mod), false,
                Modifier.isStatic(mod));
        return new ReflectiveMethod(method, bindingFlags);
    }

    @Override
    public boolean isDefault() {
        return false;
    }

    public RuntimeType2 getOwner() {
        return null;
    }

    public ParameterInfo getType() {
        throw new UnsupportedFeatureException();
    }

    @Override
    public boolean isBridge() {
        return false;
    }

    /** Whether a subclass can override the method: an instance method neither private nor final. */
    public boolean isVirtual() {
        int mod = getJavaMethod().getModifiers();
        // A protected non-final instance method gives true; a public final or a static method
        // gives false.
        return !Modifier.isStatic(mod) && !Modifier.isPrivate(mod) && !Modifier.isFinal(mod);
    }

    /** Whether the method has no body of its own. */
    public boolean isAbstract() {
        return Modifier.isAbstract(getJavaMethod().getModifiers());
    }

    public MethodSymbol getOverride() {
        throw new UnsupportedFeatureException();
    }

    /** Calls the method on the target (none for a static method) with the arguments. */
    public Object invoke(Object target, Object[] args) {
        try {
            // Method.invoke ignores the target for a static method. Any failure, including an
            // InvocationTargetException wrapping what the method itself threw, becomes a
            // ReflectionException with the same message and cause.
            return getJavaMethod().invoke(target, args);
        } catch (java.lang.Exception ex) {
            throw new ReflectionException(ex.getMessage(), ex);
        }
    }

    public MethodSymbol invoke(RuntimeType2... arguments) {
        // This overload always throws, and its message describes this symbol.
        throw new UnsupportedFeatureException(
                ObjectUtils.describe(this).toString());
    }

    @Override
    public ParameterInfo[] getParameters() {
        throw new UnsupportedFeatureException();
    }

    @Override
    public int getMemberType() {
        return 8;
    }

    @Override
    public boolean isFinal() {

        return false;
    }
}
