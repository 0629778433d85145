/*
 * Fills an InfoWriter with a fixed sequence of twelve key/value pairs, each key and value taken
 * from decodeString results.
 */
package com.spire.pdf.packages;

public class ClassNameWriter extends PdfOperatorBase
{
	/**
	 * Resolved once when the class loads, so the prefix is always RegisteredProvider's fully
	 * qualified name.
	 */
	private static final String className = RegisteredProvider.class.getName();
	
    // Registers key/value entries; most values are prefixed with the class name above.
    @Override
    public void process(InfoWriter writer)
    {
    	// Entries are added in this order; eight of the twelve values start with the class name,
    	// while the second, fifth, tenth and twelfth use the decoded string alone.
    	writer.addEntry(ConstantKeyOne.decodeString(""), className + DhParamsGenerator.decodeString(""));
    	writer.addEntry(ConstantKeyOne.decodeString(""), DhParamsGenerator.decodeString(""));
    	writer.addEntry(ConstantKeyOne.decodeString(""), className + DhParamsGenerator.decodeString(""));
    	writer.addEntry(ConstantKeyOne.decodeString(""), className + DhParamsGenerator.decodeString(""));
    	writer.addEntry(ConstantKeyOne.decodeString(""), DhParamsGenerator.decodeString(""));
    	writer.addEntry(ConstantKeyOne.decodeString(""), className + DhParamsGenerator.decodeString(""));
    	writer.addEntry(ConstantKeyOne.decodeString(""), className + DhParamsGenerator.decodeString(""));
    	writer.addEntry(ConstantKeyOne.decodeString(""), className + DhParamsGenerator.decodeString(""));
    	writer.addEntry(ConstantKeyOne.decodeString(""), className + DhParamsGenerator.decodeString(""));
    	writer.addEntry(ConstantKeyOne.decodeString(""), DhParamsGenerator.decodeString(""));
    	writer.addEntry(ConstantKeyOne.decodeString(""), className + DhParamsGenerator.decodeString(""));
    	writer.addEntry(ConstantKeyOne.decodeString(""), DhParamsGenerator.decodeString(""));
    }

}
