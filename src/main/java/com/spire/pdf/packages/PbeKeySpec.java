/*
 * Implements KeySpec as a value holder for a password, iteration count, key length and salt. The
 * salt is always wrapped in a new ByteBuffer4, and the getters return the stored values.
 */
package com.spire.pdf.packages;

import java.security.spec.KeySpec;

public class PbeKeySpec
    implements KeySpec
{
    private String password; 
    private int iterations; 
    private int keyLength; 
    private ByteBuffer4 salt; 


    public PbeKeySpec(
        String password,
        int iterations,
        int keyLength,
        ByteBuffer4     salt)
    {
        this.password = password;
        this.iterations = iterations;
        this.keyLength = keyLength;

        this.salt = new ByteBuffer4(salt);
    }



    /**
     * This overload takes keyLength before iterations, the reverse of the order in the ByteBuffer4
     * overload.
     */
    public PbeKeySpec(
        String password,
        int keyLength,
        int iterations,
        byte[]  salt)
    {
        this.password = password;
        this.iterations = iterations;
        this.keyLength = keyLength;

        this.salt = new ByteBuffer4(salt);
    }

    public String getPassword()
    {
        return password;
    }

    public int getIterations()
    {
        return iterations;
    }

    public int getKeyLength()
    {
        return keyLength;
    }

    public ByteBuffer4 getSalt()
    {
        return salt;
    }

}
