/*
 * Collects the parts of an Android notification in public fields, trimming text and shrinking
 * large icons as they are set, then turns them into a platform Notification. build hands this
 * builder to CompatBuilder, lets any style prepare it, builds for the running API level and tags
 * the result with the style's template name. setStyle links the style and this builder both ways
 * through style.value. The notification field is created up front, and setFlag edits its flags
 * directly.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class NotificationBuilder {
	public final ArrayList actions = new ArrayList();
	public final ArrayList pendingExtras;
	public final Notification notification;
	public final Context context;
	public final ArrayList extraPeople = new ArrayList();
	public final ArrayList invisibleActions = new ArrayList();
	public int color;
	public boolean autoCancel;
	public int number;
	public PendingIntent contentIntent;

	public String contentInfo;

	public boolean groupSummary;
	public boolean showWhen = true;
	public boolean localOnly = false;

	public ViewPropertyAccessor style;
	public CharSequence subText;
	public int groupAlertBehavior;
	public CharSequence contentTitle;
	public int priority;
	public String channelId;
	public int visibility;
	public Object tag;
	public Bundle extras;
	public int defaults;
	public IconCompat largeIcon;
	public CharSequence contentText;

	public String groupKey;
	
	/**
	 * Sets the post time to now, the audio stream type to -1, priority 0 and autoCancel on;
	 * channelId is kept as given.
	 */
	public NotificationBuilder(Context context, String channelId) {
		super();
		this.context = context;
		this.channelId = channelId;
		Notification notification = new Notification();
		this.notification = notification;
		notification.when = System.currentTimeMillis();
		notification.audioStreamType = -1;
		this.priority = 0;
		this.pendingExtras = new ArrayList();
		this.autoCancel = true;
	}
	
	/**
	 * Caps text at 5120 characters and passes null or shorter text through unchanged; a
	 * 6000-character title keeps only its first 5120.
	 */
	public static CharSequence limitLength(CharSequence cs) {
		if (cs == null)
			return cs;
		else if (cs.length() > 5120)
			return cs.subSequence(0, 5120);

		else
			return cs;
	}

	public final void setLargeIcon(final Bitmap icon) {
		// A null icon leaves largeIcon null, clearing any earlier one.
		IconCompat iconCompat = null;

		if (icon != null) {

			Bitmap finalIcon = icon;
			// Below API 27 an oversized bitmap is scaled down to fit the max dimensions while
			// keeping its aspect ratio; newer releases keep it as is.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
				Resources resources = this.context.getResources();
				int maxWidth =
						resources.getDimensionPixelSize(
								R.dimen.compat_notification_large_icon_max_width);
				int maxHeight =
						resources.getDimensionPixelSize(
								R.dimen.compat_notification_large_icon_max_height);
				if (icon.getWidth() > maxWidth || icon.getHeight() > maxHeight) {
					// The smaller ratio fits both bounds, and Math.max(1, ...) avoids dividing by
					// zero; 400x200 against 100x100 gives min(0.25, 0.5) = 0.25 and a 100x50
					// bitmap, rounded up.
					double ratio =
							Math.min(
									(double) maxWidth / Math.max(1, icon.getWidth()),
									(double) maxHeight / Math.max(1, icon.getHeight()));
					finalIcon =
							Bitmap.createScaledBitmap(
									icon,
									(int) Math.ceil(icon.getWidth() * ratio),
									(int) Math.ceil(icon.getHeight() * ratio),
									true);
				}
			}
			iconCompat = IconCompat.MSUzwWHwB3o(finalIcon);
		}
		this.largeIcon = iconCompat;
	}
	
	public final void setContentTitle(CharSequence title) {
		this.contentTitle = limitLength(title);
	}

	public final void setContentText(CharSequence text) {
		this.contentText = limitLength(text);
	}

	public final void setStyle(ViewPropertyAccessor style) {
		ViewPropertyAccessor currentStyle = this.style;
		// Only a different style is stored; the recursive call then sees it as current and stops,
		// leaving the style and builder pointing at each other.
		if (currentStyle != style) {
			this.style = style;
			if ((NotificationBuilder) style.value != this) {
				style.value = this;
				this.setStyle(style);
			}
		}
	}
	
	public final Notification build() {
		CompatBuilder compatBuilder = new CompatBuilder(this);
		NotificationBuilder notificationBuilder = (NotificationBuilder) compatBuilder.notificationBuilder;
		ViewPropertyAccessor style = notificationBuilder.style;
		Notification notification;
		if (style != null) {
			// The style prepares the CompatBuilder before the platform builder is asked for the
			// notification.
			style.ensureAccessible(compatBuilder);
		}
		Notification.Builder builder = (Notification.Builder) compatBuilder.builder;
		// API 26 and up build directly; older releases apply the group alert behaviour afterwards,
		// and below 24 the extras from CompatBuilder are set first.
		if (Build.VERSION.SDK_INT >= 26) {
			notification = builder.build();
		} else {
			int importance = compatBuilder.groupAlertBehavior;
			if (Build.VERSION.SDK_INT >= 24) {
				notification = builder.build();
				// Behaviour 2 acts on grouped notifications with flag bit 512 set and behaviour 1
				// on grouped ones without it; 0 skips both.
				if (importance != 0) {
					if (notification.getGroup() != null && (notification.flags & 512) != 0 && importance == 2) {
						CompatBuilder.applyGroupAlertBehavior(notification);
					}
					if (notification.getGroup() != null && (notification.flags & 512) == 0 && importance == 1) {
						CompatBuilder.applyGroupAlertBehavior(notification);
					}
				}
			} else {
				Bundle extras = (Bundle) compatBuilder.extras;
				builder.setExtras(extras);
				notification = builder.build();
				if (importance != 0) {
					if (notification.getGroup() != null && (notification.flags & 512) != 0 && importance == 2) {
						CompatBuilder.applyGroupAlertBehavior(notification);
					}
					if (notification.getGroup() != null && (notification.flags & 512) == 0 && importance == 1) {
						CompatBuilder.applyGroupAlertBehavior(notification);
					}
				}
			}
		}
		if (style != null) {
			notificationBuilder.style.getClass();
		}
		// Records the style's template name in the extras, if there are any.
		if (style != null) {
			Bundle bundle = notification.extras;
			if (bundle != null) {
				bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", style.getTemplateName());
			}
		}
		return notification;
	}
	
	/**
	 * Sets or clears the mask bits: flags 0b0101 with mask 0b0100 and false become 0b0001.
	 */
	public final void setFlag(int mask, boolean value) {
		Notification notification;
		if (value) {
			notification = this.notification;
			notification.flags = mask | notification.flags;
		} else {
			notification = this.notification;
			notification.flags = ~mask & notification.flags;
		}
	}
}
