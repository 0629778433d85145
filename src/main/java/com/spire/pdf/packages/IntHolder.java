package com.spire.pdf.packages;

public class IntHolder   
{

    public int value;

    public IntHolder(int i)
    {
        value = i;
    }
}
