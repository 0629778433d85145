package com.spire.pdf.packages;

/**
 * The proxy setting for a direct connection: every address is reached without a
 * proxy (each is bypassed and is its own route), and the credentials given are kept.
 */
public class BasicStateHandler implements IStateHandler {
    private EntryRegistry credentials;

    @Override
    public boolean canHandle(ContentStream5 address) {
        return true;
    }

    @Override
    public ContentStream5 process(ContentStream5 address) {
        return address;
    }

    @Override
    public EntryRegistry getState() {
        return credentials;
    }

    @Override
    public void setState(EntryRegistry credentials) {
        this.credentials = credentials;
    }
}
