/*
 * Specializes SegmentContainer for the Order list kind with PathValue content, built either from a
 * PathValue or from a declaration name and its tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class OrderedTable extends SegmentContainer<PathValue> {

    private OrderedTable() {
    }

    public OrderedTable(PathValue content) {
        super(ListKind.Order, content);
    }

    public OrderedTable(Token3 declarationName, IGenericList<Token3> declarationValue) {
        super(ListKind.Order, declarationName, declarationValue);
    }

    public static OrderedTable createDefault() {
        return new OrderedTable(PathValue.defaultValue());
    }

    @Override
    public SegmentContainer<PathValue> createEmpty() {
        return new OrderedTable();
    }

    /**
     * Validates the tokens against the declaration name first, then keeps only the validator's
     * first result as the path.
     */
    @Override
    public PathValue buildContent(IGenericList<Token3> declarationValue) {
        SequenceValidator validator = new SequenceValidator(getDeclarationName(), declarationValue);
        validator.validate();

        return new PathValue(validator.getFirst());
    }
}
