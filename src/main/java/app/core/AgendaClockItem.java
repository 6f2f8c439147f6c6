/*
 * Builds the home-screen tile that shows a clock row, a date row and the current agenda event with
 * its label and status. Taps on the clock open the alarm screen. The first tap on the agenda
 * expands it and a later tap opens the calendar. bindViewHolder caches the bound item and the last
 * AgendaState on the holder, so a rebind only touches views whose data changed. After a state
 * change it may broadcast whether an event is showing.
 */
package app.core;

import core.ThemeUtils;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.AlarmClock;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Calendar;

public final class AgendaClockItem extends GridTileItem {
    public final Context context;
    public final AgendaNavigator agendaController;
    public final LauncherContext3 agendaProvider;
    public final PreferenceStore preferences;
    public final StateData stateData;
    public final DataStore dataStore;
    public final EventLoader eventLoader;
    public final ScreenNavigator settings;
    public final boolean showPrimaryRow;
    public final boolean showSecondaryRow;
    public final int spanSize;

    public AgendaClockItem(
        boolean showPrimaryRow, boolean showSecondaryRow, boolean tinyLayout, int accentColor,
        ScreenNavigator settings,
        Context context, AgendaNavigator agendaController, PreferenceStore preferences,
        StateData stateData, DataStore dataStore, LauncherContext3 agendaProvider, EventLoader eventLoader
    ) {
      super(accentColor, 412316860417L, 41);
      this.showPrimaryRow = showPrimaryRow;
      this.showSecondaryRow = showSecondaryRow;
      this.settings = settings;
      this.context = context;
      this.agendaController = agendaController;
      this.preferences = preferences;
      this.stateData = stateData;
      this.dataStore = dataStore;
      this.agendaProvider = agendaProvider;
      this.eventLoader = eventLoader;

      // Tiny layouts span 5 grid columns and the others span 3; getSpanSize returns this value and
      // hasSameContent compares it.
      spanSize = tinyLayout ? 5 : 3;
    }

    @Override
    public int getItemType() {
      return 0;
    }

    @Override
    public int getSpanSize() {
      return spanSize;
    }

    @Override
    public String toString() {
      return "Aaghsi()";
    }

    @Override
    public void onItemClick(ClickContext clickContext, TileHolder holder, View view) {
      // Clicks on views other than the agenda container and the clock fall through and do nothing.
      int id = view.getId();
      if (id != R.id.agenda_container) {
        if (id != R.id.clock) {
          return;
        }
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        // resolveActivity gives null when no app handles the alarm intent; packageName then stays
        // null and the plain intent is still passed to startIntent.
        ComponentName name = intent.resolveActivity(context.getPackageManager());
        String packageName = name == null ? null : name.getPackageName();
        // Samsung's clock app is opened through its launcher activity instead
        if (packageName != null && packageName.equals("com.sec.android.app.clockpackage")) {
          intent = new Intent(Intent.ACTION_MAIN);
          intent.setClassName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage");
          intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        ColorResolver.startIntent(intent, context, view);
        return;
      }

      // A tap on a collapsed agenda only expands it through open(), while a tap on an expanded
      // agenda launches the calendar intent with no source view.
      if (agendaController.expanded) {
        ColorResolver.startIntent(CalendarIntents.calendarIntent(CalendarPrefs.Companion), context, null);
        return;
      }
      agendaController.open();
    }

    @Override
    public boolean onItemLongClick(DialogListener dialogListener, TileHolder holder, View view) {
      // Order matters here: the custom-format check runs before the expanded check, so with a
      // custom format a long press on the agenda never reaches open().
      boolean onAgenda = view.getId() == R.id.agenda_container;
      if (onAgenda && ((ClockState) stateData).useCustomFormat) {
        AgendaPager pager = agendaController.pager;
        if (pager != null) {
          // Advances the pager by one step and refreshes its navigator; if the pager or navigator
          // is null the press is still consumed.
          pager.offset++;
          AgendaNavigator navigator = pager.navigator;
          if (navigator != null) {
            navigator.refresh();
          }
        }
        return true;
      }

      if (onAgenda && agendaController.expanded) {
        agendaController.open();
        return true;
      }

      // Any other long press, on the clock or on a collapsed agenda without a custom format, sends
      // a HomePrefsBuilder built with false through the remote response service.
      LauncherContext settings = eventLoader.load(this.settings);
      HomePrefsBuilder params = new HomePrefsBuilder(false, settings);
      ((RemoteResponseService) settings.remoteResponseService).send(params);
      // Every branch returns true, so a long press is always consumed.
      return true;
    }

    @Override
    public boolean hasSameContent(ListItemBase wq) {
      // Callers must pass another AgendaClockItem, or an IllegalArgumentException is thrown;
      // equality adds both row flags and the span to the base comparison.
      if (!(wq instanceof AgendaClockItem)) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      return super.hasSameContent(wq) && showPrimaryRow == ((AgendaClockItem) wq).showPrimaryRow &&
          showSecondaryRow == ((AgendaClockItem) wq).showSecondaryRow &&
          spanSize == ((AgendaClockItem) wq).spanSize;
    }

    @Override
    public void bindViewHolder(TileHolder tileHolder) {
      super.bindViewHolder(tileHolder);
      ShortcutItem holder = ((ShortcutItem) tileHolder);
      ClockState clockState = (ClockState) stateData;

      // With a custom format both patterns format the shared calendar value; otherwise the time is
      // a preformatted string and only the date is formatted from the preference calendar.
      if (clockState.useCustomFormat) {
        Calendar cal = (Calendar) clockState.calendarValue.getValue();
        SurveyIdHolder clockModel = (SurveyIdHolder) preferences;
        holder.timeView.setText(DateFormat.format(clockModel.timePattern, cal));
        holder.dateView.setText(DateFormat.format(clockModel.datePattern, cal));
      } else {
        SurveyIdHolder clockModel = (SurveyIdHolder) preferences;
        holder.timeView.setText(clockModel.formattedTime);
        holder.dateView.setText(DateFormat.format(clockModel.datePattern, clockModel.calendar));
      }

      Context holderContext = holder.context;
      // Starts as GONE so that a null status hides the status view; it is only set to VISIBLE in
      // the status block below.
      int statusVisibility = View.GONE;
      // Row visibility, padding and text size are only reapplied when the holder was last bound to
      // a different item, so rebinding the same item updates texts only.
      if (holder.boundItem != this) {
        holder.timeView.setVisibility(showPrimaryRow ? View.VISIBLE : View.GONE);
        holder.dateView.setVisibility(showSecondaryRow ? View.VISIBLE : View.GONE);

        // The small clock style takes the narrow tile's sizes wherever the tile stands.
        boolean small = tileWidth <= ResourceUtils.dimenPx(holderContext, R.dimen.favorites_top_padding_use_tiny_clock_max_height)
            || ((android.content.SharedPreferences) org.koin.java.KoinJavaComponent.get(android.content.SharedPreferences.class))
                .getInt("dralalio.launcher.key.CLOCK_STYLE", ClockStyles.DEFAULT_STYLE) == ClockStyles.SMALL_STYLE;
        // Padding and text size change only when the small flag differs from the value the holder
        // last applied.
        if (!Boolean.valueOf(small).equals(holder.smallLayout)) {
          holder.smallLayout = small;
          int spacing = ResourceUtils.dimenPx(holderContext, small ? R.dimen.material8 : R.dimen.smallMargin);
          holder.timeView.setPadding(spacing, holder.timeView.getPaddingTop(), spacing, holder.timeView.getPaddingBottom());
          int fontSize = small ? R.dimen.primary_text_size : R.dimen.large_clock_text_size;
          ThemeFont prefs = ((HomeSettingsThemer) ((LauncherContext3) (holder.launcherHolder)).getValue()).theme.font;
          float currentScale = prefs.textScale;
          // The small layout never shrinks the clock below its base size
          float scale = small && currentScale < 1.0f ? 1.0f : currentScale;
          // Unit 0 means raw pixels, so for example a 20px dimension with scale 0.8 gives 20px in
          // the small layout and 16px in the large one.
          holder.timeView.setTextSize(0, ResourceUtils.dimenFloat(holderContext, fontSize) * scale);
        }

        holder.onItemBound(this);
        holder.boundItem = this;
      }

      AgendaState state = agendaController.agenda;
      AgendaState lastState = holder.lastState;
      AgendaEvent event = lastState != null ? lastState.event : null;
      long now = System.currentTimeMillis();
      AgendaEvent newEvent = state.event;
      boolean sameEvent = Objects2.areEqual(event, newEvent);
      TextView subtitleView = holder.subtitleView;
      TextView titleView = holder.titleView;
      // Refresh the event texts when the event changed or has already ended
      if (!sameEvent || newEvent != null && now > newEvent.endTime.timeMillis) {
        String title = newEvent != null ? newEvent.title.text : null;
        // A null or empty title hides the title view; the subtitle below follows the same rule.
        boolean hasTitle = title != null && title.length() != 0;
        titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        if (hasTitle) {
          titleView.setText(title);
        }

        String time = newEvent != null ? newEvent.formatTime(now) : null;
        boolean hasTime = time != null && time.length() != 0;
        subtitleView.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        if (hasTime) {
          subtitleView.setText(time);
        }
      }

      // Label and status are only checked when the state differs from the one cached on the
      // holder, and each is then only redrawn if its own field changed.
      if (!Objects2.areEqual(holder.lastState, state)) {
        AgendaState previous = holder.lastState;
        EventLabel oldLabel = previous != null ? previous.label : null;
        EventLabel label = state.label;
        if (!Objects2.areEqual(oldLabel, label)) {
          TextView eventView = holder.eventView;
          int labelVisibility;
          if (label != null) {
            SpannableStringBuilder eventTextBuilder = new SpannableStringBuilder();
            Drawable drawable = label.loadIcon(holderContext);
            TintedIcon icon;
            if (drawable == null) {
              icon = null;
            } else {
              // The icon is tinted against the theme's wallpaper shadow color; without an icon the
              // label shows just its name.
              icon = IconTinter.tint(drawable, holderContext, 0.7F,
                  ThemeUtils.resolveColor(holderContext, R.attr.shadowColorOnWallpaper, null, 6));
            }

            if (icon != null) {
              ColorResolver.appendIcon(eventTextBuilder, new AppNameProvider(icon, 2.1F, false));
            }

            eventTextBuilder.append(label.name);
            eventView.setText(eventTextBuilder);
            labelVisibility = View.VISIBLE;
          } else {
            labelVisibility = View.GONE;
          }
          eventView.setVisibility(labelVisibility);
        }

        AgendaState previousState = holder.lastState;
        StatusInfo oldStatus = previousState != null ? previousState.status : null;
        StatusInfo status = state.status;
        if (!Objects2.areEqual(oldStatus, status)) {
          TextView statusView = holder.statusView;
          if (status != null) {
            SpannableStringBuilder statusTextBuilder = new SpannableStringBuilder();
            if (status.showIcon) {
              ColorResolver.appendIcon(statusTextBuilder, new AppNameProvider(holder.statusIcon, 1.8F, true));
            }

            statusTextBuilder.append(status.message);
            statusView.setText(statusTextBuilder);
            statusVisibility = View.VISIBLE;
          }
          statusView.setVisibility(statusVisibility);
        }

        // The cache is updated only after both comparisons, because they read holder.lastState as
        // the previous state.
        holder.lastState = state;
        holder.onItemBound(this);
        // Visibility may come from an earlier bind when the event block above was skipped.
        boolean isEventVisible = titleView.getVisibility() == View.VISIBLE || subtitleView.getVisibility() == View.VISIBLE;
        ActionHolder actions = (ActionHolder) agendaProvider.getValue();
        // Tell Kustom whether an event is currently shown
        if (actions.primaryAction.enabled || actions.secondaryAction.enabled) {
          Intent intent = new Intent("org.kustom.action.SEND_VAR");
          intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher");
          intent.putExtra("org.kustom.action.VAR_NAME", "calendar-event");
          intent.putExtra("org.kustom.action.VAR_VALUE", isEventVisible);
          actions.context.sendBroadcast(intent);
        }
      }
    }
  }
