package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.security.PdfSecurity;

import java.util.ArrayList;

/**
 * A PDF string object.
 */
public class PdfString implements PdfObject3, OwnedObject {

    /**
     * Hex string delimiters
     */
    public static final String HEX_DELIMITERS = "<>"; //$NON-NLS-1$

    /**
     * string delimiters
     */
    public static final String LITERAL_DELIMITERS = "()"; //$NON-NLS-1$

    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    /**
     * The text.
     */
    private String text;

    /**
     * The bytes.
     */
    private byte[] bytes;

    /**
     * The index.
     */
    private int index;

    /**
     * Mark object.
     */
    private boolean marked;

    /**
     * The encoding.
     */
    private StringEncoding encoding;

    /**
     * The parsed.
     */
    private boolean parsed = false;

    /**
     * The "raw" flag.
     */
    private boolean raw;

    /**
     * The parent.
     */
    private ObjectStatus parent;

    /**
     * The decrypted.
     */
    private boolean decrypted = false;


          /**
     * Initializes a new instance of the PdfString class.
     */
    public PdfString() {
    }

    /**
     * Initializes a new instance of the PdfString class.
     * 
     * @param value The value.
     */
    public PdfString(String value) {
        if (value == null) throw new NullPointerException("value");

        if (value.length() > 0 && value.charAt(0) == '\ufeff') {
            this.text = value.substring(1);
        } else {
            this.text = value;
            this.bytes = toLatin1Bytes(value);
        }
    }

    /**
     * Initializes a new instance of the PdfString class.
     * 
     * @param value   The value.
     * @param encoded true to keep the value as text; false to parse it as hex digits
     */
    public PdfString(String value, boolean encoded) {
        if (value == null) throw new NullPointerException("value");

        if (!encoded && !StringUtils2.equalsNullSafe(value, EMPTY_STRING)) {
            this.bytes = this.parseHex(value);

            if (this.bytes.length != 0) {
                if (this.bytes.length > 1 && (this.bytes[0] & 0xFF) == 0xFE && (this.bytes[1] & 0xFF) == 0xFF) {
                    // UTF-16BE byte order mark
                    this.text = CodePageEncoding.utf16BE().decodeRangeToString(this.bytes, 2, this.bytes.length - 2);
                } else {
                    this.text = fromLatin1(this.bytes);
                    this.setEncoding(StringEncoding.PDF_DOC_ENCODING);
                }
            } else {
                this.text = value;
            }
        } else {
            this.text = value;
        }

        this.parsed = true;
    }

    /**
     * Initializes a new instance of the PdfString class.
     * 
     * @param value The value.
     */
    public PdfString(byte[] value) {
        if (value == null) throw new NullPointerException("value");
        this.bytes = value;

        if (this.bytes != null && this.bytes.length > 2 && (this.bytes[0] & 0xFF) == 0xFE
                && (this.bytes[1] & 0xFF) == 0xFF) {
            this.text = CodePageEncoding.utf16BE().decodeRangeToString(this.bytes, 2, this.bytes.length - 2);
        } else {
            this.text = fromLatin1(this.bytes);
        }

        this.parsed = true;
    }

    /**
     * Creates an instance of PdfString based on the plain text.
     * 
     * @param value the input string
     * @return initialized PdfString
     * @throws NullPointerException if input string is null
     */
    public static PdfString fromText(String value) {
        if (value == null) throw new NullPointerException(FontUtils.decode(""));

        return new PdfString(value);
    }

    /**
     * Encrypts specified data.
     * 
     * @param data the data.
     * @param doc  the PdfDocument
     * @return the encrypted data.
     * @throws NullPointerException when data is null.
     */
    private byte[] encrypt(byte[] data, PdfDocumentBase doc) {
        if (data == null) throw new NullPointerException("data");

        PdfSecurity security = doc == null ? null : TypeUtil.tryCast(doc.getSecurity(), PdfSecurity.class);
        if (security != null && security.isEncrypted()) {
            // get object number from document
            long objectNumber = doc.getObjectStore().primary;

            // escape reserved bytes
            data = escapeBytes(security.getHandler().encryptObjectData(objectNumber, data, true));
        }

        return data;
    }

    /**
     * Unescapes literal bytes.
     * 
     * @param s the string.
     * @return the unescaped bytes.
     */
    public static byte[] unescapeLiteral(String s) {
        List buffer = new List();

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            if (c == '\\') {
                if (i + 1 < s.length()) {
                    c = s.charAt(i + 1);

                    // accept all known escapes; keep the backslash otherwise
                    if (c == 'f') {
                        i++;
                        buffer.add(Byte.valueOf((byte) 0xC));
                    } else if (c == 'r') {
                        i++;
                        buffer.add(Byte.valueOf((byte) 0xD));
                    } else if (c == 'n') {
                        i++;
                        buffer.add(Byte.valueOf((byte) 0xA));
                    } else if (c == 't') {
                        i++;
                        buffer.add(Byte.valueOf((byte) 0x9));
                    } else if (c == 'b') {
                        i++;
                        buffer.add(Byte.valueOf((byte) 0x8));
                    } else if (c == '\\') {
                        i++;
                        buffer.add(Byte.valueOf((byte) 0x5C));
                    } else if (c == '(') {
                        i++;
                        buffer.add(Byte.valueOf((byte) '('));
                    } else if (c == ')') {
                        i++;
                        buffer.add(Byte.valueOf((byte) ')'));
                    } else if (c == '\r' || c == '\n') {
                        i++;
                        // a carriage return and line feed are one end of line (ISO 32000-1 7.2.3)
                        if (c == '\r' && i + 1 < s.length() && s.charAt(i + 1) == '\n') {
                            i++;
                        }
                    } else if (c >= '0' && c <= '7') {
                        // one, two or three octal digits (ISO 32000-1 7.3.4.2)
                        int code = 0;
                        for (int digits = 0; digits < 3 && i + 1 < s.length() && s.charAt(i + 1) >= '0' && s.charAt(i + 1) <= '7'; digits++) {
                            code = code * 8 + (s.charAt(++i) - '0');
                        }
                        buffer.add(Byte.valueOf((byte) code));
                    } else {
                        buffer.add(Byte.valueOf((byte) '\\'));
                    }
                } else {
                    buffer.add(Byte.valueOf((byte) '\\'));
                }
            } else {
                buffer.add(Byte.valueOf((byte) c));
            }
        }
        return ArrayUtil5.toPrimitive((Byte[])buffer.toArray(new Byte[0]), null);
    }

    /**
     * Encodes a string as UTF-16BE.
     * 
     * @param s    the string.
     * @param bom  Whether to write the BOM.
     * @return the encoded string.
     * @throws NullPointerException when string is null.
     */
    public static byte[] encodeText(String s, boolean bom) {
        if (s == null) throw new NullPointerException("value");

        byte[] preamble = null;
        int offset = 0;

        // start with the total number of bytes
        int byteCount = CodePageEncoding.utf16BE().countBytesOfString(s);

        if (bom) {
            preamble = CodePageEncoding.utf16BE().createPreamble();
            offset = preamble.length;
            byteCount += offset;
        }

        byte[] data = new byte[byteCount];
        if (bom)
            System.arraycopy(preamble, 0, data, 0, preamble.length);

        // encode the whole string
        CodePageEncoding.utf16BE().encodeStringRange(s, 0, s.length(), data, offset);

        return data;
    }

    /**
     * Escapes bytes.
     * 
     * @param data the data.
     * @return the escaped bytes.
     * @throws NullPointerException when data is null.
     */
    public static byte[] escapeBytes(byte[] data) {
        if (data == null) throw new NullPointerException("data");

        ByteArrayStream buffer = new ByteArrayStream();
        try {

            for (byte b : data) {
                switch (b) {
                    case '\r':
                        // escape CR as \r
                        buffer.writeByte((byte) '\\');
                        buffer.writeByte((byte) 'r');
                        break;

                    case '(':
                    case ')':
                        // escape the bytes in strings
                        buffer.writeByte((byte) '\\');
                        buffer.writeByte(b);
                        break;

                    case '>':
                    case '\\':
                        buffer.writeByte((byte) '\\');
                        buffer.writeByte(b);
                        break;

                    default:
                        buffer.writeByte(b);
                        break;

                }
            }

            return PdfStream.readRawStream(buffer);
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }
    }

    /**
     * Converts a string to Latin-1 byte array.
     * 
     * @param s the string.
     * @return the byte array.
     * @throws NullPointerException when string is null.
     */
    private static byte[] toLatin1Bytes(String s) {
        if (s == null) throw new NullPointerException("value");

        byte[] stream = new byte[s.length()];

        for (int i = 0, l = s.length(); i < l; i++) {
            stream[i] = (byte) s.charAt(i);
        }

        return stream;
    }

    /**
     * get specified string contain non-ascii.
     * 
     * @param text input string
     * @return specified string contain non-ascii
     * @throws NullPointerException if input string is null
     */
    public static boolean hasNonAscii(String text) {
        if (text == null) throw new NullPointerException("value");

        // non-ASCII text takes more bytes in UTF-8 than it has characters
        return CodePageEncoding.utf8Bom().countBytesOfString(text) != text.length();
    }

    /**
     * Encodes a string.
     * 
     * @return the encoded string.
     */
    private byte[] encodeValue() {
        boolean nonAscii = !this.isRaw() && hasNonAscii(this.text);

        boolean u = false;
        if (this.getEncoding() == StringEncoding.Unicode) {
            u = true;
        } else if (this.getEncoding() != StringEncoding.PDF_DOC_ENCODING) {
            u = nonAscii;
        }

        return this.encodeWith(u);
    }

    /**
     * Encodes a string.
     * 
     * @return the encoded string.
     */
    private byte[] encodeRaw() {
        boolean nonAscii = !this.isRaw() && hasNonAscii(this.text);

        boolean u = false;
        if (this.getEncoding() == StringEncoding.Unicode) {
            u = true;
        } else if (this.getEncoding() != StringEncoding.PDF_DOC_ENCODING) {
            u = nonAscii;
        }

        return this.encodeHex(u);
    }

    /**
     * Converts latin-1 bytes to a string.
     * 
     * @param bytes The bytes.
     * @param count the number of element to convert.
     * @return the string.
     * @throws IllegalArgumentException when count is bigger than the length of bytes.
     * @throws NullPointerException     when bytes is null.
     */
    public static String fromLatin1Bytes(byte[] bytes, int count) {
        if (bytes == null) throw new NullPointerException("stream");

        if (count > bytes.length) throw new IllegalArgumentException(FontUtils.decode(""));

        char[] chars = new char[count];

        for (int i = 0; i < count; i++) {
            chars[i] = (char) (bytes[i] & 0xFF);
        }
        return new String(chars);
    }

    /**
     * Compares the raw bytes.
     * 
     * @param a first string.
     * @param b second string.
     * @return numerical value representing their relationship.
     */
    public static int compareBytes(PdfString a, PdfString b) {
      byte[] a1 = a.getBytes();
      byte[] b1 = b.getBytes();

      int min = Math.min(a1.length, b1.length);
      int result = 0;

      for (int i = 0, d = 0; i < min; i++, d++) {
          result = (a1[d] & 0xFF) - (b1[d] & 0xFF);
          if (result != 0) {
              break;
          }
      }

      if (result == 0) {
          result = a1.length - b1.length;
      }

      return result;
    }

    /**
     * Converts a string to a byte array.
     * 
     * @param s the string.
     * @return the byte array.
     */
    public static byte[] toByteArray(String s) {
        return PdfString.toLatin1Bytes(s);
    }

    /**
     * Converts latin-1 bytes to a string.
     * 
     * @param bytes The bytes.
     * @return the string.
     * @throws NullPointerException when bytes is null.
     */
    public static String fromLatin1(byte[] bytes) {
        if (bytes == null) throw new NullPointerException("stream");

        return fromLatin1Bytes(bytes, bytes.length);
    }

    /**
     * Encode string.
     * 
     * @param u Whether to encode as Unicode.
     * @return return the string encoded.
     */
    private byte[] encodeWith(boolean u) {
        byte[] stream = null;
        if (this.getEncoding() == StringEncoding.UNICODE_BOM) {
            stream = toUnicodeBytes(this.text, this.isRaw() ? false : true);
        } else {
            if (u) {
              // unicode (default)
              stream = encodeText(this.text, this.isRaw() ? false : true);
            } else {
              stream = toLatin1Bytes(this.text);
            }
        }
        return stream;
    }

    /**
     * Unescape byte string.
     * 
     * @param results The text to unescape; receives the result.
     * @param table   the encoding.
     */
    private void unescapeBytes(String[] results, CodePageEncoding table) {
        byte[] byteString = toByteArray(results[0].substring(2));
        for (int i = 0; i < byteString.length - 1; i++) {
            if (byteString[i] == '\\') {
                if (byteString[i + 1] == '(' || byteString[i + 1] == ')' || byteString[i + 1] == '\r'
                        || byteString[i + 1] == '>' || byteString[i + 1] == '\\') {
                    for (int m = i; m < byteString.length - 1; m++) {
                        byteString[m] = byteString[m + 1];
                    }
                    byte[] temp = new byte[byteString.length - 1];
                    System.arraycopy(byteString, 0, temp, 0, byteString.length - 1);
                    byteString = temp;
                    i--;
                }
            }
        }
        results[0] = table.decodeRangeToString(byteString, 0, byteString.length);
    }

    /**
     * Formats a date time in universal time.
     * @param dt The date time value.
     * @return The formatted date time.
     */
    public static String formatDate(DateTime dt){
        DateTime utcDate = dt.toUniversalTime();

        return utcDate.toString(MessageResources.decode(""));
    }

    /**
     * Bytes to hex string.
     * 
     * @param bytes The bytes.
     * @return the hex string.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) return EMPTY_STRING;

        StringBuilder sb = new StringBuilder();
        for (Byte b : bytes) {
            StrBuilder.appendFormatTo(sb, "", b);
        }

        return sb.toString();
    }

    /**
     * Packs hexadecimal nibbles.
     * 
     * @param digits the hexadecimal digits.
     * @return The packed digits.
     */
    private byte[] packHexNibbles(ArrayList<Byte> digits) {
        // Create a stream with the result data
        byte[] stream = new byte[(digits.size() + 1) / 2];
        int k = 0;
        byte b = 0x00;

        // Pack digits in pairs
        boolean high = true;

        for (byte d : digits) {
            if (high) {
                b = (byte) ((d & 0xFF) << 4);
                high = false;
            } else {
                b = (byte) ((b & 0xFF) | (d & 0xFF));
                stream[k++] = b;
                high = true;
            }
        }

        // Set last element if odd
        if (high == false) {
            stream[k++] = b;
        }

        return stream;
    }

    /**
     * Gets the digit value of the hex char which can be max 0xF.
     * 
     * @param hex The hex char between 0-9, a-f or A-F
     * @return the decimal value of the hex char
     */
    private byte hexDigitValue(char hex) {
        byte value = 0;

        if (hex >= '0' && hex <= '9') {
            value = (byte) (hex - '0');
        } else if (hex >= 'A' && hex <= 'F') {
            value = (byte) (hex - 'A' + 10);
        } else if (hex >= 'a' && hex <= 'f') {
            value = (byte) (hex - 'a' + 10);
        }
        return value;
    }

    /**
     * Encodes a string.
     * 
     * @param u Whether to encode as Unicode.
     * @return the encoded string.
     */
    private byte[] encodeHex(boolean u) {
        byte[] stream;

        if (u) {
            stream = encodeText(this.text, this.isRaw() ? false : true);
        } else {
            stream = unescapeLiteral(this.text);
        }

        return stream;
    }

    /**
     * Encodes a string as UTF-8 bytes.
     * 
     * @param value to convert
     * @param bom not used.
     * @return The new encoded byte array.
     * @throws NullValueException when value is null
     */
    public static byte[] toUnicodeBytes(String value, boolean bom) {
        if (value == null) throw new NullValueException("value");

        // encode as UTF-8
        byte[] data = CodePageEncoding.utf8Bom().encodeString(value);
        
        byte[] stream = new byte[data.length];

        int length = data.length;
        
        // copy array
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(data), 0, ArrayBase2.asVector(stream), 0, length);

        return stream;
    }

    /**
     * Marks PdfObject as modified.
     * 
     * @param isModified Is PdfObject modified or not.
     */
    @Override
    public void setMarked(boolean isModified) {
        marked = isModified;
    }

    /**
     * Creates a new stream and converts the hex representation to actual bytes.
     * 
     * @param text The hex string.
     * @return A byte array with the bytes in the string.
     */
    public byte[] parseHex(String text) {
      ArrayList<Byte> digits = new ArrayList<Byte>(text.length());

      // write each string char in a byte array
      for (int i = 0, l = 0; i < text.length(); i++, l++) {
          int d = text.charAt(l);

          if (d >= '0' && d <= '9') {
              d -= '0';
              digits.add((byte) d);
          } else if (d >= 'A' && d <= 'F') {
              d -= 'A';
              digits.add((byte) (d + 10));
          } else if (d >= 'a' && d <= 'f') {
              d -= 'a';
              digits.add((byte) (d + 10));
          }
        }

        // pack hexadecimal nibbles
        return this.packHexNibbles(digits);
    }

    /**
     * Writes the string, encrypted when its document is, to a sink.
     */
    @Override
    public void writeTo(PdfSink sink) {
        try {
            sink.setData(this.toEncodedBytes(sink.getDocument()));
        } catch (com.spire.ms.System.Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes encrypted object to document stream.
     * 
     * @param stream PdfSink to write
     * @throws NullPointerException if input stream is null
     */
    @Override
    public void writeEncrypted(PdfSink stream) {
        if (stream == null) throw new NullPointerException(FontUtils.decode(""));

        try {
            stream.setData(this.toEncodedBytes(stream.getDocument()));
        } catch (com.spire.ms.System.Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the parent of the object.
     * 
     * @param value The parent.
     */
    @Override
    public void setParent(ObjectStatus value) {
        parent = value;
    }

    /**
     * Sets the index.
     * 
     * @param value The index value
     */
    @Override
    public void setIndex(int value) {
        index = value;
    }

    /**
     * Sets the encoding.
     * 
     * @param value The encoding.
     */
    public void setEncoding(StringEncoding value) {
        encoding = value;
    }

    /**
     * Gets the decrypted.
     */
    @Override
    public boolean isDecrypted() {
        return decrypted;
    }

    /**
     * Decrypts the string.
     * 
     * @param handler The security handler.
     * @param objectNumber Object number.
     */
    @Override
    public void decrypt(PdfStandardSecurityHandler handler, long objectNumber) {
        if (handler == null || decrypted) {
            return;
        }

        decrypted = true;
        setText(PdfString.fromLatin1(getBytes()));
        if (getText().startsWith(FontUtils.decode(""))) {
            // skip the 10-byte prefix
            byte[] temBytes = new byte[getText().length() - 10];
            for (int i = 0; i < temBytes.length; i++) {
                temBytes[i] = getBytes()[i + 10];
            }

            StringEncoding oldEncoding = this.getEncoding();
            try {
                setText(PdfString.fromLatin1(handler.encryptObjectData(objectNumber, temBytes, false)));
            } catch (com.spire.ms.System.Exception e) {
                e.printStackTrace();
            }
            bytes = PdfString.toByteArray(getText());
            setEncoding(oldEncoding);
        } else {
            String decryptedTextByte = null;
            try {
                decryptedTextByte = PdfString.fromLatin1(handler.encryptObjectData(objectNumber, getBytes(), false));
            } catch (com.spire.ms.System.Exception e) {
                e.printStackTrace();
            }
            if (!StringUtils2.equalsNullSafe(decryptedTextByte, EMPTY_STRING) && !StringUtils2.equalsNullSafe(getText(), EMPTY_STRING)) {
                StringEncoding oldEncoding = this.getEncoding();
                setText(decryptedTextByte);
                setEncoding(oldEncoding);
            }
        }

        // detect BOM
        String bom16LE = PdfString.fromLatin1(CodePageEncoding.utf16LE().createPreamble());
        String bom16BE = PdfString.fromLatin1(CodePageEncoding.utf16BE().createPreamble());
        if (getText().length() > 1) {
            if (getText().substring(0, 2).equals(bom16LE)) {
                String[] results = new String[] { text };
                unescapeBytes(results, CodePageEncoding.utf16LE());
                text = results[0];
            } else if (getText().substring(0, 2).equals(bom16BE)) {
                String[] results = new String[] { text };
                unescapeBytes(results, CodePageEncoding.utf16BE());
                text = results[0];
            }
        }
    }

    /**
     * Sets the "raw" flag (if applicable).
     * 
     * @param value It is "raw" when value is true.
     */
    public void setRaw(boolean value) {
        if (!parsed) {
            raw = value;
        }
    }

    /**
     * Not supported for strings.
     * 
     * @throws PdfException2 always
     */
    @Override
    public boolean isReference() {
        throw new PdfException2(MessageResources.decode(""));
    }

    /**
     * Gets parsed flag.
     */
    public boolean isParsed() {
        return parsed;
    }

    public byte[] getBytes() {
        if (bytes == null) {
            bytes = encodeValue();
        }
        return bytes;
    }

    /**
     * Gets the "raw" flag.
     * 
     * @return It is "raw" when value is true.
     */
    public boolean isRaw() {
        return raw;
    }

    /**
     * Gets the decoded text.
     * 
     * @return the decoded text
     */
    public String getDecodedText() {
        String result = EMPTY_STRING;

        if (StringUtils2.isNullOrEmpty(result)) {
            // UTF-16BE text with a byte order mark
            if (getText().length() >= 2 && getText().charAt(0) == 0xFE && getText().charAt(1) == 0xFF
                    && this.getEncoding() == StringEncoding.Unicode) {
                byte[] temBytes = new byte[getText().length() - 2];
                for (int i = 0; i < getText().length() - 2; i++) {
                    temBytes[i] = (byte) getText().charAt(i + 2);
                }
                result = CodePageEncoding.utf16BE().decodeString(temBytes);
            } else if (this.getEncoding() == StringEncoding.PDF_DOC_ENCODING) {
                CodeTableRegistry.getTable(EncodingType.PDF_DOC_ENCODING).toEncodedString(this.getText(),
                        this.isParsed());
                result = EMPTY_STRING;
            } else {
                result = this.getText();
            }
        }

        return result;
    }

    /**
     * Gets the raw bytes of this string.
     * 
     * @return The raw bytes.
     */
    public byte[] getRawBytes() {
        return this.encodeRaw();
    }

    /**
     * Gets the bytes of this string with its delimiters, encrypted when the document is.
     * 
     * @param doc the document, or null.
     * @return The byte array.
     */
    public byte[] toEncodedBytes(PdfDocumentBase doc) {
        byte[] stream = null; 

        byte[] byteString = null;

        if (!this.isParsed()) {
            byte[] originalByteString = null;

            // encodes the current value
            byteString = this.encodeValue();

            PdfSecurity security = doc == null ? null : TypeUtil.tryCast(doc.getSecurity(), PdfSecurity.class);
            if (security != null && security.isEncrypted()) {
                if (text.startsWith(FontUtils.decode(""))) {
                    text = text.replace(MessageResources.decode(""), "");

                    byteString = getRawBytes();
                }
            } else {
                StringBuilder output = new StringBuilder();

                // the first 10 bytes as text
                if (byteString.length > 10) {
                    for (int i = 0; i < 10; i++) {
                        output.append(DataConverter.unsignedByteToChar(Byte.valueOf(byteString[i])));
                    }
                }

                if (MessageResources.decode("").equals(output.toString())) {
                    byte[] temBytes = new byte[byteString.length - 10];
                    for (int i = 0; i < byteString.length - 10; i++) {
                        temBytes[i] = byteString[i + 10];
                    }
                    originalByteString = new byte[byteString.length - 10];
                    byteString = temBytes;
                } else {
                    byteString = escapeBytes(byteString);
                }
            }
        } else {
            // parsed strings are written in hex form
            if (bytes == null) {
                byteString = toLatin1Bytes(this.getText());
            } else {
                byteString = toLatin1Bytes(bytesToHex(bytes));
            }
        }

        ByteArrayStream write = new ByteArrayStream(byteString.length + 2);
        try {
            // choose string delimiters according to parsed/written format
            String delimiters = this.isParsed() ? HEX_DELIMITERS : LITERAL_DELIMITERS;

            // encrypt the string
            byteString = this.encrypt(byteString, doc);

            // the flag ends up telling whether the last byte is a hex digit
            boolean isHex = false;
            for (int b = 0; b < byteString.length; b++) {
                isHex = ((byteString[b] & 0xFF) >= '0' && (byteString[b] & 0xFF) <= '9')
                        || ((byteString[b] & 0xFF) >= 'A' && (byteString[b] & 0xFF) <= 'F')
                        || ((byteString[b] & 0xFF) >= 'a' && (byteString[b] & 0xFF) <= 'f');
            }

            if (this.isParsed()) {
                if (!isHex) {
                    byteString = toLatin1Bytes(bytesToHex(byteString));
                } else {
                    if (byteString.length == this.getText().length()) {
                        delimiters = LITERAL_DELIMITERS;
                    }
                }
            }

            // writes delimiter
            write.writeByte((byte) delimiters.charAt(0));
            write.write(byteString, 0, byteString.length);
            write.writeByte((byte) delimiters.charAt(1));

            stream = write.toByteArray();
        } finally {
            if (write != null) {
                write.close();
            }
        }

        return stream;
    }

    /**
     * Gets the parent of the object.
     */
    @Override
    public ObjectStatus getParent() {
        return parent;
    }


    /**
     * Gets the encoding.
     */
    public StringEncoding getEncoding() {
        return encoding;
    }

    /**
     * Gets the text.
     */
    public String getText() {
        return text;
    }

    /**
     * Gets the text, as getText does.
     */
    public String getValue() {
        return text;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }

    /**
     * Sets the text.
     */
    public void setText(String value) {
        if (!StringUtils2.equalsNullSafe(value, text)) {
            this.text = value;
            this.bytes = null;
            this.setEncoding(StringEncoding.None);
        }
    }

    /**
     * Gets whether the object is marked modified.
     * 
     * @return It is marked when value is true.
     */
    @Override
    public boolean isMarked() {
        return marked;
    }

    /**
     * Gets the index.
     * 
     * @return the index
     */
    @Override
    public int getIndex() {
        return index;
    }

    /**
     * convert this string to hex string.
     */
    public void convertToHexText() {
        if (!isParsed()) {
            setText(bytesToHex(encodeValue()));
            parsed = true;
        }
    }
}
