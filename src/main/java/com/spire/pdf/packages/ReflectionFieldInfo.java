/*
 * Wraps one java.lang.reflect.Field behind the FieldInfo interface. Modifier flags are computed
 * once at construction and served from that cache. Reads and writes go through Field.get and
 * Field.set, turning IllegalArgumentException into ArgumentException and IllegalAccessException
 * into FieldAccessDeniedException. Both typed attribute queries reject a null type, and any type
 * whose underlying system type is not a RuntimeType, before handing off to AnnotationUtils.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionFieldInfo extends FieldInfo {

    private final Field reflectedField;
    private final int fieldPosition;
    private int modifierFlags;

    public ReflectionFieldInfo(Field f, int position) {
        this.reflectedField = f;
        this.fieldPosition = position;

        // Cached because a Field's Java modifiers cannot change; getModifiers returns this value
        // without reading them again.
        modifierFlags = computeModifierFlags();
    }

    // Maps Java modifiers to flags: public 6, private 1, protected 4, static 0x10.
    private int computeModifierFlags() {
        int javaModifiers = reflectedField.getModifiers();
        int myModifiers = 0;

        // Assigned rather than OR-ed: nothing is set before it, and Java never combines public
        // with private or protected, so no bit is lost. A public static field yields 6 | 0x10 =
        // 0x16.
        if (Modifier.isPublic(javaModifiers)) {
            myModifiers = 6;
        }

        if (Modifier.isPrivate(javaModifiers)) {
            myModifiers |= 1;
        }

        if (Modifier.isProtected(javaModifiers)) {
            myModifiers |= 4;
        }

        // Static adds 0x10 on top of the access bits, so a private static field gives 1 | 0x10 =
        // 0x11 and a package-private static one just 0x10.
        if (Modifier.isStatic(javaModifiers)) {
            myModifiers |= 0x10;
        }

        return myModifiers;
    }

    public int getPosition() {
        return fieldPosition;
    }

    @Override
    public void setValue(Object obj, Object value, int invokeAttr, Binder binder, CultureInfo culture) {
        try {
            reflectedField.set(obj, value);
        } catch (IllegalArgumentException e) {
            throw new ArgumentException(""); //$NON-NLS-1$
        } catch (IllegalAccessException e) {
            throw new FieldAccessDeniedException(GlyphBox.xorDecode("")); //$NON-NLS-1$
        }
    }

    @Override
    public int getModifiers() {
        return modifierFlags;
    }

    @Override
    public RuntimeType2 getFieldType() {
        return TypeUtil.typeOf(reflectedField.getType());
    }

    @Override
    public boolean isDefined(RuntimeType2 attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new NullValueException(UShortField.decodeString("")); //$NON-NLS-1$
        }

        // tryCast gives null when the underlying type is not a RuntimeType, and the next check
        // turns that into an ArgumentException.
        RuntimeType attribType = TypeUtil.tryCast(attributeType.getUnderlyingSystemType(), RuntimeType.class);

        if (attribType == null) {
            throw new ArgumentException(GlyphBox.xorDecode(""), UShortField.decodeString(""));
        }

        return AnnotationUtils.hasPropertyAnnotations(this, attribType);
    }

    @Override
    public Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new NullValueException(GlyphBox.xorDecode(""));
        }

        RuntimeType attribType = TypeUtil.tryCast(attributeType.getUnderlyingSystemType(), RuntimeType.class);

        if (attribType == null) {
            throw new ArgumentException(UShortField.decodeString(""), GlyphBox.xorDecode(""));
        }

        return AnnotationUtils.getPropertyAnnotations(this, attribType);
    }

    @Override
    public Object getValue(Object obj) {
        // Instance fields need a target, so a null obj is rejected here with
        // InvalidTargetException before reflection is tried; static fields accept null.
        if (!isStatic() && obj == null) {
            throw new InvalidTargetException(UShortField.decodeString("")); //$NON-NLS-1$
        }

        try {
            return reflectedField.get(obj);
        } catch (IllegalArgumentException e) {
            throw new ArgumentException(GlyphBox.xorDecode("")); //$NON-NLS-1$
        } catch (IllegalAccessException e) {
            throw new FieldAccessDeniedException(UShortField.decodeString("")); //$NON-NLS-1$
        }
    }

    @Override
    public Field getField() {
        return reflectedField;
    }

    @Override
    public String getName() {
        return reflectedField.getName();
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        // Without a type argument, Object's type is passed as the filter to the same
        // AnnotationUtils lookup that the typed overload uses.
        return AnnotationUtils.getPropertyAnnotations(this, TypeUtil.typeOf(Object.class));
    }

    @Override
    public Annotation[] getAnnotations() {
        return reflectedField.getAnnotations();
    }

    @Override
    public AttributeProvider getModule() {
        return null;
    }

    @Override
    public RuntimeType2 getDeclaringType() {
        return TypeUtil.typeOf(reflectedField.getDeclaringClass());
    }

    @Override
    public RuntimeType2 getReflectedType() {
        return null;
    }

    @Override
    public int getMemberType() {
        return 4;
    }
}
