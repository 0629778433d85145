/*
 * Holds two DsaPrivateKey2 values and an optional KeyFactoryInput as one CipherParameters2 object;
 * the constructor stores them as given and each getter returns its field.
 */
package com.spire.pdf.packages;

public class BindingPair
        implements CipherParameters2
{
    private DsaPrivateKey2 first;
    private DsaPrivateKey2 second;
    private KeyFactoryInput extra;

    public BindingPair(DsaPrivateKey2 staffRef, DsaPrivateKey2 value)
    {
        // Passes a null extra input, so getExtra returns null for pairs built this way.
        this(staffRef, value, null);
    }

    public BindingPair(DsaPrivateKey2 staffRef, DsaPrivateKey2 value, KeyFactoryInput additional)
    {
        this.first = staffRef;
        this.second = value;
        this.extra = additional;
    }

    public DsaPrivateKey2 getSecond()
    {
        return second;
    }

    public DsaPrivateKey2 getFirst()
    {
        return first;
    }

    public KeyFactoryInput getExtra()
    {
        return extra;
    }
}
