/*
 * Serializes a device-info object through a Firebase ObjectEncoderContext as nine named fields.
 * The descriptors are built once when the class loads and are shared by every encode call on the
 * single INSTANCE.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class DeviceInfoMapper implements ObjectEncoderImpl {

    public static final DeviceInfoMapper INSTANCE = new DeviceInfoMapper();

    public static final FieldDescriptor ARCH;
    public static final FieldDescriptor MODEL;
    public static final FieldDescriptor CORES;
    public static final FieldDescriptor RAM;
    public static final FieldDescriptor DISK_SPACE;
    public static final FieldDescriptor SIMULATOR;
    public static final FieldDescriptor STATE;
    public static final FieldDescriptor MANUFACTURER;
    public static final FieldDescriptor MODEL_CLASS;

    static {
        ARCH = FieldDescriptor.of("arch");
        MODEL = FieldDescriptor.of("model");
        CORES = FieldDescriptor.of("cores");
        RAM = FieldDescriptor.of("ram");
        DISK_SPACE = FieldDescriptor.of("diskSpace");
        SIMULATOR = FieldDescriptor.of("simulator");
        STATE = FieldDescriptor.of("state");
        MANUFACTURER = FieldDescriptor.of("manufacturer");
        MODEL_CLASS = FieldDescriptor.of("modelClass");
    }

    @Override
    public final void encode(Object artifact, Object encoderContext) throws IOException {
        // The artifact must be a DeviceInfoValue, or the cast here or below throws
        // ClassCastException before anything is added.
        DeviceInfo info = (DeviceInfo) artifact;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        DeviceInfoValue values = (DeviceInfoValue) info;
        // Each field is added with its own descriptor, so the encoded output carries all nine keys
        // for every object.
        context.add(ARCH, values.arch);
        context.add(MODEL, values.model);
        context.add(CORES, values.cores);
        context.add(RAM, values.ram);
        context.add(DISK_SPACE, values.diskSpace);
        context.add(SIMULATOR, values.simulator);
        context.add(STATE, values.state);
        context.add(MANUFACTURER, values.manufacturer);
        context.add(MODEL_CLASS, values.modelClass);
    }
}
