/*
 * Decides whether constructors, methods and MethodSymbol signatures can take a given list of
 * argument types or argument values. Each accept method first requires equal counts, then checks
 * position by position and stops at the first mismatch. Most checks go through isTypeCompatible,
 * which combines direct assignability, boxing, unboxing, ArrayBase2-to-array interchange and
 * primitive widening; the widening step indexes COMPATIBILITY through primitiveCode. The boxing
 * maps are filled once in the static block and not changed afterwards.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ReflectionTypeMatcher
{
    /**
     * Rows are the source primitiveCode and columns the target code, in the order char, byte,
     * short, int, long, double, float. Row 3 (int), column 4 (long) is true, row 4, column 3 is
     * false, and row 5 (double) allows only double.
     */
    private static boolean[][] COMPATIBILITY = new boolean[][] {
            { true, false, false, true, true, true, true },
            { false, true, true, true, true, true, true },
            { false, false, true, true, true, true, true },
            { false, false, false, true, true, true, true },
            { false, false, false, false, true, true, true },
            { false, false, false, false, false, true, false },
            { false, false, false, false, false, true, true } };

    /**
     * Maps each primitive class, void included, to its wrapper; BOXED_TO_PRIMITIVE is the inverse,
     * built from these entries.
     */
    private static final HashMap<Class, Class> PRIMITIVE_TO_BOXED = new HashMap();

    private static final HashMap<Class, Class> BOXED_TO_PRIMITIVE = new HashMap();

    /**
     * Gives the COMPATIBILITY index; boolean, void and every non-primitive class give -1, which
     * isPrimitiveWidening treats as no match.
     */
    private static byte primitiveCode(Class<?> clazz)
    {
        return clazz.equals(char.class) ? (byte) 0 :
               clazz.equals(byte.class) ? (byte) 1 :
               clazz.equals(short.class) ? (byte) 2 :
               clazz.equals(int.class) ? (byte) 3 :
               clazz.equals(long.class) ? (byte) 4 :
               clazz.equals(double.class) ? (byte) 5 :
               clazz.equals(float.class) ? (byte) 6 : (byte) -1;
    }

    /**
     * An empty type list against a no-argument constructor gives true; a count mismatch gives
     * false before any type is checked.
     */
    public static boolean constructorAcceptsTypes(Constructor constructor, Class<?>... types)
    {
        boolean result = false;
        Class[] params = constructor.getParameterTypes();
        if (types.length == params.length)
        {
            for (int i = 0; i < types.length; i++)
            {
                if (!isTypeCompatible(types[i], params[i]))
                {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    public static boolean isBoxedAssignable(Class<?> value, Class<?> primitiveType)
    {
        return ObjectUtils.isAssignable(value, boxedType(primitiveType));
    }

    public static Class unboxedType(Class<?> boxedType)
    {
        return BOXED_TO_PRIMITIVE.get(boxedType);
    }

    public static boolean isUnboxedAssignable(Class<?> primitiveValue, Class<?> boxedType)
    {
        return ObjectUtils.isAssignable(primitiveValue, unboxedType(boxedType));
    }

    public static Class boxedType(Class<?> primitiveType)
    {
        return PRIMITIVE_TO_BOXED.get(primitiveType);
    }

    /**
     * Checks the runtime classes of the arguments. A null argument has no class, so it is judged
     * only by its parameter, and null for a primitive parameter gives false.
     */
    public static boolean constructorAcceptsArgs(Constructor constructor, Object... args)
    {
        boolean result = false;
        Class[] params = constructor.getParameterTypes();
        if (args.length == params.length)
        {
            for (int i = 0; i < args.length; i++)
            {
                if (args[i] == null)
                {
                    if (!params[i].isPrimitive())
                    {
                        result = true;
                    }

                    return result;
                }

                if (!isTypeCompatible(args[i].getClass(), params[i]))
                {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Same argument rules as constructorAcceptsArgs, applied to a method's parameters.
     */
    public static boolean methodAcceptsArgs(Method method, Object... args)
    {
        boolean result = false;
        Class[] params = method.getParameterTypes();
        if (args.length == params.length)
        {
            for (int i = 0; i < args.length; i++)
            {
                if (args[i] == null)
                {
                    if (!params[i].isPrimitive())
                    {
                        result = true;
                    }

                    return result;
                }

                if (!isTypeCompatible(args[i].getClass(), params[i]))
                {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * ObjectUtils.isAssignable alone decides each pair, without the boxing, array and widening
     * alternatives that isTypeCompatible adds in methodAcceptsCompatibleTypes.
     */
    public static boolean methodAcceptsTypes(Method method, Class<?>... types)
    {
        boolean result = false;
        Class<?>[] params = method.getParameterTypes();
        if (types.length == params.length)
        {
            for (int i = 0; i < types.length; i++)
            {
                if (!isSameOrAssignable(types[i], params[i]))
                {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    public static boolean methodAcceptsCompatibleTypes(Method method, Class<?>... types)
    {
        boolean result = false;
        Class<?>[] params = method.getParameterTypes();
        if (types.length == params.length)
        {
            for (int i = 0; i < types.length; i++)
            {
                if (!isTypeCompatible(types[i], params[i]))
                {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Accepts on the first rule that holds. Examples: int to Number passes through its wrapper
     * Integer, and Integer to long reaches widening, where it is unboxed to int (code 3) and
     * COMPATIBILITY[3][4] is true.
     */
    public static boolean isTypeCompatible(Class<?> value, Class<?> targetType)
    {
        return targetType.isAssignableFrom(value) 
                || (value.isPrimitive() && targetType.isAssignableFrom(boxedType(value))) 
                || (targetType.isPrimitive() && isBoxedAssignable(value, targetType)) 
                || (targetType.isArray() && ArrayBase2.class.isAssignableFrom(value)) 
                || (value.isArray() && ArrayBase2.class.isAssignableFrom(targetType))
                || isPrimitiveWidening(value, targetType);
    }

    /**
     * Compares the Java classes behind each runtime type and parameter type, using the strict
     * isSameOrAssignable test.
     */
    public static boolean signatureMatches(MethodSymbol method, RuntimeType2... types)
    {
        boolean result = false;

        ParameterInfo[] parameterInfos = method.getParameters();
        if (types.length == parameterInfos.length)
        {
            for (int i = 0; i < types.length; i++)
            {
                if (!isSameOrAssignable(types[i].getJavaClass(), parameterInfos[i].getType().getJavaClass()))
                {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    public static boolean isSameOrAssignable(Class<?> value, Class<?> targetType)
    {
        return ObjectUtils.isAssignable(value, targetType);
    }

    /**
     * For a reference target, the result is true only when both classes are equal. For a primitive
     * target, a wrapper source is unboxed first; a class with no primitive form, or boolean on
     * either side, gives false. For example, Short to int unboxes to short (code 2), and
     * COMPATIBILITY[2][3] is true.
     */
    public static boolean isPrimitiveWidening(Class<?> primitiveValue, Class<?> targetType)
    {
        boolean result = false;
        if (!targetType.isPrimitive())
        {
            result = targetType.equals(primitiveValue);
        }
        else
        {
            if (!primitiveValue.isPrimitive())
            {
                primitiveValue = unboxedType(primitiveValue);
            }

            if (primitiveValue != null)
            {
                byte targetCode = primitiveCode(targetType);
                byte code = primitiveCode(primitiveValue);
                if ((targetCode != -1) && (code != -1))
                {
                    result = COMPATIBILITY[code][targetCode];
                }
            }
        }
        return result;
    }

    /**
     * Runs once at class load; deriving the inverse from the forward map keeps the two in step.
     */
    static
    {
        PRIMITIVE_TO_BOXED.put(byte.class, Byte.class);
        PRIMITIVE_TO_BOXED.put(short.class, Short.class);
        PRIMITIVE_TO_BOXED.put(int.class, Integer.class);
        PRIMITIVE_TO_BOXED.put(long.class, Long.class);
        PRIMITIVE_TO_BOXED.put(float.class, Float.class);
        PRIMITIVE_TO_BOXED.put(double.class, Double.class);
        PRIMITIVE_TO_BOXED.put(boolean.class, Boolean.class);
        PRIMITIVE_TO_BOXED.put(char.class, Character.class);
        PRIMITIVE_TO_BOXED.put(void.class, Void.class);

        for (Map.Entry entry : PRIMITIVE_TO_BOXED.entrySet())
            BOXED_TO_PRIMITIVE.put((Class) entry.getValue(), (Class) entry.getKey());
    }
}
