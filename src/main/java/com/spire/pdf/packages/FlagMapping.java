/*
 * Registers a zero entry and five single-bit values, 1, 2, 4, 8 and 16, with the FlagEnumConverter
 * base for the given input and output types.
 */
package com.spire.pdf.packages;

public final class FlagMapping extends FlagEnumConverter
{
    public FlagMapping(Class<?> inputType, Class<? extends Number> outputType)
    {
        super(inputType, outputType);

        addFlag("", 0L);

        addFlag(StringDecoder7.decode(""), 0x0000000000000001L);
        addFlag(ErrorText2.decode(""), 0x0000000000000002L);
        addFlag(StringDecoder7.decode(""), 0x0000000000000004L);
        addFlag(ErrorText2.decode(""), 0x0000000000000008L);
        addFlag(StringDecoder7.decode(""), 0x0000000000000010L);
    }
}
