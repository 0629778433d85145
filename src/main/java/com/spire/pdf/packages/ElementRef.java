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

    /** The host part of the end point: its address. */
    public IpAddress2 getHost() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public long getIpv4Value() {
        return address.getIpv4Value();
    }

    public int getAddressFamily() {
        return address.getAddressFamily();
    }

    /**
     * The socket form: the family, then the port in network order and the address bytes; an
     * IPv6 one has four bytes of flow information before the address and the scope after it.
     */
    public ByteVector serialize() {
        byte[] bytes = address.toByteArray();
        boolean v6 = address.getAddressFamily() == 23;
        ByteVector result = new ByteVector(address.getAddressFamily(), v6 ? 28 : 16);
        result.setByte(2, (byte) (port >> 8));
        result.setByte(3, (byte) port);
        int start = v6 ? 8 : 4;
        for (int i = 0; i < bytes.length; i++) {
            result.setByte(start + i, bytes[i]);
        }
        if (v6) {
            long scope = address.getScopeId();
            for (int i = 0; i < 4; i++) {
                result.setByte(24 + i, (byte) (scope >> (8 * i)));
            }
        }
        return result;
    }

    /** The end point a socket form holds. */
    public CipherKey create(ByteVector socketAddress) {
        int family = (socketAddress.getByte(0) & 0xFF) | ((socketAddress.getByte(1) & 0xFF) << 8);
        int port = ((socketAddress.getByte(2) & 0xFF) << 8) | (socketAddress.getByte(3) & 0xFF);
        boolean v6 = family == 23;
        byte[] bytes = new byte[v6 ? 16 : 4];
        int start = v6 ? 8 : 4;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = socketAddress.getByte(start + i);
        }
        if (!v6) {
            return new ElementRef(new IpAddress2(bytes), port);
        }
        long scope = 0;
        for (int i = 0; i < 4; i++) {
            scope |= (long) (socketAddress.getByte(24 + i) & 0xFF) << (8 * i);
        }
        return new ElementRef(new IpAddress2(bytes, scope), port);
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
