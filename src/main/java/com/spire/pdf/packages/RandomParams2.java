/*
 * Carries a SecureRandom and an integer strength together exactly as passed to the constructor,
 * with no check on either and only getters to read them.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RandomParams2
{
    private SecureRandom random;
    private int strength;
    
    public RandomParams2(final SecureRandom random, final int strength) {
        this.random = random;
        this.strength = strength;
    }
    
    public int getStrength() {
        return this.strength;
    }
    
    public SecureRandom getRandom() {
        return this.random;
    }
}
