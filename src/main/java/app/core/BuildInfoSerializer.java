/*
 * Serializes a build-info object through a Firebase ObjectEncoderContext by writing its arch,
 * library name and build ID under three fixed field names, in that order. The single shared
 * INSTANCE holds no state, and the three field descriptors are created once when the class loads.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class BuildInfoSerializer implements ObjectEncoderImpl {
    public static final BuildInfoSerializer INSTANCE = new BuildInfoSerializer();
    public static final FieldDescriptor ARCH_KEY = FieldDescriptor.of("arch");
    public static final FieldDescriptor LIBRARY_NAME_KEY = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor BUILD_ID_KEY = FieldDescriptor.of("buildId");

    @Override // app.core.ObjectEncoderImpl
    public final void encode(Object buildInfo, Object objectEncoderContext) throws IOException {
        // Both parameters arrive typed as Object and are cast here, so a context that is not an
        // ObjectEncoderContext, or a buildInfo that is not a BuildInfoMessage, fails with
        // ClassCastException.
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        BuildInfoMessage buildInfoMessage = (BuildInfoMessage) ((BuildInfo) buildInfo);
        objectEncoderContext2.add(ARCH_KEY, buildInfoMessage.arch);
        objectEncoderContext2.add(LIBRARY_NAME_KEY, buildInfoMessage.libraryName);
        objectEncoderContext2.add(BUILD_ID_KEY, buildInfoMessage.buildId);
    }
}
