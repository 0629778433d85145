package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An IOException that keeps the original exception as its cause.
 * 
 */
public class PdfIoException extends IOException
{

    public PdfIoException(String message) {
        super(message);
    }

    private Throwable cause;

    /**
     * Creates a PdfIoException with a custom message and the original exception.
     * @param message The exception message.
     * @param cause The original exception.
     */
    public PdfIoException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    /**
     * Returns the cause of this exception (the thrown exception).
     * 
     * @return The cause of this exception.
     */
    @Override
    public Throwable getCause()
    {
        return cause;
    }


    public static String decodeString(Object encoded)
    {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;

        // characters are XOR-ed with two alternating keys, starting from the end
        while (index >= 0)
        {
            char current = text.charAt(index);
            int next = index - 1;
            chars[index] = (char) (current ^ 0x44);
            if (next < 0)
            {
                break;
            }
            index = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x3d);
        }

        return new String(chars);
    }
}
