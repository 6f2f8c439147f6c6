package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dralalio.launcher.R;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * A bottom sheet with a header (title, an icon with its progress bar) over one list. What the
 * sheet is opened for (its arguments) and the list are named differently by the sheets built on
 * it, so each is reachable under all those names. The sheet's coroutines run in its own scope,
 * which is cancelled when the sheet is torn down (on dismiss).
 */
public class BaseItemSheet extends BottomSheetDialog {
    public final ViewHolderContainer container;
    /** The activity the sheet is shown over. */
    public final ActivityContext context;
    /** The same activity, under the name the item options sheet reads its resources by. */
    public final ActivityContext proUpgradeController;
    /** What the sheet was opened for. */
    public final Object sheetArgs;
    public final Object detailsAction;
    public final Object model;
    /** What the opener hands to the sheet's actions (SheetCallbacks, or a LayoutEngine). */
    public final Object callbacks;
    public final RecyclerView recyclerView;
    public final RecyclerView itemsList;
    public final RecyclerView list;
    public final TextView titleView;
    public final ImageView editIcon;
    public final ProgressBar iconProgressBar;
    /** The sheet's scope: main-thread coroutines, cancelled by {@link #teardown()}. */
    public final TileBinder tileBinder;
    public final TileBinder scope;
    /** Whether the sheet opens fully expanded and skips its half-open state. */
    public final boolean expanded;
    private final CompletableJob job;

    /**
     * Bit 16 of defaults: expanded takes its default, false (a Kotlin default-arguments mask).
     */
    public BaseItemSheet(ViewHolderContainer container, Object args, Object callbacks, CharSequence title,
            boolean expanded, int defaults) {
        super((ActivityContext) container);
        this.container = container;
        this.context = (ActivityContext) container;
        this.proUpgradeController = this.context;
        this.sheetArgs = args;
        this.detailsAction = args;
        this.model = args;
        this.callbacks = callbacks;
        this.expanded = (defaults & 16) == 0 && expanded;
        this.job = SupervisorKt.SupervisorJob(null);
        TileBinder sheetScope = () -> job.plus(Dispatchers.getMain());
        this.tileBinder = sheetScope;
        this.scope = sheetScope;
        setContentView(R.layout.dialog_item_sheet);
        View root = findViewById(R.id.item_sheet_root);
        this.titleView = root.findViewById(R.id.item_sheet_title);
        this.editIcon = root.findViewById(R.id.item_sheet_icon);
        this.iconProgressBar = root.findViewById(R.id.item_sheet_progress);
        RecyclerView listView = root.findViewById(R.id.item_sheet_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        this.recyclerView = listView;
        this.itemsList = listView;
        this.list = listView;
        titleView.setText(title);
    }

    /** The same with the title given as a string resource. */
    public BaseItemSheet(ViewHolderContainer container, Object args, Object callbacks, int titleRes, int defaults) {
        this(container, args, callbacks, ((ActivityContext) container).getString(titleRes), false, defaults);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (expanded) {
            BottomSheetBehavior behavior = getBehavior();
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        loadIcons();
    }

    /**
     * Fills the list once the sheet shows. The base has no rows of its own to load: it shows the
     * list from its first row; sheets that load rows do so after calling it.
     */
    public void loadIcons() {
        list.scrollToPosition(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        teardown();
    }

    /** Cancels what still runs in the sheet's scope; sheets that registered anywhere unregister first. */
    public void teardown() {
        job.cancel((CancellationException) null);
    }
}
