package com.spire.pdf.packages;

/**
 * Integer mode codes and their string forms.
 */

public final class ModeCodes4 {

    public static final int MODE_ZERO= 0;
    public static final int MODE_ONE= 1;
    public static final int MODE_TWO= 2;
    public static final int MODE_THREE= 3;

    private ModeCodes4()
    {
        // Prevents ModeCodes instances
    }

    public static String modeName(int mode)
    {
        switch(mode)
        {
            case ModeCodes4.MODE_ZERO:
                return ByteLookupTable.decodeText("");
            case ModeCodes4.MODE_ONE:
                return LabelDecoder.decodeString("");
            case ModeCodes4.MODE_TWO:
                return ByteLookupTable.decodeText("");
            default:
                return LabelDecoder.decodeString("");
        }
    }
public static String decodeString(Object param) {
        // Cast parameter to string
        String encoded = (String) param;

        // Get length of encoded string
        int len = encoded.length();

        // Create character array for decoded characters
        char[] fandata = new char[len];

        // Process the string backwards
        for (int i = len - 1; i >= 0;) {
            // Get current character
            char c = encoded.charAt(i--);

            // Apply XOR deobfuscation with 0x37 and store
            fandata[i + 1] = (char) (c ^ 55);

            // Stop if we've reached the start
            if (i < 0) {
                break;
            }

            // Get next character
            c = encoded.charAt(i--);

            // Apply XOR deobfuscation with 0x3f and store
            fandata[i + 1] = (char) (c ^ 63);
        }

        // Return the decoded string
        return new String(fandata);
    }
    public static String modeLabel(int mode)
    {
        switch (mode)
        {
            case ModeCodes4.MODE_ZERO:
                return ByteLookupTable.decodeText("");
            case ModeCodes4.MODE_ONE:
                return LabelDecoder.decodeString("");
            case ModeCodes4.MODE_TWO:
                return ByteLookupTable.decodeText("");
            default:
                return LabelDecoder.decodeString("");
        }
    }


    public static int[] values()

    {

        return new int[]

                {

                        MODE_ZERO,

                        MODE_ONE,

                        MODE_TWO,

                };

    }


    public static int parseMode(String mode)
    {
        if(ByteLookupTable.decodeText("").equals(mode))
        {
            return MODE_ZERO;
        }
        else if(LabelDecoder.decodeString("").equals(mode))
        {
            return MODE_ONE;
        }
        else if(ByteLookupTable.decodeText("").equals(mode))
        {
            return MODE_TWO;
        }
        throw new IllegalArgumentException(LabelDecoder.decodeString(""));
    }


}
