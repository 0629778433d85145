/*
 * Converts between chars and EUC-JP bytes by handing the work to a double-byte encoder and
 * decoder. The array methods check their arguments, size a scratch buffer from maxBytesForChars or
 * maxCharsForBytes, run encodeInto or decodeInto, then copy out only the filled part. encodeAll
 * and decodeAll pass the whole array to those range methods.
 */
package com.spire.pdf.packages;

public class EucJpCodec extends CodePageEncoding {

    public EucJpCodec(){
        super(51932);
    }

    @Override
    public Decoder2 asStreamDecoder() {
        return new DoubleByteEncoder();
    }

    @Override
    public int encodeInto(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        // A new encoder is made on every call and given true as its last argument, so nothing
        // carries over from earlier calls.
        Decoder2 decoder = asStreamDecoder();
        return decoder.getBytes(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    @Override
    public int maxCharsForBytes(int byteCount) {
        if (byteCount < 0) {
            throw new CalendarException(PublicKeyParams2.decode(""));
        }

        // One char per byte plus one spare slot, e.g. 4 bytes reserve room for 5 chars; negative
        // counts are rejected first.
        return byteCount + 1;
    }

    @Override
    public int maxBytesForChars(int charCount) {
        if (charCount < 0) {
            throw new CalendarException(ArgumentText.decode(""));
        }

        // Two bytes per char plus two spare, e.g. 3 chars reserve 8 bytes.
        return charCount * 2 + 2;
    }

    @Override
    public char[] decodeAll(byte[] bytes) {
        if(bytes == null){
            throw new NullValueException("bytes");
        }

        return decodeToChars(bytes, 0, bytes.length);
    }

    @Override
    public byte[] encodeRangeToBytes(char[] chars, int offset, int count) {
        if(chars == null){
            throw new NullValueException(PublicKeyParams2.decode(""));
        }
        // offset may equal chars.length when count is 0; count must fit in what remains, e.g.
        // length 5 with offset 2 allows count up to 3, while 4 throws.
        if(offset < 0 || offset > chars.length){
            throw new CalendarException(ArgumentText.decode(""));
        }
        if(count < 0 || count > chars.length - offset){
            throw new CalendarException(PublicKeyParams2.decode(""));
        }

        // The buffer is sized for the worst case, and the copy below keeps only the actualCount
        // bytes actually written, so the result has no unused trailing bytes.
        byte[] bytes = new byte[maxBytesForChars(count)];
        int actualCount = encodeInto(chars, offset, count, bytes, 0);


        byte[] newByte = new byte[actualCount];
        System.arraycopy(bytes, 0, newByte, 0, actualCount);

        return newByte;
    }

    @Override
    public int decodeInto(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        ByteCharDecoder decoder = asEncoderStream();
        return decoder.getChars(bytes, byteIndex, byteCount, chars, charIndex, true);
    }

    @Override
    public char[] decodeToChars(byte[] bytes, int index, int count) {
        if(bytes == null){
            throw new NullValueException("bytes");
        }
        // Same range rules as encoding, applied to the byte array.
        if(index < 0 || bytes.length < index){
            throw new CalendarException(PublicKeyParams2.decode(""));
        }
        if(count < 0 || bytes.length < index + count){
            throw new CalendarException(ArgumentText.decode(""));
        }
        // Decoded output is trimmed the same way, to the actualCount chars written.
        char[] chars = new char[maxCharsForBytes(count)];
        int actualCount = decodeInto(bytes, index, count, chars, 0);

        char[] newChars = new char[actualCount];
        System.arraycopy(chars, 0, newChars, 0, actualCount);

        return newChars;
    }

    @Override
    public int countBytes(char[] chars, int index, int count) {
        if(chars == null){
            throw new NullValueException(ArgumentText.decode(""));
        }
        if(index < 0 || index > chars.length){
            throw new CalendarException("index");
        }
        if(count < 0 || count > chars.length - index){
            throw new CalendarException(PublicKeyParams2.decode(""));
        }

        // Measures output size with a fresh encoder and produces no bytes.
        return asStreamDecoder().getByteCount(chars, index, count, true);
    }

    @Override
    public int countChars(byte[] bytes, int byteIndex, int byteCount) {
        if(bytes == null){
            throw new NullValueException("bytes");
        }
        if(byteIndex < 0 || byteIndex > bytes.length){
            throw new CalendarException("index");
        }
        if(byteCount < 0 || byteIndex + byteCount > bytes.length){
            throw  new CalendarException(ArgumentText.decode(""));
        }

        return asEncoderStream().getCharCount(bytes, byteIndex, byteCount, true);
    }

    @Override
    public ByteCharDecoder asEncoderStream() {
        // Each call builds a new decoder over the default table with the lead-byte set from
        // leadBytes.
        return new DoubleByteDecoder(CharTable.DEFAULT_TABLE, leadBytes());
    }

    // EUC-JP's lead bytes: SS2 (0x8E), SS3 (0x8F) and the JIS X 0208 rows 0xA1-0xFE
    private static boolean[] leadBytes() {
        // Indexed by unsigned byte value; 96 entries end up true, the two single bytes plus the 94
        // values from 0xA1 to 0xFE.
        boolean[] lead = new boolean[256];
        lead[0x8E] = true;
        lead[0x8F] = true;
        for (int b = 0xA1; b <= 0xFE; b++) {
            lead[b] = true;
        }
        return lead;
    }

    @Override
    public byte[] encodeAll(char[] chars) {
        if(chars == null){
            throw new NullValueException(ArgumentText.decode(""));
        }

        return encodeRangeToBytes(chars, 0, chars.length);
    }
}
