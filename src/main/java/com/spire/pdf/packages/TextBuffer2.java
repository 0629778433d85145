package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Text gathered as a sequence of operands, which the buffer hands on as one operand: the only
 * one it holds, or a string operand of all their text in order.
 */
public class TextBuffer2 {

    private final List<NamedItem> operands = new ArrayList<NamedItem>();

    public void addOperand(NamedItem operand) {
        this.operands.add(operand);
    }

    public NamedItem toOperand() {
        if (this.operands.size() == 1) {
            return this.operands.get(0);
        }
        StringBuilder text = new StringBuilder();
        for (NamedItem operand : this.operands) {
            text.append(operand.getTag());
        }
        return new StringOperand(text.toString());
    }
}
