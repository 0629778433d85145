/*
 * Runs digest test vectors against DefaultObject through DigestTestBase, which receives the engine
 * and two string tables at construction. main starts the run, and runAllVectors adds one more
 * check after the inherited vectors.
 */
package com.spire.pdf.packages;

public class StringTableApp
    extends DigestTestBase
{
    public static final String EMPTY_TEXT = "";
    public static final String[] columnNames = new String[] {EMPTY_TEXT, EMPTY_TEXT, StringDecoder.decode(""), MessageStrings.decode(""), StringDecoder.decode(""),
    	MessageStrings.decode(""), StringDecoder.decode(""), MessageStrings.decode("")};
    public static final String[] columnKeys = new String[] {StringDecoder.decode(""), MessageStrings.decode(""), StringDecoder.decode(""),
    	MessageStrings.decode(""), StringDecoder.decode(""), MessageStrings.decode(""), StringDecoder.decode(""), MessageStrings.decode("")};

    public StringTableApp()
    {
        super(new DefaultObject(), columnNames, columnKeys);
    }

    public static void main(
        String[] args)
    {
        runTests(new StringTableApp());
    }

    @Override
    public void runAllVectors()
    {
        super.runAllVectors();
        
        // Runs only after the inherited vectors have completed without throwing.
        this.checkMillionA(EMPTY_TEXT);
    }

    @Override
    public BlockCipher copyEngine(
        BlockCipher engine)
    {
        // Copies through DefaultObject's copy constructor, so an engine of any other BlockCipher
        // class fails the cast with ClassCastException.
        return new DefaultObject((DefaultObject)engine);
    }    
}
