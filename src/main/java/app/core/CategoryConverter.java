package app.core;

import dralalio.launcher.notification.NotificationCategory;

/** Turns the category number stored in the Notification table back into its category. */
public final class CategoryConverter {
    /** The category whose getAsInt is the value; NONE for a number no category has. */
    public Object convert(Object value) {
        int number = (Integer) value;
        for (NotificationCategory category : NotificationCategory.getEntries()) {
            if (category.getAsInt() == number) {
                return category;
            }
        }
        return NotificationCategory.NONE;
    }
}
