/*
 * Holds eight int constants valued 1 to 8 and registers the class with Integer in a static block;
 * the private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class ImageFlags extends TypeRegistry4
{
    public static final int FLAG_1 = 0x00000001;
    public static final int FLAG_2 = 0x00000002;
    /**
     * The values are consecutive, not single bits: FLAG_3 equals FLAG_1 | FLAG_2.
     */
    public static final int FLAG_3 = 0x00000003;
    public static final int FLAG_4 = 0x00000004;
	
    public static final int FLAG_5 = 0x00000005;
  
    public static final int FLAG_6 = 0x00000006;
    
    public static final int FLAG_7 = 0x00000007;
    public static final int FLAG_8 = 0x00000008;
    static
    {
        register(new TypeRegistration(ImageFlags.class, Integer.class));
    }

    private ImageFlags()
    {
    }
}
