package com.spire.pdf.packages;

public class Key128Parameters extends KeyGeneratorImpl{
    public  Key128Parameters ()
    {
        super(AlgorithmNames.decode(""), 128 , new KeyGeneratorBase());
    }
}
