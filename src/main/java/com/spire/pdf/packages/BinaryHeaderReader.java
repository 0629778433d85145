/*
 * Reads a fixed header of four 4-byte integers and then a one-byte flag value from the parser, and
 * stores them in public fields for subclasses and callers.
 */
package com.spire.pdf.packages;

public abstract class BinaryHeaderReader extends Command2{

    public BinaryHeaderReader(Owner parser){
        super(parser);
    }

    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public FlagValue headerFlags = new FlagValue();

    private  ByteOrderUtil decoder = new ByteOrderUtil();

    @Override
    public void readContent(){

        // The first four bytes go into secondValue and the next four into firstValue, so the field
        // names do not follow stream order.
        short[] bytes1 = new short[4];
        parser.readBytes(bytes1);
        secondValue = decoder.toInt32(bytes1);

        short[] bytes2 = new short[4];
        parser.readBytes(bytes2);
        firstValue = decoder.toInt32(bytes2);

        short[] bytes3 = new short[4];
        parser.readBytes(bytes3);
        thirdValue = decoder.toInt32(bytes3);

        short[] bytes4 = new short[4];
        parser.readBytes(bytes4);
        fourthValue = decoder.toInt32(bytes4);

        short errorCode = parser.readByte();
        headerFlags.setValue(errorCode);
    }
}
