/*
 * Holds either the single value none or a list of named entries, each with an optional integer
 * length. The token constructor pairs each name with a length that directly follows it, and
 * formatValue writes the entries back out separated by spaces, or the word none.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class PageRangeSpecifier extends Content {

    /**
     * True only for the no-argument form, where ranges stays null, so getRanges returns null and
     * formatValue prints none.
     */
    private boolean none;
    private IGenericList<ContentEntry> ranges;

    public PageRangeSpecifier() {
        super(Token3.createEmpty());
        this.none = true;
    }

    public PageRangeSpecifier(IGenericList<Token3> tokens) {
        super(tokens.get_Item(0));
        this.none = false;
        this.ranges = new List<ContentEntry>();
        Token3 start = null;

        // Type 2 tokens open a name, a type 177 token gives the pending name its length, and
        // tokens of any other type are skipped.
        for (Token3 token : tokens) {
            if (token.getType() == 2) {
                // A name followed directly by another name is stored without a value.
                if (start != null) {
                    this.ranges.addItem(new ContentEntry(start.getText(), null));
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

                // The parsed size is cast to int, dropping any fraction, and clearing start means
                // the next length needs a new name before it.
                this.ranges.addItem(new ContentEntry(start.getText(), (int) length[0].getSize()));
                start = null;
            }
        }

        // Keeps a final name that no length followed; for tokens A, B, 5 the entries are A with no
        // value and B with 5.
        if (start != null) {
            this.ranges.addItem(new ContentEntry(start.getText(), null));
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
                ContentEntry range = this.ranges.get_Item(i);
                if (range.hasValue()) {
                    StrBuilder.appendFormatTo(builder, FontFileContext.xorDecode(""), range.getName(), range.getValue());
                } else {
                    StrBuilder.appendIfNotNull(builder, range.getName());
                }
                // A space goes only between entries, so two entries give one separator and a
                // single entry none.
                if (i != this.ranges.size() - 1) {
                    StrBuilder.appendIfNotNull(builder, " ");
                }
            }
        }

        return builder.toString();
    }

    public IGenericList<ContentEntry> getRanges() {
        return this.ranges;
    }

    public boolean isNone() {
        return this.none;
    }
}
