package com.spire.pdf.packages;

/**
 * Code page 20269, ISO 6937 (non-spacing accents), one byte a character: the characters of the
 * standard that take one byte, by the table below (byte to character), with the accent bytes
 * 0xC1 to 0xCF read as the combining accents they stand for. An accented letter, which the
 * standard writes as its accent byte and then its letter, is written as '?'; bytes the standard
 * leaves undefined are read as '?'.
 */
public class Ibm20269Encoding extends ByteCodec {
    private static final String TABLE =
              "\u0000\u0001\u0002\u0003\u0004\u0005\u0006\u0007\u0008\u0009\n\u000B\u000C\r\u000E\u000F"
            + "\u0010\u0011\u0012\u0013\u0014\u0015\u0016\u0017\u0018\u0019\u001A\u001B\u001C\u001D\u001E\u001F"
            + "\u0020\u0021\"\u0023\u0024\u0025\u0026\u0027\u0028\u0029\u002A\u002B\u002C\u002D\u002E\u002F"
            + "\u0030\u0031\u0032\u0033\u0034\u0035\u0036\u0037\u0038\u0039\u003A\u003B\u003C\u003D\u003E\u003F"
            + "\u0040\u0041\u0042\u0043\u0044\u0045\u0046\u0047\u0048\u0049\u004A\u004B\u004C\u004D\u004E\u004F"
            + "\u0050\u0051\u0052\u0053\u0054\u0055\u0056\u0057\u0058\u0059\u005A\u005B\\\u005D\u005E\u005F"
            + "\u0060\u0061\u0062\u0063\u0064\u0065\u0066\u0067\u0068\u0069\u006A\u006B\u006C\u006D\u006E\u006F"
            + "\u0070\u0071\u0072\u0073\u0074\u0075\u0076\u0077\u0078\u0079\u007A\u007B\u007C\u007D\u007E\u007F"
            + "\u0080\u0081\u0082\u0083\u0084\u0085\u0086\u0087\u0088\u0089\u008A\u008B\u008C\u008D\u008E\u008F"
            + "\u0090\u0091\u0092\u0093\u0094\u0095\u0096\u0097\u0098\u0099\u009A\u009B\u009C\u009D\u009E\u009F"
            + "\u00A0\u00A1\u00A2\u00A3\u0024\u00A5\u0023\u00A7\u00A4\u2018\u201C\u00AB\u2190\u2191\u2192\u2193"
            + "\u00B0\u00B1\u00B2\u00B3\u00D7\u00B5\u00B6\u00B7\u00F7\u2019\u201D\u00BB\u00BC\u00BD\u00BE\u00BF"
            + "\u003F\u0300\u0301\u0302\u0303\u0304\u0306\u0307\u0308\u003F\u030A\u0327\u003F\u030B\u0328\u030C"
            + "\u2014\u00B9\u00AE\u00A9\u2122\u266A\u00AC\u00A6\u003F\u003F\u003F\u003F\u215B\u215C\u215D\u215E"
            + "\u2126\u00C6\u00D0\u00AA\u0126\u003F\u0132\u013F\u0141\u00D8\u0152\u00BA\u00DE\u0166\u014A\u0149"
            + "\u0138\u00E6\u0111\u00F0\u0127\u0131\u0133\u0140\u0142\u00F8\u0153\u00DF\u00FE\u0167\u014B\u00AD";

    private final String table;
    private final byte unknown;
    private final java.util.HashMap<Character, Byte> reverse = new java.util.HashMap<Character, Byte>();

    public Ibm20269Encoding() {
        this(20269, TABLE, (byte) '?');
    }

    /** A one-byte code page read by its table (byte to character); unknown is the byte of '?'. */
    protected Ibm20269Encoding(int codePage, String table, byte unknown) {
        super(codePage);
        this.table = table;
        this.unknown = unknown;
        for (int b = 255; b >= 0; b--) {
            this.reverse.put(table.charAt(b), (byte) b);
        }
        this.reverse.put('?', unknown);
    }

    @Override
    public byte encodeChar(char ch) {
        Byte b = this.reverse.get(ch);
        return b == null ? this.unknown : b.byteValue();
    }

    @Override
    public char decodeByte(byte b) {
        return this.table.charAt(b & 0xFF);
    }
}
