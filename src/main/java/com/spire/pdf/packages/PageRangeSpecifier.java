package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class PageRangeSpecifier extends Content {

    private boolean none;
    private IGenericList<ContentNode> ranges;

    public PageRangeSpecifier() {
        super(Token3.createEmpty());
        this.none = true;
    }

    public PageRangeSpecifier(IGenericList<Token3> tokens) {
        super(tokens.get_Item(0));
        this.none = false;
        this.ranges = new List<ContentNode>();
        Token3 start = null;

        for (Token3 token : tokens) {
            if (token.getType() == 2) {
                if (start != null) {
                    this.ranges.addItem(new ContentNode(start.getText()));
                }
                start = token;
            } else if (token.getType() == 177) {
                if (start == null) {
                    try {
                        throw new ChainException(token);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }
                SizedFont[] length = {null};
                new LengthParser(true).tryParse(token, length);

                this.ranges.addItem(new ContentNode(start.getText(), (int) length[0].getSize()));
                start = null;
            }
        }

        if (start != null) {
            this.ranges.addItem(new ContentNode(start.getText()));
        }
    }

    public static PageRangeSpecifier createNone() {
        return new PageRangeSpecifier();
    }

    @Override
    public String formatValue() {
        StringBuilder builder = new StringBuilder();
        if (isNone()) {
            StrBuilder.appendIfNotNull(builder, "none");
        } else {
            for (int i = 0; i < this.ranges.size(); i++) {
                ContentNode range = this.ranges.get_Item(i);
                if (range.hasCount()) {
                    StrBuilder.appendFormatTo(builder, FontFileContext.xorDecode(""), range.getText(), range.getCount());
                } else {
                    StrBuilder.appendIfNotNull(builder, range.getText());
                }
                if (i != this.ranges.size() - 1) {
                    StrBuilder.appendIfNotNull(builder, " ");
                }
            }
        }

        return builder.toString();
    }

    public IGenericList<ContentNode> getRanges() {
        return this.ranges;
    }

    public boolean isNone() {
        return this.none;
    }
}
