/*
 * Builds the bottom sheet for changing an app's icon. The constructor titles the sheet with the
 * app's name and attaches a tile adapter to the sheet's recycler view. It then fills the adapter
 * with the given items and adds an icon entry and a spacer to the adapter's action section.
 * loadIcons adds a coroutine on tileBinder after the base loading. onResult launches an icon-apply
 * coroutine in the scope held by the sheet args, clears their pending value, then dismisses.
 */
package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

import java.util.List;

public final class ChangeAppIconDialog extends BaseItemSheet {
    public final Drawable appIcon;
    public final TileListDelegate adapter;

    /**
     * Sets up the icon list adapter, fills it with the given items and adds an icon entry and a spacer.
     */
    public ChangeAppIconDialog(
            ViewHolderContainer container,
            IconSheetArgs sheetArgs,
            Coroutine coroutine,
            SheetCallbacks callbacks,
            SheetParams sheetParams,
            List items,
            Drawable saveIcon,
            Drawable appIcon
    ) {
        // The title resource is formatted with the app's name. The trailing false and 48 go to the
        // base class unchanged.
        super(container, sheetArgs, callbacks, ((ResourceText)container).getString(R.string.change_app_icon, sheetArgs.app.appName), false, 48);
        this.appIcon = appIcon;
        adapter = new TileListDelegate(
                context,
                tileBinder,
                coroutine,
                sheetParams.badgeManager,
                sheetParams.featureFlags,
                sheetParams.formatter,
                sheetParams.scopeHolder,
                sheetParams.callback,
                sheetParams.presenter,
                sheetParams.networkClient,
                sheetParams.tileParams);
        recyclerView.setAdapter(adapter);
        // Lets the adapter close this sheet through dismiss.
        adapter.closeSheet = this::dismiss;
        adapter.items.setItems(items);
        adapter.actionSection.items.addItems(ArrayUtils2.listOf(
                new IconItemType(saveIcon, new SwitchTask(4, this)),
                new SpacerItemType(1)
        ));
    }

    @Override
    public final void loadIcons() {
        super.loadIcons();
        CoroutineLauncher.launch(tileBinder, null, new ChangeIconLoadCoroutine(this, null), 3);
    }

    public final void onResult(ResultPair result) {
        // The apply work runs in the scope held by the sheet args, not on tileBinder like
        // loadIcons.
        CoroutineLauncher.launch(
                ((IconSheetArgs)sheetArgs).scope,
                null,
                new ApplyIconCoroutine((IconSheetArgs)sheetArgs, result, null),
                3);
        ((IconSheetArgs)sheetArgs).pending = null;
        dismiss();
    }
}
