/*
 * A ListBase of ShapeKind tagged ListKind.RIGHT_KIND, built from a single value or from an opening
 * token and its content tokens. empty holds ShapeKind.None, and createEmpty returns a blank
 * instance through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PolicySequence extends ListBase<ShapeKind> {
    private PolicySequence() {
    }

    public PolicySequence(ShapeKind policy){
        super(ListKind.RIGHT_KIND,policy);
    }

    public PolicySequence(Token3 openCurveBracket ,IGenericList< Token3>  content){
        super(ListKind.RIGHT_KIND,openCurveBracket,content) ;
    }

    public PolicySequence(Token3 openCurveBracket,Token3[] content){
        super(ListKind.RIGHT_KIND,openCurveBracket, content) ;
    }

    public static PolicySequence empty(){
        return new PolicySequence(ShapeKind.None);
    }

    @Override
    public SegmentContainer<ItemWrapper<ShapeKind>> createEmpty() {
        return new PolicySequence();
    }
}
