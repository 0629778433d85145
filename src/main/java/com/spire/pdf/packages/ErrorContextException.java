/*
 * A runtime exception that keeps a resource name, extra details, a locale and a class loader
 * beside its message. getFullMessage builds a longer description from these once and caches it,
 * and adds each search URL when the loader is a URLClassLoader. decodeLiteral is a static helper
 * that restores a stored string by XOR on each character.
 */
package com.spire.pdf.packages;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;

public class ErrorContextException extends RuntimeException
{
    /**
     * Walks the string from its last character to its first and XORs the characters with 0x44 and
     * 0x4d in turn. The break inside the loop ends odd-length strings after index 0.
     */
    public static String decodeLiteral(Object y)
    {
        //runtime encoded string
        String x = (String)y;
        char[] d = new char[x.length()];
        for (int i = d.length - 1; i >= 0;)
        {
            char c = x.charAt(i);
            d[i--] = (char) (c ^ 0x44);
            if(i < 0) break;
            c = x.charAt(i);
            d[i--] = (char) (c ^ 0x4d);
        }

        return new String(d);
    }


    public final String resourceName;
    public final String details;
    public final Locale locale;
    public final ClassLoader classLoader;
    /**
     * Built lazily by getFullMessage and then reused. The fields it is built from are final, so
     * the cached text stays in step with them.
     */
    private String cachedMessage;

    public ErrorContextException(String message, String resourceName, String details, Locale locale, ClassLoader classLoader)
    {
        super(message);
        this.resourceName = resourceName;
        this.details = details;
        this.locale = locale;
        this.classLoader = classLoader;
    }

    public ErrorContextException(String message, Throwable cause, String resourceName, String details, Locale locale, ClassLoader classLoader)
    {
        super(message, cause);
        this.resourceName = resourceName;
        this.details = details;
        this.locale = locale;
        this.classLoader = classLoader;
    }

    public String getDetails()
    {
        return details;
    }

    public Locale getLocale()
    {
        return locale;
    }

    public String getFullMessage()
    {
        // Only the first call builds the text; later calls return the same string.
        if(cachedMessage == null)
        {
            cachedMessage = MessageStrings.decodeString("") + details +
                LoaderStrings.decodeString("") + resourceName + MessageStrings.decodeString("")+ locale + "";
            // Any other loader type, null included, adds nothing about search paths.
            if(classLoader instanceof URLClassLoader)
            {
                URL[] urls = ((URLClassLoader) classLoader).getURLs();
                int i = 0;
                cachedMessage += LoaderStrings.decodeString("");
                // Each URL is followed by one space, so two URLs give "a b " with a trailing
                // space; an empty URL array adds only the label.
                do
                {
                    if(i == urls.length) break;
                    cachedMessage += String.valueOf(urls[i++]) + " ";
                } while (true);
            }
        }

        return cachedMessage;
    }

    public String getResourceName()
    {
        return resourceName;
    }

    public ClassLoader getClassLoader()
    {
        return classLoader;
    }
}
