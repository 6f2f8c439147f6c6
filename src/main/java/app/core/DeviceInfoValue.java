package app.core;

/**
 * The facts about a device that a report carries, as DeviceInfoMapper writes them.
 */
public class DeviceInfoValue extends DeviceInfo {
    /** Index of the CPU architecture. */
    public final int arch;
    public final String model;
    public final int cores;
    /** Total memory, in bytes. */
    public final long ram;
    /** Total disk space, in bytes. */
    public final long diskSpace;
    public final boolean simulator;
    /** Device state flags. */
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceInfoValue(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }
}
