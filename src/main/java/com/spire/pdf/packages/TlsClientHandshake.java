/*
 * Runs the client side of a datagram TLS handshake over a RecordLayer, with one ParserState4
 * carrying the negotiated state between the parse and encode helpers. connect builds that state
 * and the context. performHandshake then sends the ClientHello, answers each cookie request by
 * resending the hello with the cookie spliced in, and reads the ServerHello. If the server echoes
 * the offered session id, it finishes an abbreviated handshake. Otherwise it walks the optional
 * server messages in a fixed order, replies with certificate, key exchange, verify and Finished
 * messages, and checks the server Finished. connect turns failures into fatal alerts.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class TlsClientHandshake extends TlsDatagramProtocol
{
  public TlsClientHandshake(SecureRandom paramSecureRandom)
  {
    super(paramSecureRandom);
  }
  
  // Inserts the second array, with a one-byte length, after the variable-length field at offset 34 of the first.
  public static byte[] spliceBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
    throws IOException
  {
    // The byte at offset 34 is the length of the field starting at 35, so i indexes the byte right
    // after that field; in a hello from encodeClientHello, that byte is the empty cookie's zero
    // length.
    int i = CryptoFactory.readByteAt(paramArrayOfByte1, 34) + 35;
    int j = i + 1;
    // The result grows by exactly the cookie length because the old length byte at i is replaced,
    // not kept. For example, a 100-byte hello with a zero at offset 34 and a 20-byte cookie gives
    // i = 35, j = 36 and 120 bytes, with the old bytes 36 to 99 landing at 56 to 119.
    byte[] arrayOfByte = new byte[paramArrayOfByte1.length + paramArrayOfByte2.length];
    System.arraycopy(paramArrayOfByte1, 0, arrayOfByte, 0, i);
    CryptoFactory.checkUint8(paramArrayOfByte2.length);
    CryptoFactory.writeUint8(paramArrayOfByte2.length, arrayOfByte, i);
    System.arraycopy(paramArrayOfByte2, 0, arrayOfByte, j, paramArrayOfByte2.length);
    System.arraycopy(paramArrayOfByte1, j, arrayOfByte, j + paramArrayOfByte2.length, paramArrayOfByte1.length - j);
    return arrayOfByte;
  }
  
  public byte[] encodeCertificateVerify(ParserState4 paramParserState4, ImageData4 paramImageData4)
    throws IOException
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    paramImageData4.writeTo(localByteArrayOutputStream);
    return localByteArrayOutputStream.toByteArray();
  }
  
  public PdfReader parseCertificate(ParserState4 paramParserState4, byte[] paramArrayOfByte)
    throws IOException
  {
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    PdfReader localPdfReader = PdfReader.parse(localByteArrayInputStream);
    HandshakeUtils.checkEndOfStream(localByteArrayInputStream);
    // The certificate goes to the key exchange first, then a fresh credentials factory from the
    // config processes it; parseCertificateRequest later requires that factory to be set.
    paramParserState4.decoder.acceptCertificate(localPdfReader);
    paramParserState4.reader = paramParserState4.colorModel.createCredentialsFactory();
    paramParserState4.reader.processCertificate(localPdfReader);
    return localPdfReader;
  }
  
  /**
   * Drops the cached session, and flushes and forgets the resume source, so a full handshake
   * reuses neither.
   */
  public void clearPendingState(ParserState4 paramParserState4)
  {
    if (paramParserState4.colorTable != null)
    {
      paramParserState4.colorTable.clear();
      paramParserState4.colorTable = null;
    }
    if (paramParserState4.resumeSource != null)
    {
      paramParserState4.resumeSource.flush();
      paramParserState4.resumeSource = null;
    }
  }
  
  public void parseServerKeyExchange(ParserState4 paramParserState4, byte[] paramArrayOfByte)
    throws IOException
  {
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    paramParserState4.decoder.readServerKeyExchange(localByteArrayInputStream);
    HandshakeUtils.checkEndOfStream(localByteArrayInputStream);
  }
  
  public byte[] encodeClientKeyExchange(ParserState4 paramParserState4)
    throws IOException
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    paramParserState4.decoder.writeKeyExchange(localByteArrayOutputStream);
    return localByteArrayOutputStream.toByteArray();
  }
  
  public void parseCertificateStatus(ParserState4 paramParserState4, byte[] paramArrayOfByte)
    throws IOException
  {
    // A status message is accepted only while isFinal holds. performHandshake clears that flag
    // when no certificate, or an empty one, arrived, so a status message then fails with code 10.
    if (!paramParserState4.isFinal) {
      throw new CodedIoException((short)10);
    }
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    paramParserState4.writer = CertificateStatus.parse(localByteArrayInputStream);
    HandshakeUtils.checkEndOfStream(localByteArrayInputStream);
  }
  
  public ConnectionResult performHandshake(ParserState4 paramParserState4, RecordLayer paramRecordLayer)
    throws IOException
  {
    EntryData2 localEntryData2 = paramParserState4.pageSize.getContext();
    HandshakeRunner localHandshakeRunner = new HandshakeRunner(paramParserState4.pageSize, paramRecordLayer);
    byte[] arrayOfByte1 = encodeClientHello(paramParserState4, paramParserState4.colorModel);
    localHandshakeRunner.sendMessage((short)1, arrayOfByte1);
    HandshakeMessage localHandshakeMessage;
    // Each type-3 reply carries a cookie. The record layer's session must be compatible with the
    // context version, and it is always the original hello, not the last resent one, that gets the
    // cookie spliced in and is sent again.
    for (localHandshakeMessage = localHandshakeRunner.receiveMessage(); localHandshakeMessage.getType() == 3; localHandshakeMessage = localHandshakeRunner.receiveMessage())
    {
      Session2 localSession2 = paramRecordLayer.takeSession();
      if (!localSession2.isCompatibleWith(paramParserState4.pageSize.getVersion())) {
        throw new CodedIoException((short)47);
      }
      byte[] arrayOfByte2 = parseCookie(paramParserState4, localHandshakeMessage.getBody());
      byte[] arrayOfByte3 = spliceBytes(arrayOfByte1, arrayOfByte2);
      localHandshakeRunner.discardMessage();
      localHandshakeRunner.sendMessage((short)1, arrayOfByte3);
    }
    // After any cookie rounds, only a type-2 reply, parsed as the ServerHello, is accepted.
    if (localHandshakeMessage.getType() != 2) {
      throw new CodedIoException((short)10);
    }
    // This first call pins the context session to the record layer's session. parseServerHello
    // then calls negotiateVersion again and fails with code 47 if the hello's version is not the
    // same session.
    negotiateVersion(paramParserState4, paramRecordLayer.getSession());
    parseServerHello(paramParserState4, localHandshakeMessage.getBody());
    if (paramParserState4.flags >= 0) {
      // Shift binds after addition, so this is 1 << (flags + 8); flags 1 gives 512 and flags 4
      // gives 4096.
      paramRecordLayer.setMaxFragmentSize(1 << paramParserState4.flags + 8);
    }
    // Copies the suite and compression chosen in parseServerHello into the shared context, along
    // with the cipher type derived from the suite.
    localEntryData2.height = paramParserState4.index;
    localEntryData2.style = paramParserState4.compressionMethod;
    localEntryData2.width = HandshakeUtils.deriveCipherType(paramParserState4.pageSize, paramParserState4.index);
    localEntryData2.flags = 12;
    localHandshakeRunner.complete();
    // Resumption applies only when the server echoed a non-empty session id equal to the resume
    // source's bytes; an empty id always leads to a full handshake.
    boolean bool = (paramParserState4.rawBytes.length > 0) && (paramParserState4.resumeSource != null) && (ArrayUtils.sameBytes(paramParserState4.rawBytes, paramParserState4.resumeSource.toBytes()));
    if (bool)
    {
      // The cached session must match the newly negotiated suite and compression, otherwise the
      // handshake fails with code 47; its stored data then becomes the context's data.
      if ((localEntryData2.getHeight() != paramParserState4.colorTable.getHeight()) || (localEntryData2.getStyle() != paramParserState4.colorTable.getStyle())) {
        throw new CodedIoException((short)47);
      }
      localEntryData2.data = ArrayUtils.copyOf(paramParserState4.colorTable.getData());
      paramRecordLayer.prepareEpoch(paramParserState4.colorModel.getEpochState());
      // On resumption the server's Finished comes first. Its expected value is therefore hashed
      // from the transcript before that message is read, and the client's value only after the
      // message has been added.
      byte[] arrayOfByte4 = HandshakeUtils.calculateHash(paramParserState4.pageSize, localHandshakeRunner.getTranscript(), null);
      byte[] arrayOfByte5 = CryptoFactory.computeVerifyData(paramParserState4.pageSize, "server finished", arrayOfByte4);
      byte[] arrayOfByte6 = localHandshakeRunner.getFinishedHash((short)20);
      writeFinished(arrayOfByte6, arrayOfByte5);
      byte[] arrayOfByte7 = HandshakeUtils.calculateHash(paramParserState4.pageSize, localHandshakeRunner.getTranscript(), null);
      byte[] arrayOfByte8 = CryptoFactory.computeVerifyData(paramParserState4.pageSize, "client finished", arrayOfByte7);
      localHandshakeRunner.sendMessage((short)20, arrayOfByte8);
      localHandshakeRunner.commit();
      paramParserState4.pageSize.applyResume(paramParserState4.resumeSource);
      paramParserState4.colorModel.finishHandshake();
      return new ConnectionResult(paramRecordLayer);
    }
    // From here the handshake is full. The old cached session is dropped and, if the server gave a
    // session id, a new resume source is built from it so the session can be stored at the end.
    clearPendingState(paramParserState4);
    if (paramParserState4.rawBytes.length > 0) {
      paramParserState4.resumeSource = new SimpleSessionSource(paramParserState4.rawBytes, null);
    }
    localHandshakeMessage = localHandshakeRunner.receiveMessage();
    PdfReader localPdfReader = null;
    // Optional server messages are checked in a fixed order: supplemental data, certificate,
    // status, key exchange, certificate request. Each one present is parsed before the next
    // message is read; an absent supplemental, certificate or key-exchange message is reported to
    // the config or the key exchange instead.
    if (localHandshakeMessage.getType() == 23)
    {
      parseSupplementalData(paramParserState4, localHandshakeMessage.getBody());
      localHandshakeMessage = localHandshakeRunner.receiveMessage();
    }
    else
    {
      paramParserState4.colorModel.setSupplementalData(null);
    }
    // The key exchange is created from the config only after the suite is set, and is initialized
    // with the context before any server message is passed to it.
    paramParserState4.decoder = paramParserState4.colorModel.createKeyExchange();
    paramParserState4.decoder.init(paramParserState4.pageSize);
    if (localHandshakeMessage.getType() == 11)
    {
      localPdfReader = parseCertificate(paramParserState4, localHandshakeMessage.getBody());
      localHandshakeMessage = localHandshakeRunner.receiveMessage();
    }
    else
    {
      paramParserState4.decoder.noCertificate();
    }
    // A missing or empty certificate clears isFinal, which parseCertificateStatus checks.
    if ((localPdfReader == null) || (localPdfReader.isEmpty())) {
      paramParserState4.isFinal = false;
    }
    if (localHandshakeMessage.getType() == 22)
    {
      parseCertificateStatus(paramParserState4, localHandshakeMessage.getBody());
      localHandshakeMessage = localHandshakeRunner.receiveMessage();
    }
    if (localHandshakeMessage.getType() == 12)
    {
      parseServerKeyExchange(paramParserState4, localHandshakeMessage.getBody());
      localHandshakeMessage = localHandshakeRunner.receiveMessage();
    }
    else
    {
      paramParserState4.decoder.skipServerKeyExchange();
    }
    if (localHandshakeMessage.getType() == 13)
    {
      parseCertificateRequest(paramParserState4, localHandshakeMessage.getBody());
      CryptoFactory.updateHandshakeHash(localHandshakeRunner.getTranscript(), paramParserState4.buffer.getSignatureAlgorithms());
      localHandshakeMessage = localHandshakeRunner.receiveMessage();
    }
    // The server messages must end with type 14 and an empty body; any other type fails with code
    // 10, and a non-empty body fails with code 50.
    if (localHandshakeMessage.getType() != 14) {
      throw new CodedIoException((short)10);
    }
    if (localHandshakeMessage.getBody().length != 0) {
      throw new CodedIoException((short)50);
    }
    localHandshakeRunner.getTranscript().flush();
    Vector localVector = paramParserState4.colorModel.getSupplementalData();
    if (localVector != null)
    {
      byte[] arrayOfByte9 = encodeSupplemental(localVector);
      localHandshakeRunner.sendMessage((short)23, arrayOfByte9);
    }
    // A certificate message is sent whenever the server asked for one, even without credentials;
    // in that case the empty certificate goes out.
    if (paramParserState4.buffer != null)
    {
      paramParserState4.context = paramParserState4.reader.getCredentials(paramParserState4.buffer);
      PdfReader localPdfReader2 = paramParserState4.context != null ? paramParserState4.context.getCertificate() : null;
      byte[] arrayOfByte10 = encodeCertificate(localPdfReader2 == null ? PdfReader.EMPTY_CERTIFICATE : localPdfReader2);
      localHandshakeRunner.sendMessage((short)11, arrayOfByte10);
    }
    // Chosen credentials go to the key exchange. Without them the key exchange is told to skip
    // client credentials, and no verify message is sent below.
    if (paramParserState4.context != null) {
      paramParserState4.decoder.setCredentials(paramParserState4.context);
    } else {
      paramParserState4.decoder.skipClientCredentials();
    }
    byte[] arrayOfByte11 = encodeClientKeyExchange(paramParserState4);
    localHandshakeRunner.sendMessage((short)16, arrayOfByte11);
    HandshakeUtils.validateKeyExchange(paramParserState4.pageSize, paramParserState4.decoder);
    // The next epoch is prepared only after the client key exchange has been sent and validated.
    paramRecordLayer.prepareEpoch(paramParserState4.colorModel.getEpochState());
    ByteStream localByteStream = localHandshakeRunner.getOutputStream();
    // Only signing credentials produce a type-15 message, and its signed input is taken from the
    // stream after the client key exchange was sent.
    if ((paramParserState4.context != null) && ((paramParserState4.context instanceof SigningCredentials)))
    {
      SigningCredentials localSigningCredentials = (SigningCredentials)paramParserState4.context;
      ImageCodec localImageCodec;
      byte[] arrayOfByte14;
      // In the alternate scheme, the signer's hash algorithm selects the bytes read from the
      // stream, and a missing signer fails with code 80. Otherwise a hash of the stream is signed
      // and the message carries no codec.
      if (CryptoFactory.usesAlternateSigning(paramParserState4.pageSize))
      {
        localImageCodec = localSigningCredentials.getSigner();
        if (localImageCodec == null) {
          throw new CodedIoException((short)80);
        }
        arrayOfByte14 = localByteStream.readBytes(localImageCodec.getHashAlgorithm());
      }
      else
      {
        arrayOfByte14 = HandshakeUtils.calculateHash(paramParserState4.pageSize, localByteStream, null);
        localImageCodec = null;
      }
      byte[] arrayOfByte15 = localSigningCredentials.sign(arrayOfByte14);
      ImageData4 localImageData4 = new ImageData4(localImageCodec, arrayOfByte15);
      byte[] arrayOfByte16 = encodeCertificateVerify(paramParserState4, localImageData4);
      localHandshakeRunner.sendMessage((short)15, arrayOfByte16);
    }
    // The client Finished hash is taken after the optional verify message, so the transcript
    // covers it.
    byte[] arrayOfByte17 = HandshakeUtils.calculateHash(paramParserState4.pageSize, localHandshakeRunner.getTranscript(), null);
    byte[] arrayOfByte6 = CryptoFactory.computeVerifyData(paramParserState4.pageSize, "client finished", arrayOfByte17);
    localHandshakeRunner.sendMessage((short)20, arrayOfByte6);
    // When the ServerHello set isEncoded, a type-4 message must arrive before the server Finished,
    // otherwise the handshake fails with code 10.
    if (paramParserState4.isEncoded)
    {
      HandshakeMessage localHandshakeMessage2 = localHandshakeRunner.receiveMessage();
      if (localHandshakeMessage2.getType() != 4) {
        throw new CodedIoException((short)10);
      }
      parseNewSessionTicket(paramParserState4, localHandshakeMessage2.getBody());
    }
    // The expected server value is hashed after the client Finished and any ticket are in the
    // transcript, and before the server Finished is read.
    byte[] arrayOfByte18 = HandshakeUtils.calculateHash(paramParserState4.pageSize, localHandshakeRunner.getTranscript(), null);
    byte[] arrayOfByte12 = CryptoFactory.computeVerifyData(paramParserState4.pageSize, "server finished", arrayOfByte18);
    byte[] arrayOfByte13 = localHandshakeRunner.getFinishedHash((short)20);
    writeFinished(arrayOfByte13, arrayOfByte12);
    localHandshakeRunner.commit();
    // Only when a resume source exists is the session built, holding suite, compression, context
    // data and server certificate, and applied for later resumption.
    if (paramParserState4.resumeSource != null)
    {
      paramParserState4.colorTable = new SessionBuilder().setCipherSuite(localEntryData2.height).setCompression(localEntryData2.style).setMasterSecret(localEntryData2.data).setCertificate(localPdfReader).build();
      paramParserState4.resumeSource = CryptoFactory.rebuildResumeSource(paramParserState4.resumeSource.toBytes(), paramParserState4.colorTable);
      paramParserState4.pageSize.applyResume(paramParserState4.resumeSource);
    }
    paramParserState4.colorModel.finishHandshake();
    return new ConnectionResult(paramRecordLayer);
  }
  
  public void parseCertificateRequest(ParserState4 paramParserState4, byte[] paramArrayOfByte)
    throws IOException
  {
    // A request with no credentials factory fails with code 40; only parseCertificate sets that
    // factory in this class.
    if (paramParserState4.reader == null) {
      throw new CodedIoException((short)40);
    }
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    paramParserState4.buffer = CertificateRequest.parse(paramParserState4.pageSize, localByteArrayInputStream);
    HandshakeUtils.checkEndOfStream(localByteArrayInputStream);
    paramParserState4.decoder.setCertificateRequest(paramParserState4.buffer);
  }
  
  public void negotiateVersion(ParserState4 paramParserState4, Session2 paramSession2)
    throws IOException
  {
    TlsContext localTlsContext = paramParserState4.pageSize;
    Session2 localSession2 = localTlsContext.getSession();
    // The first call fixes the session and reports it to the config; later calls must pass the
    // same session or fail with code 47.
    if (localSession2 == null)
    {
      localTlsContext.setSession(paramSession2);
      paramParserState4.colorModel.setNegotiatedVersion(paramSession2);
    }
    else if (!localSession2.isSameSession(paramSession2))
    {
      throw new CodedIoException((short)47);
    }
  }
  
  public void parseNewSessionTicket(ParserState4 paramParserState4, byte[] paramArrayOfByte)
    throws IOException
  {
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    NewSessionTicket localNewSessionTicket = NewSessionTicket.parse(localByteArrayInputStream);
    HandshakeUtils.checkEndOfStream(localByteArrayInputStream);
    paramParserState4.colorModel.setNewSessionTicket(localNewSessionTicket);
  }
  
  public void parseServerHello(ParserState4 paramParserState4, byte[] paramArrayOfByte)
    throws IOException
  {
    EntryData2 localEntryData2 = paramParserState4.pageSize.getContext();
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    Session2 localSession2 = CryptoFactory.readProtocolVersion(localByteArrayInputStream);
    negotiateVersion(paramParserState4, localSession2);
    // The 32-byte server random goes into the context; then a session id of at most 32 bytes is
    // read and reported to the config.
    localEntryData2.extraData = CryptoFactory.readFixed(32, localByteArrayInputStream);
    paramParserState4.rawBytes = CryptoFactory.readVector(localByteArrayInputStream);
    if (paramParserState4.rawBytes.length > 32) {
      throw new CodedIoException((short)47);
    }
    paramParserState4.colorModel.setSessionId(paramParserState4.rawBytes);
    paramParserState4.index = CryptoFactory.readCipherSuite(localByteArrayInputStream);
    // The suite must be one the client offered, must be neither 0 nor 255, and must be allowed for
    // the server's version. For example, a server picking 255 fails even though encodeClientHello
    // may have appended it.
    if ((!ArrayUtils.containsInt(paramParserState4.offsets, paramParserState4.index)) || (paramParserState4.index == 0) || (paramParserState4.index == 255) || (!CryptoFactory.isSuiteAllowed(paramParserState4.index, localSession2))) {
      throw new CodedIoException((short)47);
    }
    checkSuiteAllowed(paramParserState4.index, (short)47);
    paramParserState4.colorModel.setCipherSuite(paramParserState4.index);
    paramParserState4.compressionMethod = CryptoFactory.readCompressionMethod(localByteArrayInputStream);
    // encodeClientHello offers only compression method 0, so any other method fails with code 47.
    if (!ArrayUtils.containsShort(paramParserState4.lengths, paramParserState4.compressionMethod)) {
      throw new CodedIoException((short)47);
    }
    paramParserState4.colorModel.setCompression(paramParserState4.compressionMethod);
    Hashtable localHashtable = HandshakeUtils.readExtensions(localByteArrayInputStream);
    if (localHashtable != null)
    {
      Object localObject = localHashtable.keys();
      Integer localInteger1;
      // Every server extension other than renegotiation must match one the client sent, else code
      // 110.
      while (((Enumeration)localObject).hasMoreElements())
      {
        localInteger1 = (Integer)((Enumeration)localObject).nextElement();
        if ((!localInteger1.equals(HandshakeUtils.RENEGOTIATION_EXT)) && 
          (CryptoFactory.lookupExtension(paramParserState4.attributes, localInteger1) == null)) {
          throw new CodedIoException((short)110);
        }
      }
      localObject = (byte[])(byte[])localHashtable.get(HandshakeUtils.RENEGOTIATION_EXT);
      // A renegotiation extension sets isComplete and must equal the value derived from the empty
      // array, else code 40.
      if (localObject != null)
      {
        paramParserState4.isComplete = true;
        byte[] arrayOfByte = HandshakeUtils.hashOf(CryptoFactory.EMPTY);
        if (!ArrayUtils.areEqual((byte[])localObject, arrayOfByte)) {
          throw new CodedIoException((short)40);
        }
      }
      boolean bool = ExtensionUtils.hasSecureRenegotiation(localHashtable);
      if ((bool) && (!CryptoFactory.isRenegotiationSafe(paramParserState4.index))) {
        throw new CodedIoException((short)47);
      }
      localEntryData2.marked = bool;
      // These reads steer later steps: flags sets the fragment size, isFinal allows a status
      // message, and isEncoded makes performHandshake expect a type-4 message before the server
      // Finished.
      paramParserState4.flags = readFragmentLimit(paramParserState4.attributes, localHashtable, (short)47);
      localEntryData2.depth = ExtensionUtils.readMaxFragment(localHashtable);
      paramParserState4.isFinal = CryptoFactory.checkExtension(localHashtable, ExtensionUtils.EXT_FLAG_B, (short)47);
      paramParserState4.isEncoded = CryptoFactory.checkExtension(localHashtable, HandshakeUtils.EXT_FLAG_A, (short)47);
    }
    paramParserState4.colorModel.setRenegotiation(paramParserState4.isComplete);
    // Server extensions are passed on only when the client sent extensions.
    if (paramParserState4.attributes != null) {
      paramParserState4.colorModel.setServerExtensions(localHashtable);
    }
  }
  
  public void parseSupplementalData(ParserState4 paramParserState4, byte[] paramArrayOfByte)
    throws IOException
  {
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    Vector localVector = HandshakeUtils.readSupplementalData(localByteArrayInputStream);
    paramParserState4.colorModel.setSupplementalData(localVector);
  }
  
  public byte[] encodeClientHello(ParserState4 paramParserState4, ClientConfig paramClientConfig)
    throws IOException
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    Session2 localSession2 = paramClientConfig.getClientVersion();
    // An invalid client version from the config fails with code 80 before anything is written.
    if (!localSession2.isValid()) {
      throw new CodedIoException((short)80);
    }
    paramParserState4.pageSize.setPrimaryParams(localSession2);
    CryptoFactory.writeProtocolVersion(localSession2, localByteArrayOutputStream);
    localByteArrayOutputStream.write(paramParserState4.pageSize.getContext().getRawData());
    byte[] arrayOfByte1 = CryptoFactory.EMPTY;
    // The resume source's bytes are offered as the session id only when present and at most 32
    // bytes long; otherwise an empty id is sent.
    if (paramParserState4.resumeSource != null)
    {
      arrayOfByte1 = paramParserState4.resumeSource.toBytes();
      if ((arrayOfByte1 == null) || (arrayOfByte1.length > 32)) {
        arrayOfByte1 = CryptoFactory.EMPTY;
      }
    }
    CryptoFactory.writeOpaque8(arrayOfByte1, localByteArrayOutputStream);
    // An empty cookie is always written, and spliceBytes replaces its zero length byte when the
    // server asks for a cookie.
    CryptoFactory.writeOpaque8(CryptoFactory.EMPTY, localByteArrayOutputStream);
    paramParserState4.offsets = paramClientConfig.getCipherSuites();
    paramParserState4.attributes = paramClientConfig.getExtensions();
    // If the extensions lack the renegotiation entry and 255 is not already offered, 255 is
    // appended, so the hello always carries one of the two.
    boolean bool1 = CryptoFactory.lookupExtension(paramParserState4.attributes, HandshakeUtils.RENEGOTIATION_EXT) == null;
    boolean bool = !ArrayUtils.containsInt(paramParserState4.offsets, 255);
    if ((bool1) && (bool)) {
      paramParserState4.offsets = ArrayUtils.appendValue(paramParserState4.offsets, 255);
    }
    CryptoFactory.writeCipherSuites(paramParserState4.offsets, localByteArrayOutputStream);
    // Only method 0 is offered and stored, and parseServerHello checks the reply against this
    // list.
    paramParserState4.lengths = new short[] { 0 };
    CryptoFactory.writeCompressionMethods(paramParserState4.lengths, localByteArrayOutputStream);
    if (paramParserState4.attributes != null) {
      HandshakeUtils.writeExtensions(localByteArrayOutputStream, paramParserState4.attributes);
    }
    return localByteArrayOutputStream.toByteArray();
  }
  
  public byte[] parseCookie(ParserState4 paramParserState4, byte[] paramArrayOfByte)
    throws IOException
  {
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    Session2 localSession2 = CryptoFactory.readProtocolVersion(localByteArrayInputStream);
    byte[] arrayOfByte = CryptoFactory.readVector(localByteArrayInputStream);
    HandshakeUtils.checkEndOfStream(localByteArrayInputStream);
    // The cookie reply's version must be compatible with the context version. A cookie over 32
    // bytes is accepted only when PREFERRED_VERSION is compatible with that version.
    if (!localSession2.isCompatibleWith(paramParserState4.pageSize.getVersion())) {
      throw new CodedIoException((short)47);
    }
    if ((!Session2.PREFERRED_VERSION.isCompatibleWith(localSession2)) && 
      (arrayOfByte.length > 32)) {
      throw new CodedIoException((short)47);
    }
    return arrayOfByte;
  }
  
  public ConnectionResult connect(ClientConfig paramClientConfig, Transport paramTransport)
    throws IOException
  {
    if (paramClientConfig == null) {
      throw new IllegalArgumentException(ClassNameResolver.decodeString(""));
    }
    if (paramTransport == null) {
      throw new IllegalArgumentException(ImageBuffer2.decodeText(""));
    }
    // Builds fresh state for each call: context data with index 1, a TlsContext on this object's
    // random, and security parameters from the config's random input and the context random. These
    // are installed in the config before the record layer is created.
    EntryData2 localEntryData2 = new EntryData2();
    localEntryData2.index = 1;
    ParserState4 localParserState4 = new ParserState4();
    localParserState4.colorModel = paramClientConfig;
    localParserState4.pageSize = new TlsContext(random, localEntryData2);
    localEntryData2.rawData = HandshakeUtils.createSecurityParams(paramClientConfig.getRandomInput(), localParserState4.pageSize.getRandom());
    paramClientConfig.setContext(localParserState4.pageSize);
    RecordLayer localRecordLayer = new RecordLayer(paramTransport, localParserState4.pageSize, paramClientConfig, (short)22);
    SessionSource localSessionSource = localParserState4.colorModel.getResumeSource();
    // A resume source is used only if it currently yields an entry; the source and the entry are
    // then kept for the hello and for the resumption check.
    if (localSessionSource != null)
    {
      SessionEntry localSessionEntry = localSessionSource.getStream();
      if (localSessionEntry != null)
      {
        localParserState4.resumeSource = localSessionSource;
        localParserState4.colorTable = localSessionEntry;
      }
    }
    // Each failure sends a fatal alert first. A coded error uses its own code, while other I/O
    // errors and runtime exceptions use 80, and runtime exceptions are rethrown as a coded error
    // with that code.
    try
    {
      return performHandshake(localParserState4, localRecordLayer);
    }
    catch (CodedIoException localCodedIoException)
    {
      localRecordLayer.sendFatalAlert(localCodedIoException.getCode());
      throw localCodedIoException;
    }
    catch (IOException localIOException)
    {
      localRecordLayer.sendFatalAlert((short)80);
      throw localIOException;
    }
    catch (RuntimeException localRuntimeException)
    {
      localRecordLayer.sendFatalAlert((short)80);
      throw new CodedIoException((short)80);
    }
  }
}
