/*
 * Builds the symbol table for a Code 39 style barcode, works out its single optional check
 * character, and produces the text to encode. initialize registers each allowed character with a
 * numeric value and a byte array, and the '*' start and stop character. getCheckChars sums those
 * numeric values over the text and maps the remainder back to a character through charForValue.
 * getEncodedText validates the text, strips '*' characters, and appends that check character when
 * one is produced.
 */
package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.packages.BarcodeException;
import com.spire.pdf.packages.ContextAccessor;
import com.spire.pdf.packages.StringDecryptor;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TaggedRecord;
import com.spire.pdf.packages.TypeUtil;

import java.util.Iterator;

public class PdfCode39Barcode extends PdfUnidimensionalBarcode
{
	/**
	 * Initializes a new instance of the PdfCode39Barcode class.
	 */
	public PdfCode39Barcode()
	{
		// Fills the inherited symbol table at construction, so lookups in getCheckChars and
		// charForValue find every entry before any text is encoded.
		initialize();
	}

	/** 
	Initializes a new instance of the PdfCode39Barcode class.
	 
	 @param text The text.
	*/
	public PdfCode39Barcode(String text)
	{
		// Chains to the no-argument constructor first, so the table and validation pattern exist
		// before the text is stored.
		this();
		super.setText(text);
	}

	/** 
	 initialize Initialize and create the encoded representation of all valid characters.
	*/
	public void initialize()
	{
		// Start and stop use the same character, '*', and its table entry is added at the end of
		// this method.
		super.setStartSymbol('*');
        super.setStopSymbol('*');
        super.setValidationPattern(StringDecryptor.decrypt(""));

        // Each record stores the character, the value returned by getVersion and used in the check
        // sum, and a byte array; digits take values 0 to 9 and letters continue from 10.
        super.getSymbolTable().put('0', new TaggedRecord('0', 0, new byte[]{1,1,1,3,3,1,3,1,1}));
        super.getSymbolTable().put('1', new TaggedRecord('1', 1, new byte[]{3,1,1,3,1,1,1,1,3}));
        super.getSymbolTable().put('2', new TaggedRecord('2', 2, new byte[]{1,1,3,3,1,1,1,1,3}));
        super.getSymbolTable().put('3', new TaggedRecord('3', 3, new byte[]{3,1,3,3,1,1,1,1,1}));
        super.getSymbolTable().put('4', new TaggedRecord('4', 4, new byte[]{1,1,1,3,3,1,1,1,3}));
        super.getSymbolTable().put('5', new TaggedRecord('5', 5, new byte[]{3,1,1,3,3,1,1,1,1}));
        super.getSymbolTable().put('6', new TaggedRecord('6', 6, new byte[]{1,1,3,3,3,1,1,1,1}));
        super.getSymbolTable().put('7', new TaggedRecord('7', 7, new byte[]{1,1,1,3,1,1,3,1,3}));
        super.getSymbolTable().put('8', new TaggedRecord('8', 8, new byte[]{3,1,1,3,1,1,3,1,1}));
        super.getSymbolTable().put('9', new TaggedRecord('9', 9, new byte[]{1,1,3,3,1,1,3,1,1}));
        
        super.getSymbolTable().put('A', new TaggedRecord('A', 10, new byte[]{3,1,1,1,1,3,1,1,3}));
        super.getSymbolTable().put('B', new TaggedRecord('B', 11, new byte[]{1,1,3,1,1,3,1,1,3}));
        super.getSymbolTable().put('C', new TaggedRecord('C', 12, new byte[]{3,1,3,1,1,3,1,1,1}));
        super.getSymbolTable().put('D', new TaggedRecord('D', 13, new byte[]{1,1,1,1,3,3,1,1,3}));
        super.getSymbolTable().put('E', new TaggedRecord('E', 14, new byte[]{3,1,1,1,3,3,1,1,1}));
        super.getSymbolTable().put('F', new TaggedRecord('F', 15, new byte[]{1,1,3,1,3,3,1,1,1}));
        super.getSymbolTable().put('G', new TaggedRecord('G', 16, new byte[]{1,1,1,1,1,3,3,1,3}));
        super.getSymbolTable().put('H', new TaggedRecord('H', 17, new byte[]{3,1,1,1,1,3,3,1,1}));
        super.getSymbolTable().put('I', new TaggedRecord('I', 18, new byte[]{1,1,3,1,1,3,3,1,1}));
        super.getSymbolTable().put('J', new TaggedRecord('J', 19, new byte[]{1,1,1,1,3,3,3,1,1}));
        super.getSymbolTable().put('K', new TaggedRecord('K', 20, new byte[]{3,1,1,1,1,1,1,3,3}));
        super.getSymbolTable().put('L', new TaggedRecord('L', 21, new byte[]{1,1,3,1,1,1,1,3,3}));
        super.getSymbolTable().put('M', new TaggedRecord('M', 22, new byte[]{3,1,3,1,1,1,1,3,1}));
        super.getSymbolTable().put('N', new TaggedRecord('N', 23, new byte[]{1,1,1,1,3,1,1,3,3}));
        super.getSymbolTable().put('O', new TaggedRecord('O', 24, new byte[]{3,1,1,1,3,1,1,3,1}));
        super.getSymbolTable().put('P', new TaggedRecord('P', 25, new byte[]{1,1,3,1,3,1,1,3,1}));
        
        super.getSymbolTable().put('Q', new TaggedRecord('Q', 26, new byte[]{1,1,1,1,1,1,3,3,3}));
        
        super.getSymbolTable().put('R', new TaggedRecord('R', 27, new byte[]{3,1,1,1,1,1,3,3,1}));
        super.getSymbolTable().put('S', new TaggedRecord('S', 28, new byte[]{1,1,3,1,1,1,3,3,1}));
        super.getSymbolTable().put('T', new TaggedRecord('T', 29, new byte[]{1,1,1,1,3,1,3,3,1}));
        super.getSymbolTable().put('U', new TaggedRecord('U', 30, new byte[]{3,3,1,1,1,1,1,1,3}));
        super.getSymbolTable().put('V', new TaggedRecord('V', 31, new byte[]{1,3,3,1,1,1,1,1,3}));
        super.getSymbolTable().put('W', new TaggedRecord('W', 32, new byte[]{3,3,3,1,1,1,1,1,1}));
        super.getSymbolTable().put('X', new TaggedRecord('X', 33, new byte[]{1,3,1,1,3,1,1,1,3}));
        super.getSymbolTable().put('Y', new TaggedRecord('Y', 34, new byte[]{3,3,1,1,3,1,1,1,1}));
        super.getSymbolTable().put('Z', new TaggedRecord('Z', 35, new byte[]{1,3,3,1,3,1,1,1,1}));

        // The seven punctuation and space characters take values 36 to 42, so the characters
        // usable in the text have values 0 to 42.
        super.getSymbolTable().put('-', new TaggedRecord('-', 36, new byte[]{1,3,1,1,1,1,3,1,3}));
        super.getSymbolTable().put('.', new TaggedRecord('.', 37, new byte[]{3,3,1,1,1,1,3,1,1}));
        super.getSymbolTable().put(' ', new TaggedRecord(' ', 38, new byte[]{1,3,3,1,1,1,3,1,1}));
        super.getSymbolTable().put('$', new TaggedRecord('$', 39, new byte[]{1,3,1,3,1,3,1,1,1}));
        super.getSymbolTable().put('/', new TaggedRecord('/', 40, new byte[]{1,3,1,3,1,1,1,3,1}));
        super.getSymbolTable().put('+', new TaggedRecord('+', 41, new byte[]{1,3,1,1,1,3,1,3,1}));
        super.getSymbolTable().put('%', new TaggedRecord('%', 42, new byte[]{1,1,1,3,1,3,1,3,1}));
		//start symbol.
        super.getSymbolTable().put('*', new TaggedRecord('*', 0, new byte[]{1,3,1,1,3,1,3,1,1}));
	}
	
	/**
	 * Reverse lookup from a numeric value to its character: it scans the table and returns the
	 * first match, or '\0' when no record carries that value.
	 */
	private char charForValue(int value) {
		 char returnValue;
	        Iterator iterator = super.getSymbolTable().iterator();
	        while (iterator.hasNext()) {
	            TaggedRecord data = (TaggedRecord)((DictionaryEntry)iterator.next()).getValue();
	            // '*' shares value 0 with '0', so skipping the start symbol makes value 0 map to
	            // '0' and not to '*'.
	            if (data.getVersion() == value && data.getKind() != super.getStartSymbol()) {
	                returnValue = data.getKind();
	                return returnValue;
	            }
	        }
	        // A '\0' result is the marker getEncodedText checks for before it appends anything.
	        returnValue = '\0';
	        return returnValue;
}
	/** 
	 Gets the check digits.
	 @return The check digits.
	*/
	@Override
	public char[] getCheckChars()
	{
		char[] returnValue;
        // When check digits are disabled this returns null, which getEncodedText treats as nothing
        // to append.
        if (!super.getEnableCheckDigit()) {
            returnValue = null;
        } else {
            String text;
            // A non-empty extended text takes precedence over the plain text, which matches the
            // choice made in getEncodedText.
            text = super.getExtendedText().equals("") ? super.getText() : super.getExtendedText();
            int total = 0;
            int i = 0;
            while (i < text.length()) {
                
            	char c = text.charAt(i);
                // Every character of the chosen text must have a table entry, because getVersion
                // is called directly on the lookup result.
                TaggedRecord referenceValue = TypeUtil.asType(super.getSymbolTable().get(c), TaggedRecord.class);
                total += referenceValue.getVersion();
                i++;
            }
            // With only the 44 entries added by initialize, the divisor is 43; for example "AB"
            // sums 10 + 11 = 21, and 21 % 43 = 21, which maps to 'L'.
            total = total % (super.getSymbolTable().size()-1);
            char[] checkChars = new char[1];
            // Only one check character is produced; if no record has the computed value, the array
            // holds '\0'.
            checkChars[0] =  charForValue(total);
            returnValue = checkChars;
        }
        return returnValue;
	}

	/** 
	 Gets the text to encode, with the check digit appended when it is shown or enabled.
	*/
	@Override
	public String getEncodedText() 
	 {
		
		 // Validation checks the plain text even when an extended text is the one that gets
		 // encoded.
		 if (!validate(super.getText())) {
	            throw new BarcodeException(ContextAccessor.decodeString(""));
	        }
	        String encodedText;
	        // '*' is stripped via trimChars so that the start/stop character set in initialize is
	        // not encoded twice.
	        encodedText = super.getExtendedText().equals("") ? StringUtils2.trimChars(super.getText(), '*') : StringUtils2.trimChars(super.getExtendedText(),'*');
	        
	        // getCheckChars returns null while check digits are disabled, so setting only the show
	        // flag appends nothing.
	        if(getShowCheckDigit()||getEnableCheckDigit()){
	        	char[] checkChars = getCheckChars(); 
	        	
	        	// Appends only a non-empty result whose last character is not '\0', the value
	        	// charForValue returns when it finds no match.
	        	if(checkChars!=null && checkChars.length!=0 && checkChars[checkChars.length-1]!=0){
	        		encodedText = StringUtils2.concat2(encodedText, new String(checkChars));
	        	}
	        	
	        }
	     return encodedText;   
		}

}
