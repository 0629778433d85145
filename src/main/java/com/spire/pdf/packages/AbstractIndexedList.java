/*
 * Abstract NodeListBase for PdfCompositeWriter elements that hands its settings, start position
 * and mutability flag straight to the base and always reports kind 0.
 */
package com.spire.pdf.packages;

public abstract class AbstractIndexedList<T extends PdfCompositeWriter> extends NodeListBase<T>
{
    //#region 构造函数
    public AbstractIndexedList(AnnotationSettings collectionInfo, 
    	int currentPosition, 
    	boolean allowMutable) {
        super(collectionInfo, currentPosition, allowMutable);
    }
    //#endregion

    
    @Override
    public int getKind(){ return 0;}
}
