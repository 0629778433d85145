/*
 * Holds a transfer value in one of three forms: the normal keyword, the none keyword or a list of
 * items. formatValue renders whichever form applies. apply passes a store to each item in list
 * order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class TransferSettings extends Content {
	
	/**
	 * Only the factory methods set these flags, so an instance made with either constructor has
	 * both false and is rendered from its items.
	 */
	private boolean normalMode;
	private boolean noneMode;
	
	public static TransferSettings noneWith(Token3 grammar) {
        TransferSettings result = new TransferSettings(grammar);
        result.noneMode = true;
        return result;
    }
    
    private IGenericList<TransferItem> items_ = new List<TransferItem>();
    
    public static TransferSettings normal () {
    	return TransferSettings.normalWith(Token3.empty());
    }
    
    public static TransferSettings normalWith(Token3 grammar) {
    	     TransferSettings result = new TransferSettings(grammar);
    	     result.normalMode = true;
    	     return result;
    }
    
    public TransferSettings(Token3 grammar) {
    	super( grammar );
    }
    
    public TransferSettings() {
    	super(Token3.empty());
    }
    
    public boolean isNormal() { 
        return this.normalMode; 
    }
    
    @Override
    public String formatValue() {
    	StringBuilder sb = new StringBuilder();
    	// Normal is checked first, so it wins if both flags are ever set.
    	if (this.isNormal())
    		StrBuilder.appendIfNotNull( sb, "normal" );
    	else if ( this.isNone() ) {
    		StrBuilder.appendIfNotNull( sb, "none" );
    		return sb.toString();
    	} else {
    	    // The items are rendered one after another into the same builder, in list order.
    	    for (TransferItem tei : this.getItems())
    	    	StrBuilder.appendObjectTo( sb, tei );
    	}
    	return sb.toString();
    }

	public IGenericList<TransferItem> getItems() 
	{ 
	    return this.items_; 
	}

	public boolean isNone() {
		return this.noneMode;
	}

	/**
	 * Runs over the items whatever the mode flags say; with normal or none set, the list is
	 * usually empty, and then nothing happens.
	 */
	public void apply(ScopedEntryStore pb) {
		for (TransferItem item : this.getItems()){
			item.apply(pb);
		}
	}
}
