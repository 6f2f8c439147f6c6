package app.core;

import java.util.Objects;

/** The clock tile's status line (the battery): its text, after the holder's status icon when showIcon (charging). */
public final class StatusInfo {
    public final CharSequence message;
    public final boolean showIcon;

    public StatusInfo(CharSequence message, boolean showIcon) {
        this.message = message;
        this.showIcon = showIcon;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StatusInfo && showIcon == ((StatusInfo) other).showIcon
                && Objects.equals(String.valueOf(message), String.valueOf(((StatusInfo) other).message));
    }

    @Override
    public int hashCode() {
        return Objects.hash(String.valueOf(message), showIcon);
    }
}
