/*
 * Decodes UTF-8 from a DecodeBuffer one sequence per decodeChar call. decodeChar reads the lead
 * byte and sorts it by its sign-extended high bits, then a routine for that length checks each
 * trailing byte and emits one char or a surrogate pair. When the buffer ends early, each routine
 * moves position back to the lead byte before calling handleUnderflow. On a bad byte it calls
 * handleMalformed with the number of bytes from the lead up to the current position.
 */
package com.spire.pdf.packages;

public class Utf8Decoder2 extends ByteStreamDecoder {

    /**
     * Bytes arrive sign-extended, so 0xE0 to 0xEF (-32 to -17) are exactly the leads that shift
     * right by four to -2.
     */
    private boolean isThreeByteLead( int lead )
    {
        return (lead >> 4) == -2;
    }

    private boolean isTwoByteLead( int lead )
    {
        // The shift matches 110xxxxx, and the mask rejects 0xC0 and 0xC1, which can only start
        // overlong forms, leaving 0xC2 to 0xDF.
        return (lead >> 5) == -2 && (lead & 0x1E) != 0;
    }

    private boolean isFourByteLead( int lead )
    {
        // Accepts 0xF0 to 0xF4; 0xF5 to 0xF7 share the 11110 prefix but fail the low-bits test.
        return (lead >> 3) == -2 && (lead & 0xF) <= 4;
    }

    private void decodeFourByte( DecodeBuffer buf, int lead )
    {
        if( buf.position > buf.limit-1 ) {
            buf.position -= 1;
            handleUnderflow( buf );
            return;
        }

        byte trail = buf.buffer[buf.position];
        if( (trail & 0xC0) != 0x80 ) {
            handleMalformed( buf, 1 );
            return;
        }

        // the code point must lie in planes 1 to 16
        int planeBits = ((lead << 6) | (trail & 0x3F)) & 0x1F0;
        // For example, F4 90 gives 0x110 and is rejected, while F0 9F gives 0x10 and passes.
        if( planeBits < 0x10 || planeBits > 0x100 ) {
            buf.position += 1;
            handleMalformed( buf, 2 );
            return;
        }

        buf.position += 1;
        if( buf.position > buf.limit-1 ) {
            buf.position -= 2;
            handleUnderflow( buf );
            return;
        }

        byte trail2 = buf.buffer[buf.position];
        if( (trail2 & 0xC0) != 0x80 ) {
            handleMalformed( buf, 2 );
            return;
        }

        buf.position += 1;
        if( buf.position > buf.limit-1 ) {
            buf.position -= 3;
            handleUnderflow( buf );
            return;
        }

        byte trail3 = buf.buffer[buf.position];
        if( (trail3 & 0xC0) != 0x80 ) {
            handleMalformed( buf, 3 );
            return;
        }

        // combines the four bytes and strips their UTF-8 marker bits
        int codePoint = (trail << 12) ^ (lead << 18) ^ (trail2 << 6) ^ (0x381F80 ^ trail3);

        // For example, F0 9F 98 80 gives 0x1F600, which is written as its high surrogate and then
        // its low surrogate before position moves past the last byte.
        emit( buf, highSurrogate( codePoint ) );
        emit( buf, lowSurrogate( codePoint ) );
        buf.position += 1;
    }

    private static boolean isMalformedThreeByte( int lead, int trail0, int trail1 )
    {
        return lead == -32 && (trail0 & 0xE0) == 0x80
            || (trail0 & 0xC0) != 0x80 || (trail1 & 0xC0) != 0x80;
    }

    private void decodeThreeByte( DecodeBuffer buf, int lead )
    {
        if( buf.position > buf.limit - 1 ) {
            buf.position -= 1;
            handleUnderflow( buf );
            return;
        }

        byte trail = buf.buffer[buf.position];
        if( (trail & 0xC0) != 0x80 ) {
            handleMalformed( buf, 1 );
            return;
        }

        // Rejects E0 followed by 80 to 9F, the overlong forms below U+0800; position first steps
        // onto that trailer, so two bytes are reported.
        if( lead == -32 && (trail & 0xE0) == 0x80 ) {
            buf.position += 1;
            handleMalformed( buf, 2 );
            return;
        }

        buf.position += 1;
        if( buf.position > buf.limit - 1 ) {
            buf.position -= 2;
            handleUnderflow( buf );
            return;
        }

        byte trail2 = buf.buffer[buf.position];
        if( (trail2 & 0xC0) != 0x80 ) {
            handleMalformed( buf, 2 );
            return;
        }

        // The constant cancels the sign extension and the marker bits of all three bytes; for
        // example, E2 82 AC traces to 0x20AC.
        char ch = (char) ((lead << 12) ^ (trail << 6) ^ trail2 ^ 0xFFFE1F80);
        // Three-byte encodings of U+D800 to U+DFFF are rejected, because those values are reserved
        // for surrogate pairs.
        if( isSurrogate( ch ) ) {
            handleMalformed( buf, 2 );
            return;
        }

        emit( buf, ch );
        buf.position += 1;
    }

    private static boolean hasInvalidThreeTrailers( int lead, int trail1, int trail2 )
    {
        return (lead & 0xC0) != 0x80 || (trail1 & 0xC0) != 0x80 || (trail2 & 0xC0) != 0x80;
    }

    private boolean isAscii( int b ) {
        // Signed byte values 0 to 127 cover exactly the single-byte range 0x00 to 0x7F.
        return b >= 0;
    }

    private void decodeAscii( DecodeBuffer buf, int lead )
    {
        emit( buf, (char) lead );
    }

    private static boolean isMalformedFourByte( int lead, int trail )
    {
        return (lead & 0x1E) == 0 || (trail & 0xC0) != 0x80;
    }

    private void decodeTwoByte( DecodeBuffer buf, int lead )
    {
        if( buf.position > buf.limit-1 ) {
            buf.position -= 1;
            handleUnderflow( buf );
            return;
        }

        byte trail = buf.buffer[buf.position];
        if( (trail & 0xC0) != 0x80 ) {
            handleMalformed( buf, 1 );
            return;
        }

        // For example, C3 A9 gives 0xE9; XOR with 0xF80 clears the marker bits and the sign bits
        // left by the shifted lead and the trail.
        int codePoint = (lead << 6) ^ trail ^ 0xF80;
        emit( buf, (char) codePoint );
        buf.position += 1;
    }

    @Override
    public void decodeChar( DecodeBuffer buf )
    {
        // Position moves past the lead before dispatch, so each routine starts at the first
        // trailing byte.
        byte lead = buf.buffer[buf.position++];
        if( isAscii( lead ) ) {
            decodeAscii( buf, lead );
        }
        else if( isTwoByteLead( lead ) ) {
            decodeTwoByte( buf, lead );
        }
        else if( isThreeByteLead( lead ) ) {
            decodeThreeByte( buf, lead );
        }
        else if( isFourByteLead( lead ) ) {
            decodeFourByte( buf, lead );
        }
        else {
            // Continuation bytes 0x80 to 0xBF and the leads 0xC0, 0xC1 and 0xF5 to 0xFF end up
            // here.
            handleMalformed( buf, 1 );
        }
    }

    @Override
    public int nextPosition( int position )
    {
        // Any non-negative position maps to the next index; a negative one raises
        // CalendarException.
        if( position < 0 )
            throw new CalendarException( EncodedStrings.decode( "" ), StringDecoderB3.decode( "" ) );

        return position + 1;
    }

    public Utf8Decoder2( ByteSource6 input )
    {
        super( input );
    }
	
}
