package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperThemeManager;

import org.koin.java.KoinJavaComponent;

/**
 * Makes the holders of an ItemAdapter: a header, an app tile, the clock tile, the expanded agenda,
 * a reminder's row or an app drawer row, by view type. The parts its holders tell it of pass their
 * long presses to their tile.
 */
public final class ViewHolderFactory implements ViewCallback {
    public final ItemAdapter adapter;
    public final NetworkClient networkClient;

    public ViewHolderFactory(ItemAdapter adapter, NetworkClient networkClient) {
        this.adapter = adapter;
        this.networkClient = networkClient;
        adapter.viewHolderFactory = this;
    }

    public TileHolder create(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HeaderListItem.VIEW_TYPE) {
            // No callback: it is only told of the views of expanded holders.
            return new TileHolder(null, inflater.inflate(R.layout.tile_header, parent, false), false);
        }
        if (viewType == GridTileItem.VIEW_TYPE) {
            // The clock tile: its time and its agenda take taps and long presses of their own.
            ShortcutItem clock = new ShortcutItem(null, inflater.inflate(R.layout.home_tile_clock, parent, false), false);
            for (View part : new View[] {clock.timeView, clock.agendaContainer}) {
                part.setOnClickListener(clicked -> adapter.onItemClick(clock, clicked));
                part.setOnLongClickListener(held -> adapter.onItemLongClick(clock, held));
            }
            return clock;
        }
        if (viewType == 6) {
            // The media card: its buttons and the card itself act through the card (onAction).
            View card = inflater.inflate(R.layout.home_tile_media, parent, false);
            DraggableItem media = new DraggableItem(card, KoinJavaComponent.get(WallpaperThemeManager.class));
            for (View part : new View[] {card, media.playButton, card.findViewById(R.id.action_skip_previous),
                    card.findViewById(R.id.action_skip_next)}) {
                part.setOnClickListener(clicked -> adapter.onItemAction(media, clicked));
            }
            card.setOnLongClickListener(held -> adapter.onItemLongClick(media, held));
            return media;
        }
        if (WeatherItem.isViewType(viewType)) {
            return WeatherItem.createHolder(adapter, parent, viewType);
        }
        if (viewType == GridTileItem.VIEW_TYPE + 1) {
            return new CalendarWidgetHolder(this, parent);
        }
        if (viewType == GridTileItem.VIEW_TYPE + HostedWidgetItem.ITEM_TYPE) {
            return new HostedWidgetHolder(parent);
        }
        if (viewType == 42) {
            // A reminder's row (SurveyOptionItem): its button acts for the row.
            ReminderViewHolder reminder = new ReminderViewHolder(null, inflater.inflate(R.layout.reminder_row, parent, false), false);
            reminder.actionView.setOnClickListener(clicked -> adapter.onItemClick(reminder));
            return reminder;
        }
        View view = inflater.inflate(R.layout.tile_app, parent, false);
        // The rows of the model's items (ItemRow, view type 4) show their item's label and icon.
        TileHolder holder = viewType == 4 ? new LabelHolder(null, view, false) : new TileHolder(null, view, false);
        view.setOnClickListener(clicked -> adapter.onItemClick(holder));
        // A long press on an app's tile or row opens its item's details sheet.
        view.setOnLongClickListener(held -> adapter.onItemLongClick(holder, held));
        return holder;
    }

    @Override
    public void onViewAdded(TileHolder holder, View child) {
        child.setOnLongClickListener(held -> adapter.onItemLongClick(holder, held));
    }

    @Override
    public void onViewRemoved(TileHolder holder, View child) {
        child.setOnLongClickListener(null);
    }
}
