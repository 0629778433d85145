/*
 * Evaluates a PDF function whose body is a PostScript-style program held in a stream. parse
 * resolves the function reference, applies the stream's filters and loads the bytes as program
 * text. calculate compiles whatever text is loaded at its first call through PostScriptExecutor,
 * caches the operators, and runs them over the inputs on every call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class PostScriptFunction2 extends PdfFunction {
    private String program = "";
    private Operator[] compiled = null;
    public Stack<Object> operandStack;
    public PostScriptFunction2(){
        super(4);
    }
    /**
     * Maps each byte to the char with the same unsigned value, so byte -1 becomes char 255 and no
     * charset decoding takes place.
     */
    public static String bytesToString(byte[] bytes) {
        char[] chars = new char[bytes.length];
        int num1 = 0;
        for (; num1 < bytes.length; num1++)
            chars[num1] = (char) (bytes[num1] & 255);
        return new String(chars);
    }
    private void loadProgram(ByteArrayStream IBuf) throws Exception {
        program = bytesToString(IBuf.toByteArray()).replace(PdfByteConstants.decodeString(""), "");
    }

    @Override
    public float[] calculate(float[] inputs, int inputOffset, float[] outputs, int outputOffset) {
        if (inputs == null)
            throw new NullPointerException(ContentStream4.xorDecode(""));

        // Compilation is lazy, and the result is cached in compiled for later calls.
        if (compiled == null) {
            compiled = PostScriptExecutor.compile(program);
        }

        Stack<Object> stack = new Stack<Object>();

        // Push all inputs to the operand stack
        for (int i = 0, count = inputs.length; i < count; i++)
            stack.push((double) inputs[i]);

        // Drop inputs beyond the number of domain pairs
        if (getDomain() != null) {
            // Each input takes a min and a max in the domain, so the number of domain pairs bounds
            // the inputs. A domain of 4 values keeps 2 inputs, and with 3 inputs one pop happens.
            int count = getDomain().length / 2;
            while (stack.size() > count)
                stack.pop();
        }

        Object[] ret = PostScriptExecutor.execute(compiled, stack);

        // Grow the output array when it is too small for the results
        if (outputs.length < ret.length)
            outputs = new float[ret.length];

        // Double results go through their decimal string form to float, and Integer results are
        // widened; any other result type leaves that output slot unchanged.
        for (int i = 0; i < ret.length; i++) {
            if (ret[i] instanceof Double) {
                outputs[i] = Float.parseFloat(String.valueOf((Double) (ret[i])));
            } else if (ret[i] instanceof Integer) {
                outputs[i] = (Integer) (ret[i]);
            }
        }

        // Callers must use the returned array, which is a new one when the given array was too
        // short.
        return outputs;
    }
    //Parsing the PDF Object to read data.
    @Override
    public void parse(PdfObject3 functionobject) {
        try {
            // Filters are applied before the buffer is read below. Each step prints and swallows
            // its exception, so a failed load leaves program at its previous text, empty at first.
            TypeUtil.castTo(TypeUtil.castTo(functionobject, PdfReference2.class).resolve(), PdfStream.class).applyFilters();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            loadProgram(TypeUtil.castTo(TypeUtil.castTo(functionobject, PdfReference2.class).resolve(), PdfStream.class).getBuffer());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
