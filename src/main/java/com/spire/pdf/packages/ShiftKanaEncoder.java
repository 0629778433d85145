package com.spire.pdf.packages;

/**
 * Converts Java char data to a sequence of bytes, including shift bytes
 * to switch between the base set, the prefixed alphabet modes and the
 * halfwidth kana mode (characters U+FF61 to U+FF9F).
 */

public abstract class ShiftKanaEncoder extends Decoder2
{
    // The ASCII table alphabet implementation
    private CharTable charTable = CharTable.DEFAULT;
    
    // The prefix required to shift back to the base mode
    private byte[] baseModePrefix = {};
    // The prefix required to shift to alphabet mode A
    private byte[] modeAPrefix = {};
    // The prefix required to shift to alphabet mode B
    private byte[] modeBPrefix = {};
    
    // An internal tracker for the current alphabet mode
    private int currentMode = ModeCodes6.MODE_0;
    // The mode to go back to when leaving mode 3
    private int pendingMode = ModeCodes6.MODE_0;
    
    /**
     * Encodes the alphabetic character as an array of bytes.
     *
     * @param alphabeticChar
     *      The character to encode
     * @return
     *      An array of byte encoded characters
     */
    private byte[] encodeCharBytes(char alphabeticChar)
    {
        // Grab a suitable prefix for the character (if any)
        byte prefix = charTable.bytes[((int)alphabeticChar) * 2];
        // The actual encoded byte for the character
        byte charBytes = charTable.bytes[(((int)alphabeticChar) * 2) + 1];
        
        // Return an array segment
        return (prefix != 0) ? new byte[] {prefix, charBytes} : new byte[] {charBytes};
    }
    
    /**
     * Gets the alphabet mode the current character should be encoded in.
     * 
     * @return
     *      The alphabet mode the character should be encoded in
     */
    public abstract int getCharMode();
    
    /**
     * Gets the bytes of a halfwidth kana character.
     * 
     * @return
     *      An array of bytes containing the encoded character
     */
    public abstract byte[] encodeKana(char kana);
    
    /**
     * Encodes an input char buffer into a preallocated byte buffer and
     * returns the number of bytes written.
     */
    @Override
    public int encodeInto(char[] in, int inStart, int inLength, byte[] out, int outStart, boolean flush)
    {
        // Parameter validation
        if (in == null)
        {
            throw new NullValueException(StringDecoderD.decodeString(""));
        }
        else if (out == null)
        {
            throw new NullValueException("");
        }
        else if (inStart < 0 || inStart > in.length)
        {
            throw new CalendarException(DecodeException4.decodeString(""));
        }
        else if (inLength < 0 || inLength > in.length - inStart)
        {
            throw new CalendarException(StringDecoderD.decodeString(""));
        }
        else if (outStart < 0 || outStart > out.length)
        {
            throw new CalendarException(DecodeException4.decodeString(""));
        }
        
        // The output count to return at the end of the method
        int outCount = outStart;
        
        // Convert the lastInputIndex into a static ending integer limit
        final int end = inStart + inLength;
        for (; inStart < end; ++inStart)
        {
            // Pull the current character
            char currentChar = in[inStart];
            // Declare a variable to grab the character mode from getCharMode()
            int charMode = currentMode;
            
            // The byte sequence to write to the buffer
            byte[] mode = null;

            // Check to see what kind of character we're trying to encode: ASCII or Kana
            // Kana characters are in the range (FF61 - FF9F)
            if(currentChar > 65376 && currentChar < 65440)
            {
                // Convert the current character into a byte array to write
                mode = encodeKana(currentChar);
                // Grab the current mode
                charMode = getCharMode();
                // When entering mode 3 from another mode, remember the mode to return to
                if(currentMode != ModeCodes6.MODE_3 && charMode == ModeCodes6.MODE_3)
                {
                    // Track the pending mode for switching back later
                    pendingMode = currentMode;
                }
            }
            else
            {
                // Convert the current character into a byte array to write
                mode = encodeCharBytes(currentChar);                
            }

            // If we're about to switch the alphabet mode, prepare the mode transition
            if (charMode != currentMode)
            {
                // If the current mode is mode 3, write the byte that leaves it
                if(currentMode == ModeCodes6.MODE_3)
                {
                    // Write byte 15 to leave mode 3
                    out[outCount] = 15;

                    // Proceed forth in a forward direction
                    outCount += 1;
                }

                // Switch on the target mode
                switch(charMode)
                {
                // Alphabet Mode A
                case ModeCodes6.MODE_1:
                    // Iterate through the Mode A prefix characters
                    for (byte b : modeAPrefix)
                    {
                        // Set the bytes
                        out[outCount] = b;

                        // Proceed forth in a forward direction
                        outCount += 1;
                    }
                    // Set the current mode
                    currentMode = charMode;
                    break;

                // Alphabet Mode B
                case ModeCodes6.MODE_2:
                    // Iterate through the Mode B prefix characters
                    for (byte b : modeBPrefix)
                    {
                        // Set the bytes
                        out[outCount] = b;

                        // Proceed forth in a forward direction
                        outCount += 1;
                    }
                    // Set the current mode
                    currentMode = charMode;
                    break;

                // Alphabet Mode C
                case ModeCodes6.MODE_3:
                    // Write byte 14 to enter mode 3
                    out[outCount] = 14;

                    // Proceed forth in a forward direction
                    outCount += 1;

                    // Set the current mode
                    currentMode = charMode;
                    break;
                }

                // Iterate through the bytes to write out
                for (byte b : mode)
                {
                    // Set the bytes
                    out[outCount] = b;
                    
                    // Proceed forth in a forward direction
                    outCount += 1;
                }
            }
            // A two byte character is written in mode B
            else if (mode.length == 2)
            {
                // If the current mode is mode 3, shift out of it
                if(currentMode == ModeCodes6.MODE_3)
                {
                    // Write byte 15 to leave mode 3
                    out[outCount] = 15;

                    // Set the current mode to the pending mode
                    currentMode = pendingMode;

                    // Proceed forth in a forward direction
                    outCount += 1;
                }

                // If the current mode ISN'T mode B force it to be mode B
                if(currentMode != ModeCodes6.MODE_2)
                {
                    // Iterate through the Mode B prefix characters
                    for (byte b : modeBPrefix)
                    {
                        // Set the bytes
                        out[outCount] = b;

                        // Proceed forth in a forward direction
                        outCount += 1;
                    }

                    // Set the mode to Mode B
                    currentMode = ModeCodes6.MODE_2;
                }

                // Append the mode bytes to the output
                for (byte b : mode)
                {
                    // Set the bytes
                    out[outCount] = b;

                    // Proceed forth in a forward direction
                    outCount += 1;
                }
            }
            // If 1 byte is detected simple append the byte to the output
            else if (mode.length == 1)
            {
                // If the current mode is mode 3, single shift out
                if(currentMode == ModeCodes6.MODE_3)
                {
                    // Only if the character is NOT a kana character (meaning: convert to ASCII base mode)
                    // should a shift out character be added
                    // Kana characters are in the range (FF61 - FF9F)
                    if(!(currentChar > 65376 && currentChar < 65440))
                    {
                        // Write byte 15 to leave mode 3
                        out[outCount] = 15;

                        // Set the current mode to the pending mode
                        currentMode = pendingMode;

                        // Proceed forth in a forward direction
                        outCount += 1;
                    }
                    else
                    {
                        // Append the kana byte to the output
                        out[outCount] = mode[0];
                        outCount += 1;

                        // Don't need to do any additional work
                        continue;
                    }
                }

                // If the current mode ISN'T ASCII base (EVER) force it to be ASCII base
                if(currentMode != ModeCodes6.MODE_0)
                {
                    // Iterate through the base mode prefix characters
                    for (byte b : baseModePrefix)
                    {
                        // Set the bytes
                        out[outCount] = b;

                        // Proceed forth in a forward direction
                        outCount += 1;
                    }

                    // Set the mode to ASCII base
                    currentMode = ModeCodes6.MODE_0;
                }

                // Append the byte to the output
                out[outCount] = mode[0];
                outCount += 1;
            }
        }

        // Flush mode (if requested)
        if (flush)
        {
            // If the current mode is mode 3, single shift out
            if(currentMode == ModeCodes6.MODE_3)
            {
                // Write byte 15 to leave mode 3
                out[outCount] = 15;

                // Set the current mode to the pending mode
                currentMode = pendingMode;

                // Proceed forth in a forward direction
                outCount += 1;
            }

            // If the current mode ISN'T ASCII base (EVER) force it to be ASCII base
            if(currentMode != ModeCodes6.MODE_0)
            {
                // Iterate through the base mode prefix characters
                for (byte b : baseModePrefix)
                {
                    // Set the bytes
                    out[outCount] = b;

                    // Proceed forth in a forward direction
                    outCount += 1;
                }

                // Set the mode to ASCII base
                currentMode = ModeCodes6.MODE_0;
            }
        }
        
        // Return the difference between outCount and the outStart offset
        return outCount - outStart;
    }
    

    /**
     * Resets the current AlphabeticEncoding state.
     */
    @Override
    public void reset()
    {
        super.reset();
        // Reset Alphabet Modes
        currentMode = ModeCodes6.MODE_0;
        pendingMode = ModeCodes6.MODE_0;
    }
    
    /**
     * Encodes an input char buffer into a newly allocated byte buffer
     * and returns the number of bytes written.
     */
    @Override
    public int encode(char[] in, int inStart, int inLength, boolean flush)
    {
        byte[] buffer = new byte[(inLength * 5) + 8];
        return encodeInto(in, inStart, inLength, buffer, 0, flush);
    }
}
