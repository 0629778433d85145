/*
 * Parses a DNS response from its buffer on demand: the header is copied from the first 12 bytes,
 * questions are parsed from just after it, and answers from where the questions end. Each getter
 * parses afresh, so reading the answers also parses the questions again. The counts come from the
 * header: the question count at offset 4 and the answer count at offset 6.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ObjectModel.ReadOnlyCollection;

/**
 * A DNS response as it was received (RFC 1035, 4.1): the 12-byte header, then the questions,
 * then the answer records.
 */
public class ResponseMessage extends EncodedBuffer {
    private static final int HEADER_SIZE = 12;

    public ResponseMessage(Byte[] buffer, int length) {
        super(buffer, length);
    }

    public MessageHeader getHeader() {
        byte[] header = new byte[HEADER_SIZE];
        for (int i = 0; i < HEADER_SIZE; i++) {
            header[i] = buffer[i];
        }
        return new MessageHeader(header);
    }

    public ReadOnlyCollection<ProtocolHeader> getQuestions() {
        List<ProtocolHeader> questions = new List<ProtocolHeader>();
        readQuestions(questions);
        return new ReadOnlyCollection<ProtocolHeader>(questions);
    }

    public ReadOnlyCollection<ResourceRecord> getAnswers() {
        // The answers start where the questions end, so the questions are parsed into a discarded
        // list only to find that position.
        int[] position = {readQuestions(new List<ProtocolHeader>())};
        int count = readShort(new int[] {6});
        List<ResourceRecord> answers = new List<ResourceRecord>();
        for (int i = 0; i < count; i++) {
            answers.addItem(ResourceRecord.read(this, position));
        }
        return new ReadOnlyCollection<ResourceRecord>(answers);
    }

    /** Reads the questions into the list, and gives the position after them. */
    private int readQuestions(List<ProtocolHeader> questions) {
        int count = readShort(new int[] {4});
        int position = HEADER_SIZE;
        for (int i = 0; i < count; i++) {
            ProtocolHeader question = new ProtocolHeader();
            // parse returns the offset just past this question, where the next one starts.
            position = question.parse(this, position);
            questions.addItem(question);
        }
        return position;
    }
}
