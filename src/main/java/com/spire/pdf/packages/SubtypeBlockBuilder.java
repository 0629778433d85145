/*
 * Content node of list kind Target that sorts child tokens by numeric type code into shape, path
 * and text lists. newInner supplies one empty list of each kind. mergeWith appends a new list for
 * each recognized token to the registry it is given and returns that same registry. createEmpty
 * uses the private no-argument constructor to make a blank instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SubtypeBlockBuilder extends AbstractContentNode {
    private SubtypeBlockBuilder()
    {
    }
    public SubtypeBlockBuilder(Token3 token, IGenericList<Token3> nestedValues){
        super(ListKind.Target,token,nestedValues);
    }
    @Override
    public ItemRegistry newInner() {
        // The three empty lists are added in the order shape, path, text.
        ItemRegistry segmentSources=new ItemRegistry();
        segmentSources.add(ShapeList.createEmpty4());
        segmentSources.add(PathList.createEmpty4());
        segmentSources.add(TextList.createEmpty4());
        return segmentSources;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> items, ItemRegistry newSegments) {
        for(Token3 s:items){
            // sort each token into the list kind its type code belongs to
            switch (s.getType()){
                case 4:
                case 380:
                case 381:
                case 543:
                case 544:
                case 545:
                    // Each recognized token becomes its own single-token list, so three shape
                    // tokens add three separate ShapeList entries.
                    newSegments.add(new ShapeList(this.getOwner(),new Token3[]{s}));
                    continue;
                case 70:
                case 541:
                case 542:
                    newSegments.add(new PathList(this.getOwner(),new Token3[]{s}));
                    continue;
                case 238:
                case 241:
                case 539:
                case 540:
                    newSegments.add(new TextList(this.getOwner(),new Token3[]{s}));
                    continue;
                // An unknown type code is reported by throwing and at once catching a
                // ChainException, whose stack trace is printed. The token is dropped and the loop
                // moves on to the next one.
                default:
                    try{
                        throw new ChainException(s);
                    }
                    catch (ChainException ex){
                        ex.printStackTrace();
                    }
            }
        }
        return newSegments;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new SubtypeBlockBuilder();
    }
}
