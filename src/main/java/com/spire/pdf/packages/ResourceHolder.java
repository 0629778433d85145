package com.spire.pdf.packages;

public class ResourceHolder extends GaloisFieldParameters
{
    public BlockCipher resources;
    
    public ResourceHolder()
    {
        resources = new Sha256Digest2();
    }
    
    public ResourceHolder(int m, int t)
    {
        super(m, t);
        resources = new Sha256Digest2();
    }
    
    public ResourceHolder(BlockCipher fd)
    {
        this.resources = fd;
    }
    
    public BlockCipher getResources()
    {
        return resources;
    }
    
}
