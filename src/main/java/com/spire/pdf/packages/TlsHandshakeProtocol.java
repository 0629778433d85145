/*
 * Drives the client side of a handshake as a state machine over handshakeState. connect stores the
 * client context, builds the security parameters and the record layer, sends the hello and sets
 * state 1. processMessage then takes each incoming handshake message by numeric type and accepts
 * it only in the states listed for that type; in any other state it throws a CodedIoException
 * carrying an alert code. processServerHello decides whether a stored session is resumed, which
 * sends later messages down a short path that accepts only type 20. A type 14 message triggers the
 * client flight, written in this order: supplemental data, key exchange, optional certificate
 * verify, finished.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class TlsHandshakeProtocol extends TlsProtocol {

    public TlsHandshakeProtocol(InputStream input, OutputStream output) {
        this(input, output, createSecureRandom());
    }

    public TlsHandshakeProtocol(InputStream input, OutputStream output,
            SecureRandom random) {
        // Per-handshake references start as null, and context stays null until connect sets it.
        super(input, output, random);
        this.context = null;
        this.recordLayer = null;
        this.sessionId = null;
        this.keyExchange = null;
        this.credentials = null;
        this.statusRequest = null;
        this.certificateVerify = null;
    }

    private static SecureRandom createSecureRandom() {
        PdfFlagName seedGenerator = new PdfFlagName();
        SecureRandom secureRandom = new SecureRandom();
        byte[] seed = seedGenerator.generateSeed(20, true);
        // setSeed on SecureRandom adds to the existing seed rather than replacing it, so the 20
        // generated bytes supplement the generator's own seeding.
        secureRandom.setSeed(seed);
        return secureRandom;
    }

    @Override
    public void reset() {
        // Clears only the per-handshake objects; context and recordLayer stay in place.
        super.reset();
        this.sessionId = null;
        this.keyExchange = null;
        this.credentials = null;
        this.statusRequest = null;
        this.certificateVerify = null;
    }

    /**
     * Needs keyExchange, which sendClientCertificate sets. Writes a type 16 handshake message
     * whose body the key exchange fills in, and finish sends it.
     */
    public void sendKeyExchange() throws IOException {
        HandshakeWriter hd_writer = new HandshakeWriter(this, (short) 16);
        this.keyExchange.writeKeyExchange(hd_writer);
        hd_writer.finish();
    }

    @Override
    public void processMessage(short type, byte[] data) throws IOException {
        ImageCodec signatureAlgorithm = null;
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        int keyLength;
        // After a resumed server hello, the only message allowed is type 20 while in state 2.
        // finishHandshake runs while the state is 15, and the state ends at 16.
        if (this.resumed) {
            if (type != 20 || this.handshakeState != 2) {
                throw new CodedIoException((short) 10);
            }

            this.processFinished(input);
            this.handshakeState = 15;
            this.finishHandshake();
            this.handshakeState = 13;
            this.handshakeState = 16;
        } else {
            switch (type) {
            // Type 0 jumps to the common tail below, where its body must be empty. Once the
            // handshake is complete (state 16), it fails with code 40 under a null cipher and
            // otherwise raises alert 100.
            case 0:
                break;
            case 2:
                switch (this.handshakeState) {
                case 1:
                    this.processServerHello(input);
                    this.handshakeState = 2;
                    if (this.securityParams.depth >= 0) {
                        // + binds tighter than <<, so this is 1 << (depth + 8); depth 1 gives a
                        // fragment size of 512 and depth 4 gives 4096.
                        keyLength = 1 << this.securityParams.depth + 8;
                        this.handshakeContext.setFragmentSize(keyLength);
                    }

                    // Runs after processServerHello has stored the chosen suite in
                    // securityParams.height, which this derivation reads.
                    this.securityParams.width = TlsProtocol
                            .computeVerifyData(this.getCryptoEngine(),
                                    this.securityParams.getHeight());
                    this.securityParams.flags = 12;
                    this.handshakeContext.updateState();
                    // A resumed session reuses the ticket's data, installs the pending keys and
                    // sends finished at once. The state stays 2, which is where the resumed branch
                    // expects type 20.
                    if (this.resumed) {
                        this.securityParams.data = ArrayUtils
                                .copy(this.ticketData.getData());
                        this.handshakeContext.setPendingStates(this
                                .getHandler().getClientWriteKey(),
                                this.getHandler().getServerWriteKey());
                        this.sendFinished();
                        return;
                    }

                    this.initializeCipher();
                    // A non-empty session id from the server is kept as a new ticket source, with
                    // no ticket data attached.
                    if (this.sessionId.length > 0) {
                        this.sessionTicketSource = new SessionTicketSource(
                                this.sessionId, null);
                    }

                    return;
                default:
                    throw new CodedIoException((short) 10);
                }
            case 4:
                switch (this.handshakeState) {
                case 13:
                    // Type 4 is accepted only after the client's finished (state 13), and only
                    // when the server hello set certificateRequested.
                    if (!this.certificateRequested) {
                        throw new CodedIoException((short) 10);
                    }

                    this.initializeCipher();
                    this.processCertificate(input);
                    this.handshakeState = 14;
                    break;
                default:
                    throw new CodedIoException((short) 10);
                }
                break;
            case 11:
                switch (this.handshakeState) {
                case 2:
                    // From state 2 the client first sets up its certificate and key exchange
                    // (moving to state 3) and then falls through, so a type 11 message is handled
                    // the same from either state.
                    this.sendClientCertificate((Vector) null);
                case 3:
                    break;
                default:
                    throw new CodedIoException((short) 10);
                }

                this.peerCertificate = PdfReader.parse(input);
                TlsProtocol.assertEmpty(input);
                // A missing or empty peer certificate blocks a later type 22 message, which needs
                // statusRequestAllowed in state 4.
                if (this.peerCertificate == null
                        || this.peerCertificate.isEmpty()) {
                    this.statusRequestAllowed = false;
                }

                this.keyExchange.acceptCertificate(this.peerCertificate);
                this.credentials = this.context.createCredentials();
                this.credentials.setCertificate(this.peerCertificate);
                this.handshakeState = 4;
                return;
            case 12:
                switch (this.handshakeState) {
                case 2:
                    // The fall-through chain catches up on skipped steps. From state 2 it first
                    // sets up the client side; from state 3 it records that no server certificate
                    // came and drops credentials; then it reads the key exchange.
                    this.sendClientCertificate((Vector) null);
                case 3:
                    this.keyExchange.noCertificate();
                    this.credentials = null;
                case 4:
                case 5:
                    break;
                default:
                    throw new CodedIoException((short) 10);
                }

                this.keyExchange.readServerKeyExchange(input);
                TlsProtocol.assertEmpty(input);
                this.handshakeState = 6;
                return;
            case 13:
                switch (this.handshakeState) {
                case 4:
                case 5:
                    // Arriving from state 4 or 5 means no type 12 message came, so the key
                    // exchange is told to skip it.
                    this.keyExchange.skipServerKeyExchange();
                case 6:
                    break;
                default:
                    throw new CodedIoException((short) 10);
                }

                // credentials is set only by a type 11 message and cleared on the no-certificate
                // path, so a type 13 request without a server certificate fails with code 40.
                if (this.credentials == null) {
                    throw new CodedIoException((short) 40);
                }

                this.certificateVerify = CertificateRequest
                        .parse(this.getCryptoEngine(), input);
                TlsProtocol.assertEmpty(input);
                this.keyExchange.setCertificateRequest(this.certificateVerify);
                CryptoFactory.updateHandshakeHash(
                        this.handshakeContext.getState(),
                        this.certificateVerify.getSignatureAlgorithms());
                this.handshakeState = 7;
                return;
            case 14:
                // Any state from 2 to 7 is accepted, and each entry point falls through the steps
                // that were skipped. Unlike the other types, an unexpected state here fails with
                // code 40 rather than 10.
                switch (this.handshakeState) {
                case 2:
                    this.sendClientCertificate((Vector) null);
                case 3:
                    this.keyExchange.noCertificate();
                    this.credentials = null;
                case 4:
                case 5:
                    this.keyExchange.skipServerKeyExchange();
                case 6:
                case 7:
                    break;
                default:
                    throw new CodedIoException((short) 40);
                }

                // The state steps through 8 to 12 as each part of the client flight is written, so
                // the order of the code below is the order the messages leave.
                TlsProtocol.assertEmpty(input);
                this.handshakeState = 8;
                this.handshakeContext.getState().flush();
                Vector supplementalData = this.context.getSupplementalData();
                if (supplementalData != null) {
                    this.writeSupplementalData(supplementalData);
                }

                this.handshakeState = 9;
                PdfHandle foot = null;
                // Without a type 13 request the client sends no credentials. With one,
                // selectAgreement may still return null, and then an empty certificate is
                // selected.
                if (this.certificateVerify == null) {
                    this.keyExchange.skipClientCredentials();
                } else {
                    foot = this.credentials
                            .selectAgreement(this.certificateVerify);
                    if (foot == null) {
                        this.keyExchange.skipClientCredentials();
                        this.selectCertificate(PdfReader.EMPTY_CERTIFICATE);
                    } else {
                        this.keyExchange.setCredentials(foot);
                        this.selectCertificate(foot.getCertificate());
                    }
                }

                this.handshakeState = 10;
                this.sendKeyExchange();
                this.handshakeState = 11;
                this.prepareKeyExchange(this.getCryptoEngine(),
                        this.keyExchange);
                this.handshakeContext.setPendingStates(this.getHandler()
                        .getClientWriteKey(), this.getHandler()
                        .getServerWriteKey());
                // advanceState returns the stream that the signing step hashes, so it runs only
                // after the key exchange is sent and the pending keys are installed.
                ByteStream finishedStream = this.handshakeContext.advanceState();
                if (foot != null && foot instanceof SigningCredentials) {
                    SigningCredentials signable = (SigningCredentials) foot;
                    byte[] hash;
                    // When isAeadCipher holds, the hash uses the signer's own hash algorithm and a
                    // signer is required (code 80). Otherwise computeVerifyBytes derives the hash,
                    // and ImageData4 receives a null signatureAlgorithm.
                    if (CryptoFactory.isAeadCipher(this.getCryptoEngine())) {
                        signatureAlgorithm = signable.getSigner();
                        if (signatureAlgorithm == null) {
                            throw new CodedIoException((short) 80);
                        }

                        hash = finishedStream.readBytes(signatureAlgorithm.getHashAlgorithm());
                    } else {
                        hash = TlsProtocol.computeVerifyBytes(
                                this.getCryptoEngine(), finishedStream, (byte[]) null);
                    }

                    byte[] signature = signable.sign(hash);
                    this.sendCertificateVerify(new ImageData4(signatureAlgorithm, signature));
                    this.handshakeState = 12;
                }

                // Finished is sent whether or not a certificate verify was, and state 13 then
                // waits for the server's messages.
                this.sendFinished();
                this.finishHandshake();
                this.handshakeState = 13;
                return;
            case 20:
                switch (this.handshakeState) {
                case 13:
                    // When certificateRequested is set, a type 4 message must come first and move
                    // the state to 14.
                    if (this.certificateRequested) {
                        throw new CodedIoException((short) 10);
                    }
                case 14:
                    this.processFinished(input);
                    this.handshakeState = 15;
                    this.handshakeState = 16;
                    return;
                default:
                    throw new CodedIoException((short) 10);
                }
            case 22:
                switch (this.handshakeState) {
                case 4:
                    if (!this.statusRequestAllowed) {
                        throw new CodedIoException((short) 10);
                    }

                    this.statusRequest = CertificateStatus.parse(input);
                    TlsProtocol.assertEmpty(input);
                    this.handshakeState = 5;
                    return;
                default:
                    throw new CodedIoException((short) 10);
                }
            case 23:
                switch (this.handshakeState) {
                case 2:
                    // The list read from the message is passed to sendClientCertificate, which
                    // moves the state to 3; later messages then enter at their state-3 cases.
                    this.sendClientCertificate(this.readCertificateRequest(input));
                    return;
                default:
                    throw new CodedIoException((short) 10);
                }
            default:
                throw new CodedIoException((short) 10);
            }

            // Only types 0 and 4 reach this point; every other accepted case returns directly.
            TlsProtocol.assertEmpty(input);
            if (this.handshakeState == 16) {
                if (CryptoFactory.isNullCipher(this.getCryptoEngine())) {
                    throw new CodedIoException((short) 40);
                }

                this.raiseAlert(
                        (short) 100,
                        PageRangeOptions.decode(""));
            }
        }

    }

    public void sendClientHello() throws IOException {
        this.handshakeContext.setWriteVersion(this.context.getVersion());
        Session2 session = this.context.getSecurityParams();
        if (session.isNullCipher()) {
            throw new CodedIoException((short) 80);
        } else {
            this.getCryptoEngine().setPrimaryParams(session);
            // A stored session id is offered only when it is non-null and at most 32 bytes long;
            // otherwise an empty id is sent.
            byte[] offeredSessionId = CryptoFactory.EMPTY_BYTES;
            if (this.sessionTicketSource != null) {
                offeredSessionId = this.sessionTicketSource.toBytes();
                if (offeredSessionId == null || offeredSessionId.length > 32) {
                    offeredSessionId = CryptoFactory.EMPTY_BYTES;
                }
            }

            this.cipherSuite = this.context.getCipherSuite();
            this.compressionMethod = this.context.getCompressionMethod();
            // The offered id is also dropped when the ticket's cipher suite or compression method
            // is not among those being offered now.
            if (offeredSessionId.length > 0 && this.ticketData != null
                    && (!ArrayUtils.containsInt(this.cipherSuite, this.ticketData
                            .getCipherSuite()) || !ArrayUtils.containsValue(
                            this.compressionMethod, this.ticketData
                                    .getCompressionMethod()))) {
                offeredSessionId = CryptoFactory.EMPTY_BYTES;
            }

            this.clientExtensions = this.context.getClientExtensions();
            HandshakeWriter writer = new HandshakeWriter(this, (short) 1);
            CryptoFactory.writeProtocolVersion(session, writer);
            // rawData holds the bytes connect computed from the client random; they follow the
            // version in the message.
            writer.write(this.securityParams.getRawData());
            CryptoFactory.writeSessionId(offeredSessionId, writer);
            boolean noRenegotiationInfo = CryptoFactory.getData(this.clientExtensions,
                    this.renegotiationInfoExt) == null;
            boolean lacksSuite255 = !ArrayUtils.containsInt(this.cipherSuite, 255);
            if (noRenegotiationInfo && lacksSuite255) {
                this.cipherSuite = ArrayUtils.removeValue(this.cipherSuite, 255);
            }

            CryptoFactory.writeCipherSuites(this.cipherSuite, writer);
            CryptoFactory.writeCompressionMethods(this.compressionMethod, writer);
            if (this.clientExtensions != null) {
                this.writeExtensions(writer, this.clientExtensions);
            }

            writer.finish();
        }
    }

    @Override
    public AbstractCryptoEngine getCryptoEngine() {
        return this.recordLayer;
    }

    @Override
    public PdfHandler getHandler() {
        return this.context;
    }

    public void processCertificate(ByteArrayInputStream input)
            throws IOException {
        NewSessionTicket certificateRequest = NewSessionTicket.parse(input);
        TlsProtocol.assertEmpty(input);
        this.context.setCertificateRequest(certificateRequest);
    }

    public void processServerHello(ByteArrayInputStream input) throws IOException {
        Session2 session = CryptoFactory.readSecurityParameters(input);
        // A null-cipher session, one the record version does not allow, or one that does not fit
        // the client's primary parameters is rejected with code 47 before any state is changed.
        if (session.isNullCipher()) {
            throw new CodedIoException((short) 47);
        } else if (!session.isCompatibleVersion(this.handshakeContext
                .getRecordVersion())) {
            throw new CodedIoException((short) 47);
        } else if (!session.isCompatibleWith(this.getCryptoEngine()
                .getPrimaryParams())) {
            throw new CodedIoException((short) 47);
        } else {
            this.handshakeContext.setWriteVersion(session);
            this.getCryptoEngine().setSecondaryParams(session);
            this.context.setSecurityParams(session);
            // Reads exactly 32 bytes, then a length-prefixed session id that may be at most 32
            // bytes long.
            this.securityParams.extraData = CryptoFactory
                    .readFixedBytes(32, input);
            this.sessionId = CryptoFactory.readByteVector(input);
            if (this.sessionId.length > 32) {
                throw new CodedIoException((short) 47);
            } else {
                this.context.setSessionId(this.sessionId);
                // Resumption is inferred only when the server echoes back, byte for byte, the
                // non-empty id taken from the stored ticket source.
                this.resumed = this.sessionId.length > 0
                        && this.sessionTicketSource != null
                        && ArrayUtils.arraysEqual(this.sessionId,
                                this.sessionTicketSource.toBytes());
                int selectedCipherSuite = CryptoFactory.readCipherSuite(input);
                // The chosen suite must be one that was offered and must not be 0 or 255;
                // otherwise the hello fails with code 47.
                if (ArrayUtils.containsInt(this.cipherSuite, selectedCipherSuite) && selectedCipherSuite != 0
                        && selectedCipherSuite != 255) {
                    if (!CryptoFactory.isSupportedCipherSuite(selectedCipherSuite, session)) {
                        throw new CodedIoException((short) 47);
                    } else {
                        this.context.setCipherSuite(selectedCipherSuite);
                        short selectedCompression = CryptoFactory.readCompressionMethod(input);
                        if (!ArrayUtils.containsValue(this.compressionMethod,
                                selectedCompression)) {
                            throw new CodedIoException((short) 47);
                        } else {
                            this.context.setCompressionMethod(selectedCompression);
                            this.serverExtensions = this.readExtensions(input);
                            if (this.serverExtensions != null) {
                                Enumeration extensionTypes = this.serverExtensions.keys();

                                // every server extension other than renegotiation info must have been offered
                                while (extensionTypes.hasMoreElements()) {
                                    Integer extensionType = (Integer) extensionTypes.nextElement();
                                    if (extensionType
                                            .equals(this.renegotiationInfoExt)) {
                                        continue;
                                    }
                                    if (this.resumed) {

                                    }

                                    if (CryptoFactory.getData(
                                            this.clientExtensions,
                                            extensionType) == null) {
                                        throw new CodedIoException((short) 110);
                                    }
                                }
                            }

                            byte[] renegotiationInfo = CryptoFactory.getData(
                                    this.serverExtensions,
                                    this.renegotiationInfoExt);
                            // When present, the renegotiation info must equal what
                            // computeRenegotiationInfo yields for empty input, compared in
                            // constant time; a mismatch fails with code 40.
                            if (renegotiationInfo != null) {
                                this.secureRenegotiation = true;
                                byte[] expectedInfo = this
                                        .computeRenegotiationInfo(CryptoFactory.EMPTY_BYTES);
                                if (!ArrayUtils.constantTimeEquals(renegotiationInfo, expectedInfo)) {
                                    throw new CodedIoException((short) 40);
                                }
                            }

                            this.context
                                    .setSecureRenegotiation(this.secureRenegotiation);
                            Hashtable clientExts = this.clientExtensions;
                            Hashtable serverExts = this.serverExtensions;
                            // A resumed session must keep the ticket's suite and compression. The
                            // ticket's stored extensions then stand in for the server's, and the
                            // client's are set aside.
                            if (this.resumed) {
                                if (selectedCipherSuite != this.ticketData.getCipherSuite()
                                        || selectedCompression != this.ticketData
                                                .getCompressionMethod()) {
                                    throw new CodedIoException((short) 47);
                                }

                                clientExts = null;
                                serverExts = this.ticketData.getExtensions();
                            }

                            this.securityParams.height = selectedCipherSuite;
                            this.securityParams.style = selectedCompression;
                            if (serverExts != null) {
                                boolean extendedMasterSecret = ExtensionUtils
                                        .hasExtendedMasterSecret(serverExts);
                                if (extendedMasterSecret
                                        && !CryptoFactory
                                                .supportsExtendedMasterSecret(selectedCipherSuite)) {
                                    throw new CodedIoException((short) 47);
                                }

                                this.securityParams.marked = extendedMasterSecret;
                                this.securityParams.depth = parseKeyLength(
                                        clientExts, serverExts, (short) 47);
                                this.securityParams.locked = ExtensionUtils
                                        .getCompressionFlags(serverExts);
                                // When extensions are present, both the status flag and the ticket
                                // flag are forced false for a resumed session.
                                this.statusRequestAllowed = !this.resumed
                                        && CryptoFactory
                                                .checkExtension(
                                                        serverExts,
                                                        ExtensionUtils.STATUS_REQUEST_EXTENSION,
                                                        (short) 47);
                                this.certificateRequested = !this.resumed
                                        && CryptoFactory
                                                .checkExtension(
                                                        serverExts,
                                                        TlsProtocol.SESSION_TICKET_EXTENSION,
                                                        (short) 47);
                            }

                            // Server extensions are stored on the context only for a full
                            // handshake in which the client sent extensions.
                            if (clientExts != null) {
                                this.context.setExtensions(serverExts);
                            }

                        }
                    }
                } else {
                    throw new CodedIoException((short) 47);
                }
            }
        }
    }

    public void connect(TlsClientContext clientContext) throws IOException {
        if (clientContext == null) {
            throw new IllegalArgumentException(
                    PageRangeOptions
                            .decode(""));
        } else if (this.context != null) {
            // context is never cleared, not even by reset, so an instance can connect only once.
            throw new IllegalStateException(
                    Extension.decode(""));
        } else {
            this.context = clientContext;
            this.securityParams = new EntryData2();
            this.securityParams.index = 1;
            this.recordLayer = new TlsContext(this.recordStream,
                    this.securityParams);
            // These bytes, computed from the client random, become securityParams.rawData, which
            // sendClientHello writes into the hello.
            this.securityParams.rawData = this.computeMasterSecret(clientContext
                    .getClientRandom(), this.recordLayer.getDigest());
            this.context.setRecordLayer(this.recordLayer);
            this.handshakeContext.setSecurityParameters(this.recordLayer);
            ByteSource5 ticketSource = clientContext.getSessionTicketSource();
            // A ticket is kept only if the source currently yields one; otherwise no session is
            // offered.
            if (ticketSource != null) {
                TicketData ticket = ticketSource.getStream();
                if (ticket != null) {
                    this.sessionTicketSource = ticketSource;
                    this.ticketData = ticket;
                }
            }

            this.sendClientHello();
            // State 1 is what processMessage requires before it accepts the server's type 2 reply.
            this.handshakeState = 1;
            this.startHandshake();
        }
    }

    public void sendCertificateVerify(ImageData4 cv) throws IOException {
        HandshakeWriter writer = new HandshakeWriter(this, (short) 15);
        cv.writeTo(writer);
        writer.finish();
    }

    public void sendClientCertificate(Vector certificateRequest) throws IOException {
        // certificateRequest is null on the paths that have no request. The key exchange is taken
        // from the context and bound to the record layer here, before any key-exchange message is
        // read or written.
        this.context.setCertificates(certificateRequest);
        this.handshakeState = 3;
        this.keyExchange = this.context.getKeyExchange();
        this.keyExchange.init(this.getCryptoEngine());
    }

    /**
     * recordLayer also serves as the crypto engine returned by getCryptoEngine, and context as the
     * handler returned by getHandler.
     */
    public TlsClientContext context;
    public TlsContext recordLayer;
    public byte[] sessionId;
    public OperandType keyExchange;
    public TlsCredentials credentials;
    public CertificateStatus statusRequest;
    /**
     * Holds the CertificateRequest parsed from a type 13 message; whether it is null decides if
     * client credentials are offered.
     */
    public CertificateRequest certificateVerify;
}
