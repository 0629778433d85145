/*
 * Defines the short constants 1 to 8, cannot be instantiated, and registers ShortTags against
 * Short in TypeRegistry4 when the class is initialized.
 */
package com.spire.pdf.packages;

public final class ShortTags extends TypeRegistry4
{
    public static final short TAG_ONE = 1;
    public static final short TAG_TWO = 2;
    public static final short TAG_THREE = 3;
    public static final short TAG_FOUR = 4;
    public static final short TAG_FIVE = 5;
    public static final short TAG_SIX = 6;
    public static final short TAG_SEVEN = 7;
    public static final short TAG_EIGHT = 8;
    
    private ShortTags() {
        super();
    }
    
    static {
        // Reading a TAG_ constant does not initialize the class, since they are compile-time
        // constants, so this needs another trigger.
        TypeRegistry4.register(new TypeRegistration(ShortTags.class, Short.class));
    }
}
