/*
 * UTF-7 encoding that builds a fresh encoder or decoder on every call, using the current error
 * policies. Only the encoding paths take the strict flag; the decoding paths are built from the
 * decode policy alone.
 */
package com.spire.pdf.packages;

@Marker
public class Utf7Charset extends CodePageEncoding {

    public static final int MAX_BUFFER = 65000;
    
    private boolean strict;

    public Utf7Charset() {
        this(false);
    }

    public Utf7Charset(boolean allowOptionals) {
        super(MAX_BUFFER);
        // The allowOptionals argument is stored as strict.
        strict = allowOptionals;
        webNameOverride = "utf-7";
        displayName = "Unicode (UTF-7)";
        description = "utf-7";
        browserSafe = true;
        mailSafe = true;
        canonicalName = "utf-7";
        bytesPerChar = 1200;
        setDecodeErrorPolicy(new ErrorPolicy(null));
    }

    @Override
    public Decoder2 asStreamDecoder() {
        return new Utf7StreamDecoder(strict, getEncodeErrorPolicy(), null);
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charLimit, byte[] output, int outputOffset) {
        return new Utf7Encoder(strict, getEncodeErrorPolicy())
            .encodeInto(chars, charIndex, charLimit, output, outputOffset);
    }

    @Override
    public int maxCharsForBytes(int byteCount) {
        if (byteCount < 0) {

            throw new CalendarException(StringDecoderH.decodeString(""),
                StringXorDecoder.decode(""));
            
        }
        
        // Zero bytes still reserve one char; otherwise the bound equals the byte count, so 10
        // bytes give 10.
        return (byteCount == 0 ? 1 : byteCount);
    }

    @Override
    public int maxBytesForChars(int charCount) {
        if (charCount < 0) {

            throw new CalendarException(StringDecoderH.decodeString(""),
                StringXorDecoder.decode(""));
        }
        // The bound is three bytes per char plus two, so 10 chars give 32 bytes.
        return charCount * 3 + 2;
    }

    @Override
    public boolean equals(Object obj) {
        Utf7Charset other = obj instanceof Utf7Charset ? (Utf7Charset) obj : null;
        // Two instances are equal only if the strict flags and both error policies match.
        return (other != null && strict == other.strict
            && getEncodeErrorPolicy().equals(other.getEncodeErrorPolicy())
            && getDecodeErrorPolicy().equals(other.getDecodeErrorPolicy()));
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Strict instances negate the base hash, so a strict instance and a non-strict one whose
        // base hashes match get opposite values.
        return (strict ? -hash : hash);
    }


    @Override
    public int decodeInto(byte[] input, int inputOffset, int inputLimit, char[] output, int outputOffset) {
        return new WrapperStream(getDecodeErrorPolicy())
            .decodeInto(input, inputOffset, inputLimit, output, outputOffset);
    }

    @Override
    public int countBytes(char[] chars, int charOffset, int charLimit) {
        return new Utf7Encoder(strict, getEncodeErrorPolicy()).countBytes(chars, charOffset, charLimit);
    }
    
    @Override
    public int countChars(byte[] bytes, int byteOffset, int byteLimit) {
        return new WrapperStream(getDecodeErrorPolicy()).countChars(bytes, byteOffset, byteLimit);
    }

    @Override
    public ByteCharDecoder asEncoderStream() {
        return new InputSourceAdapter(getDecodeErrorPolicy(), null);
    }
}
