package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Arrays;

/**
 * What time-stamped data (RFC 5544) holds beside its content: the metadata (file name, media type,
 * further attributes, and whether the metadata is hash protected) and the time-stamp tokens of
 * its evidence, in order. The tokens form a chain: the first token's message imprint is the hash
 * of the data (preceded by the DER encoding of the metadata where it is hash protected), and each
 * later one the hash of the DER encoding of the TimeStampAndCRL before it.
 */
public class DelegateHandle {
    private final ConnectionSettings metaData;
    private final Asn1Encodable[] evidence;
    private final PdfSigner[] tokens;

    public DelegateHandle(PdfAnnotationWrapper data) throws IOException {
        this.metaData = data.getSecondaryValue();
        TaggedObject tagged = (TaggedObject) data.getResourceDict().toASN1Primitive();
        if (tagged.getTagNo() != 0) {
            // an evidence record or other evidence holds no time-stamp tokens
            this.evidence = new Asn1Encodable[0];
            this.tokens = new PdfSigner[0];
            return;
        }
        SequenceReader list = SequenceReader.getInstance(tagged, false);
        this.evidence = new Asn1Encodable[list.size()];
        this.tokens = new PdfSigner[list.size()];
        for (int i = 0; i < list.size(); i++) {
            evidence[i] = list.getObjectAt(i);
            SequenceReader timeStampAndCrl = SequenceReader.getInstance(evidence[i]);
            try {
                tokens[i] = new PdfSigner(CertBlock.getInstance(timeStampAndCrl.getObjectAt(0)));
            } catch (ChainedException e) {
                throw new IOException(e.getMessage(), e);
            }
        }
    }

    /** The data's file name, or null. */
    public String getName() {
        return metaData != null && metaData.getTitle() != null ? metaData.getTitle().getString() : null;
    }

    /** The data's media type, or null. */
    public String getType() {
        return metaData != null && metaData.getAuthor() != null ? metaData.getAuthor().getString() : null;
    }

    /** The further attributes of the data, or null. */
    public MultiValueTable getMetadata() {
        return metaData != null && metaData.getMetadata() != null ? new MultiValueTable(metaData.getMetadata()) : null;
    }

    /** The time-stamp tokens, in the order they were added. */
    public PdfSigner[] listEntries() throws StreamException {
        return tokens.clone();
    }

    /**
     * The digest calculator for the data's hash: the algorithm of the first token's message
     * imprint, with the metadata written into it first where it is hash protected.
     */
    public AttachmentContext findEntry(PdfContext2 provider) throws EncryptionException {
        if (tokens.length == 0) {
            throw new EncryptionException("the time-stamped data holds no time-stamp token");
        }
        AttachmentContext calculator = provider.resolve(tokens[0].certChain.getAlgorithmId());
        try {
            removeEntry(calculator);
        } catch (StreamException e) {
            throw new EncryptionException(e.getMessage(), e);
        }
        return calculator;
    }

    /** Starts the data's hash: writes the metadata to the calculator where it is hash protected. */
    public void removeEntry(AttachmentContext calculator) throws StreamException {
        if (metaData == null || !metaData.isAvailable()) {
            return;
        }
        try {
            calculator.getOutputStream().write(metaData.getBytes("DER"));
        } catch (IOException e) {
            throw new StreamException("the metadata can't be hashed: " + e.getMessage(), e);
        }
    }

    /** The hash, with the calculator's algorithm, of the last TimeStampAndCRL: what a next token stamps. */
    public byte[] readData(AttachmentContext calculator) throws StreamException {
        if (evidence.length == 0) {
            throw new StreamException("the time-stamped data holds no time-stamp token");
        }
        try {
            calculator.getOutputStream().write(evidence[evidence.length - 1].toASN1Primitive().getEncoded("DER"));
        } catch (IOException e) {
            throw new StreamException("the time stamp can't be hashed: " + e.getMessage(), e);
        }
        return calculator.getDigest();
    }

    /** Checks the chain of tokens against the data's digest; throws at the first token that does not match. */
    public void putEntry(PdfContext2 provider, byte[] dataDigest) throws ContentException, StreamException {
        byte[] current = dataDigest;
        for (int i = 0; i < tokens.length; i++) {
            if (i > 0) {
                AttachmentContext calculator;
                try {
                    calculator = provider.resolve(tokens[i].certChain.getAlgorithmId());
                    calculator.getOutputStream().write(evidence[i - 1].toASN1Primitive().getEncoded("DER"));
                } catch (EncryptionException e) {
                    throw new StreamException("no digest for the time stamp: " + e.getMessage(), e);
                } catch (IOException e) {
                    throw new StreamException("the time stamp can't be hashed: " + e.getMessage(), e);
                }
                current = calculator.getDigest();
            }
            if (!Arrays.equals(current, tokens[i].certChain.getSignatureValue())) {
                throw new ContentException("the message imprint of time stamp " + i + " does not match", tokens[i]);
            }
        }
    }

    /** Checks the chain as putEntry does, for a token that must be one of the data's. */
    public void writeEntry(PdfContext2 provider, byte[] dataDigest, PdfSigner token) throws ContentException, StreamException {
        boolean found = false;
        try {
            byte[] encoding = token.getBytes();
            for (int i = 0; i < tokens.length && !found; i++) {
                found = Arrays.equals(encoding, tokens[i].getBytes());
            }
        } catch (IOException e) {
            throw new StreamException("the time stamp can't be read: " + e.getMessage(), e);
        }
        if (!found) {
            throw new ContentException("the time stamp is not one of the data's", token);
        }
        putEntry(provider, dataDigest);
    }
}
