/*
 * Writes an ExitInfoParcel to an Android Parcel and reads it back with the SafeParcel reader,
 * field by field. This checks that each value is stored under the numeric field id readers expect.
 * The loop keeps the timestamp, active flag, key and payload and skips every other field by its
 * header.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitInfoParcelTest {

    /** Readers match fields by id: the timestamp is field 1, active 3, key 4 and payload 8. */
    @Test
    public void fieldsAreWrittenUnderTheirIds() {
        // Only four of these eight arguments are checked. The others are written too and skipped
        // while reading.
        ExitInfoParcel info = new ExitInfoParcel(1234L, 50L, true, "key", "label", "value", null, "payload");
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // The position is rewound to the start, because writing left it at the end of the data.
        parcel.setDataPosition(0);

        // Reads the object header and returns the position where the object's fields end, which
        // bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long timestamp = 0;
        boolean active = false;
        String key = null;
        String payload = null;
        while (parcel.dataPosition() < end) {
            // Each header holds the field id and size. Reading or skipping by that header moves
            // the position past the field, so the loop always advances.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: timestamp = SafeParcelReader.readLong(parcel, header); break;
                case 3: active = SafeParcelReader.readBoolean(parcel, header); break;
                case 4: key = SafeParcelReader.createString(parcel, header); break;
                case 8: payload = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // The parcel goes back to the pool only after every field has been copied into locals.
        parcel.recycle();

        assertEquals(1234L, timestamp);
        assertTrue(active);
        assertEquals("key", key);
        assertEquals("payload", payload);
    }
}
