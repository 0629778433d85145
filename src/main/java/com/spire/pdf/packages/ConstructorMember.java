/*
 * Wraps a java.lang.reflect.Constructor as a ConstructorInfo. Attribute flags are derived from the
 * Java modifiers in the constructor, and parameter descriptions are built on first request and
 * cached. Both construction paths first check that the argument count matches the parameter count.
 * For calls with arguments, ReflectionTypeMatcher vets them, and the constructor is then called
 * reflectively, with any failure wrapped in a ReflectionException. Annotations and custom
 * attributes are read through AnnotationUtils.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public final class ConstructorMember extends ConstructorInfo {

    private ParameterInfo[] cachedParameters;

    private final Constructor constructor;
    /**
     * Stored as given and handed out by getSlot.
     */
    private final int slot;

    private int attributes;

    public ConstructorMember(Constructor constructor, int slot) {
        this.constructor = constructor;
        this.slot = slot;
        this.attributes = computeAttributes();
    }

    // Maps the Java modifiers to attribute flags; 0x1000 is always set.
    private int computeAttributes() {
        int modifiers = this.constructor.getModifiers();
        int flags = 0;
        // Example: a public constructor gets 6 | 0x1000 = 0x1006, a private one 1 | 0x1000 =
        // 0x1001, and a package-private one only 0x1000.
        if (Modifier.isPublic(modifiers)) {
            flags = 0 | 6;
        }
        if (Modifier.isPrivate(modifiers)) {
            flags |= 1;
        }
        if (Modifier.isProtected(modifiers)) {
            flags |= 4;
        }
        return flags | 0x1000;
    }

    private Object[] checkArguments(Object[] args, Binder binder, int invokeAttr, CultureInfo cultureInfo, Constructor constructor) {
        // When the matcher accepts them, the arguments are returned unchanged.
        if (!ReflectionTypeMatcher.constructorAcceptsArgs(constructor, args)) {
            throw new ArgumentException();
        }
        return args;
    }

    private Object newInstance(Object[] args) {
        try {
            // setAccessible lets non-public constructors run too. Any exception, including one the
            // constructor itself throws, is rethrown as a ReflectionException.
            this.constructor.setAccessible(true);
            return this.constructor.newInstance(args);
        } catch (Exception e) {
            throw new ReflectionException(e);
        }
    }

    /** Whether this is a type initializer (its attributes carry the static flag, 0x10). */
    public boolean useFallbackName() {
        return (this.attributes & 0x10) != 0;
    }

    /** The attribute flags, as member filters read them. */
    public int getAttributeFlags() {
        return getAttributes();
    }

    public int getSlot() {
        return this.slot;
    }

    @Override
    public Object constructChecked(Object target, int invokeAttr, Binder binder, Object[] args, CultureInfo cultureInfo) {
        Object result;
        // Constructors run without a receiver, so a non-null target is rejected.
        if (null != target) {
            throw new InvalidTargetException();
        }
        // A null args array counts as zero arguments.
        if (this.constructor.getParameterTypes().length != (args != null ? args.length : 0)) {
            throw new ParameterCountException(StringResources.getString(""));
        }
        int length = args != null ? args.length : 0;
        if (length <= 0) {
            // For a constructor with no parameters, java.lang.reflect accepts null as the empty
            // argument list.
            result = newInstance((Object[]) null);
        } else {
            Object[] checkedArgs = checkArguments(args, binder, invokeAttr, cultureInfo, this.constructor);
            result = newInstance(checkedArgs);
            // Copies the checked values back into the caller's array.
            System.arraycopy(checkedArgs, 0, args, 0, length);
        }
        return result;
    }

    @Override
    public Type getReturnType() {
        return null;
    }

    @Override
    public Constructor getConstructor() {
        return this.constructor;
    }

    @Override
    public ParameterInfo[] getParametersCopy() {
        ParameterInfo[] parameters = getParameters();
        // The copy keeps callers from altering the cached array; an empty array is returned as it
        // is.
        if (parameters.length != 0) {
            ParameterInfo[] copy = new ParameterInfo[parameters.length];
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(parameters), 0, ArrayBase2.asVector(copy), 0, parameters.length);
            parameters = copy;
        }
        return parameters;
    }

    @Override
    public Annotation[] getAnnotations() {
        return this.constructor.getAnnotations();
    }

    @Override
    public Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit) {
        // attributeType must resolve to a RuntimeType. A null type and a type of any other kind
        // fail with different exceptions.
        if (null == attributeType) {
            throw new NullValueException(StringResources.getString(""));
        }
        RuntimeType runtimeType = TypeUtil.tryCast(attributeType.getUnderlyingSystemType(), RuntimeType.class);
        if (null != runtimeType) {
            return AnnotationUtils.getFieldAnnotations(this, runtimeType);
        }
        throw new ArgumentException(ResourceText.getString(""), StringResources.getString(""));
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        return AnnotationUtils.getFieldAnnotations(this, TypeUtil.getType(Object.class));
    }

    @Override
    public RuntimeType2 getDeclaringType() {
        return TypeUtil.getType(this.constructor.getDeclaringClass());
    }

    @Override
    public AttributeProvider getModule() {
        return null;
    }

    @Override
    public String getName() {
        return useFallbackName() ? this.fallbackName : this.name;
    }

    @Override
    public boolean isDefined(RuntimeType2 attributeType, boolean inherit) {
        return AnnotationUtils.hasFieldAnnotations(this, attributeType);
    }

    @Override
    public Object construct(int invokeAttr, Binder binder, Object[] args, CultureInfo cultureInfo) {
        Object result;
        // The same checks as constructChecked, without the target; here args is passed on even
        // when it is null or empty.
        int length = this.constructor.getParameterTypes().length;
        int argCount = args != null ? args.length : 0;
        if (length != argCount) {
            throw new ParameterCountException(ResourceText.getString(""));
        }
        if (argCount <= 0) {
            result = newInstance(args);
        } else {
            Object[] checkedArgs = checkArguments(args, binder, invokeAttr, cultureInfo, this.constructor);
            result = newInstance(checkedArgs);
            System.arraycopy(checkedArgs, 0, args, 0, argCount);
        }
        return result;
    }

    @Override
    public int getAttributes() {
        return this.attributes;
    }

    @Override
    public ParameterInfo[] getParameters() {
        // Built on the first call and reused afterwards, so later calls and getParametersCopy
        // start from the same instances.
        if (null == this.cachedParameters) {
            this.cachedParameters = ParameterInfo.createParameters(this, this);
        }
        return this.cachedParameters;
    }

    @Override
    public Object invokeUnsupported(InvokeContext invokeContext, Object target, int invokeAttr, Binder binder, Object[] args, CultureInfo cultureInfo) {
        throw new NotImplementedException();
    }

    @Override
    public Type[] getGenericParameterTypes() {
        return this.constructor.getGenericParameterTypes();
    }
}
