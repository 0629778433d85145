package com.spire.pdf.packages;

/**
 * The key parameters of the layered multivariate signature, private or public:
 * besides which of the two they are, the length of the messages the key signs
 * and verifies.
 */
public class BaseTable2 extends AsymmetricKey {
    private final int messageSize;

    public BaseTable2(boolean privateKey, int messageSize) {
        super(privateKey);
        this.messageSize = messageSize;
    }

    public int getMessageSize() {
        return messageSize;
    }
}
