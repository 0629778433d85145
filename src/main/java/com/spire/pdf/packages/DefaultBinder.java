package com.spire.pdf.packages;

/**
 * The binder that reflection lookups use when the caller gives none: among the candidates that
 * match a name it takes those whose parameters accept the argument types, then the most specific
 * of them (each of its parameter types assignable to the other's), then the one declared lowest
 * in the class hierarchy. The exact bindings accept only identical parameter types.
 */
public class DefaultBinder extends Binder {

    @Override
    public Object selectMethod(int bindingAttr, Object[] candidates, RuntimeType2[] types, FlagArray[] modifiers) {
        if (candidates == null || candidates.length == 0) {
            return null;
        }
        RuntimeType2[] args = types == null ? new RuntimeType2[0] : types;
        java.util.List<Object> fitting = new java.util.ArrayList<Object>();
        for (Object candidate : candidates) {
            if (accepts(parameterTypes(candidate), args)) {
                fitting.add(candidate);
            }
        }
        return mostSpecific(fitting);
    }

    @Override
    public AbstractMember selectProperty(int bindingAttr, AbstractMember[] candidates, RuntimeType2 returnType,
            RuntimeType2[] types, FlagArray[] modifiers) {
        if (candidates == null || candidates.length == 0) {
            return null;
        }
        RuntimeType2[] args = types == null ? new RuntimeType2[0] : types;
        java.util.List<Object> fitting = new java.util.ArrayList<Object>();
        for (AbstractMember candidate : candidates) {
            if ((returnType == null || returnType.isAssignableFrom(candidate.getReturnType()))
                    && accepts(parameterTypes(candidate), args)) {
                fitting.add(candidate);
            }
        }
        return (AbstractMember) mostSpecific(fitting);
    }

    /** The candidate whose parameter types are exactly the given ones, or null. */
    public static Object exactBinding(Object[] candidates, RuntimeType2[] types, FlagArray[] modifiers) {
        RuntimeType2[] args = types == null ? new RuntimeType2[0] : types;
        java.util.List<Object> exact = new java.util.ArrayList<Object>();
        for (Object candidate : candidates) {
            if (sameTypes(parameterTypes(candidate), args)) {
                exact.add(candidate);
            }
        }
        return exact.isEmpty() ? null : mostDerived(exact);
    }

    /** The property whose index types are exactly the given ones (and whose type is returnType, if given), or null. */
    public static AbstractMember exactPropertyBinding(AbstractMember[] candidates, RuntimeType2 returnType,
            RuntimeType2[] types, FlagArray[] modifiers) {
        RuntimeType2[] args = types == null ? new RuntimeType2[0] : types;
        java.util.List<Object> exact = new java.util.ArrayList<Object>();
        for (AbstractMember candidate : candidates) {
            if ((returnType == null || returnType.equals(candidate.getReturnType()))
                    && sameTypes(parameterTypes(candidate), args)) {
                exact.add(candidate);
            }
        }
        return exact.isEmpty() ? null : (AbstractMember) mostDerived(exact);
    }

    /** Whether two methods have the same name and the same parameter types. */
    public static boolean compareMethodSigAndName(MethodSymbol first, MethodSymbol second) {
        return first.getName().equals(second.getName())
                && sameTypes(parameterTypes(first), parameterTypes(second));
    }

    /** Of the first count methods, the one declared lowest in the class hierarchy. */
    public static MethodSymbol findMostDerivedMethod(MethodSymbol[] methods, int count) {
        java.util.List<Object> list = new java.util.ArrayList<Object>();
        for (int i = 0; i < count; i++) {
            list.add(methods[i]);
        }
        return (MethodSymbol) mostDerived(list);
    }

    private static RuntimeType2[] parameterTypes(Object member) {
        ParameterInfo[] parameters = null;
        if (member instanceof ConstructorInfo) {
            parameters = ((ConstructorInfo) member).getParameters();
        } else if (member instanceof AbstractMember) {
            parameters = ((AbstractMember) member).getParameterTypes();
        } else if (member instanceof DeclaringMethodInfo) {
            parameters = ((DeclaringMethodInfo) member).getParameters();
        }
        if (parameters == null) {
            return new RuntimeType2[0];
        }
        RuntimeType2[] result = new RuntimeType2[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            result[i] = parameters[i].getParameterType();
        }
        return result;
    }

    private static boolean sameTypes(RuntimeType2[] a, RuntimeType2[] b) {
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] == null ? b[i] != null : !a[i].equals(b[i])) {
                return false;
            }
        }
        return true;
    }

    // A null argument type stands for a null argument, which any type but a primitive takes.
    private static boolean accepts(RuntimeType2[] parameters, RuntimeType2[] args) {
        if (parameters.length != args.length) {
            return false;
        }
        for (int i = 0; i < parameters.length; i++) {
            if (args[i] == null ? parameters[i].isPrimitive() : !parameters[i].isAssignableFrom(args[i])) {
                return false;
            }
        }
        return true;
    }

    // Whether every parameter of a may be passed where b's parameter stands.
    private static boolean moreSpecific(RuntimeType2[] a, RuntimeType2[] b) {
        for (int i = 0; i < a.length; i++) {
            if (!b[i].isAssignableFrom(a[i])) {
                return false;
            }
        }
        return true;
    }

    private static Object mostSpecific(java.util.List<Object> fitting) {
        if (fitting.isEmpty()) {
            return null;
        }
        java.util.List<Object> best = new java.util.ArrayList<Object>();
        for (Object candidate : fitting) {
            boolean dominated = false;
            for (Object other : fitting) {
                if (other != candidate && moreSpecific(parameterTypes(other), parameterTypes(candidate))
                        && !moreSpecific(parameterTypes(candidate), parameterTypes(other))) {
                    dominated = true;
                    break;
                }
            }
            if (!dominated) {
                best.add(candidate);
            }
        }
        return mostDerived(best);
    }

    private static int depth(Object member) {
        TypeInfo type = ((MemberInfo) member).getDeclaringType();
        int depth = 0;
        while (type != null) {
            depth++;
            type = type.getBaseType();
        }
        return depth;
    }

    private static Object mostDerived(java.util.List<Object> members) {
        Object result = null;
        int resultDepth = -1;
        boolean tie = false;
        for (Object member : members) {
            int d = member instanceof MemberInfo ? depth(member) : 0;
            if (d > resultDepth) {
                result = member;
                resultDepth = d;
                tie = false;
            } else if (d == resultDepth) {
                tie = true;
            }
        }
        if (tie) {
            throw new AmbiguousMatchException("Ambiguous match found.");
        }
        return result;
    }
}
