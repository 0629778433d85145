/*
 * Builds an ItemRegistry of four chain builders for the Background list kind. newInner yields one
 * default of each, in a fixed order. mergeWith sorts the given tokens by type into four lists and
 * adds a builder only for each list that received tokens, in that same order. createEmpty returns
 * a blank instance made by the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class ContentGroupBuilder extends AbstractContentNode {

    /**
     * Called by createEmpty; unlike the public constructor it passes no list kind or tokens to the
     * superclass.
     */
    private ContentGroupBuilder() {
    }

    public ContentGroupBuilder(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.Background, token, tokens);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry itemRegistry = new ItemRegistry();
        itemRegistry.add(ChainBuilder3.createDefault());
        itemRegistry.add(ChainBuilder1.createDefault());
        itemRegistry.add(TextDecorationStyleValue.createDefault());
        itemRegistry.add(TypedNameList.createDefault());
        return itemRegistry;
    }

    /**
     * Adds to and returns the registry it is given rather than a new one, and an empty token list
     * throws ChainException. Tokens keep their input order inside each list. For example, types
     * 68, 274, 2 give bgColorChain [68, 2] and rightTopChain [274], so a ChainBuilder3 and then a
     * TypedNameList are added.
     */
    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokens, ItemRegistry itemRegistry) {
        if(tokens.size()==0)
            throw new ChainException(this.getListKind());

        IGenericList<Token3> bgColorChain = new List<>();
        IGenericList<Token3> borderColorChain = new List<>();
        IGenericList<Token3> leftBottomChain = new List<>();
        IGenericList<Token3> rightTopChain = new List<>();
        int i=0 ;
        while (i<tokens.size()){
            Token3 token = tokens.get_Item(i);
            switch (token.getType()){
                case 2:
                    bgColorChain.addItem(token);
                    break;
                case 68:
                    bgColorChain.addItem(token);
                    break;
                case 70:
                    borderColorChain.addItem(token);
                    break;
                case 89:
                    leftBottomChain.addItem(token);
                    break;
                case 90:
                    leftBottomChain.addItem(token);
                    break;
                case 91:
                    leftBottomChain.addItem(token);
                    break;
                case 92:
                    leftBottomChain.addItem(token);
                    break;
                case 183:
                    borderColorChain.addItem(token);
                    break;
                case 184:
                    borderColorChain.addItem(token);
                    break;
                case 185:
                    borderColorChain.addItem(token);
                    break;
                case 186:
                    borderColorChain.addItem(token);
                    break;
                case 201:
                    bgColorChain.addItem(token);
                    break;
                case 273:
                    leftBottomChain.addItem(token);
                    break;
                case 274:
                    rightTopChain.addItem(token);
                    break;
                case 275:
                    rightTopChain.addItem(token);
                    break;
                case 276:
                    rightTopChain.addItem(token);
                    break;
                case 277:
                    rightTopChain.addItem(token);
                    break;
                // An unknown type is not fatal: the exception is thrown and caught at once, its
                // stack trace is printed, the token is dropped and the loop goes on.
                default:
                    try {
                        throw new ChainException(token);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            i++;
        }
        // Empty lists are skipped so that no builder is created without tokens.
        if(bgColorChain.size()!=0)
            itemRegistry.add(new ChainBuilder3(this.getListKind(),bgColorChain));
        if(borderColorChain.size()!=0)
            itemRegistry.add(new ChainBuilder1(this.getListKind(),borderColorChain));
        if(leftBottomChain.size()!=0)
            itemRegistry.add(new TextDecorationStyleValue(this.getListKind(),leftBottomChain));
        if(rightTopChain.size()!=0)
            itemRegistry.add(new TypedNameList(this.getListKind(),rightTopChain));
        return itemRegistry;
    }


    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new ContentGroupBuilder();
    }
}
