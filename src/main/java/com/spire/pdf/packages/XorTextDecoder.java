package com.spire.pdf.packages;

/**
 * Utility class for XOR-based string decoding
 * Uses bitwise XOR operations with specific values to transform characters
 */
public final class XorTextDecoder {

    /**
     * Decodes strings encoded with XOR operations
     * 
     * @param encodedValue The input string to be decoded
     * @return The decoded string
     */
    public static String decode(Object encodedValue) {
        // Convert input to a character array for manipulation
        String input = (String) encodedValue;
        int length = input.length();
        char[] result = new char[length];
        
        int currentIndex = length - 1; // Start from the last character

        // Process the string in reverse order (from end to beginning)
        while (currentIndex >= 0) {
            // Get the current character to decode
            char cipherChar = input.charAt(currentIndex);
            int position = currentIndex;
            currentIndex--;

            // First XOR operation with 0x3B
            result[position] = (char)(cipherChar ^ 0x3B);

            // Early exit if we've processed all characters
            if (currentIndex < 0) {
                break;
            }

            // Get the preceding character
            cipherChar = input.charAt(currentIndex);
            position = currentIndex;
            currentIndex--;

            // Second XOR operation with 0x1A
            result[position] = (char)(cipherChar ^ 0x1A);
        }
        
        // Convert the processed character array back to a string
        return new String(result);
    }

    // Private constructor prevents instantiation
    private XorTextDecoder() {
        // Empty constructor to ensure class cannot be instantiated
    }
}
