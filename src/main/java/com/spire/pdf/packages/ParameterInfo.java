package com.spire.pdf.packages;

/**
 * One parameter of a constructor or method: the member it belongs to, its place in the
 * parameter list and its declared type.
 */
public class ParameterInfo {

    private final RuntimeType2 parameterType;
    private final boolean optional;

    public ParameterInfo(Object member, int position, RuntimeType2 parameterType, boolean optional) {
        this.parameterType = parameterType;
        this.optional = optional;
    }

    /**
     * Describes the parameters of a constructor, in declaration order.
     *
     * @param member the member the parameters are reported for
     * @param constructor the constructor that declares them
     */
    public static ParameterInfo[] createParameters(ConstructorInfo member, ConstructorInfo constructor) {
        Class<?>[] types = constructor.getConstructor().getParameterTypes();
        boolean varArgs = constructor.getConstructor().isVarArgs();
        ParameterInfo[] parameters = new ParameterInfo[types.length];
        for (int i = 0; i < types.length; i++) {
            // only a trailing variable-arity parameter may be left out by a call
            boolean optional = varArgs && i == types.length - 1;
            parameters[i] = new ParameterInfo(member, i, TypeUtil.fromClass(types[i]), optional);
        }
        return parameters;
    }

    /**
     * Describes the parameters of a method, in declaration order.
     *
     * @param member the member the parameters are reported for
     * @param method the method that declares them
     */
    public static ParameterInfo[] createParameters(ReflectiveMethod member, ReflectiveMethod method) {
        Class<?>[] types = method.method.getParameterTypes();
        boolean varArgs = method.method.isVarArgs();
        ParameterInfo[] parameters = new ParameterInfo[types.length];
        for (int i = 0; i < types.length; i++) {
            parameters[i] = new ParameterInfo(member, i, TypeUtil.fromClass(types[i]), varArgs && i == types.length - 1);
        }
        return parameters;
    }

    /** Describes what a method returns, as the parameter at position -1. */
    public static ParameterInfo createReturnParameter(ReflectiveMethod member, ReflectiveMethod method) {
        return new ParameterInfo(member, -1, TypeUtil.fromClass(method.method.getReturnType()), false);
    }

    /** The declared type of the parameter. */
    public RuntimeType2 getType() {
        return parameterType;
    }

    /** The declared type of the parameter. */
    public RuntimeType2 getParameterType() {
        return parameterType;
    }

    /** Whether a call may leave the parameter out. */
    public boolean isOptional() {
        return optional;
    }
}
