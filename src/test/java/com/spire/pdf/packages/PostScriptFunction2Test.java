package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * PostScript calculator functions (PDF function type 4, ISO 32000-1 7.10.5) as a shading or a
 * tint transform evaluates them: the program read from its stream, inputs clipped to the Domain,
 * outputs to the Range, the operators as the PostScript Language Reference defines them.
 */
public class PostScriptFunction2Test {

    private static float[] evaluate(String program, float[] domain, float[] range, float... inputs) {
        PdfStream stream = new PdfStream();
        byte[] text = program.getBytes(StandardCharsets.US_ASCII);
        stream.setContent(text);
        PostScriptFunction2 function = new PostScriptFunction2();
        function.setDomain(domain);
        function.setRange(range);
        function.parse(new PdfReference2(stream));
        return function.evaluate(inputs);
    }

    private static float[] unit(int pairs) {
        float[] bounds = new float[2 * pairs];
        for (int i = 0; i < pairs; i++) {
            bounds[2 * i + 1] = 1;
        }
        return bounds;
    }

    @Test
    public void theSpotFunctionOfTheSpecificationEvaluates() {
        // the round dot of ISO 32000-1 7.10.5: sin(360 x) / 2 + sin(360 y) / 2, angles in degrees
        float[] square = {-1, 1, -1, 1};
        float[] out = evaluate("{ 360 mul sin 2 div exch 360 mul sin 2 div add }", square, square, 0.3f, -0.2f);
        double expected = Math.sin(Math.toRadians(360 * 0.3)) / 2 + Math.sin(Math.toRadians(360 * -0.2)) / 2;
        assertEquals(expected, out[0], 1e-5);
    }

    @Test
    public void stackOperatorsMoveTheOperands() {
        float[] wide = {0, 10, 0, 10, 0, 10};
        // roll: positive moves up, negative down; index copies the n-th below the top
        assertArrayEquals(new float[]{3, 1, 2}, evaluate("{ 3 1 roll }", wide, wide, 1, 2, 3), 0f);
        assertArrayEquals(new float[]{2, 3, 1}, evaluate("{ 3 -1 roll }", wide, wide, 1, 2, 3), 0f);
        float[] four = {0, 10, 0, 10, 0, 10, 0, 10};
        assertArrayEquals(new float[]{4, 6, 4, 6}, evaluate("{ 2 copy }", new float[]{0, 10, 0, 10}, four, 4, 6), 0f);
        assertArrayEquals(new float[]{4, 6, 4}, evaluate("{ 1 index }", new float[]{0, 10, 0, 10}, wide, 4, 6), 0f);
    }

    @Test
    public void integerAndRealOperatorsFollowThePostScriptRules() {
        float[] any = {-1000, 1000};
        // idiv and mod truncate toward zero, the remainder taking the dividend's sign
        assertEquals(-3, evaluate("{ pop -7 2 idiv }", unit(1), any, 0)[0], 0f);
        assertEquals(-1, evaluate("{ pop -7 2 mod }", unit(1), any, 0)[0], 0f);
        // bitshift: left for a positive count, right (zeros shifted in) for a negative one
        assertEquals(15 + 8, evaluate("{ pop 255 -4 bitshift 1 3 bitshift add }", unit(1), any, 0)[0], 0f);
        // atan gives degrees from 0 to 360 by the signs of num and den; round takes the greater on a tie
        assertEquals(225, evaluate("{ pop -1 -1 atan }", unit(1), new float[]{0, 360}, 0)[0], 1e-4);
        assertEquals(-2, evaluate("{ pop -2.5 round }", unit(1), any, 0)[0], 0f);
        assertEquals(-2, evaluate("{ pop -2.7 truncate }", unit(1), any, 0)[0], 0f);
        assertEquals(8, evaluate("{ pop 2 3 exp }", unit(1), any, 0)[0], 1e-5);
    }

    @Test
    public void conditionalsRunTheProcedureTheTestChooses() {
        String program = "{ dup 0.5 gt { pop 1 } { 2 mul } ifelse dup 0.3 lt { 0.25 add } if }";
        assertEquals(1, evaluate(program, unit(1), unit(1), 0.7f)[0], 0f);
        assertEquals(0.8f, evaluate(program, unit(1), unit(1), 0.4f)[0], 1e-6);
        assertEquals(0.45f, evaluate(program, unit(1), unit(1), 0.1f)[0], 1e-6);
    }

    @Test
    public void inputsClipToTheDomainAndOutputsToTheRange() {
        // the input 5 is clipped to 1 first; 1 - 0.25 = 0.75, then 2 * 0.75 is clipped to the Range's 1
        float[] out = evaluate("{ 0.25 sub dup 2 mul }", unit(1), unit(2), 5);
        assertArrayEquals(new float[]{0.75f, 1}, out, 1e-6f);
    }
}
