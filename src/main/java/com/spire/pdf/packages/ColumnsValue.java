package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Arrays;

/**
 * The columns shorthand of a style (CSS multi-column layout: {@code columns: <column-width> ||
 * <column-count>}): one or two tokens, in either order; a whole number sets the column count, a
 * length the column width (the column-count and column-width values, PdfSequenceList and
 * BaseTypeValue, as ObjectTypeFactory reads them), and 'auto' leaves its property at auto, as an
 * omitted one stays.
 */
public class ColumnsValue extends AbstractContentNode {
    private ColumnsValue() {
    }

    public ColumnsValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.Columns, token, tokens);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.add(BaseTypeValue.createDefault());
        registry.add(PdfSequenceList.createDefault());
        return registry;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokens, ItemRegistry registry) {
        if (tokens.size() < 1 || tokens.size() > 2) {
            throw new ChainException(getToken());
        }
        for (int i = 0; i < tokens.size(); i++) {
            Token3 token = tokens.get_Item(i);
            String text = token.getText();
            if ("auto".equalsIgnoreCase(text)) {
                continue;
            }
            if (isWholeNumber(text)) {
                registry.add(new PdfSequenceList(getToken(), List.fromJava(Arrays.asList(new Token3[] {token}))));
            } else {
                registry.add(new BaseTypeValue(getToken(), List.fromJava(Arrays.asList(new Token3[] {token}))));
            }
        }
        return registry;
    }

    private static boolean isWholeNumber(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new ColumnsValue();
    }
}
