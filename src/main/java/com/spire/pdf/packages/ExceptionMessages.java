package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
// An instance is also the coder of a compressed font's control values (its 'cvt ' table): their
// count, then each value as its delta from the one before, one byte below 238, two bytes up to
// 2141 either way (248 to 255 up, 239 to 247 down, then the rest), else 238 and the word, as
// FontTableTransformer reads them back.
public class ExceptionMessages {
    private byte[] data = new byte[0];


    public static String decode(String value) {
        return value;
    }

    public static String decodeMessage(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decryptString(String value) {
        return value;
    }

    /** Codes the control values of the table. */
    public void load(BaseFilter table) {
        AnnotationSettings buffer = table.getBuffer();
        byte[] values = new byte[buffer.length()];
        buffer.readBytes(0, values, 0, values.length);
        int count = values.length / 2;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(2 + 2 * count);
        out.write(count >> 8);
        out.write(count & 255);
        int previous = 0;
        for (int i = 0; i < count; i++) {
            int value = (short) (((values[2 * i] & 255) << 8) | (values[2 * i + 1] & 255));
            int delta = (short) (value - previous);
            previous = value;
            if (delta >= 0 && delta < 238) {
                out.write(delta);
            } else if (delta >= 238 && delta < 9 * 238) {
                out.write(247 + delta / 238);
                out.write(delta % 238);
            } else if (delta < 0 && -delta < 9 * 238) {
                out.write(239 + -delta / 238);
                out.write(-delta % 238);
            } else {
                out.write(238);
                out.write((delta >> 8) & 255);
                out.write(delta & 255);
            }
        }
        this.data = out.toByteArray();
    }

    /** The coded control values. */
    public byte[] getData() {
        return this.data;
    }
}
