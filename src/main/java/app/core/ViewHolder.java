package app.core;

import android.widget.TextView;

/** The text views of a notification tile: header, title, text, and the time after the header. */
public class ViewHolder {
    public final TextView headerView;
    public final TextView titleView;
    public final TextView textView;
    public final TextView subtextView;

    public ViewHolder(TextView headerView, TextView titleView, TextView textView, TextView subtextView) {
        this.headerView = headerView;
        this.titleView = titleView;
        this.textView = textView;
        this.subtextView = subtextView;
    }
}
