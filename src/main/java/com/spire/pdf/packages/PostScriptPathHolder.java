/*
 * Owns one path segment collection, created at construction and returned as the same instance on
 * every call, so segments added by any caller are seen by all. A static decodeString helper turns
 * an encoded string back into text by position-based XOR.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.postscript.path.PathSegmentCollection;

public class PostScriptPathHolder {

    /**
     * All drawn paths.
     */
    private PathSegmentCollection pathSegments;

    /**
     * Initializes a new instance of the<see cref="T:com.spire.pdf.packages.PostScriptPathHolder"/> class.
     */
    public PostScriptPathHolder()
    {
        // Created here and never replaced, so getPathSegments never returns null.
        this.pathSegments = new PathSegmentCollection();
    }

    /**
     *Gets the path segments.
     *
     *@return The path segments.
     */
    public PathSegmentCollection getPathSegments()
    {
        return this.pathSegments;
    }

    public static String decodeString(Object encrypted)
    {
        String text = (String) encrypted;
        int n1 = text.length();
        char[] chars = new char[n1];
        int n = n1 - 1;
        // Walks from the last character to the first, XORing characters alternately with 'Y' and
        // '.'. With three characters, index 2 uses 'Y', index 1 uses '.' and index 0 uses 'Y'.
        while ( n >= 0)
        {
            char ch = (char) (text.charAt(n));
            chars[n--] = (char) (ch ^ 'Y');
            if ( n < 0)
                break;
            char ch2 = (char) (text.charAt(n));
            chars[n--] = (char) (ch2 ^ '.');
        }
        return new String(chars);
    }
}
