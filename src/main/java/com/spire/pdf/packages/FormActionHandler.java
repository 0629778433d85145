/*
 * Parses through a single TextAccumulator2 child and collects the text it produces into an
 * EntryDictionary. When a TextAccumulator2 reports through onNotify, its text is wrapped as a
 * TEXT-kind entry and added to layoutState before the event is passed on to the parent handling.
 * reset replaces layoutState with a fresh dictionary, dropping the entries of the previous parse.
 */
package com.spire.pdf.packages;

public class FormActionHandler extends SourcedParser {
    private EntryDictionary layoutState;

    public FormActionHandler(BufferConfig config, SourcedParser parentContext) {
        super(config, parentContext);
        // The inherited alternatives and patterns are filled with code-page-encoded byte
        // sequences: one alternative and three patterns.
        this.alternatives = new byte[][]{
                CodePageEncoding.getInstance().encodeString(PatternStrings.decode(""))
        };
        this.patterns = new byte[][]{
                CodePageEncoding.getInstance().encodeString(TextUtil.xorDecode("")),
                CodePageEncoding.getInstance().encodeString(PatternStrings.decode("")),
                CodePageEncoding.getInstance().encodeString(TextUtil.xorDecode(""))
        };
        super.setChildren(new FilterNode[]{new TextAccumulator2(config, this)});
    }

    @Override
    public void reset() {
        this.layoutState = new EntryDictionary();
        super.reset();
    }

    public EntryDictionary getLayoutState() {
        return this.layoutState;
    }

    @Override
    public void incrementDepth(int amount) {
        super.incrementDepth(amount);
    }

    @Override
    public void onNotify(Object event) {
        // Events of any other type skip the entry step and go straight to the parent handling.
        TextAccumulator2 node = TypeUtil.tryCast(event, TextAccumulator2.class);
        if (node != null) {
            EmptyValueFactory decoded = new EmptyValueFactory();
            decoded.setText(node.getText());
            decoded.setKind(EntryKind.TEXT);
            getLayoutState().addEntry(decoded);
        }
        super.onNotify(event);
    }

    public void setLayoutState(EntryDictionary layoutState) {
        this.layoutState = layoutState;
    }
}
