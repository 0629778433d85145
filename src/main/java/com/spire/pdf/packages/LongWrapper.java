/*
 * Keeps a LongValue3 in a final field and converts it to and from a Java long. Equality and
 * hashing go through the wrapped value. Text goes through the long form, formatted under the
 * invariant culture.
 */
package com.spire.pdf.packages;

/**
 * Wraps a 64-bit value.
 */

public class LongWrapper{

    /**
     * Represents 0 (zero).
     */
    public static final LongWrapper EMPTY = new LongWrapper(LongValue3.ZERO);

    /**
     * Creates 64-bit signed integer
     * @param number the number.
     */
    public LongWrapper(long number){
        value = LongValue3.fromLong(number);
    }

    public LongWrapper(LongValue3 value){
        // A null value becomes ZERO, so this constructor never leaves the field null.
        this.value = (value == null? LongValue3.ZERO : value);
    }

    public static long longOf(LongWrapper lc)
    {
        // A null wrapper throws NullPointerException here, as it does in toLongValue.
        return lc.asLong();
    }

    public static boolean sameValue( LongWrapper num1, LongWrapper num2 ){

        // Delegates to LongValue3.equals on the two wrapped values. A null argument throws
        // NullPointerException.
        return num1.value.equals(num2.value);
    }

    /**
     * Returns wrapper of value
     * @param number the value.
     */
    public static LongWrapper of(long number){
        return new LongWrapper(number);
    }

    public static long toLongValue(LongWrapper lc){

        return lc.toLong();
    }

    public static int byteLength(){
        return 4;
    }

    public static LongWrapper wrap(LongValue3 value){
        return new LongWrapper(value);
    }

    public static LongValue3 unwrap( LongWrapper num ){
        return num.getRaw();
    }

    public static boolean differentValue( LongWrapper num1, LongWrapper num2 ){

        return !sameValue( num1, num2 );
    }

    private final LongValue3 value;

    public long toLong(){

        // The high part is shifted into the upper 32 bits and OR-ed with the low part, so high 1
        // and low 5 give 4294967301.
        return (long) value.getHigh() << 32
                | value.getLow();
    }

    public long asLong(){
        return toLong();
    }

    public LongValue3 getRaw(){

        return this.value;
    }

    @Override
    public boolean equals(Object o){

        if (o instanceof LongWrapper){
            // Only another LongWrapper can be equal; anything else, including null, gives false.
            return sameValue(this, (LongWrapper)o);
        }

        return false;
    }

    @Override
    public int hashCode(){

        if (value != null){
            return value.hashCode();
        }

        return 0;
    }

    @Override
    public String toString(){

        return LongFormatter.formatDefault(this.toLong(), CultureInfo.getCachedInvariant());
    }

    public boolean isZero()
    {
        return LongValue3.ZERO.equals(value);
    }

    public String formatAs(String format){
        return LongFormatter.format(this.toLong(),format,CultureInfo.getCachedInvariant());
    }
}
