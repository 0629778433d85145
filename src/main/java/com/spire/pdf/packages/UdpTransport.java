/*
 * Sends and receives datagrams through a DatagramSocket that must already be bound and connected,
 * so packets need no address and go to or come from the connected peer only. Payload limits are
 * computed from the MTU once, at construction. send checks lengths against the IPv6 limit.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * Datagram transport over a bound and connected UDP socket.
 */
public class UdpTransport implements Transport {
    public static final int EXTENDED_HEADER_SIZE = 84;
    public static final int UDP_HEADER_SIZE = 8;
    public static final int IPV4_HEADER_SIZE = 20;

    public final DatagramSocket socket;
    public final int maxPayloadIpv4;
    public final int maxPayloadIpv6;

    public UdpTransport(DatagramSocket socket, int mtu) throws IOException {
        if (!socket.isBound() || !socket.isConnected()) {
            throw new IllegalArgumentException(FontEntry.decryptString(""));
        }
        this.socket = socket;
        // For example, an MTU of 1500 gives 1500 - 20 - 8 = 1472 for IPv4 and 1500 - 84 - 8 = 1408
        // for IPv6. An MTU below 92 gives a negative IPv6 limit.
        maxPayloadIpv4 = mtu - IPV4_HEADER_SIZE - UDP_HEADER_SIZE;
        maxPayloadIpv6 = mtu - EXTENDED_HEADER_SIZE - UDP_HEADER_SIZE;
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    @Override
    public int receive(byte[] body, int targetId, int filterKey, int sessionKey) throws IOException {
        // sessionKey becomes the read timeout in milliseconds: 0 waits without limit, and expiry
        // raises SocketTimeoutException. targetId and filterKey are the offset and length within
        // body.
        socket.setSoTimeout(sessionKey);
        DatagramPacket packet = new DatagramPacket(body, targetId, filterKey);
        socket.receive(packet);
        return packet.getLength();
    }

    @Override
    public int getMaxPayloadIpv6() {
        return this.maxPayloadIpv6;
    }

    @Override
    public void send(byte[] body, int targetId, int filterKey) throws IOException {
        // filterKey is the payload length. Anything above the IPv6 limit is refused before
        // sending, whatever IP version the socket uses.
        if (filterKey > getMaxPayloadIpv6()) {
            throw new CodedIoException((short) 80);
        }
        DatagramPacket packet = new DatagramPacket(body, targetId, filterKey);
        socket.send(packet);
    }

    @Override
    public int getMaxPayloadIpv4() {
        return this.maxPayloadIpv4;
    }
}
