package com.spire.pdf.packages;

/**
 * The decoding policy of UTF-7: a byte that does not decode is put back as the character of
 * the same value. Given a replacement text instead, it puts that text in place of each run of
 * such bytes.
 */
public class ErrorPolicy extends ByteSource6 {
    private final String replacement;

    public ErrorPolicy(String replacement) {
        this.replacement = replacement;
    }

    @Override
    public int getOrdinal() {
        return replacement == null ? 1 : replacement.length();
    }

    @Override
    public ByteSource3 createVisitor() {
        return new ByteSource3() {
            private char[] pending = new char[0];
            private int position = -1;

            @Override
            public boolean fillBuffer(byte[] bytes, int index) {
                if (replacement == null) {
                    // a zero byte has no character to stand for it
                    pending = (bytes[0] & 0xff) == 0 ? new char[0] : new char[] {(char) (bytes[0] & 0xff)};
                } else {
                    pending = replacement.toCharArray();
                }
                position = 0;
                return pending.length > 0;
            }

            @Override
            public char readChar() {
                if (position < 0 || position >= pending.length) {
                    return 0;
                }
                return pending[position++];
            }

            @Override
            public boolean isEndOfStream() {
                if (position > 0) {
                    position--;
                    return true;
                }
                return false;
            }

            @Override
            public int readUnsigned() {
                return position < 0 ? 0 : pending.length - position;
            }

            @Override
            public void reset() {
                position = -1;
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ErrorPolicy)) {
            return false;
        }
        String other = ((ErrorPolicy) obj).replacement;
        return replacement == null ? other == null : replacement.equals(other);
    }

    @Override
    public int hashCode() {
        return replacement == null ? 0 : replacement.hashCode();
    }
}
