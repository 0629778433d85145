package com.spire.pdf.packages;

public final class TextRenderer extends TextProducer {
    private ArgumentMessages source;

    public TextRenderer(ArgumentMessages ArgumentMessages)
    {
        this.source = ArgumentMessages;
    }

    @Override
    public String produceText(EvalContext2 path) {
        return path.formatMessages(this.source);
    }
}
