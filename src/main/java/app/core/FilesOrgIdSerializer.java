/*
 * Encodes a files payload for the Firebase encoders library by writing two values under fixed
 * field names. The single shared INSTANCE holds no state.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class FilesOrgIdSerializer implements ObjectEncoderImpl {
    public static final FilesOrgIdSerializer INSTANCE = new FilesOrgIdSerializer();
    public static final FieldDescriptor FILES_KEY = FieldDescriptor.of("files");
    public static final FieldDescriptor ORG_ID_KEY = FieldDescriptor.of("orgId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        BaseHolder baseHolder = (BaseHolder) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The holder must actually be a FilesPayload, otherwise this cast throws
        // ClassCastException.
        FilesPayload payload = (FilesPayload) baseHolder;
        // Fields are added in this order: files first, then orgId.
        objectEncoderContext.add(FILES_KEY, payload.files);
        objectEncoderContext.add(ORG_ID_KEY, payload.orgId);
    }
}
