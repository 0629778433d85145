package com.spire.pdf.packages;

import java.lang.reflect.Method;

/**
 * Reads the value a style token names into the first slot of an array: an integer where the array
 * holds integers (or any object), else the value of the type of the array's slots, through the
 * converter that the service locator keeps for that type.
 *
 * @param <T> the type of the value read
 */
public class IntParser<T> {

    /** Reads the integer that the text gives, into result[0]; false where it gives none. */
    public static boolean cleanParse(String text, int[] result) {
        try {
            result[0] = Integer.parseInt(text.trim());
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public boolean tryParse(Token3 token, T[] result) {
        Class<?> type = result.getClass().getComponentType();
        if (type == Integer.class || type == Object.class) {
            int[] value = new int[1];
            if (!cleanParse(token.getText(), value)) {
                return false;
            }
            ((Object[]) result)[0] = Integer.valueOf(value[0]);
            return true;
        }
        Object handler = ServiceLocator.getHandler(TypeUtil.typeOf(type));
        if (!(handler instanceof BaseConverter)) {
            return false;
        }
        BaseConverter<T> converter = (BaseConverter<T>) handler;
        try {
            return readsTokens(converter.getClass())
                    ? converter.tryParseToken(token, result)
                    : converter.tryParse(token.getText(), result);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Whether the converter reads tokens itself; the others read the token's text. */
    private static boolean readsTokens(Class<?> type) {
        for (Class<?> c = type; c != null && c != BaseConverter.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length == 2 && parameters[0] == Token3.class && parameters[1].isArray()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean parse(Token3 token, T[] result) {
        return tryParse(token, result);
    }

    public boolean resolve(Token3 token, T[] result) {
        return tryParse(token, result);
    }
}
