/*
 * Decodes an emsg payload from the buffer's backing array: two strings, two longs, then the
 * remaining bytes as message data. These are wrapped as one EventMessage inside a Metadata.
 */
package emsg;

import metadata.MetadataBuffer;
import metadata.MetadataParser;
import parsing.ByteReader;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EmsgDecoder implements MetadataParser {
    @Override
    public final Metadata parse(MetadataBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        // getClass() throws NullPointerException when data is null, before array() is reached;
        // array() itself needs an array-backed buffer.
        buffer.getClass();
        byte[] bytes = buffer.array();
        // The reader is sized by limit(), not by the array length. For example, limit 40 with the
        // header ending at position 30 leaves a 10-byte payload.
        int size = buffer.limit();
        ByteReader emsgBox = new ByteReader(size, bytes);
        String schemeIdUri = emsgBox.readString();
        schemeIdUri.getClass();
        String value = emsgBox.readString();
        value.getClass();
        long timescale = emsgBox.readLong();
        long presentationTimeDelta = emsgBox.readLong();
        // The rest of the box, from the read position to the limit, is the message payload.
        byte[] messageData = Arrays.copyOfRange(emsgBox.data, emsgBox.position, emsgBox.limit);
        EventMessage eventMessage = new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, messageData);
        return new Metadata(eventMessage);
    }
}
