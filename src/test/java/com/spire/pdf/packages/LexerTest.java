package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The tokens the PDF object parser reads a dictionary through. A literal string is its opening
 * parenthesis (LITERAL_START, which PdfObjectParser.readObject hands to readLiteralString), and its
 * body is what the parser then asks the lexer for: up to the parenthesis that balances it, escapes
 * kept for the parser to undo, as ISO 32000-1 7.3.4.2 delimits a literal string.
 */
public class LexerTest {

    private static Lexer lexer(String text) throws Exception {
        return new Lexer(new PdfTokenizer(new ByteArrayStream(text.getBytes("ISO-8859-1"))));
    }

    private static void assertToken(Lexer lexer, TokenType type, String text) {
        assertEquals(type, lexer.nextToken());
        assertEquals(text, lexer.getTokenText());
    }

    @Test
    public void aDictionaryOfLiteralAndHexadecimalStringsAndNumbers() throws Exception {
        Lexer lexer = lexer("<< /T (a\\)b (c)) % a comment\n/E () /H <48 65> /N -3.5 /I 12 >>");
        assertToken(lexer, TokenType.DICT_START, "<<");
        assertToken(lexer, TokenType.Name, "/T");
        assertEquals(TokenType.LITERAL_START, lexer.nextToken());
        assertEquals("a\\)b (c)", lexer.readLiteral().toString());
        assertToken(lexer, TokenType.Name, "/E");
        assertEquals(TokenType.LITERAL_START, lexer.nextToken());
        assertEquals("", lexer.readLiteral().toString());
        assertToken(lexer, TokenType.Name, "/H");
        assertToken(lexer, TokenType.HEX_START, "<");
        assertToken(lexer, TokenType.STRING, "4865");
        assertToken(lexer, TokenType.HEX_END, ">");
        assertToken(lexer, TokenType.Name, "/N");
        assertToken(lexer, TokenType.REAL, "-3.5");
        assertToken(lexer, TokenType.Name, "/I");
        assertToken(lexer, TokenType.INTEGER, "12");
        assertToken(lexer, TokenType.SKIP_TOKEN, ">>");
        assertEquals(TokenType.EOF, lexer.nextToken());
    }
}
