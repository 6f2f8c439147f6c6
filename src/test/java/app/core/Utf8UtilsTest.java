package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Utf8UtilsTest {
    @Test
    public void encodedLengthCountsBytesAndRefusesLoneSurrogates() {
        String text = "ab\u00e9\u20ac\ud83d\ude00x";
        assertEquals(text.getBytes(StandardCharsets.UTF_8).length, Utf8Utils.encodedLength(text));
        assertEquals(3, Utf8Utils.encodedLength("abc"));
        assertThrows(Utf8EncodingException.class, () -> Utf8Utils.encodedLength("a\ud83d"));
    }

    @Test
    public void incompleteSequenceAtTheEndOfTheBuffer() {
        byte[] euro = "\u20ac".getBytes(StandardCharsets.UTF_8);
        // The first two bytes of a three-byte sequence, cut at the limit.
        assertEquals((euro[1] << 8) ^ euro[0], Utf8Utils.incompleteSequenceByte(euro, 1, 2));
        // An ASCII byte can't start a sequence that goes on.
        assertEquals(-1, Utf8Utils.incompleteSequenceByte(new byte[] {'a', euro[1]}, 1, 2));
    }
}
