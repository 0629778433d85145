/*
 * Parses an embedded Type 1 font program and turns its glyph charstrings into outline paths. The
 * constructor reads the filtered font file bytes and two length entries, finds where the encrypted
 * section starts, and hands it to initialize. initialize decrypts that section and fills
 * glyphNames, subrCount, encryptionKey, fontMatrix, subroutines and glyphData in that order; the
 * later parses read charstring bytes with the key and count set just before them. Glyph requests
 * resolve a code or name to a glyph name, and then getGlyphByName or getGlyphPath runs buildPath.
 * buildPath's interpret loop executes the charstring on the shared operand stack, transient stack
 * and nesting counter. Each built path is cached in its GlyphData and the glyph's width state in
 * glyphStates, so later requests reuse the first result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;

/**
 * Adds glyph outlines drawn from the font's own charstrings to PdfFont2. The interpreter keeps its
 * stacks in instance fields, so two glyphs interpreted at once on one instance would mix their
 * operands.
 */
public class Type1Font extends PdfFont2
{
    /**
     * Decoded bytes of the embedded font file stream; getFontProgram also passes them to the image
     * service.
     */
    private byte[] fontBytes;
    /**
     * Subroutine charstrings indexed by number; operator 10 runs them, and null or out-of-range
     * slots are skipped.
     */
    public byte[][] subroutines;
    /**
     * Key passed to tokenizer.readBytes for every subroutine and charstring; initialize sets it to
     * 4330 before those are parsed.
     */
    public int encryptionKey;
    /**
     * Count read from the decrypted section, or 4 when its entry is absent; it is passed to
     * readBytes alongside encryptionKey.
     */
    public int subrCount;
    /**
     * Maps charstring units to glyph space; it defaults to a 0.001 scale and is shifted by the
     * negated bottom of the descriptor's FontBBox.
     */
    public AffineMatrix fontMatrix;
    /**
     * Glyph name for each of the 256 byte codes, taken from the font's Encoding without the
     * leading slash; null where the encoding has no entry.
     */
    public String[] glyphNames;
    public PdfPageProperties fontHandle;
    /**
     * Width and sidebearing state recorded per glyph name when its path is first built.
     */
    public IGenericDictionary<String, GlyphState> glyphStates;
    /**
     * Charstring and cached path per glyph name, filled by parseCharStrings.
     */
    public IGenericDictionary<String, GlyphData> glyphData;
    /**
     * Operand stack for interpret; pushes past 100 entries are dropped, and pops from an empty
     * stack yield 0.
     */
    public float[] operandStack = new float[100];
    public int operandCount = 0;
    /**
     * Values handed back by the other-subroutine operator (12 16), holding at most 3; operator 12
     * 17 moves them to the operand stack, last pushed first.
     */
    public float[] transientValues = new float[3];
    public int transientCount = 0;
    /**
     * Depth of nested subroutine calls; a call that would go deeper than 10 is skipped.
     */
    public int nestingDepth = 0;

    /**
     * Returns with no glyph data when there is no descriptor or font file. Otherwise the file must
     * be a reference to a stream whose two length entries are numbers, either direct or by
     * reference.
     */
    public Type1Font(String name, PdfObject3 resources, FontDescriptor labelsMapper)
    {
        super(name, resources, labelsMapper);

        if (labelsMapper == null || labelsMapper.getFontFile() == null) return;

        PdfObject3 length1 = getDictEntry(labelsMapper.getFontFile(), "Length1");
        // A length entry may be stored as an indirect reference, so it is resolved before being
        // read as a number.
        int len1 = TypeUtil.cast(length1 instanceof PdfReference2 ? TypeUtil.cast(length1, PdfReference2.class).resolve() : length1, PdfNumber2.class).intValue();

        // The second length entry's name comes from a decoded string; its value becomes the
        // section length handed on to initialize.
        PdfObject3 length2 = getDictEntry(labelsMapper.getFontFile(), CompositeRecord.xorDecode(""));
        int len2 = TypeUtil.cast(length2 instanceof PdfReference2 ? TypeUtil.cast(length2, PdfReference2.class).resolve() : length2, PdfNumber2.class).intValue();

        // Filters are applied before the raw bytes are taken, so fontBytes holds the decoded
        // program rather than the compressed stream.
        TypeUtil.cast(TypeUtil.cast(labelsMapper.getFontFile(), PdfReference2.class).resolve(), PdfStream.class).applyFilters();
        fontBytes = TypeUtil.cast(TypeUtil.cast(labelsMapper.getFontFile(), PdfReference2.class).resolve(), PdfStream.class).getRawBytes();

        int i;
        // Scans forward from Length1 until the marker string lies just before i with exactly one
        // byte between them. For example, a 5-byte marker at bytes 100–104 with a separator at 105
        // stops the loop at i = 106, the first byte of the encrypted section.
        for (i = len1; !matchesAt(fontBytes, i, StringPool2.decodeString("")); i++) {
        }
        // the encrypted part shrinks by the bytes skipped past Length1
        len2 += len1 - i;

        int j;
        // Finds the first '%' byte in the whole file; j stays 0 when the file starts with '%' or
        // contains none.
        for (j = 0; ; j++)
        {
            if (j >= fontBytes.length)
            {
                j = 0;
                break;
            }
            if ((fontBytes[j] & 0xff) == '%')
            {
                break;
            }
        }
        // The section start is moved forward by j and its length cut by j. When j is 0, as for a
        // file beginning with '%', i and len2 pass through unchanged.
        initialize(fontBytes, i + j, len2 - j);
    }

    /**
     * Expects offset to be the first byte of the encrypted section and total its length. The
     * encoding and the font matrix are looked up in the undecrypted data rather than in the
     * decrypted bytes.
     */
    public void initialize(byte[] data, int offset, int total)
    {
        this.glyphStates = new Dictionary<String, GlyphState>();

        byte[] cleared;
        // Four leading hex digits mean the section is stored as hex text; it is first packed into
        // bytes and then decrypted in full.
        if (isHexDigits4(data, offset))
        {
            byte[] bt = hexDecode(data, offset, offset + total);
            // Decrypts with start key 55665 and drops the first 4 plaintext bytes.
            cleared = decrypt(bt, 0, bt.length, 55665, 4);
        }
        else
        {
            cleared = decrypt(data, offset, offset + total, 55665, 4);
        }

        this.glyphNames = parseGlyphNames(data);

        int pos = indexOfName(cleared, CompositeRecord.xorDecode(""));

        PostScriptTokenizer tokenizer = new PostScriptTokenizer(this, cleared, 0);

        // Without the named entry the count defaults to 4; otherwise the token 6 bytes past the
        // slash is parsed as its value.
        if (pos < 0)
        {
            subrCount = 4;
        }
        else
        {
            pos+=6;
            tokenizer.setPosition(pos);
            // The value goes through HexParser.parseInt and is then round-tripped through its
            // decimal text into subrCount.
            int val2  = HexParser.parseInt(tokenizer.readToken());
            String val = String.valueOf(val2);
            subrCount = Integer.parseInt(val);
        }
        // Must be set before parseSubroutinesSection and parseCharStrings, which pass it to
        // readBytes.
        encryptionKey = 4330;

        pos = indexOfName(data, StringPool2.decodeString(""));

        if (pos < 0)
        {
            // The default maps 1000 charstring units to 1 unit, so a 500-unit advance becomes 0.5.
            fontMatrix = new AffineMatrix(0.001f, 0, 0, 0.001f, 0, 0);
        }
        else
        {
            // Skips 11 bytes past the slash to reach the array, then reads six numbers as the
            // matrix entries in order.
            pos+=11;

            tokenizer = new PostScriptTokenizer(this, data, pos);
            float[] arr = tokenizer.readFloatArray(6);
            fontMatrix = new AffineMatrix(arr[0], arr[1], arr[2], arr[3], arr[4], arr[5]);
        }

        if (getFontDescriptor() != null)
        {
            if (getFontDescriptor().getFontBBox() != null)
            {
                // Translates the matrix by the negated FontBBox bottom; a bottom of -200 gives
                // translate(0, 200).
                float bottom = -getFontDescriptor().getFontBBox().getBottom();
                fontMatrix.translate(0, bottom);
            }
        }

        // Subroutines must be in place before any glyph is interpreted, since operator 10 reads
        // them.
        subroutines = parseSubroutinesSection(cleared);

        this.glyphData = new Dictionary<String,GlyphData>(parseCharStrings(cleared));

    }

    /**
     * Packs hex text from offset up to end into bytes, two digits per byte, skipping any non-hex
     * byte such as whitespace. The result is sized for (end - offset) / 2 bytes, so skipped
     * characters leave zero bytes at its end. For example, "a5 " gives the single byte 0xA5.
     */
    private byte[] hexDecode(byte[] bytes, int offset, int end)
    {
        byte[] res = new byte[(end - offset) / 2];
        int i = 0;
        int j = 0;

        for (int pos = offset; pos < end; pos++)
        {
            int c = (char)(bytes[pos] & 0xff);

            byte d;

            if (c >= '0' && c <= '9')
            {
                d = (byte)(c - '0');
            }
            else if (c >= 'a' && c <= 'f')
            {
                d = (byte)(10 + c - 'a');
            }
            else if (c >= 'A' && c <= 'F')
            {
                d = (byte)(10 + c - 'A');
            }
            else
            {
                continue;
            }

            // Even-numbered digits fill the high nibble of a new byte; odd-numbered ones are ORed
            // into its low nibble and advance j.
            if (i++ % 2 == 0)
            {
                res[j] = (byte)((d & 0xff) << 4);
            }
            else
            {
                res[j++] |= d;
            }
        }

        return res;
    }

    /**
     * True only when the four bytes starting at offset are all hex digits, in either case;
     * initialize uses this to choose hex decoding.
     */
    private boolean isHexDigits4(byte[] bytes, int offset)
    {
        boolean res = true;

        for (int i = offset, pos = offset; i < offset + 4; pos++)
        {
            char c = (char)((bytes[pos] & 0xff) & 0xff);

            if ((c < '0' || c > '9') && (c < 'a' || c > 'f') && (c < 'A' || c > 'F'))
            {
                res = false;
                break;
            }
            i++;
        }

        return res;
    }

    /**
     * Builds a string from the str.length() bytes ending at idx - 2 and compares it with str. A
     * match therefore means str is followed by exactly one byte before idx.
     */
    private boolean matchesAt(byte[] bytes, int idx, String str)
    {
        boolean res = true;

        StringBuilder sb = new StringBuilder();
        for (int i = str.length(), pos = idx - 1; i > 0; i--)
        {
            byte b = bytes[pos-i];
            sb.append((char)(b & 0xff));
        }
        if (!StringUtil.equalsNullSafe(str, sb.toString()))
        {
            res = false;
        }

        return res;
    }

    /**
     * Returns the index of the first '/' directly followed by every character of name, or -1 if
     * there is none. Only name.length() bytes are compared, so a longer name that begins with name
     * also counts as a match.
     */
    private int indexOfName(byte[] bytes, String name)
    {
        int res = -1;

        int i = 0, pos = 0;
        for (i = 0, pos = 0; i < bytes.length; pos++)
        {
            if ((bytes[pos] & 0xff) == '/')
            {
                boolean matches = true;

                int j = 0, pos2 = 0;
                for (j = 0, pos2 = 0; j < name.length(); pos2++)
                {
                    // Compares the byte at offset pos2 after the slash with the name's character
                    // at the same offset.
                    if ((bytes[(pos + pos2) + 1] & 0xff) == name.charAt(pos2))
                    {
                        j++;
                        continue;
                    }

                    matches = false;
                    break;
                }

                if (matches)
                {
                    res = pos;
                    break;
                }
            }
            i++;
        }

        return res;
    }

    /**
     * Turns the Encoding array into a 256-slot code-to-name table, stripping a leading slash from
     * each name. Codes past the array length stay null. When the font names StandardEncoding,
     * parseSubroutines supplies the standard names instead.
     */
    private String[] parseGlyphNames(byte[] bytes)
    {
        byte[][] arr = parseSubroutines(bytes, "Encoding", CompositeRecord.xorDecode(""));
        String[] res = new String[256];

        int i = 0, codePage = 0;
        for (i = 0, codePage = 0; i < arr.length && i < res.length; codePage++)
        {
            if (arr[codePage] != null)
            {
                if (arr[codePage][0] == '/')
                {
                    res[codePage] = bytesToString(arr[codePage]).substring(1);
                }
                else
                {
                    res[codePage] = bytesToString(arr[codePage]);
                }
            }
            else
            {
                res[codePage] = null;
            }
            i++;
        }

        return res;
    }

    /**
     * Reads the indexed array whose name comes from a decoded string, stopping at the token
     * "index"; its entries become the subroutines run by operator 10.
     */
    private byte[][] parseSubroutinesSection(byte[] bytes)
    {
        return parseSubroutines(bytes, StringPool2.decodeString(""), "index");
    }

    /**
     * Reads an indexed PostScript array that follows /name; the first token after the name is
     * either StandardEncoding or the array size. Each entry is a marker token followed by an index
     * and a value. A numeric value followed by a marker token is a byte count, and that many bytes
     * are then read through readBytes. A non-integer index ends parsing early and keeps the
     * entries read so far.
     */
    private byte[][] parseSubroutines(byte[] bytes, String name, String stopAt)
    {
        byte[][] res;

        int pos = indexOfName(bytes, name);

        if (pos < 0)
        {
            res = new byte[0][];
        }
        else
        {
           PostScriptTokenizer tokenizer = new PostScriptTokenizer(this, bytes, pos);

            // Consumes the name token itself.
            tokenizer.readToken();

            String val = tokenizer.readToken();
            if (!val.equals("StandardEncoding"))
            {
                int size = HexParser.parseInt(val);
                 size = Integer.parseInt(String.valueOf(size));
                // Clamps the size to the range 0 to bytes.length; entries whose index falls
                // outside the array are later dropped.
                size = Math.max(0, Math.min(size, bytes.length));
                byte[][] tempArray = new byte[size][];
                res = tempArray;

                // tokens other than entries and the stop token are skipped
                while (true)
                {
                    String token = tokenizer.readToken();
                    if (token.equals(CompositeRecord.xorDecode("")))
                    {
                        int idx;
                        try
                        {
                            idx = Integer.parseInt(tokenizer.readToken());
                        }
                        catch (Exception  e)
                        {
                            return res;
                        }

                        String t1;
                        byte[] subr = stringToBytes(t1 = tokenizer.readToken());

                        // A value that starts with a digit is a byte count, so "5" followed by the
                        // marker reads 5 bytes. A value such as a glyph name keeps the token's own
                        // bytes.
                        if (Character.isDigit(t1.charAt(0)))
                        {
                            int len = Integer.parseInt(t1);

                            String t2 = tokenizer.readToken();
                            if (t2.equals(StringPool2.decodeString("")) || t2.equals(""))
                            {
                                // Skips the single separator byte after the marker, so readBytes
                                // starts at the first data byte.
                                tokenizer.setPosition(tokenizer.getPosition() + 1);
                                subr = tokenizer.readBytes(len, encryptionKey, subrCount);
                            }
                        }

                        if (idx >= 0 && idx < res.length)
                        {
                            res[idx] = subr;
                        }
                        continue;
                    }

                    if (token.equals(stopAt))
                        return res;
                }
            }
            else
            {
                // StandardEncoding fills each slot t with the glyph name for standard code t.
                res = new byte[FontEncodingTable.standardNames.length][];
                int s = 0;
                int t = 0;
                for (s = 0, t = 0; s < res.length; t++)
                {
                    byte[] name1 = stringToBytes(FontEncodingTable.toGlyphName(FontEncodingTable.getStandardName(t)));
                    res[t] = name1;
                    s++;
                }
            }

        }

        return res;
    }

    /**
     * Starting at the named dictionary, pairs each /name token with the length that follows. When
     * a marker token comes next, it reads that many bytes via readBytes and stores them under the
     * name without its slash. Parsing stops at the token "end", and the map is empty when the name
     * is not found.
     */
    private Dictionary<String,GlyphData> parseCharStrings(byte[] bytes)
    {
        Dictionary<String,GlyphData> res = new Dictionary<String,GlyphData>();

        String name;
        int pos = indexOfName(bytes, CompositeRecord.xorDecode(""));
        if (pos >= 0)
        {
            PostScriptTokenizer tokenizer = new PostScriptTokenizer(this, bytes, pos);

            while (true)
            {
                name = tokenizer.readToken();
                if (name.charAt(0) == '/')
                {
                    int len = Integer.parseInt(tokenizer.readToken());

                    String t = tokenizer.readToken();
                    if (t.equals(StringPool2.decodeString("")) || t.equals(""))
                    {
                        // Skips the one separator byte between the marker and the data.
                        tokenizer.setPosition(tokenizer.getPosition() + 1);
                        byte[] value = tokenizer.readBytes(len, encryptionKey, subrCount);
                        res.set_Item(name.substring(1), GlyphData.fromBytes(value));
                    }
                }
                else if (name.equals("end"))
                {
                    return res;
                }
            }
        }

        return res;
    }

    /**
     * Decrypts bytes[offset..end) with a rolling 16-bit key: each output byte is the input byte
     * XOR the key's high byte. The key then becomes (input + key) * 52845 + 22719, masked to 16
     * bits. The first insKeep plaintext bytes are dropped unless the range is shorter than
     * insKeep; 10 input bytes with insKeep 4 give 6 bytes, while 3 input bytes give 3.
     */
    public byte[] decrypt(byte[] bytes, int offset, int end, int key, int insKeep)
    {
        int skipLen = end - offset - insKeep;

        if (skipLen < 0)
        {
            insKeep = 0;
        }

        byte[] result = new byte[end - offset - insKeep];

        int i = 0;
        int pos = offset, pos2 = offset;
        for (i = offset, pos = offset, pos2 = offset; i < end; pos2++)
        {

            byte b = bytes[pos2];
            int c = b &0xff& 0xff;
            int def5 = c ^ key >> 8;
            // The key advances from the cipher byte, not the plain one, so every byte, including
            // the dropped ones, must be processed in order.
            key = (c + key) * 52845 + 22719 &0xffff;
            // Only positions past the first insKeep are written.
            if (pos-offset-insKeep >= 0)
            {
                result[pos-offset-insKeep] =(byte)(def5 & 0xff);
            }
            pos++;
            i++;
        }

        return result;
    }

    /**
     * Interprets a charstring into a fresh path whose current point starts at the origin, then
     * maps the path through matr. newState receives the width and sidebearing set by operators 13
     * and 12 7, and callers read the advance from it afterwards.
     */
    private PdfPath2 buildPath(byte[] charString, GlyphState newState, AffineMatrix matr)
    {
        PdfPath2 path = new PdfPath2();
        GlyphState state = new GlyphState();

        // Clears the shared operand stack. A nested call from operator 12 6 also clears it, but
        // that operator has already popped its operands and clears the stack itself right after.
        operandCount = 0;

        interpret(charString, path, state, newState);

        path.transform(matr);

        return path;
    }

    /**
     * Executes charstring bytes: values 32–255 encode numbers pushed on operandStack, and 0–31 are
     * operators. Operators act on state, the current point in charstring units, and on prevState,
     * the width and sidebearing. Subroutine calls recurse into this method with the same path and
     * states, and operator 11 returns from the current level only. Truncated multi-byte input
     * simply stops interpretation.
     */
    private void interpret(byte[] charString, PdfPath2 path, GlyphState state, GlyphState prevState)
    {
        for (int pos = 0; pos < charString.length; )
        {
            int b0 = charString[pos++] & 0xff;

            // 255 introduces a 4-byte big-endian signed integer. The shift by 24 puts the top byte
            // into the sign bit, so FF FF FF FE gives -2.
            if (b0 == 255)
            {
                if (pos + 4 > charString.length) return;
                pushOperand(
                        ((charString[pos++] & 0xff & 0xff) << 24) +
                        ((charString[pos++] & 0xff & 0xff) << 16) +
                        ((charString[pos++] & 0xff & 0xff) << 8) +
                        (charString[pos++] & 0xff & 0xff));
            }
            else if (b0 >= 251)
            {
                if (pos >= charString.length) return;
                pushOperand(-((b0 - 251) << 8) - (charString[pos++] & 0xff & 0xff) - 108);
            }
            else if (b0 >= 247)
            {
                // 247–250 with one more byte give 108 up to 1131; for example, 247, 0 gives 108.
                if (pos >= charString.length) return;
                pushOperand(((b0 - 247) << 8) + (charString[pos++] & 0xff & 0xff) + 108);
            }
            else if (b0 >= 32)
            {
                pushOperand(b0 - 139);
            }
            else
            {
                switch (b0)
                {
                    // Codes 0 and 2 are reported with a printed stack trace and otherwise only
                    // clear the stack.
                    case 0:
                    case 2:
                        try {
                            throw new Exception(CompositeRecord.xorDecode("") + b0 + StringPool2.decodeString(""));
                        }catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                        operandCount = 0;
                        break;

                    // Operators 1 and 3 only discard their operands.
                    case 1:
                    case 3:
                        operandCount = 0;
                        break;

                    // Vertical move: adds dy to the current point and records it as a zero-length
                    // line, so the path's current point follows.
                    case 4:
                    {

                        state.y += popOperand();
                        path.addLine(state.x, state.y, state.x, state.y);
                        operandCount = 0;
                    }
                    break;

                    case 5:
                    {

                        // Operands come off in reverse, so dy is popped before dx.
                        state.y += popOperand();
                        state.x += popOperand();
                        path.addLine(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), state.x, state.y);
                        operandCount = 0;
                    }
                    break;

                    case 6:
                    {

                        state.x += popOperand();
                        path.addLine(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), state.x, state.y);
                        operandCount = 0;
                    }
                    break;

                    case 7:
                    {

                        state.y += popOperand();
                        path.addLine(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), state.x, state.y);
                        operandCount = 0;
                    }
                    break;

                    case 8:
                    {

                        // Popping reverses the six operands: y0 and x0 hold the first dx and dy,
                        // x1 and y1 the second pair, and x2 and y2 the third. Each control point
                        // is relative to the previous one; operands 10 0 10 10 0 10 from (0,0)
                        // give (10,0), (20,10) and (20,20).
                        float y2 = popOperand();
                        float x2 = popOperand();
                        float y1 = popOperand();
                        float x1 = popOperand();
                        float x0 = popOperand();
                        float y0 = popOperand();

                        path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), state.x + y0, state.y + x0, state.x + y0 + x1, state.y + x0 + y1, state.x + y0 + x1 + x2, state.y + x0 + y1 + y2);

                        state.x += y0 + x1 + x2;
                        state.y += x0 + y1 + y2;

                        operandCount = 0;
                    }
                    break;

                    case 9:
                        // Closes the current subpath and resets the path's first point.
                        path.finishPath();
                        path.resetFirst();
                        operandCount = 0;
                        break;

                    case 10:
                    {

                        // Runs the indexed subroutine with the same path and states. Beyond 10
                        // levels the call is skipped, but its index operand is still consumed.
                        int idx = (int)popOperand();
                        if (idx >= 0 && idx < subroutines.length && subroutines[idx] != null)
                        {
                            nestingDepth++;
                            if (nestingDepth <= 10)
                                interpret(subroutines[idx], path, state, prevState);
                            nestingDepth--;
                        }
                    }
                    break;

                    case 11:
                        // Ends only this level, so inside a subroutine control returns to the
                        // calling charstring.
                        return;

                    case 12:
                    {

                        // An escape byte at the very end of the charstring stops interpretation.
                        if (pos >= charString.length) return;
                        int b1 = charString[pos++] &0xff & 0xff;

                        switch (b1)
                        {
                            // Escape codes 0–2 only clear their operands.
                            case 0:
                            case 1:
                            case 2:
                            {
                                operandCount = 0;
                            }
                            break;

                            case 6:
                            {
                                // Operands are asb adx ady bchar achar, popped in reverse, so bx
                                // holds adx and by holds ady.
                                char achar = (char)(int)popOperand();
                                char bchar = (char)(int)popOperand();
                                float by = popOperand();
                                float bx = popOperand();
                                float asb = popOperand();

                                // adx is taken from this glyph's sidebearing point (its hsbw), less the accent's own (asb)
                                addAccentedGlyph(bx - asb + state.x, by, achar, bchar, path);

                                operandCount = 0;
                            }
                            break;

                            case 7:
                            {
                                // Pops wy and wx into prevState and sby and sbx into state, so
                                // drawing starts at the sidebearing point.
                                prevState.y = popOperand();
                                prevState.x = popOperand();
                                state.y = popOperand();
                                state.x = popOperand();
                                operandCount = 0;
                            }
                            break;

                            case 12:
                            {
                                // Replaces num den with num / den; a zero den gives an infinite or
                                // NaN float rather than an exception.
                                float den = popOperand();
                                float num = popOperand();
                                pushOperand(num / den);
                            }
                            break;

                            case 16:
                            {
                                // Pops the other-subroutine number and then its argument count,
                                // leaving results on transientValues for 12 17 to fetch.
                                int subrIndex = (int)popOperand();
                                int argCount = (int)popOperand();

                                switch (subrIndex)
                                {
                                    case 0:
                                    {
                                        // With f x y on the stack, y and then x are stored and f
                                        // is dropped. Two 12 17 pops then push x and y back in
                                        // their original order.
                                        pushTransient(popOperand());
                                        pushTransient(popOperand());
                                        popOperand();
                                    }
                                    break;

                                    case 3:

                                        // Leaves the constant 3 for the next 12 17 to fetch.
                                        pushTransient(3);
                                        break;

                                    default:
                                    {
                                        for (int i = 0; i > argCount && transientCount < transientValues.length; i--)
                                        {
                                            pushTransient(popOperand());
                                        }
                                    }
                                    break;
                                }
                            }
                            break;

                            case 17:
                            {
                                // Moves the most recent transient value onto the operand stack, or
                                // does nothing when none is left.
                                if (transientCount > 0)
                                {
                                    pushOperand(transientValues[transientCount - 1]);
                                    transientCount--;
                                }
                            }
                            break;

                            case 33:
                            {
                                // Sets the current point absolutely rather than relatively.
                                state.y = popOperand();
                                state.x = popOperand();
                                path.addLine(state.x, state.y, state.x, state.y);
                                operandCount = 0;
                            }
                            break;

                            default:
                            {
                                // Other escape codes are reported by a printed stack trace, and
                                // their operands stay on the stack.
                                try {
                                    throw new Exception(CompositeRecord.xorDecode("") + b1 + StringPool2.decodeString(""));
                                }catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }
                    }
                    break;

                    case 13:
                    {

                        // Operands sbx wx: wx becomes the advance in prevState.x and sbx the
                        // starting x, with both y values reset to 0.
                        prevState.x = popOperand();
                        prevState.y = 0;
                        state.x = popOperand();
                        state.y = 0;
                        operandCount = 0;
                    }
                    break;

                    // Operator 14 does not stop the loop, so any bytes after it are still decoded.
                    case 14:
                    case 15:
                    {

                        // ignore
                    }
                    break;

                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        // Codes 16–20 print a stack trace and then act as a relative move.
                        try {
                            throw new Exception(CompositeRecord.xorDecode("") + b0 + StringPool2.decodeString(""));
                        }catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                        // falls through to the relative move

                    case 21:
                    {

                        // The relative move pops dy before dx and marks the new point with a
                        // zero-length line.
                        state.y += popOperand();
                        state.x += popOperand();
                        path.addLine(state.x, state.y, state.x, state.y);
                        operandCount = 0;
                    }
                    break;

                    case 22:
                    {

                        // Horizontal move: changes only x and marks the new point with a
                        // zero-length line.
                        state.x += popOperand();
                        path.addLine(state.x, state.y, state.x, state.y);
                        operandCount = 0;
                    }
                    break;

                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                        // Codes 23–29 print a stack trace and then run as the vertical-start curve
                        // below.
                        try {
                            throw new Exception(CompositeRecord.xorDecode("") + b0 + StringPool2.decodeString(""));
                        }catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                        // falls through to the vertical-horizontal curve

                    case 30:
                    {

                        // Operands dy1 dx2 dy2 dx3 are popped so that y0 is dy1, x1 is dx2, x0 is
                        // dy2 and y1 is dx3. From (0,0), operands 10 10 10 10 give the points
                        // (0,10), (10,20) and (20,20).
                        float y1 = popOperand();
                        float x0 = popOperand();
                        float x1 = popOperand();
                        float y0 = popOperand();
                        path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), state.x, state.y + y0, state.x + x1, state.y + y0 + x0, state.x + x1 + y1, state.y + y0 + x0);
                        state.x += x1 + y1;
                        state.y += y0 + x0;

                        operandCount = 0;
                    }
                    break;

                    case 31:
                    {

                        // Operands dx1 dx2 dy2 dy3 are popped so that x1 is dx1, y1 is dx2, x2 is
                        // dy2 and y2 is dy3. The curve starts horizontal and ends vertical.
                        float y2 = popOperand();
                        float x2 = popOperand();
                        float y1 = popOperand();
                        float x1 = popOperand();

                        path.addQuad(path.getCurrentPoint().getX(), path.getCurrentPoint().getY(), state.x + x1, state.y, state.x + x1 + y1, state.y + x2, state.x + x1 + y1, state.y + x2 + y2);

                        state.x += x1 + y1;
                        state.y += x2 + y2;

                        operandCount = 0;
                    }
                    break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Draws the accent achar offset by (x, y) and the base bchar, then appends base and then
     * accent to path. Both codes are looked up by their standard names. Each component is built
     * with fontMatrix and mapped back by its inverse, so the caller's final transform applies the
     * font matrix once. If inversion throws, the accent is only translated, and the base stays
     * mapped by fontMatrix.
     */
    private void addAccentedGlyph(float x, float y, char achar, char bchar, PdfPath2 path)
    {
        // achar and bchar are codes of StandardEncoding, whatever the font's own encoding
        PdfPath2 p1 = (PdfPath2)buildPath(glyphData.get_Item(FontEncodingTable.standardNames[FontEncodingTable.standardCodes[achar & 0xff]]).getCharString(), new GlyphState(), fontMatrix).deepClone();
        try
        {
            AffineMatrix inverse = fontMatrix.copy();
            inverse.invert();
            p1.transform(inverse);

            AffineMatrix translate = new AffineMatrix();
            translate.translate(x, y);
            p1.transform(translate);
        }
        catch (Exception  e)
        {
            AffineMatrix translate = new AffineMatrix();
            translate.translate(x, y);
            p1.transform(translate);
        }


        // The component gets its own GlyphState, so its width operator does not overwrite the
        // composite glyph's width.
        PdfPath2 p2 = (PdfPath2)buildPath(glyphData.get_Item(FontEncodingTable.standardNames[FontEncodingTable.standardCodes[bchar & 0xff]]).getCharString(), new GlyphState(), fontMatrix).deepClone();
        try
        {
            AffineMatrix inverse1 = fontMatrix.copy();
            inverse1.invert();
            p2.transform(inverse1);
        }
        catch (Exception  e1)
        {
        }

        path.appendPath(p2, false);
        path.appendPath(p1, false);
    }

    /**
     * Returns 0 when the stack is empty rather than failing, so charstrings with too few operands
     * still run.
     */
    private float popOperand()
    {
        float res = 0;

        if (operandCount > 0)
        {
			operandCount--;
            res = operandStack[operandCount];

        }



        return res;
    }

    /**
     * Silently drops values once 100 are on the stack.
     */
    private void pushOperand(float value)
    {
        if (operandCount >= 0 && operandCount < operandStack.length)
        {
            operandStack[operandCount++] = value;
        }
    }

    /**
     * Keeps at most 3 values; further pushes are dropped.
     */
    private void pushTransient(float value)
    {
        if (transientCount >= 0 && transientCount < transientValues.length)
        {
            transientValues[transientCount++] = value;
        }
    }

    /** A glyph's width in text space units, as the font's Widths give it. */
    @Override
    public float getGlyphWidth(char code, String fontEncoding)
    {
        return getDictionaryWidth(code);
    }

    /**
     * Only built-in encoding yields a path; any other encoding returns null. A null or unknown
     * name falls back to .notdef. The path is scaled in x by glyphWidth over the advance in
     * thousandths and flipped in y; advance 500 with glyphWidth 0.5 gives sx = 0.5 / 0.5 = 1. With
     * a zero width or advance, no flip is applied here.
     */
    @Override
    public PdfPath2 getGlyphPath(String glyphName, float glyphWidth, FontEncoding encoding)
    {
        PdfPath2 p = null;

        if (FontEncoding.BUILT_IN == encoding)
        {
            if (glyphName == null || !glyphData.containsKey(glyphName))
            {
                glyphName = ".notdef";
            }

            GlyphData gd = glyphData.get_Item(glyphName);
            // A cached path is returned as is, scaled by whatever width was passed when it was
            // first built.
            if (gd.getPath() != null)
            {
                p = gd.getPath();
            }
            else
            {
                byte[] charString = gd.getCharString();
                GlyphState newState = new GlyphState();

                p = buildPath(charString, newState, fontMatrix);

                if (glyphWidth != 0 && newState.x != 0)
                {
                    PointF2 tv = new PointF2(newState.x / 1000, newState.y / 1000);
                    float sx = (float)(glyphWidth / tv.getX());
                    float sy = -1f;

                    AffineMatrix scaleMat = new AffineMatrix();
                    scaleMat.scale(sx, sy);
                    p.transform(scaleMat);
                }

                // Caches the path and stores the width state under the same name.
                glyphData.get_Item(glyphName).setPath(p);
                glyphStates.set_Item(glyphName, newState);
            }
        }

        return p;
    }

    /**
     * Releases the parsed data and the font matrix; afterwards glyphData and the stacks are null,
     * so no glyph can be built.
     */
    @Override
    public void dispose()
    {
        subroutines = null;
        operandStack = null;
        transientValues = null;
        fontBytes = null;
        glyphNames = null;
        if (fontMatrix != null)
        {
            fontMatrix.dispose();
            fontMatrix = null;
        }
        if (glyphData != null)
        {
            glyphData.clear();
            glyphData = null;
        }
        if (glyphStates != null)
        {
            glyphStates.clear();
            glyphStates = null;
        }
        fontHandle = null;
        super.dispose();
    }

    @Override
    public GlyphRef getGlyphOutline(char code)
    {
        // The low byte is written in radix 8, and that text is parsed by HexParser.tryParseInt
        // into num, which keys the nameByCode lookup.
        int[] as = new int[]{0};
        HexParser.tryParseInt(Base16Codec.intToRadixString((int) code & 0xff, 8), as);
        int num = as[0];
        GlyphRef glyphRef= null;
        // Uses the font's own glyphNames entry when there is no encoding, when the encoding has
        // neither differences nor a glyph encoding, or when num is not in nameByCode. Otherwise it
        // uses the standard name for the code.
        if ((this.getEncoding()==null)||((this.getEncoding().getDifferences() == null) && (this.getEncoding().glyphEncoding==null)) || !FontEncodingTable.nameByCode.containsKey(num))
            glyphRef = new GlyphName(this.glyphNames[code&0xff]);
        else
        {
            String glyphName = FontEncodingTable.getStandardName(code & 0xff);
            glyphRef = new GlyphName(glyphName);
        }
        return glyphRef;
    }

    /**
     * Works for any encoding: returns null when the font has no charstrings, falls back to .notdef
     * for unknown names, and caches the built path. Paths are always flipped vertically. With a
     * non-zero width and advance, they are also scaled in x by width over advance/1000; width 0.6
     * with advance 600 gives sx = 1.
     */
    @Override
    public PdfPath2 getGlyphByName(String name, float width) {

        PdfPath2 path = null;
        if (name == null || !glyphData.containsKey(name)) {
            name = ".notdef";
        }
        if (glyphData.size() == 0) {
            path = null;
        } else {
            GlyphData gd = glyphData.get_Item(name);
            if (gd.getPath() != null) {
                path = gd.getPath();
            } else {
                byte[] charString = gd.getCharString();
                GlyphState newState = new GlyphState();

                path = buildPath(charString, newState, fontMatrix);

                if (width != 0 && newState.x != 0) {
                    PointF2 tv = new PointF2(newState.x / 1000, newState.y / 1000);
                    float sx, sy;
                    sx = (float) (width / tv.getX());
                    sy = -1;

                    AffineMatrix scaleMat = new AffineMatrix();
                    scaleMat.scale(sx, sy);
                    path.transform(scaleMat);
                } else {
                    AffineMatrix flip = new AffineMatrix();
                    flip.scale(1, -1);
                    path.transform(flip);
                }

                glyphData.get_Item(name).setPath(path);
                glyphStates.set_Item(name, newState);
            }
        }
        return path;
    }

    @Override
    public PdfPageProperties getFontProgram() {

        // Loads the font bytes through the image service on the first call and reuses that handle
        // afterwards.
        if (this.fontHandle == null) {
            this.fontHandle = ServiceRegistry.getInstance().getImageService().
                    loadFont(FontCatalog.getTextType(),
                            new ByteArrayStreamSource(fontBytes));
        }
        return this.fontHandle;
    }

    @Override
    public PdfPath2 getGlyphForCode(char ch, float width) {
        PdfPath2 path = null;
        String glyphName = "";
        String glypName;
        int[] output=new int[]{0};
        HexParser.tryParseInt(Base16Codec.intToRadixString((int)ch&0xff,8),output);
        int i= output[0];
        // Only an encoding with differences and a glyph encoding other than GlyphNameTable3 is
        // looked up by the code's radix-8 number. A CffFontMarker encoding tries symbolNames
        // before nameByCode; any other uses nameByCode only.
        if (this.getEncoding() != null && this.getEncoding().getDifferences() != null && this.getEncoding().glyphEncoding != null
                && !(this.getEncoding().glyphEncoding instanceof GlyphNameTable3)) {
            if(this.getEncoding().glyphEncoding instanceof CffFontMarker)

            {
                if(FontEncodingTable.symbolNames.containsKey(i))
                {
                    glypName=FontEncodingTable.symbolNames.get(i);
                    glyphName=glypName;
                }
                else
                {
                    if(FontEncodingTable.nameByCode.containsKey(i))
                    {
                    glypName=FontEncodingTable.nameByCode.get(i);
                    glyphName=glypName;
                    }
                }

            }

            else
            {
                if ((FontEncodingTable.nameByCode.containsKey(i)))
                {
                    glypName=FontEncodingTable.nameByCode.get(i);
                    glyphName=glypName;
                }
            }

            // A looked-up name the font lacks falls back to the font's own glyphNames entry for
            // the byte; a null entry there ends at .notdef in getGlyphByName.
            if (!StringUtil.isNullOrEmpty(glyphName) && glyphData.containsKey(glyphName)) {
                path = this.getGlyphByName(glyphName, width);
            } else {
                path = this.getGlyphByName(glyphNames[ch & 0xff], width);
            }
        } else {
            path = this.getGlyphByName(glyphNames[ch & 0xff], width);
        }
        return path;
    }

    @Override
    public PdfPath2 getGlyphForChar(char code, String glyphName, float width, FontEncoding encoding) {
        // Returns a path only for built-in encoding and a name the font defines; every other case
        // gives null rather than a .notdef outline.
        return glyphName != null && FontEncoding.BUILT_IN == encoding && glyphData.containsKey(glyphName) ? getGlyphByName(glyphName, width) : null;
    }
}
