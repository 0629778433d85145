/*
 * Builds message objects from one-byte type codes and runs incoming records through them.
 * handleRecord reads a type, a 24-bit length and the payload, lets createRecordWithData choose the
 * message class and parses the result. It then tells the context a message arrived, processes the
 * message and writes the same type, length and payload into the context's getAlertState() writer.
 * createMessage uses a separate table of types that take no payload, and unknown types throw in
 * both tables.
 */
package com.spire.pdf.packages;

public class RecordHandler
        extends MessageHandlerBase
{
    public RecordHandler(InputSource inputSource, Session session)
    {
        super(inputSource,session);
    }

    /**
     * Table for messages built without data; any code other than 1, 11, 15, 16 or 20 throws
     * InvalidStateException naming the type.
     */
    private BaseTable createRecord(byte recordType)
    {
        BaseTable result;

        switch (recordType)
        {
            case 1:
            {                                                      
                result = new ClientHelloMessage(session);
                break;
            }
            case 11:
            {                                                      
                result = new ClientCertificateMessage(session);
                break;
            }
            case 15:
            {                                                     
                result = new CertificateVerifyMessage(session);
                break;
            }  
          case 16:
          {                                                     
              result = new ClientKeyExchangeMessage(session);
              break;
          }
          case 20:
          {                                                     
              result = new ClientFinishedMessage(session);
              break;
          }
            default:
            {                                                     
                throw new InvalidStateException(StringUtils2.concatAll(ErrorStrings.decode(""), ClassNameResolver.resolveName(RecordType.class, recordType)));
            }
        }

        return result;
    }

    /**
     * Table for received messages. Type 0 is handled through session state and returns null, and
     * unknown types throw RecordException with code 10.
     */
    private BaseTable createRecordWithData(byte recordType, byte[] data)
    {
        BaseTable result = null;

        Session recordSession = (Session)session;
        switch (recordType)
        {
            case 0:
            {     
                // Type 0 resets the handshake state to 0 unless it is already 1; in that case it
                // sends an alert instead.
                if (recordSession.getHandshakeState() != 1)
                {                                                 
                    recordSession.setHandshakeState(0);
                }
                else
                {             
                     sendAlert((byte) 1, (byte) 100);
                }
                break;
            }
            case 2:
            {                                                      
                result = new CertificateMessage(session, data);
                break;
            }
            case 11:
            {                                                     
                result = new CertificateMessage(session, data);
                break;
            }
          case 12:
          {                                                     
              result = new ServerKeyExchangeMessage(session, data);
              break;
          }
          case 13:
          {                                                     
              result = new SymbolTable(session, data);
              break;
          }
          case 14:
          {                                                     
              result = new StrokeRecord(session, data);
              break;
          }
          case 20:
          { 
            result = new ClipRecord(session, data);
            break;
          }

            default:
            {                                                     
                throw new RecordException((byte) 10,StringUtils2.formatLocalized(CultureInfo.getSystemCulture(), SignatureInfoWrapper.unscramble(""), ClassNameResolver.resolveName(RecordType.class, recordType)));
            }
        }

        return result;
    }

    @Override
    public BaseTable createMessage(byte recordType)
    {
        return createRecord(recordType);
    }

    @Override
    public void handleRecord(RecordReader record)
    {
        byte recordType = record.readByte();
        
        int payloadLen = record.readInt24();
        
        byte[] payload = null;
        
        // A zero length leaves payload null, which is what the message constructors then receive.
        if (payloadLen > 0)
        {
            payload = new byte[payloadLen];
           record.read(payload, 0, payloadLen);
        }
        
        BaseTable result = createRecordWithData(recordType, payload);
        // parse runs before onMessageReceived and process runs after it, so the context is
        // notified between the two.
        if (result != null)
        {
            result.parse();
        }
        
        getContext().onMessageReceived(recordType);
        // Only records that produced a message are written to getAlertState(), so type 0 never
        // appears there; the length is written back as the same 24-bit value that was read.
        if (result != null)
        {
            result.process();
            
            getContext().getAlertState().writeByte(recordType);
            getContext().getAlertState().writeInt24(payloadLen);
            if (payloadLen > 0)
            {
                getContext().getAlertState().writeBytes(payload);
            }
        }
    }
}
