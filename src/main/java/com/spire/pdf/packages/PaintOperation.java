package com.spire.pdf.packages;

public final class PaintOperation extends ContentOperator {

   /* Creates the operation. */
        
    public PaintOperation (int mode, ColorInfo key ) {
        
        index = mode;
        resources = key;
    }
    
    /* Adds the paint element to the processor's context. */
        
    @Override
    public void emit(PdfContentProcessor scanner) {
        
        if ( scanner.state.textMode )
            
            scanner.getContext().add(
                            new PdfBorder2 (index, scanner.fitScale, scanner.resolveKey (resources), scanner.state.outlineColorRef ) );
        
        else
        
            scanner.getContext().add(
                            new PdfBorder2 (index, scanner.fitScale, scanner.resolveKey(resources)));
    }
    
    /* Paint operation element. */
        
    private int index;
    
    /* Resources key. */
        
    private ColorInfo resources;

	
}//class PaintOperation
