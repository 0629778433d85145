package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IList;

import java.io.IOException;

public class Asn1ObjectReader {
    private InputSource lastSource;

    private ParsedAsn1Object parseDerObject(InputSource source) {
        try {
            GetDerObjectInput input = new GetDerObjectInput(source.openInputStream());
            Object parsed = input.readObject();
            DistributionPointName name = DistributionPointName.getInstance((SequenceReader)parsed);
            return new ParsedAsn1Object(name);
        } catch (IOException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String unmaskString(Object value) {
        return (String) value;
    }

    public ParsedAsn1Object readObject(byte[] data) {
        ByteArrayStream stream = new ByteArrayStream(data, false);
        return this.readNext(stream);
    }

    public ICollection readObjects(byte[] data) {
        ByteArrayStream stream = new ByteArrayStream(data, false);
        ICollection result = this.readAll(stream);
        return result;
    }

    public ICollection readAll(InputSource source) {
        IList list = CollectionFactory2.newList();

        while(true) {
            ParsedAsn1Object item;
            if ((item = this.readNext(source)) != null) {
                list.addItem(item);
                continue;
            }

            return list;
        }
    }

    public ParsedAsn1Object readNext(InputSource source) {
        if (source == null) {
            throw new NullValueException(CertificateBuilder2.unscramble(""));
        } else if (!source.canRead()) {
            throw new ArgumentException(SignedDocumentReader.unscramble(""), CertificateBuilder2.unscramble(""));
        } else {
            if (this.lastSource == null) {
                this.lastSource = source;
            } else if (this.lastSource != source) {
                this.lastSource = source;
            }

            int firstByte;
            try {
                PushbackInputSource pushback;
                // A negative first byte means the end of the input was reached.
                if ((firstByte = (pushback = new PushbackInputSource(source)).readByte()) < 0) {
                    return null;
                } else {
                    pushback.unreadByte(firstByte);
                    return this.parseDerObject(pushback);
                }
            } catch (RuntimeException e) {
                throw new StreamParsingException(e.toString());
            }
        }
    }
}
