package com.spire.pdf.packages;

/**
 * What a code page's decoder does with bytes it cannot decode: the most characters
 * it puts in their place (getOrdinal) and the buffer that hands out those
 * characters for each run of such bytes (createVisitor). The standard policy puts
 * a question mark in their place, the Unicode one the replacement character U+FFFD.
 */
public abstract class ByteSource6 {
    private static final ByteSource6 STANDARD = new Replacement("?");
    private static final ByteSource6 UNICODE = new Replacement("\uFFFD");

    /** The most characters put in place of one run of undecodable bytes. */
    public abstract int getOrdinal();

    public int getSizeFactor() {
        return getOrdinal();
    }

    /** A new buffer of the characters put in place of undecodable bytes. */
    public abstract ByteSource3 createVisitor();

    public static ByteSource6 standardDefault() {
        return STANDARD;
    }

    public static ByteSource6 unicodeDefault() {
        return UNICODE;
    }

    /** Puts a fixed string in place of each run of undecodable bytes. */
    static class Replacement extends ByteSource6 {
        private final String text;

        Replacement(String text) {
            this.text = text;
        }

        @Override
        public int getOrdinal() {
            return text.length();
        }

        @Override
        public ByteSource3 createVisitor() {
            return new ByteSource3() {
                private int position = -1;

                // steps back one character; false at the start
                @Override
                public boolean isEndOfStream() {
                    if (position > 0) {
                        position--;
                        return true;
                    }
                    return false;
                }

                // the characters left to hand out
                @Override
                public int readUnsigned() {
                    return position < 0 ? 0 : text.length() - position;
                }

                // starts handing out the replacement for the bytes; false when it is empty
                @Override
                public boolean fillBuffer(byte[] bytes, int index) {
                    position = 0;
                    return text.length() > 0;
                }

                // the next character of the replacement, 0 when it is used up
                @Override
                public char readChar() {
                    if (position < 0 || position >= text.length()) {
                        return 0;
                    }
                    return text.charAt(position++);
                }

                @Override
                public void reset() {
                    position = -1;
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Replacement && ((Replacement) obj).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }
    }
}
