package core;

/** Whether the current configuration lays text out right to left; HomeActivity sets it. */
public final class TextDirection {

    public static boolean isRtl;

    private TextDirection() {}
}
