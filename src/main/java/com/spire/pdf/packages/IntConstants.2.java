package com.spire.pdf.packages;

public interface IntConstants
{

    int VALUE_0 = 0;

    int VALUE_4 = 4;

    int VALUE_8 = 8;

    int VALUE_12 = 12;

    int VALUE_16 = 16;

    int VALUE_20 = 20;
}
