package com.spire.pdf.packages;

/**
 * Utility class for decoding strings using XOR cipher
 */
public final class XorStringDecoder {

    /**
     * Reverses the XOR encoding applied to string data
     * 
     * @param encodedInput The XOR-encoded string to decode
     * @return The decoded plain text string
     */
    public static String decode(Object encodedInput) {
        // Convert the input to a character array for manipulation
        String inputStr = (String) encodedInput;
        int len = inputStr.length();
        char[] decoded = new char[len];
        
        int position = len - 1; // Start from the last character (iterate backward)

        // Process string in reverse order
        while (position >= 0) {
            // Get the current encoded character
            char encodedChar = inputStr.charAt(position);
            
            // Store the character index before decrementing
            int currentPos = position--;
            
            // First XOR operation with mask 0x23 (35 in decimal)
            decoded[currentPos] = (char)(encodedChar ^ 0x23);
            
            // Check if we've reached the end
            if (position < 0) {
                break;
            }
            
            // Get the preceding character
            char nextChar = inputStr.charAt(position);
            
            // Store current position, then decrement for next character
            currentPos = position--;
            
            // Second XOR operation with mask 0x36 (54 in decimal)
            decoded[currentPos] = (char)(nextChar ^ 0x36);
        }
        
        // Convert the character array back to a string
        return new String(decoded);
    }

    private XorStringDecoder() {
        // Private constructor to prevent instantiation
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String xorReverseString(String text) {
        return text;
    }
}
