/*
 * Builds a CodecFilter around a new KFa instance and adds nothing else.
 */
package com.spire.pdf.packages;

public class DefaultEncoder extends CodecFilter
{
    public DefaultEncoder()
    {
        super(new KFa());
    }
}
