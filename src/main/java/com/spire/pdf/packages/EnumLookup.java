/*
 * Static helpers over RuntimeType2 enum types. They list an enum's values, pick one from the tick
 * clock, or parse one name. A type that is not an enum gets an ArgumentException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

public final class EnumLookup {
    private EnumLookup() {
    }

    public static Object randomEnum(RuntimeType2 enumType) {
        ArrayBase2 values = valuesOf(enumType);
        // The index comes from the tick count masked to non-negative, taken modulo the number of
        // values. An enum with no values would make this a modulo by zero.
        return values.getItemChecked(TypeUtil.convert(TickCounter.getTicks() & 0x7fffffffL, 11) % values.getLength());
    }

    public static long parseEnum(RuntimeType2 enumType, String value) {
        if (!enumType.isEnum()) {
            throw new ArgumentException(SignedDataVerifier.decodeString(""), CurveGraphBuilder.decodeString(""));
        }
        // Only accepts a non-empty value that starts with a letter and has no comma, so a list
        // like "A,B" is rejected. Hyphens become underscores, so "left-top" is looked up as
        // "left_top".
        if (value.length() > 0 && CharClassifier.isLetter(value.charAt(0)) && StringUtils2.indexOfChar(value, ',') < 0) {
            return TypeRegistry4.parse(((RuntimeType) enumType).getJavaClass(), StringUtils2.replaceChar(value, '-', '_'), false);
        }
        throw new ArgumentException();
    }

    public static ArrayBase2 valuesOf(RuntimeType2 enumType) {
        if (enumType.isEnum()) {
            return TypeRegistry4.getValues(enumType);
        }
        throw new ArgumentException(SignedDataVerifier.decodeString(""), CurveGraphBuilder.decodeString(""));
    }
}
