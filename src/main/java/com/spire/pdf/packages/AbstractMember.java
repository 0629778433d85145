/*
 * Base for a reflective member with a return type, parameters, modifiers and getter/setter
 * methods; subclasses do the lookup and invocation. The concrete methods here are thin.
 * getMemberType reports a fixed code and isInterface reads one modifier bit. Each get* accessor
 * forwards to its resolve* method with nonPublic set to false. The default-value,
 * default-argument, invokeDefault and putValue operations throw NotImplementedException.
 */
package com.spire.pdf.packages;

public abstract class AbstractMember extends MemberInfo {

    @Override
    public int getMemberType() {
        // Returns the same code, 16, for every subclass that does not override it.
        return 16;
    }

    /**
     * Returns the exception rather than throwing it, so a caller can write throw
     * createUnsupported() and the compiler sees that the method ends there.
     */
    public static NotImplementedException createUnsupported() {
        return new NotImplementedException();
    }

    public boolean isInterface() {
        // Only bit 0x200 of the abstract getModifiers value decides the result: modifiers 0x201
        // give true, 0x001 give false.
        return (getModifiers() & 0x200) != 0;
    }


    public abstract RuntimeType2 getReturnType();

    // Custom attributes, as the other members (fields, constructors, types) declare them.

    public abstract java.lang.annotation.Annotation[] getAnnotations();

    public abstract Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit);

    public abstract Object[] getCustomAttributes(boolean inherit);

    public abstract AttributeProvider getModule();

    public abstract boolean isDefined(RuntimeType2 attributeType, boolean inherit);

    public Object getDefaultValue() {
        throw createUnsupported();
    }

    public Object getDefaultArgument() {
        throw createUnsupported();
    }

    public Object invokeDefault(Object object, Object[] args) {
        throw new NotImplementedException();
    }

    public void putValue(Object object, Object value, Object[] args) {
        throw new NotImplementedException();
    }


    public abstract ParameterInfo[] getParameterTypes();


    public abstract int getModifiers();

    public abstract boolean isStatic();

    public abstract boolean isVarargs();

    public abstract MethodSymbol resolveGetter(boolean nonPublic);

    /**
     * Public-only lookup, the same as resolveGetter(false); getGetters and getSetter follow the
     * same pattern.
     */
    public MethodSymbol getGetter() {
        return resolveGetter(false);
    }

    public abstract MethodSymbol[] resolveGetters(boolean nonPublic);

    public MethodSymbol[] getGetters() {
        return resolveGetters(false);
    }

    public abstract MethodSymbol resolveSetter(boolean nonPublic);

    public MethodSymbol getSetter() {
        return resolveSetter(false);
    }

    ///////////////////////////////////////////////////////////////////
    /// Reflection API
    ///////////////////////////////////////////////////////////////////

    public abstract void setValueInternal(Object obj, Object value, int invokeAttr, Binder binder, Object[] index, CultureInfo culture);

    public abstract void invokeFull(InvokeContext invokeContext, Object obj, Object targetAnnotated,
                                    int propertyIter, Binder binder, Object[] parameters, CultureInfo culture);

    public abstract Object invoke(Object obj, int invokeAttr, Binder binder, Object[] index, CultureInfo culture);

}
