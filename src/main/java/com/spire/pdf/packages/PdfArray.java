/*
 * Holds an ordered list of TextOverflow entries, one per token, and renders them space-separated
 * through toValueString.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class PdfArray extends Content {
	
	private IGenericList<TextOverflow> items;
	
	public PdfArray() {
		super(Token3.createEmpty());
		items = new List<TextOverflow>();
	}
	
	public PdfArray(IGenericList<Token3> tokens) {
		// The first token goes to the base Content, and like every other token it also becomes an
		// entry.
		super(tokens.get_Item(0));
		
		items = new List<TextOverflow>();
		
		for (Token3 token : tokens){
			TextOverflow item = new TextOverflow();
			// Type 419 sets clip and 420 sets ellipsis. Type 4 supplies text passed through
			// trimChars with single and double quote characters.
			if(token.getType() == 419){
				item.setClip(true);
			}else if (token.getType() == 420){
				item.setEllipsis(true);
			}else if(token.getType() == 4){
				String innerText = token.getText();
				innerText = StringUtils2.trimChars(innerText, '\'', '"');
				item.setText(innerText);
			}else {
				// For any other type, the exception is thrown, caught and printed here, and the
				// loop still adds the entry as constructed.
				try {
					throw new ChainException(token);
				} catch (ChainException e) {
					e.printStackTrace();
				}
			}
			items.addItem(item);
		}
	}
	
	/**
	 * Returns a {@link PdfArray} holding a single clip entry.
	 */
	public static PdfArray createDefault(){
		PdfArray newInstance = new PdfArray();
		TextOverflow item = new TextOverflow();
		item.setClip(true);
		newInstance.items.addItem(item);
		return newInstance;
	}
	
	/**
	 * Number of entries in the array.
	 */
	public int getSize(){
		return items.size();
	}
	
	/**
	 * Returns the entry at the given index.
	 * @param index Index position.
	 */
	public TextOverflow getItem(int index){
		return items.get_Item(index);
	}
	
	@Override
	public String toValueString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.size(); i++){
		    StrBuilder.appendObjectTo(sb,items.get_Item(i));
		    // A space goes only between entries, so three entries give "a b c" with no trailing
		    // space.
		    if (items.size() - 1 != i){
		    	StrBuilder.appendIfNotNull(sb," ");
		    }
		}
		return sb.toString();
	}

}
