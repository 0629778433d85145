/*
 * Resolves host names and addresses over DNS. It sends query messages through codec and matches
 * replies to requests by their 16-bit header id. queueNameType and queueNameOnly validate a
 * ResolveRequest, then either answer it locally or call sendRecord. sendRecord picks an unused
 * random id, registers the request in stagingMap, arms a 5-second timer and hands over the bytes.
 * handleIncoming, reached through sendFrom, parses a reply, removes its request from stagingMap
 * and fills the result via processRequest. releaseRecord, reached through releaseFrom, resends
 * once and then fails the request. Every access to stagingMap is made under its own lock.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ObjectModel.ReadOnlyCollection;

import java.security.SecureRandom;
import java.util.Iterator;

public final class PacketRouter implements Disposable2 {
    private boolean disposed;
    private Context7 codec;
    private Dictionary<Integer, ResolveRequest> stagingMap;
    private CompletionCallback callback;
    private BaseSetter handler;
    private ElementRef[] endpoints;
    private static final SecureRandom ID_RANDOM = new SecureRandom();

    private void setUp() {
    }

    public static String formatBytes(IpAddress2 address) {
        byte[] bytes = address.toByteArray();
        String ret = null;
        StrBuilder resultBuilder;

        resultBuilder = new StrBuilder(28);
        for (int i = ArrayBase2.asVector(bytes).getLength() - 1; i >= 0; i--) {
            resultBuilder.appendFormat(CastMessages.decode(""), new Object[]{TypeUtil.box(bytes[i])});
        }

        resultBuilder.append2(StringDecoderC6.decode(""));
        ret = resultBuilder.toString();

        return ret;
    }

    public static void releaseFrom(PacketRouter router, java.lang.Object state) {
        router.releaseRecord(state);
    }

    public static void sendFrom(PacketRouter router, TaskHandle taskhandle) {
        router.handleIncoming(taskhandle);
    }

    /**
     * Turns on async mode, gives codec an ElementRef for IpAddress2.ANY with port 0, and then
     * posts the first buffer, so replies can arrive before any query is queued.
     */
    private void initEncoder() {
        codec = new Context7(2, 2, 17);
        codec.setAsyncMode(true);
        codec.loadKeyValue(new ElementRef(IpAddress2.ANY, 0));
        codec.setKey(endpoints[0]);
        sendEmptyBuffer();
    }

    /**
     * Handles a request passed in as state. If a reply has already removed the request from
     * stagingMap, nothing happens. A different object under the same id is an error.
     */
    private void releaseRecord(java.lang.Object state) {
        ResolveRequest d = (ResolveRequest)state;
        synchronized (stagingMap) {

            ResolveRequest[] holder = new ResolveRequest[1];
            boolean missing = !stagingMap.tryGetValue(TypeUtil.toInt(Integer.valueOf(d.queryId), 8), holder);
            ResolveRequest d2 = holder[0];
            if (!missing) {
                if (d != d2)
                    throw new com.spire.ms.System.Exception(StringDecoderC6.decode(""));
                // retries is raised before the test, so a request starting at 0 is resent once
                // with its existing id (sendName with false). It is then completed with result
                // code 8 on the next expiry.
                d.retries += 1;
                if (TypeUtil.castInt(d.retries, 8) > 1) {
                    d.setResultCode(8);
                    d.complete(this);
                } else {
                    sendName(d, false);
                }
            }
        }
    }

    private void sendEmptyBuffer() {
        // Posts a fresh 512-byte buffer, the classic DNS UDP message limit, with callback, passing
        // the buffer itself as the async state.
        byte[] aBuffer = newBuffer();
        codec.beginDecrypt(aBuffer, 0, ArrayBase2.asVector(aBuffer).getLength(), 0, callback, aBuffer);
    }

    /**
     * Unboxes element by element; a null element would throw a NullPointerException.
     */
    private byte[] toPrimitiveBytes(Byte[] buffer) {
        int length = buffer.length;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = buffer[i];
        }
        return bytes;
    }

    private void clearBuffer(Byte[] buffer) {
    }

    private byte[] newBuffer() {
        return new byte[512];
    }

    private void sendName(ResolveRequest d, boolean waitForResponse) {
        sendNameRecord(d, d.getHostName(), waitForResponse);
    }

    /**
     * Ignores everything after dispose. A failed endPending is logged and treated as length 0, so
     * the reply is skipped but listening continues.
     */
    private void handleIncoming(TaskHandle asyncResult) {
        if (!disposed) {
            CipherKey state = codec.getParams();
            int length;
            try {
                length = codec.endPending(asyncResult);
            } catch (RuntimeException ex) {
                LogFacade.getErr().writeValue(ex);
                length = 0;
            }

            // Re-arms the next buffer before parsing, so the codec keeps waiting even when this
            // reply is ignored or processing throws.
            sendEmptyBuffer();
            Byte[] buffer = TypeUtil.castTo(asyncResult.getAsyncState(), Byte[].class);
            ResolveRequest d;

            // 12 bytes is the fixed DNS header size. Shorter messages cannot carry an id and are
            // dropped.
            if (length > 12) {
                ResponseMessage message = new ResponseMessage(buffer, length);
                int key = TypeUtil.toInt(message.getHeader().getId(), 8);

                synchronized (stagingMap) {

                    ResolveRequest[] holder = new ResolveRequest[1];
                    boolean exists = stagingMap.tryGetValue(key, holder);
                    d = holder[0];
                    // Removing the entry under the lock means a timer firing late finds it missing
                    // in releaseRecord and does not resend.
                    if (exists) {
                        stagingMap.removeItemByKey(key);
                    }
                }

                if (d != null) {
                    if (d.timer != null) {
                        d.timer.change(TimerConstants.INFINITE, TimerConstants.INFINITE);
                    }

                    // A parsing failure becomes result code -1 with the exception message. The
                    // request still goes on to be completed below.
                    try {
                        processRequest(d, message, state);
                    } catch (RuntimeException ex) {
                        d.setResultCode(-1);
                        d.setErrorMessage(ex.getMessage());
                    }

                    NamedEntries rr = d.getHostEntry();

                    // When a reverse lookup has produced a name, a forward query for that name is
                    // sent with a new id. reverseAddress is cleared first, so the second reply
                    // takes the complete branch instead of querying again.
                    if (d.getOperation() != 0 && d.reverseAddress != null && rr != null && rr.getName() != null) {
                        d.reverseAddress = null;
                        sendNameRecord(d, rr.getName(), true);
                        d.timer.change(5000, TimerConstants.INFINITE);
                    } else {
                        d.complete(this);
                    }
                }
            }

            clearBuffer(buffer);
        }
    }

    private void sendNameRecord(ResolveRequest d, String name, boolean sendAnyway) {
        sendRecord(d, newRecord(name, QueryType.____7, 1), sendAnyway);
    }

    private void sendFormattedName(ResolveRequest d, boolean sendAnyway) {
        sendRecord(d, newRecord(formatBytes(d.reverseAddress), QueryType.____14, 1), sendAnyway);
    }

    /**
     * With sendAnyway, a new id is drawn and registered. Without it, the request's existing
     * queryId is reused.
     */
    private void sendRecord(ResolveRequest d, QueryMessage query, boolean sendAnyway) {
        if (sendAnyway) {
            do {
                // nextInt(65533) yields 0 to 65532, so xid starts in 1 to 65533 before the castInt
                // step.
                int xid = 1 + ID_RANDOM.nextInt(65533);
                xid = TypeUtil.castInt(xid, 9);
                query.getHeader().setId((short) xid);
            } while (!registerId(query, d));

            d.queryId = query.getHeader().getId();
        } else {
            // A retry keeps the id still registered in stagingMap, so a late reply to the first
            // send still matches.
            query.getHeader().setId((short) d.queryId);
        }

        // The timer fires once after 5000 ms, because its period is INFINITE. It is created on the
        // first send and re-armed on later ones.
        if (d.timer == null) {
            d.timer = new ScheduledTimer(handler, d, 5000, TimerConstants.INFINITE);
        } else {
            d.timer.change(5000, TimerConstants.INFINITE);
        }

        // Only the first getLength() bytes of the converted query are handed to the codec.
        byte[] aBuffer = toPrimitiveBytes(query.getBytes());
        codec.enqueueRead(aBuffer, 0, query.getLength(), 0, null, null);
    }

    public static QueryMessage newRecord(String name, int width, int height) {
        return new QueryMessage(name, width, height);
    }

    /**
     * Atomic check-and-insert under the map lock. It returns false when the id is already taken,
     * and leaves the existing entry in place.
     */
    private boolean registerId(QueryMessage query, ResolveRequest d) {
        boolean ret = false;
        synchronized (stagingMap) {
            if (stagingMap.containsKey(TypeUtil.toInt(query.getHeader().getId(), 8))) {
                ret = false;
            } else {
                stagingMap.set_Item(TypeUtil.toInt(query.getHeader().getId(), 8), d);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Answers an empty name locally with result code 0 and a single IpAddress2.IPV6_FROM_TEXT
     * address. No query is sent.
     */
    private void sendEmptyName(ResolveRequest d) {
        NamedEntries rr = new NamedEntries();
        rr.setName(StringDecoderC6.decode(""));
        rr.setItems(new IpAddress2[]{IpAddress2.IPV6_FROM_TEXT});
        rr.setAliases(EMPTY_STRINGS);
        d.setResultCode(0);
        d.setHostEntry(rr);
    }

    /**
     * Validates the reply and then fills the host entry. Malformed or unexpected replies set code
     * 6, and replies with nothing found set code 3; each returns early. Success leaves the result
     * code as it was.
     */
    private void processRequest(ResolveRequest d, ResponseMessage message, CipherKey state) {
        int resultCode = message.getHeader().getResponseCode();

        if (resultCode != 0) {
            // During a reverse lookup, an error code is not recorded. The address-only entry set
            // by queueNameType stays as the answer.
            if (d.reverseAddress == null) {
                d.setResultCode(resultCode);
            }
            return;
        }

        // state is codec.getParams(), captured before endPending. A reply whose ElementRef port is
        // not 53 is rejected.
        ElementRef endpoint = (ElementRef)state;
        if (endpoint.getPort() != 53) {
            d.setResultCode(6);
            d.setErrorMessage(CastMessages.decode(""));
            return;
        }

        MessageHeader header = message.getHeader();
        if (!header.isResponse()) {
            d.setResultCode(6);
            d.setErrorMessage(StringDecoderC6.decode(""));
            return;
        }

        // Together with the size check below, exactly one question is required.
        if (TypeUtil.castInt(header.getQuestionCount(), 8) > 1) {
            d.setResultCode(6);
            d.setErrorMessage(CastMessages.decode(""));
            return;
        }

        ReadOnlyCollection<ProtocolHeader> headers = message.getQuestions();
        if (headers.size() != 1) {
            d.setResultCode(6);
            d.setErrorMessage(StringDecoderC6.decode(""));
            return;
        }

        ProtocolHeader ccrDnsHeader = headers.get_Item(0);
        // The echoed question must use one of the three QueryType values the router sends, and
        // class 1 (DNS IN).
        if (
                ccrDnsHeader.getWidth() != QueryType.____7
                        && ccrDnsHeader.getWidth() != QueryType.___26
                        && ccrDnsHeader.getWidth() != QueryType.____14
        ) {
            d.setResultCode(6);
            d.setErrorMessage(StringUtils2.concatAll(CastMessages.decode(""), TypeRegistry4.getName(QueryType.class, ccrDnsHeader.getWidth())));
            return;
        }

        if (ccrDnsHeader.getHeight() != 1) {
            d.setResultCode(6);
            d.setErrorMessage(StringUtils2.concatAll(StringDecoderC6.decode(""), TypeRegistry4.getName(QueryClass.class, ccrDnsHeader.getHeight())));
            return;
        }

        ReadOnlyCollection<ResourceRecord> arrayList = message.getAnswers();

        if (arrayList.size() != 0) {
            List<java.lang.String> aliases = null;
            List<IpAddress2> items = null;

            Iterator<ResourceRecord> enumerator = arrayList.iterator();
            do {
                ResourceRecord rr = null;
                if (!enumerator.hasNext())
                    break;
                rr = enumerator.next();

                // Only class 1 records count. Types 1 and 28 add addresses, and type 5 adds an
                // alias. Type 12 sets the name and aliases, clears the addresses and returns
                // immediately, ignoring any later records.
                if (rr.getRecordClass() == 1) {
                    if (rr.getRecordType() == 1 || rr.getRecordType() == 28) {
                        if (items == null) {
                            items = new List<IpAddress2>();
                        }

                        items.addItem(((AddressRecord)rr).getAddress());
                     } else if (rr.getRecordType() == 5) {
                        if (aliases == null) {
                            aliases = new List<java.lang.String>();
                        }

                        aliases.addItem(((AliasRecord)rr).getAlias());
                    } else if (rr.getRecordType() == 12) {
                        d.getHostEntry().setName(((PointerRecord)rr).getDecodedText());
                        d.getHostEntry().setAliases(aliases == null ? EMPTY_STRINGS : (aliases.toArray(EMPTY_STRINGS)));
                        d.getHostEntry().setItems(EMPTY_NAMES);
                        return;
                    }
                }
            } while (true);

            NamedEntries rr = d.getHostEntry();
            if (rr == null) {
                rr = new NamedEntries();
            }

            // Without a name, the first alias is promoted to the name. For example, aliases [a, b]
            // become name a with aliases [b].
            if (rr.getName() == null && aliases != null && aliases.size() > 0) {
                rr.setName(aliases.get_Item(0));
                aliases.removeAt(0);
            }

            rr.setAliases(aliases == null ? EMPTY_STRINGS : (aliases.toArray(EMPTY_STRINGS)));
            rr.setItems(items == null ? EMPTY_NAMES : (items.toArray(EMPTY_NAMES)));

            d.setHostEntry(rr);


            if (ccrDnsHeader.getWidth() == QueryType.____7
                    || ccrDnsHeader.getWidth() == QueryType.___26) {
                // Reference comparison works because EMPTY_NAMES itself is assigned above when no
                // address records were collected.
                if (rr.getItems() == EMPTY_NAMES) {
                    d.setResultCode(3);
                    d.setErrorMessage(StringDecoderC6.decode(""));
                    return;
                }
            } else if (ccrDnsHeader.getWidth() == QueryType.____14) {
                if (rr.getName() == null) {
                    d.setResultCode(3);
                    d.setErrorMessage(CastMessages.decode(""));
                    return;
                }
            }
        } else if (d.reverseAddress == null) {
            d.setResultCode(3);
            d.setErrorMessage(CastMessages.decode(""));
            return;
        }
    }

    /**
     * The map and both callbacks must exist before initEncoder, which posts the first buffer with
     * callback.
     */
    public PacketRouter() {
        this.stagingMap = new Dictionary<Integer, ResolveRequest>();
        this.callback = new ReceiveCallback(this);
        this.handler = new TimeoutCallback(this);

        setUp();
        initEncoder();
    }

    /**
     * Sets operation 1. It returns true only when a query was sent. An empty name is answered
     * locally and returns false.
     */
    public boolean queueNameType(ResolveRequest d) {
        if (d == null) {
            throw new NullValueException(StringDecoderC6.decode(""));
        }
        if (d.getHostName() == null) {
            throw new NullValueException(CastMessages.decode(""));
        }
        // Names longer than 255 characters are rejected before anything is sent.
        if (d.getHostName().length() > 255) {
            throw new ArgumentException(StringDecoderC6.decode(""));
        }

        d.setOperation(1);
        boolean ret = false;

        String name = d.getHostName();
        IpAddress2 address;
        if ("".equals(name)) {
            sendEmptyName(d);
        } else {
            IpAddress2[] holder = new IpAddress2[1];
            ret = IpAddress2.tryParse(name, holder);
            address = holder[0];
            // A literal address is stored as the entry and a reverse query is sent. If that query
            // finds a name, handleIncoming follows it with a forward query.
            if (ret) {
                NamedEntries rr = new NamedEntries();
                rr.setName(name);
                rr.setAliases(EMPTY_STRINGS);
                rr.setItems(new IpAddress2[]{address});

                d.setHostEntry(rr);
                d.reverseAddress = address;
                sendFormattedName(d, true);
                ret = true;
            } else {
                sendName(d, true);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Same validation as queueNameType, but sets operation 2. A literal address gets a local entry
     * without any reverse lookup, and only a real host name sends a query and returns true.
     */
    public boolean queueNameOnly(ResolveRequest d) {
        if (d == null) {
            throw new NullValueException(CastMessages.decode(""));
        }
        if (d.getHostName() == null) {
            throw new NullValueException(StringDecoderC6.decode(""));
        }
        if (d.getHostName().length() > 255) {
            throw new ArgumentException(CastMessages.decode(""));
        }

        d.setOperation(2);

        boolean ret = false;
        IpAddress2 address;

        String name = d.getHostName();
        if ("".equals(name)) {
            sendEmptyName(d);
        } else {
            IpAddress2[] holder = new IpAddress2[1];
            boolean parsed = IpAddress2.tryParse(name, holder);
            address = holder[0];

            if (parsed) {
                NamedEntries rr = new NamedEntries();
                rr.setName(name);
                rr.setAliases(EMPTY_STRINGS);
                rr.setItems(new IpAddress2[]{address});

                d.setHostEntry(rr);
            } else {
                sendName(d, true);
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void dispose() {
        // Repeated calls do nothing. Once disposed is set, handleIncoming ignores further results.
        if (!disposed) {
            disposed = true;

            if (codec != null) {
                codec.close();
                codec = null;
            }
        }
    }

    public void close() {
        dispose();
    }


    /**
     * Shared empty arrays. processRequest compares EMPTY_NAMES by identity to detect that no
     * addresses were found.
     */
    public static java.lang.String[] EMPTY_STRINGS;
    public static IpAddress2[] EMPTY_NAMES;
    static {
        EMPTY_STRINGS = new java.lang.String[0];
        EMPTY_NAMES = new IpAddress2[0];
    }
}
