/*
 * Declares an abstract contract whose implementations report availability and completion and
 * supply an IpAddress2 result.
 */
package com.spire.pdf.packages;

public abstract class BaseMetrics
{
    public abstract boolean isAvailable();

    public abstract IpAddress2 getResult();

    public abstract boolean isComplete();
}
