/*
 * Pairs an integer code with a name and a flag word. Two keys are equal exactly when their codes
 * match, because equals compares hashCode and hashCode is the code; names and flags are ignored.
 */
package com.spire.pdf.packages;

public class TokenKey {

    private int code;
    private String name;
    private int flags;

    public TokenKey(int code, String name, boolean isSop) {
        this.code = code;
        this.name = name;
        // Only two flag values occur: 66 when isSop is true, otherwise 0.
        this.flags = isSop ? 66 : 0;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public boolean equals(Object ob) {
        boolean isEqual = false;
        TokenKey other = TypeUtil.castIfInstance(ob, TokenKey.class);
        if (other==null) {
            isEqual = false;
        } else {
            isEqual = hashCode() == other.hashCode();
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return getCode();
    }

    public int getFlags() {
        return this.flags;
    }

    public String getName() {
        return this.name;
    }
}
