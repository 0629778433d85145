/*
 * Wraps a java.lang.reflect.Method as a Getter, exposing a display name, attribute flags,
 * parameters and invocation in the shape of another runtime's reflection model. The name and flags
 * are fixed at construction: resolveDisplayName applies two optional annotations, then
 * computeModifiers maps Java modifiers to flag bits and classifies accessor names through
 * hasAccessorPrefix. Parameter and return-parameter objects are built lazily and cached in public
 * fields. Both invoke paths check the argument count, replace null value-type arguments with
 * defaults and then call the method. getOriginal walks the base classes once and caches the
 * result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public final class ReflectiveMethod extends Getter {

    public final int index;
    public final Method method;
    /**
     * Holds the name after annotation rewrites; getName returns it, so the accessor-prefix test
     * and the base-class lookups in getOriginal use it rather than the raw Java name.
     */
    private String displayName;
    /**
     * These four flags are set only as a side effect of computeModifiers calling
     * hasAccessorPrefix; all stay false for names shorter than five characters.
     */
    public boolean isSetter;
    public boolean isGetter;
    public boolean isAdder;
    public boolean isRemover;
    public ParameterInfo returnParameter;
    /**
     * Null until getOriginal first runs, then the topmost match found or this method itself.
     */
    public Getter baseMethod = null; // cached base method
    public ParameterInfo[] parameters;
    public final int attributes;

    public ReflectiveMethod(Method m, int index) {
        isRemover = false;
        method = m;
        displayName = resolveDisplayName();
        this.index = index;
        // Must follow the displayName assignment: computeModifiers calls hasAccessorPrefix, which
        // reads getName and would fail on a null name.
        this.attributes = computeModifiers();
    }

    @Override
    public Type[] getGenericParameterTypes() {
        return method.getGenericParameterTypes();
    }

    @Override
    public RuntimeType2 getOwner() {
        // The owner comes from the lazily built return parameter, not from the declaring class.
        return getType().getParameterType();
    }

    @Override
    public ParameterInfo getType() {
        ensureReturnParameter();
        return returnParameter;
    }

    /** Whether the method has an accessor's special name (attribute flag 0x800). */
    public boolean isActive() {
        return (this.attributes & 0x800) != 0;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean isDefault() {
        return false;
    }

    @Override
    public ParameterInfo[] getParameters() {
        return getParameters2();
    }

    @Override
    public boolean isBridge() {
        return false;
    }

    private String resolveDisplayName() {
        String name = method.getName();
        // the annotation may override part of the name
        NameOverrideAttribute nameOverride = method.getAnnotation(NameOverrideAttribute.class);
        if (nameOverride != null) {
            String tmp = nameOverride.getValue();
            // The override value found in the name is replaced by the same value with a fixed
            // prefix placed before it.
            name = StringUtils2.replaceText(name, tmp, new StringBuilder().insert(0, Extension.decodeString("")).append(tmp).toString());
        }
        // Runs after the override, so it truncates the already rewritten name; for example
        // getColor with value Tint becomes getCTint.
        NamePrefixAttribute namePrefix = method.getAnnotation(NamePrefixAttribute.class);
        if (namePrefix != null) {
            // keep the first four characters and append the annotation value
            String tmp = namePrefix.getValue();
            name = new StringBuilder().insert(0, StringUtils2.substringRange(name, 0, 4)).append(tmp).toString();
        }
        return name;
    }

    private boolean hasAccessorPrefix() {
        // Names of at least five characters that start with one of the
        // accessor prefixes count as special names.
        String n = getName();
        if (n.length() < 5) {
            return false;
        }
        // Each flag is assigned rather than or-ed, so a later call overwrites all four.
        isGetter = StringUtils2.startsWithInvariant(n, DnStringUtil.unmask(""));
        isSetter = StringUtils2.startsWithInvariant(n, Extension.decodeString(""));
        isAdder = StringUtils2.startsWithInvariant(n, DnStringUtil.unmask(""));
        isRemover = StringUtils2.startsWithInvariant(n, Extension.decodeString(""));
        return isGetter || isSetter || isAdder || isRemover;
    }

    /**
     * Builds the attribute word: public gives 6, private 1, protected 4, static 0x10, accessor
     * name 0x800, final 0x20 and abstract 0x400. A public static final method with an accessor
     * prefix gets 6|0x10|0x20|0x800 = 0x836.
     */
    private int computeModifiers() {
        // Java modifiers mapped to attribute flags
        int jmods = method.getModifiers();
        int nmods = 0;
        if (Modifier.isPublic(jmods)) {
            nmods = 6;
        }
        if (Modifier.isPrivate(jmods)) {
            nmods |= 1;
        }
        if (Modifier.isProtected(jmods)) {
            nmods |= 4;
        }
        if (Modifier.isStatic(jmods)) {
            nmods |= 0x10;
        }
        if (hasAccessorPrefix()) {
            nmods |= 0x800;
        }
        if (Modifier.isFinal(jmods)) {
            nmods |= 0x20;
        }
        if (Modifier.isAbstract(jmods)) {
            nmods |= 0x400;
        }
        return nmods;
    }

    /**
     * Creates the parameter array on first use and caches it; getParameters, getParameters2 and
     * copyParameters all go through here.
     */
    public ParameterInfo[] ensureParameters() {
        if (parameters == null) {
            parameters = ParameterInfo.createParameters(this, this);
        }
        return parameters;
    }

    @Override
    public int getAttributes() {
        return attributes;
    }

    @Override
    public AttributeProvider getModule() {
        return null;
    }

    @Override
    public ParameterInfo[] getParameters2() {
        ensureParameters();
        return parameters;
    }

    /**
     * The same lazy caching for the return parameter, which getType and getOwner depend on.
     */
    public ParameterInfo ensureReturnParameter() {
        if (returnParameter == null) {
            returnParameter = ParameterInfo.createReturnParameter(this, this);
        }
        return returnParameter;
    }

    /**
     * Rejects a count mismatch before invoking, treating a null args array as zero arguments. Null
     * value-type entries are defaulted inside the caller's own array, so the caller sees those
     * defaults afterwards.
     */
    @Override
    public Object invokeChecked(Object target, int invokeAttr, Binder binder, Object[] args, CultureInfo culture) {
        int expectedParamCount = method.getParameterTypes().length;
        int passedParamCount = args != null ? args.length : 0;
        if (expectedParamCount != passedParamCount) {
            throw new ParameterCountException(DnStringUtil.unmask(""));
        }
        Object re = null;
        if (passedParamCount <= 0) {
            // Method.invoke accepts null arguments for a method without parameters.
            re = invokeDirect(target, null);
        } else {
            // fill in defaults for value types
            Object[] filled = fillValueTypeDefaults(args, binder, invokeAttr, culture, method);
            re = invokeDirect(target, filled);
            System.arraycopy(filled, 0, args, 0, passedParamCount);
        }
        return re;
    }

    @Override
    public Object invokeWithBinder(InvokeContext context, Object target, int invokeAttr, Binder binder, Object[] args, CultureInfo culture) {
        int expectedParamCount = method.getParameterTypes().length;
        int passedParamCount = args != null ? args.length : 0;
        if (expectedParamCount != passedParamCount) {
            throw new ParameterCountException(Extension.decodeString(""));
        }
        Object re = null;
        if (passedParamCount <= 0) {
            re = invokeThroughBinder(context, target, null);
        } else {
            // fill in defaults for value types
            Object[] filled = fillValueTypeDefaults(args, binder, invokeAttr, culture, method);
            re = invokeThroughBinder(context, target, filled);
            System.arraycopy(filled, 0, args, 0, passedParamCount);
        }
        return re;
    }

    private Object invokeThroughBinder(InvokeContext context, Object target, Object[] args) {
        try {
            return context.invokeMethod(method, target, args);
        } catch (java.lang.Exception ex) {
            throw new ReflectionException(ex.getMessage(), ex);
        }
    }

    /**
     * Any exception from Method.invoke, including InvocationTargetException for a failure inside
     * the target, is rethrown as ReflectionException with the original as cause.
     */
    private Object invokeDirect(Object target, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (java.lang.Exception ex) {
            throw new ReflectionException(ex.getMessage(), ex);
        }
    }

    /**
     * Replaces only null entries whose declared parameter type is a value type, using that type's
     * default; reference-type nulls stay null. For parameters (int, String) and args {null, null},
     * the result is {default of int, null}.
     */
    private Object[] fillValueTypeDefaults(Object[] args, Binder binder, int invokeAttr, CultureInfo culture, Method m) {
        for (int i = 0; i < args.length; i++) {
            Class[] paramTypes = m.getParameterTypes();
            if (args[i] == null) {
                TypeInfo argType = TypeUtil.typeInfoOf(paramTypes[i]);
                if (argType.isValueType()) {
                    args[i] = TypeUtil.defaultValueOf(paramTypes[i]);
                }
            }
        }
        return args;
    }

    @Override
    public Type getGenericReturnType() {
        return method.getGenericReturnType();
    }

    /**
     * Returns the cached array itself when it is empty; otherwise it returns a new array filled by
     * copyElementsChecked, so callers can change the array without touching the cache.
     */
    @Override
    public ParameterInfo[] copyParameters() {
        ensureParameters();
        if (parameters.length == 0) {
            return parameters;
        }
        ParameterInfo[] re = new ParameterInfo[parameters.length];
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(parameters), 0, ArrayBase2.asVector(re), 0, parameters.length);
        return re;
    }

    @Override
    public Getter getOverride() {
        return null;
    }

    @Override
    public Annotation[] getAnnotations() {
        return method.getAnnotations();
    }

    @Override
    public Object[] getCustomAttributes(TypeInfo attrib, boolean inherit) {
        // A null type is rejected with NullValueException, and a type whose underlying system type
        // is not a RuntimeType is rejected with ArgumentException, before any annotation lookup.
        if (attrib == null) {
            throw new NullValueException(Extension.decodeString(""));
        }
        RuntimeType rattrib = TypeUtil.castTo(attrib.getUnderlyingSystemType(), RuntimeType.class);
        if (rattrib == null) {
            throw new ArgumentException(DnStringUtil.unmask(""), Extension.decodeString(""));
        }
        return AnnotationUtils.getMethodAnnotations(this, rattrib, inherit);
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        return AnnotationUtils.getMethodAnnotations(this, TypeUtil.typeInfoOf(Object.class), inherit);
    }

    @Override
    public TypeInfo getDeclaringType() {
        return TypeUtil.typeInfoOf(method.getDeclaringClass());
    }

    @Override
    public int getModifierFlags() {
        return method.getModifiers();
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public TypeInfo getReflectedType() {
        return null;
    }

    @Override
    public GenericInfo getReturnGenericType() {
        return null;
    }

    @Override
    public boolean isDefined(TypeInfo attribType, boolean inherit) {
        if (attribType == null) {
            throw new NullValueException(DnStringUtil.unmask(""));
        }
        RuntimeType rattrib = TypeUtil.castTo(attribType.getUnderlyingSystemType(), RuntimeType.class);
        if (rattrib == null) {
            throw new ArgumentException(Extension.decodeString(""), DnStringUtil.unmask(""));
        }
        return AnnotationUtils.hasMethodAnnotations(this, rattrib, inherit);
    }

    @Override
    public boolean isFinal() {
        // Reads bit 0x20, which computeModifiers sets from the Java final modifier.
        return (getAttributes() & 0x20) != 0;
    }

    @Override
    public Method getJavaMethod() {
        return method;
    }

    /**
     * Returns the original method of this method (the one at the top of the
     * class inheritance chain)
     * 
     * @return the topmost method found, or this method
     */
    @Override
    public Getter getOriginal() {
        // Computed once; later calls return the cached field.
        if (baseMethod == null) {
            TypeInfo baseClz = getDeclaringType().getBaseType();
            Getter topmost = this;
            // whack through the base class hierarchy looking for one that
            // does implement the method. This should be the top most one
            while ((baseClz != null) && !baseClz.isInterface()) {
                Class[] argTypes = method.getParameterTypes();
                TypeInfo[] params = new TypeInfo[argTypes.length];
                for (int i = 0; i < params.length; i++) {
                    TypeInfo param = TypeUtil.typeInfoOf(argTypes[i]);
                    params[i] = param;
                }
                // The lookup uses the display name and this method's parameter types. For C
                // extends B extends A, it checks B and then A; a miss keeps the previous topmost,
                // so the result is the highest class that declares a match, or this method. The
                // walk stops at a null or interface base.
                Getter baseMethod = (Getter) baseClz.getMethod(this.getName(), params);
                if (baseMethod == null) {
                    baseMethod = topmost; // we do not change it and its the
                    // best we have
                }
                // look further up the hierarchy
                baseClz = baseClz.getBaseType();
                topmost = baseMethod;
            }
            // Sets the field; the baseMethod inside the loop is a local that shadows it.
            baseMethod = topmost;
        }
        return baseMethod;
    }
}
