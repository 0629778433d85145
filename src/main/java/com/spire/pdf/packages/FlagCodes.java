/*
 * Integer code constants that are registered with TypeRegistry4 through a ValueTable when the
 * class loads, plus a mapping that swaps codes 1 and 2.
 */
package com.spire.pdf.packages;

public final class FlagCodes {
    static {
        TypeRegistry4.register(new ValueTable(FlagCodes.class,Integer.class));
    }

    public static final  int CODE_ZERO = 0;
    public static final  int CODE_ONE =1;
    public static final int  CODE_TWO= 2;
    public static final int CODE_THREE =3;
    public static final  int CODE_SIXTEEN= 16;
    public static final   int CODE_SEVENTEEN= 17;
    public static final   int CODE_EIGHTEEN = 18;
    public static final  int CODE_NINETEEN =19;
    public static final  int CODE_TWENTY = 20;
    public static final  int MASK_LOW = 0xFF;
    public static final int MASK_HIGH = 0xF0;

    /**
     * Maps 1 and 17 to 2, 2 and 18 to 1, and every other code to 0.
     *
     * @param dir int
     * @return int - the mapped code
     */
    public static int invertDirection(int dir)
    {
        int retDir = 0;
        // The result drops the offset of 16: for example, 18 gives 1, not 17. Codes 0, 3, 16, 19
        // and 20 all fall through to 0.
        switch (dir)
        {
            case 1:
            case 17:
                retDir = 2;
                break;
            case 2:
            case 18:
                retDir = 1;
        }
        return retDir;
    }

}
