package com.spire.pdf.packages;

/** A network end point: an IP address and a port. */
public class ElementRef implements CipherKey {
    private IpAddress2 address;
    private int port;

    public ElementRef(IpAddress2 address, int port) {
        if (address == null) {
            throw new NullValueException("address");
        }
        this.address = address;
        this.port = port;
    }

    public IpAddress2 getAddress() {
        return address;
    }

    public void setAddress(IpAddress2 address) {
        this.address = address;
    }

    /** The host part of the end point: its address. */
    public IpAddress2 getHost() {
        return address;
    }

    public String getHostName() {
        return address.toString();
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public long getIpv4Value() {
        return address.getIpv4Value();
    }

    public int getAddressFamily() {
        return address.getAddressFamily();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ElementRef)) {
            return false;
        }
        ElementRef other = (ElementRef) obj;
        return port == other.port && address.equals(other.address);
    }

    @Override
    public int hashCode() {
        return address.hashCode() ^ port;
    }

    @Override
    public String toString() {
        return address + ":" + port;
    }
}
