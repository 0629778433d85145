package com.spire.pdf.barcode;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.packages.DataConverter;
import com.spire.pdf.packages.ResourceReference;
import com.spire.pdf.packages.TaggedRecord;
import com.spire.pdf.packages.TypeUtil;

import java.util.Iterator;
import java.util.Objects;

/** 
 Spedific class implements creation of Code93 barcode.
*/
public class PdfCode93Barcode extends PdfUnidimensionalBarcode
{

	/** 
	 Initializes a new instance of the PdfCode93Barcode class.
	*/
	public PdfCode93Barcode()
	{
		// Fills the inherited symbol table at construction, so computeCheckDigits can look up
		// every character before any text is set.
		initialize();
	}

	/** 
	Initializes a new instance of the PdfCode93Barcode class.
	 
	 @param text The text.
	*/
	public PdfCode93Barcode(String text)
	{
		// Chains to the no-argument constructor first, so the table exists before the text is
		// stored.
		this();
		super.setText(text);
	}

	/** 
	 initialize Initialize and create the encoded representation of all valid characters.
	*/
	public void initialize()
	{
        super.setStartSymbol('*');
        // Unlike the start symbol, the stop symbol is a separate table entry, and its byte array
        // has seven elements where the others have six.
        super.setStopSymbol('\u00ff');
        super.setValidationPattern(ResourceReference.decode(""));

        super.getSymbolTable().put('0', new TaggedRecord('0', 0, new byte[]{1,3,1,1,1,2}));
        super.getSymbolTable().put('1', new TaggedRecord('1', 1, new byte[]{1,1,1,2,1,3}));
        super.getSymbolTable().put('2', new TaggedRecord('2', 2, new byte[]{1,1,1,3,1,2}));
        super.getSymbolTable().put('3', new TaggedRecord('3', 3, new byte[]{1,1,1,4,1,1}));
        super.getSymbolTable().put('4', new TaggedRecord('4', 4, new byte[]{1,2,1,1,1,3}));
        super.getSymbolTable().put('5', new TaggedRecord('5', 5, new byte[]{1,2,1,2,1,2}));
        super.getSymbolTable().put('6', new TaggedRecord('6', 6, new byte[]{1,2,1,3,1,1}));
        super.getSymbolTable().put('7', new TaggedRecord('7', 7, new byte[]{1,1,1,1,1,4}));
        super.getSymbolTable().put('8', new TaggedRecord('8', 8, new byte[]{1,3,1,2,1,1}));
        super.getSymbolTable().put('9', new TaggedRecord('9', 9, new byte[]{1,4,1,1,1,1}));
        
        super.getSymbolTable().put('A', new TaggedRecord('A', 10, new byte[]{2,1,1,1,1,3}));
        super.getSymbolTable().put('B', new TaggedRecord('B', 11, new byte[]{2,1,1,2,1,2}));
        super.getSymbolTable().put('C', new TaggedRecord('C', 12, new byte[]{2,1,1,3,1,1}));
        super.getSymbolTable().put('D', new TaggedRecord('D', 13, new byte[]{2,2,1,1,1,2}));
        super.getSymbolTable().put('E', new TaggedRecord('E', 14, new byte[]{2,2,1,2,1,1}));
        super.getSymbolTable().put('F', new TaggedRecord('F', 15, new byte[]{2,3,1,1,1,1}));
        super.getSymbolTable().put('G', new TaggedRecord('G', 16, new byte[]{1,1,2,1,1,3}));
        super.getSymbolTable().put('H', new TaggedRecord('H', 17, new byte[]{1,1,2,2,1,2}));
        super.getSymbolTable().put('I', new TaggedRecord('I', 18, new byte[]{1,1,2,3,1,1}));
        super.getSymbolTable().put('J', new TaggedRecord('J', 19, new byte[]{1,2,2,1,1,2}));
        super.getSymbolTable().put('K', new TaggedRecord('K', 20, new byte[]{1,3,2,1,1,1}));
        super.getSymbolTable().put('L', new TaggedRecord('L', 21, new byte[]{1,1,1,1,2,3}));
        super.getSymbolTable().put('M', new TaggedRecord('M', 22, new byte[]{1,1,1,2,2,2}));
        super.getSymbolTable().put('N', new TaggedRecord('N', 23, new byte[]{1,1,1,3,2,1}));
        super.getSymbolTable().put('O', new TaggedRecord('O', 24, new byte[]{1,2,1,1,2,2}));
        super.getSymbolTable().put('P', new TaggedRecord('P', 25, new byte[]{1,3,1,1,2,1}));
        super.getSymbolTable().put('Q', new TaggedRecord('Q', 26, new byte[]{2,1,2,1,1,2}));
        super.getSymbolTable().put('R', new TaggedRecord('R', 27, new byte[]{2,1,2,2,1,1}));
        super.getSymbolTable().put('S', new TaggedRecord('S', 28, new byte[]{2,1,1,1,2,2}));
        super.getSymbolTable().put('T', new TaggedRecord('T', 29, new byte[]{2,1,1,2,2,1}));
        super.getSymbolTable().put('U', new TaggedRecord('U', 30, new byte[]{2,2,1,1,2,1}));
        super.getSymbolTable().put('V', new TaggedRecord('V', 31, new byte[]{2,2,2,1,1,1}));
        super.getSymbolTable().put('W', new TaggedRecord('W', 32, new byte[]{1,1,2,1,2,2}));
        super.getSymbolTable().put('X', new TaggedRecord('X', 33, new byte[]{1,1,2,2,2,1}));
        super.getSymbolTable().put('Y', new TaggedRecord('Y', 34, new byte[]{1,2,2,1,2,1}));
        super.getSymbolTable().put('Z', new TaggedRecord('Z', 35, new byte[]{1,2,3,1,1,1}));

        super.getSymbolTable().put('-', new TaggedRecord('-', 36, new byte[]{1,2,1,1,3,1}));
        super.getSymbolTable().put('.', new TaggedRecord('.', 37, new byte[]{3,1,1,1,1,2}));
        super.getSymbolTable().put(' ', new TaggedRecord(' ', 38, new byte[]{3,1,1,2,1,1}));
        super.getSymbolTable().put('$', new TaggedRecord('$', 39, new byte[]{3,2,1,1,1,1}));
        super.getSymbolTable().put('/', new TaggedRecord('/', 40, new byte[]{1,1,2,1,3,1}));
        super.getSymbolTable().put('+', new TaggedRecord('+', 41, new byte[]{1,1,3,1,2,1}));
        super.getSymbolTable().put('%', new TaggedRecord('%', 42, new byte[]{2,1,1,1,3,1}));
		//start and stop symbol.
        super.getSymbolTable().put('*', new TaggedRecord('*', 0, new byte[]{1,1,1,1,4,1}));
        super.getSymbolTable().put('\u00ff', new TaggedRecord('\u00ff', 0, new byte[]{1,1,1,1,4,1,1}));
        // These four characters carry values 43 to 46, completing the 0 to 46 range, so every
        // remainder of a modulo-47 sum has a matching character.
        super.getSymbolTable().put('\u00fb', new TaggedRecord('\u00fb', 43, new byte[]{1,2,1,2,2,1}));
        super.getSymbolTable().put('\u00fc', new TaggedRecord('\u00fc', 44, new byte[]{3,1,2,1,1,1}));
        super.getSymbolTable().put('\u00fd', new TaggedRecord('\u00fd', 45, new byte[]{3,1,1,1,2,1}));
        super.getSymbolTable().put('\u00fe', new TaggedRecord('\u00fe', 46, new byte[]{1,2,2,2,1,1}));
		

	}

	
	/** 
	 Gets the check digits.
	 @return The check digits.
	*/
	@Override
	public char[] getCheckChars()
	{
	    char[] checksChar;
        // Returns null while check digits are disabled; otherwise both characters come from
        // computeCheckDigits, which works on getText alone.
        if (!super.getEnableCheckDigit()) {
            checksChar = null;
        }
        else {
            String f = super.getExtendedText().equals("") ? super.getText() : super.getExtendedText();
            checksChar = this.computeCheckDigits();
        }
        return checksChar;
	}

	/**
	 * Callers must only invoke this when the text holds table characters, since each lookup result
	 * has getVersion called on it directly; each call also rewrites the text through setText.
	 */
	public char[] computeCheckDigits() {
        // Two weighted modulo-47 check characters; weights cycle at 20 and at 15.
        String text = super.getText();
        char[] checkChars = new char[2];
        char characterForValue = ' ';
        int sum = 0;
        int index = 0;
        int len = text.length();
        while (index < len) {
            // Weights count from the right, 1 for the last character up to 20, then repeat; a
            // remainder of 0 stands for weight 20.
            int w = ((len-index)%20);
            if (w == 0) {
                w = 20;
            }
            TaggedRecord referenceValue = TypeUtil.asType(getSymbolTable().get(
                    getText().charAt(index++)), TaggedRecord.class);
            sum += w * referenceValue.getVersion();
        }
        // Example: "AB" gives A weight 2 and B weight 1, so 2*10 + 11 = 31, and 31 % 47 = 31,
        // which maps to 'V'.
        int checkIndex = sum % 47;
        checkChars[0] = DataConverter.integerToCharChecked(checkIndex);
        Iterator iterator = getSymbolTable().iterator();
        while (iterator.hasNext()) {
            TaggedRecord data = (TaggedRecord)((DictionaryEntry)iterator.next()).getValue();
            // Start and stop both carry value 0, so excluding them makes remainder 0 map to '0';
            // if nothing matches, the character stays a space.
            if (data.getVersion() == checkIndex && data.getKind() != getStartSymbol() && data.getKind() != getStopSymbol()) {
                characterForValue = data.getKind();
                break;
            }
        }
        
        // The second sum runs over the text followed by the first check character.
        String string = super.getText() +  characterForValue;
        checkChars[0] = characterForValue;
        len = string.length();
        index = 0;
        sum = 0;
        while (index < len) {
            // Same scheme as the first pass, but the weights cycle at 15.
            int w = ((len - index)%15);
            if (w == 0) {
                w = 15;
            }
            TaggedRecord referenceValue = TypeUtil.asType(getSymbolTable().get(
                    string.charAt(index++)), TaggedRecord.class);
            sum += w * referenceValue.getVersion();
        }
        // Continuing the example, "ABV" gives 3*10 + 2*11 + 1*31 = 83, and 83 % 47 = 36, which
        // maps to '-'.
        checkIndex = sum % 47;
        String temp = string + checkIndex;
        
        // Reset so that a remainder with no matching record leaves a space and does not reuse the
        // first check character.
        characterForValue = ' ';
        Iterator iterator1 = getSymbolTable().iterator();
        while (iterator1.hasNext()) {
            TaggedRecord data = (TaggedRecord)((DictionaryEntry)iterator1.next()).getValue();
            if (data.getVersion() == checkIndex && data.getKind() != getStartSymbol() && data.getKind() != getStopSymbol()) {
                characterForValue = data.getKind();
                break;
            }
        }
         
        String temp2 = string +  characterForValue;
        
        checkChars[1] = characterForValue;
        
        // This changes the stored text, so a later getText, or another call to this method, sees
        // the text with the looked-up value appended.
        super.setText(super.getText()+Objects.toString(getSymbolTable().get(checkIndex), ""));
               
        return checkChars;
    }

}
