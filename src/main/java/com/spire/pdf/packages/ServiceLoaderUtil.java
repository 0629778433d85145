/*
 * Resolves a factory name to a class name, then calls a static no-argument method on that class to
 * obtain a FormField. The name is checked against the default name first and then against the
 * fallback names, whose classes sit at the same indices in the parallel array. The class is loaded
 * through the context class loader fetched in a privileged action, with a plain Class.forName
 * retry. An unknown name, or a failure to load the class or make the call, throws.
 */
package com.spire.pdf.packages;

import java.security.AccessController;

public class ServiceLoaderUtil
{
    
    private ServiceLoaderUtil()
    {
    }

    public static FormField createByName(String factoryName,
            boolean nullFactoryName, String defaultFactoryName,
            String defaultFactoryClass, String[] fallbackFactoryNames,
            String[] fallbackFactoryClasses)
    {
        String factoryClass = null;
        if (factoryName == null)
        {
            throw new IllegalArgumentException(Messages7.getMessage(LoaderErrorText.decodeString("")));
        }

        // An empty name gives EmptyFactory.empty() only when nullFactoryName is true; otherwise it
        // is matched like any other name.
        if (factoryName.equals("") && nullFactoryName)
        {
            return EmptyFactory.empty();
        }

        if (factoryName.equals(defaultFactoryName))
        {
            factoryClass = defaultFactoryClass;
        }
        else if (fallbackFactoryNames != null)
        {
            // The first match wins; fallbackFactoryClasses must hold an entry at the matching
            // index.
            for (int i = 0; i < fallbackFactoryNames.length; ++i)
            {
                if (factoryName.equals(fallbackFactoryNames[i]))
                {
                    factoryClass = fallbackFactoryClasses[i];
                    break;
                }
            }
        }

        if (factoryClass == null)
        {

            throw new IllegalArgumentException(Messages7.getMessage(FactoryLookupText.decodeString("")));
        }

        ClassLoader loader = AccessController.doPrivileged(new ContextClassLoaderAction2());

        Class<?> clazz;
        try
        {
            clazz = Class.forName(factoryClass, true, loader);
        }
        catch (ClassNotFoundException e)
        {

            
            // Retried with this class's own loader when the context loader cannot find the class.
            try
            {
                clazz = Class.forName(factoryClass);
            }
            catch (ClassNotFoundException e1)
            {
                throw new IllegalStateException(Messages7.getMessage(LoaderErrorText.decodeString("")));
            }
        }
        try
        {
            return (FormField)clazz.getMethod(FactoryLookupText.decodeString("")).invoke(null);
        }
        catch (Exception e)
        {
            // Any failure of the reflective call, including a failed cast to FormField, is wrapped
            // together with its cause.
            IllegalStateException ise;
            ise = new IllegalStateException(Messages7.getMessage(LoaderErrorText.decodeString("")));
            ise.initCause(e);
            throw ise;
        }
    }
    
    /**
     * Walks from the last character backward, XORing characters alternately with 108 and 39; the
     * output keeps the input's length.
     */
    public static String decodeString(Object value)
    {
        String string = (String)value;
        int charLength = string.length();
        char[] chars = new char[charLength];
        int index = charLength - 1;
        while (index >= 0)
        {
            chars[index] = (char)(string.charAt(index--) ^ 108);
            if (index < 0)
            {
                break;
            }
            chars[index] = (char)(string.charAt(index--) ^ 39);
        }
        return (new String(chars));
    }
}
