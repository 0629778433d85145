/*
 * Recognizes one key-and-value definition in a byte buffer, in two passes. While bytes arrive,
 * incrementDepth copies each one into text and tracks the nesting of brackets, begin/end, literal
 * strings, comments and raw charstring bytes. matchAt consults that state so a definition ends
 * only at a top-level defining operator after whitespace. notifyNext then tokenizes the collected
 * text and turns the tokens after the key into a value through readValue, which can recurse
 * through readDictionary. reset must run before a definition is read, since it creates the buffers
 * the other methods write to.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one definition of a Type 1 font program's text: a key, its value and the operator that
 * defines it ("/Key value def", also "readonly def", "ND" or "|-"). The value is kept as its kind
 * gives: a number, a string, a name, a list of numbers, a dictionary of definitions
 * ("n dict dup begin ... end"), an array that "dup index value put" fills (the encoding, and the
 * subroutines whose charstrings "n RD" introduces), else its text. Numbers are kept as doubles,
 * lists of numbers as double arrays. Brackets, procedures, strings,
 * binary charstrings and nested dictionaries are kept within the definition, so that a "def" in
 * them does not end it.
 */
public class DefinitionLeaf extends SourcedParser {

    /**
     * These operators end a definition; readDictionary also uses them to end the entries inside a
     * dictionary value.
     */
    private static final String[] DEFINE_OPERATORS = { "def", "ND", "|-" };
    /**
     * Token kind codes: each token is an Object[] whose first element is one of these and whose
     * second is its text as a String, or its bytes for HEX and BINARY.
     */
    private static final int NUMBER = 0;
    private static final int NAME = 1;
    private static final int STRING = 2;
    private static final int HEX = 3;
    private static final int WORD = 4;
    private static final int BINARY = 5;

    private EmptyValueFactory definition;
    /**
     * Every byte the parser passes, comments and charstring bytes included; notifyNext tokenizes
     * it.
     */
    private ByteArrayOutputStream text;
    private StringBuilder word;
    /**
     * Open brackets and braces plus unclosed begin words; a defining operator counts only when
     * this is zero.
     */
    private int depth;
    /**
     * Parenthesis nesting inside a literal string, zero outside one.
     */
    private int stringDepth;
    private boolean escaped;
    private boolean comment;
    /**
     * Raw bytes still to pass over without reading them as syntax.
     */
    private int binaryLeft;
    /**
     * The value of the word just finished if it was an integer, else -1.
     */
    private int lastNumber;

    /**
     * @param last   the defining operator is left for the parser that holds this one
     * @param greedy a definition that ends where it starts takes nothing
     */
    public DefinitionLeaf(BufferConfig config, SourcedParser parent, boolean last, boolean greedy) {
        super(config, parent);
        setLast(last);
        setGreedy(greedy);
        this.alternatives = new byte[][] { CodePageEncoding.asciiEncoding().encodeString("/") };
        // There is no fixed end pattern; matchAt finds the end instead.
        this.patterns = new byte[0][];
    }

    @Override
    public void reset() {
        // Each read gets a fresh definition and state, so no count or nesting carries over from
        // the previous one.
        this.definition = new EmptyValueFactory();
        this.text = new ByteArrayOutputStream();
        this.word = new StringBuilder();
        this.depth = 0;
        this.stringDepth = 0;
        this.escaped = false;
        this.comment = false;
        this.binaryLeft = 0;
        this.lastNumber = -1;
        super.reset();
    }

    public EmptyValueFactory getDefinition() {
        return this.definition;
    }

    /** A key starts at a slash that no comment holds. */
    @Override
    public boolean matchAlternative(int position, byte[][] matchPatterns, int[] matchEndPositions) {
        if (!super.matchAlternative(position, matchPatterns, matchEndPositions)) {
            return false;
        }
        // Scans back from the slash to the start of its line; a percent sign there means the slash
        // is commented out.
        for (int i = position - 1; i >= 0 && this.pattern[i] != '\n' && this.pattern[i] != '\r'; i--) {
            if (this.pattern[i] == '%') {
                // Clears the match the base call recorded.
                matchPatterns[0] = null;
                matchEndPositions[0] = -1;
                return false;
            }
        }
        return true;
    }

    @Override
    public void incrementDepth(int position) {
        byte b = this.pattern[position];
        this.text.write(b);
        // Charstring bytes are consumed blindly, so a parenthesis or percent sign among them
        // changes nothing.
        if (this.binaryLeft > 0) {
            this.binaryLeft--;
        } else if (this.stringDepth > 0) {
            // After a backslash the next byte is taken as it is; for (a(b)c) the depth goes 1, 2,
            // 1, 0.
            if (this.escaped) {
                this.escaped = false;
            } else if (b == '\\') {
                this.escaped = true;
            } else if (b == '(') {
                this.stringDepth++;
            } else if (b == ')') {
                this.stringDepth--;
            }
        } else if (this.comment) {
            // A comment lasts until a line break.
            this.comment = b != '\n' && b != '\r';
        } else if (isDelimiter(b)) {
            // A delimiter closes the pending word before its own effect applies.
            finishWord();
            if (b == '(') {
                this.stringDepth = 1;
            } else if (b == '[' || b == '{') {
                this.depth++;
            } else if (b == ']' || b == '}') {
                this.depth--;
            } else if (b == '%') {
                this.comment = true;
            }
        } else {
            // Any other byte extends the word, each byte widened to one char.
            this.word.append((char) (b & 0xFF));
        }
        super.incrementDepth(position);
    }

    private void finishWord() {
        if (this.word.length() == 0) {
            return;
        }
        String w = this.word.toString();
        this.word.setLength(0);
        // begin and end nest like brackets, so the defs inside a dictionary body do not end the
        // outer definition.
        if ("begin".equals(w)) {
            this.depth++;
        } else if ("end".equals(w)) {
            this.depth--;
        } else if (("".equals(w) || "".equals(w)) && this.lastNumber >= 0) {
            this.binaryLeft = this.lastNumber;
        }
        // isInteger limits the text to at most nine characters, so parseInt cannot overflow.
        this.lastNumber = isInteger(w) ? Integer.parseInt(w) : -1;
    }

    /** The definition ends at a defining operator outside any bracket, string, charstring or dictionary. */
    @Override
    public byte[] matchAt(int position, int[] matchEndPositions) {
        matchEndPositions[0] = -1;
        // A word not yet closed by a delimiter is counted as finished, so a pending end or begin
        // already changes the depth this check uses.
        int pendingDepth = this.depth;
        String pending = this.word.toString();
        if ("end".equals(pending)) {
            pendingDepth--;
        } else if ("begin".equals(pending)) {
            pendingDepth++;
        }
        // A match needs whitespace at position, outside all nesting, strings, charstrings and
        // comments.
        if (pendingDepth != 0 || this.stringDepth != 0 || this.binaryLeft != 0 || this.comment
                || position >= this.pattern.length || !isWhite(this.pattern[position])) {
            return null;
        }
        for (String operator : DEFINE_OPERATORS) {
            int end = position + 1 + operator.length();
            // The operator must be followed by a delimiter or by the end of the buffer, so a
            // longer word such as define does not match def; in " def\n", end lands on the
            // newline.
            if (end <= this.pattern.length && matches(this.pattern, position + 1, operator)
                    && (end == this.pattern.length || isDelimiter(this.pattern[end]))) {
                // When last is set, the match ends at the whitespace and leaves the operator to
                // the enclosing parser; otherwise it ends on the operator's final byte.
                matchEndPositions[0] = isLast() ? position : end - 1;
                return CodePageEncoding.asciiEncoding().encodeString(" " + operator);
            }
        }
        return null;
    }

    @Override
    public void notifyNext() {
        List<Object[]> tokens = tokenize(this.text.toByteArray());
        if (tokens.size() > 0) {
            // The first token is taken as the key, and a NAME token's text has no slash. If the
            // text yields no tokens, the definition stays the empty one from reset.
            this.definition.setName(String.valueOf(tokens.get(0)[1]));
            this.definition.setValue(readValue(tokens.subList(1, tokens.size())));
        }
        super.notifyNext();
    }

    /** The value the tokens after a key give. */
    private static Object readValue(List<Object[]> tokens) {
        int end = tokens.size();
        // Trailing access words are dropped, so [1 2] readonly leaves [1 2].
        while (end > 0 && isWord(tokens.get(end - 1), "readonly", "noaccess", "executeonly")) {
            end--;
        }
        tokens = tokens.subList(0, end);
        if (tokens.isEmpty()) {
            // Nothing left gives the empty string.
            return "";
        }
        int begin = indexOfWord(tokens, "begin");
        // begin and dict anywhere in the tokens mean a dictionary, read from the tokens after the
        // first begin, as in 2 dict dup begin /A 1 def end.
        if (begin >= 0 && indexOfWord(tokens, "dict") >= 0) {
            return readDictionary(tokens.subList(begin + 1, tokens.size()));
        }
        // array together with a filling word means an array that readArray builds.
        if (indexOfWord(tokens, "array") >= 0 && (indexOfWord(tokens, "put") >= 0 || indexOfWord(tokens, "NP") >= 0
                || indexOfWord(tokens, "|") >= 0)) {
            return readArray(tokens);
        }
        // A value that ends in a charstring is those raw bytes.
        if ((Integer) tokens.get(tokens.size() - 1)[0] == BINARY) {
            return tokens.get(tokens.size() - 1)[1];
        }
        if (tokens.size() == 1) {
            Object[] token = tokens.get(0);
            // A lone number becomes a Double; any other lone token gives its text, or its bytes
            // for a hex string.
            if ((Integer) token[0] == NUMBER) {
                return Double.valueOf((String) token[1]);
            }
            return token[1];
        }
        // A bracketed list of numbers becomes a double[]: [0 0 1000 1000] gives {0, 0, 1000,
        // 1000}, and [ ] gives an empty array. Any token that is not a number falls back to text.
        if (isWord(tokens.get(0), "[", "{") && isWord(tokens.get(tokens.size() - 1), "]", "}")) {
            double[] numbers = new double[tokens.size() - 2];
            for (int i = 1; i < tokens.size() - 1; i++) {
                if ((Integer) tokens.get(i)[0] != NUMBER) {
                    return joinText(tokens);
                }
                numbers[i - 1] = Double.parseDouble((String) tokens.get(i)[1]);
            }
            return numbers;
        }
        return joinText(tokens);
    }

    /** The definitions between "begin" and the "end" that closes it. */
    private static EntryDictionary readDictionary(List<Object[]> tokens) {
        EntryDictionary dictionary = new EntryDictionary();
        // level counts brackets and begin words inside entry values, so their inner defs do not
        // end an entry.
        int level = 0;
        int start = -1;
        for (int i = 0; i < tokens.size(); i++) {
            Object[] token = tokens.get(i);
            if (isWord(token, "begin", "[", "{")) {
                level++;
            } else if (isWord(token, "end", "]", "}")) {
                // An end at level zero closes this dictionary, and the tokens after it are
                // ignored.
                if (level == 0) {
                    break;
                }
                level--;
            } else if (level == 0 && start < 0 && (Integer) token[0] == NAME) {
                start = i;
            } else if (level == 0 && start >= 0 && isWord(token, DEFINE_OPERATORS)) {
                EmptyValueFactory entry = new EmptyValueFactory();
                entry.setName((String) tokens.get(start)[1]);
                entry.setValue(readValue(tokens.subList(start + 1, i)));
                dictionary.addEntry(entry);
                start = -1;
            }
        }
        return dictionary;
    }

    /**
     * The entries an array is filled with: "dup code /name put" (a code and its glyph name),
     * "dup index n RD charstring NP" (a subroutine), and a "first step last {...} for" loop
     * (a range of codes).
     */
    private static RawCollectionHolder readArray(List<Object[]> tokens) {
        RawCollectionHolder array = new RawCollectionHolder();
        for (int i = 0; i < tokens.size(); i++) {
            Object[] token = tokens.get(i);
            if (isWord(token, "dup") && i + 2 < tokens.size() && (Integer) tokens.get(i + 1)[0] == NUMBER) {
                // The index text is parsed as a double and truncated.
                int index = (int) Double.parseDouble((String) tokens.get(i + 1)[1]);
                Object[] value = tokens.get(i + 2);
                if ((Integer) value[0] == NAME) {
                    // dup 32 /space put gives a SINGLE entry at 32 holding the name's Latin-1
                    // bytes; the skip leaves put to be passed over.
                    array.getItems().add(new RawEntry(EntryKind.SINGLE, index, latin1((String) value[1])));
                    i += 2;
                } else if (i + 4 < tokens.size() && (Integer) tokens.get(i + 4)[0] == BINARY) {
                    array.getItems().add(new RawEntry(EntryKind.DEFAULT, index, tokens.get(i + 4)[1]));
                    i += 4;
                }
            } else if (isWord(token, "for") && i >= 4 && isWord(tokens.get(i - 1), "}")) {
                int open = i - 1;
                // Looks back for the nearest opening brace before the body's closing one.
                while (open > 0 && !isWord(tokens.get(open), "{")) {
                    open--;
                }
                if (open >= 3 && (Integer) tokens.get(open - 1)[0] == NUMBER && (Integer) tokens.get(open - 2)[0] == NUMBER
                        && (Integer) tokens.get(open - 3)[0] == NUMBER) {
                    // 0 1 255 {...} for gives a RANGE entry whose bytes are the text 0 1 255.
                    String range = tokens.get(open - 3)[1] + " " + tokens.get(open - 2)[1] + " " + tokens.get(open - 1)[1];
                    array.getItems().add(new RawEntry(EntryKind.RANGE, 0, latin1(range)));
                }
            }
        }
        return array;
    }

    /** The tokens of a definition's text: numbers, names, strings, hex strings, words and charstrings. */
    private static List<Object[]> tokenize(byte[] data) {
        List<Object[]> tokens = new ArrayList<Object[]>();
        int i = 0;
        int lastNumber = -1;
        while (i < data.length) {
            byte b = data[i];
            if (isWhite(b)) {
                i++;
            } else if (b == '%') {
                // A comment is skipped up to its line break, which the next turn reads as
                // whitespace.
                while (i < data.length && data[i] != '\n' && data[i] != '\r') {
                    i++;
                }
            } else if (b == '(') {
                StringBuilder s = new StringBuilder();
                int level = 1;
                i++;
                while (i < data.length) {
                    byte c = data[i++];
                    // A backslash takes the next byte literally, with no escape translation:
                    // (a\)b) gives a)b, and \n gives n.
                    if (c == '\\' && i < data.length) {
                        s.append((char) (data[i++] & 0xFF));
                        continue;
                    }
                    if (c == '(') {
                        level++;
                    } else if (c == ')' && --level == 0) {
                        break;
                    }
                    s.append((char) (c & 0xFF));
                }
                tokens.add(new Object[] { STRING, s.toString() });
            } else if (b == '<' && i + 1 < data.length && data[i + 1] != '<') {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                int high = -1;
                i++;
                while (i < data.length && data[i] != '>') {
                    int digit = Character.digit((char) (data[i++] & 0xFF), 16);
                    // Bytes that are not hex digits, such as spaces, are skipped.
                    if (digit < 0) {
                        continue;
                    }
                    if (high < 0) {
                        high = digit;
                    } else {
                        bytes.write(high * 16 + digit);
                        high = -1;
                    }
                }
                // An odd digit count pads the last nibble with zero, so <ABC> gives the bytes AB
                // and C0.
                if (high >= 0) {
                    bytes.write(high * 16);
                }
                // Steps past the closing >.
                i++;
                tokens.add(new Object[] { HEX, bytes.toByteArray() });
            } else if (b == '[' || b == ']' || b == '{' || b == '}') {
                tokens.add(new Object[] { WORD, String.valueOf((char) b) });
                i++;
            } else {
                // A slash starts a name and is not kept in its text.
                boolean name = b == '/';
                int start = name ? i + 1 : i;
                i = start;
                while (i < data.length && !isDelimiter(data[i])) {
                    i++;
                }
                // ISO-8859-1 maps each byte to one char, so latin1 restores the bytes exactly.
                String w = new String(data, start, i - start, java.nio.charset.StandardCharsets.ISO_8859_1);
                if (name) {
                    tokens.add(new Object[] { NAME, w });
                    lastNumber = -1;
                } else if (isNumber(w)) {
                    tokens.add(new Object[] { NUMBER, w });
                    // Remembers an integer for the word that follows; names and other words reset
                    // it.
                    lastNumber = isInteger(w) ? Integer.parseInt(w) : -1;
                } else {
                    tokens.add(new Object[] { WORD, w });
                    if (("".equals(w) || "".equals(w)) && lastNumber >= 0) {
                        int from = Math.min(i + 1, data.length);
                        int to = Math.min(from + lastNumber, data.length);
                        byte[] binary = new byte[to - from];
                        System.arraycopy(data, from, binary, 0, binary.length);
                        tokens.add(new Object[] { BINARY, binary });
                        i = to;
                    }
                    lastNumber = -1;
                }
                // A delimiter that no branch above consumes, such as ) or >, yields an empty WORD
                // token; stepping past it keeps the loop moving.
                if (w.length() == 0 && !name) {
                    i++;
                }
            }
        }
        return tokens;
    }

    /**
     * Rebuilds the text with single spaces: names regain their slash and strings their
     * parentheses, while hex strings and charstrings are left out.
     */
    private static String joinText(List<Object[]> tokens) {
        StringBuilder s = new StringBuilder();
        for (Object[] token : tokens) {
            if (s.length() > 0) {
                s.append(' ');
            }
            int kind = (Integer) token[0];
            if (kind == NAME) {
                s.append('/').append(token[1]);
            } else if (kind == STRING) {
                s.append('(').append(token[1]).append(')');
            } else if (kind == NUMBER || kind == WORD) {
                s.append(token[1]);
            }
        }
        return s.toString();
    }

    private static int indexOfWord(List<Object[]> tokens, String w) {
        for (int i = 0; i < tokens.size(); i++) {
            if (isWord(tokens.get(i), w)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isWord(Object[] token, String... words) {
        // Only WORD tokens match, so the name /dup never counts as dup.
        if ((Integer) token[0] != WORD) {
            return false;
        }
        for (String w : words) {
            if (w.equals(token[1])) {
                return true;
            }
        }
        return false;
    }

    private static byte[] latin1(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static boolean matches(byte[] data, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            // Compares bytes with chars directly, which works for the ASCII operators.
            if (data[at + i] != s.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isWhite(byte b) {
        // NUL counts as whitespace too.
        return b == ' ' || b == '\t' || b == '\r' || b == '\n' || b == '\f' || b == 0;
    }

    private static boolean isDelimiter(byte b) {
        return isWhite(b) || b == '(' || b == ')' || b == '<' || b == '>' || b == '[' || b == ']'
                || b == '{' || b == '}' || b == '/' || b == '%';
    }

    private static boolean isInteger(String s) {
        return s.matches("[+-]?\\d+") && s.length() < 10;
    }

    private static boolean isNumber(String s) {
        // Accepts forms such as 12, -3.5, .5, 4. and 1e3, but not radix numbers such as 8#17.
        return s.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }
}
