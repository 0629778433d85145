package com.spire.pdf.packages;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The context a reflective call runs in: it calls the Java method on the
 * target with the arguments and hands back what the method returns.
 */
public class InvokeContext {

    public Object invokeMethod(Method method, Object target, Object[] args)
            throws IllegalAccessException, InvocationTargetException {
        return method.invoke(target, args);
    }
}
