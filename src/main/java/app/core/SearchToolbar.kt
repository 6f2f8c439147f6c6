/*
 * Shows or hides a search toolbar above a RecyclerView, sliding it in when the search results
 * value is true or the first visible item sits above a position limit, and sliding it out
 * otherwise. The constructor sizes the box from the dimension settings and wires observers and
 * listeners on the search field. As a scroll listener, it re-checks visibility while a limit is
 * set and hides the soft keyboard once the focused field has been scrolled far enough.
 * updateVisibility stores the computed state and calls animateToolbar only when that state
 * changes.
 */
package app.core

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import kotlin.math.abs

class SearchToolbar(
    @JvmField
    val activity: HomeActivity,
    val recyclerView: RecyclerView,
    val listState: LauncherContext3,
    val scrollHelper: ActionHost,
    val viewModel: BackupStore,
    val dimensions: DataStore,
    val inputHandler: ScreenNavigator,
    val searchState: Scheduler,
    val listener: ToolbarCallback
)
    : RecyclerView.OnScrollListener() {

    val toolbarBox = activity.rootView.findViewById<View>(R.id.toolbar_box)
    @JvmField
    val searchInput = activity.rootView.findViewById<SearchEditText>(R.id.toolbar_text)
    val toolbarButton = activity.rootView.findViewById<AppCompatImageView>(R.id.toolbar_button)

    /**
     * Set to true when the first icons setting value arrives; until then animateToolbar never
     * takes its slide-in branch.
     */
    var animateEnabled = false

    // 0.7 cm expressed in pixels
    val scrollThreshold = (activity.resources.displayMetrics.ydpi / 2.54f) * 0.7f
    /**
     * Signed sum of dy while the search field has focus, so scrolls in opposite directions cancel
     * out; it is reset to 0 each time the keyboard is hidden.
     */
    var scrolledDistance = 0

    /**
     * The last applied visibility, compared with each newly computed value so that an unchanged
     * result starts no animation.
     */
    var visible = false
    /**
     * Null turns off the list-position check, leaving only the results value, and also stops
     * onScrolled from calling updateVisibility.
     */
    var visibleItemLimit: Int? = null

    /**
     * True while the toolbar box is off its resting place (translationY 0), that is while it
     * slides in or out; HomeActivity clips the list under the toolbar only when it is settled.
     */
    val isAnimating: Boolean
        get() = toolbarBox.translationY != 0f

    init {
        applyLayout()

        viewModel.iconsEnabled.observe(activity, LifecycleHelper(3){icons_enabled ->
            animateEnabled = true

            if (icons_enabled)
                toolbarButton.setImageResource(R.drawable.ic_apps)
            else
                toolbarButton.setImageResource(R.drawable.ic_list)
        })

        // Every change of the results value re-evaluates visibility.
        searchState.results.observe(activity, LifecycleHelper(3) {
            updateVisibility()
        })

        searchInput.setOnFocusChangeListener(FocusChangeHandler(3, this))
        searchInput.setOnEditorActionListener(EditorActionFilter(
            intArrayOf(
        EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_UNSPECIFIED
            ), SwitchTask(11, this)
        ))
        searchInput.addTextChangedListener(SearchTextWatcher(this))
    }

    fun applyLayout() {
        // Assigning the changed params back makes the view lay out again; the cast requires the
        // box's parent to be a ConstraintLayout.
        toolbarBox.layoutParams = (toolbarBox.layoutParams  as ConstraintLayout.LayoutParams)
            .apply {
                topMargin = dimensions.toolbarTopMargin
                height = dimensions.toolbarHeight
            }
    }


    fun updateVisibility() {
        val visibleItemLimit = visibleItemLimit

        // Throws if results has no value yet, so it must be set before this runs.
        val searchModeActive = searchState.results.value!!

        // Example: with a limit of 3, a first visible position of 2 shows the toolbar and a
        // position of 3 hides it, unless results is true.
        val visible = (searchModeActive ||
                (visibleItemLimit != null &&
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < visibleItemLimit))

        if (visible != this.visible) {
            this.visible = visible

            animateToolbar()
        }
    }




    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (visibleItemLimit != null) updateVisibility()

        if (searchInput.hasFocus()) {
            scrolledDistance += dy
            // Example: at 160 ydpi the threshold is 160 / 2.54 * 0.7 ≈ 44.1 px, so a 45 px drag
            // hides the keyboard.
            if (abs(scrolledDistance) > scrollThreshold) {
                scrolledDistance = 0

                activity.inputMethodManager()
                    .hideSoftInputFromWindow(searchInput.windowToken, 0)
            }
        }
    }

    fun animateToolbar() {
        // Updated before the animation starts, while isAnimating still reflects the box's current
        // translation.
        activity.updateScrollClipBounds()

        // The slide-in runs only when enabled and the toolbar is to be visible; otherwise a
        // shown toolbar slides out.
        val animateEnabled = animateEnabled && visible

        if (animateEnabled) {
            // Moving up by its own bottom places the box fully above its parent's top edge, and it
            // then eases down to 0 over 400 ms.
            toolbarBox.translationY = -toolbarBox.bottom.toFloat()
            toolbarBox.visibility = View.VISIBLE

            toolbarBox.animate()
                .translationY(0f)
                .setDuration(400L)
                .setInterpolator(Interpolators.enter)
                .start()
        } else if (toolbarBox.visibility == View.VISIBLE) {
            // Slides up by the same offset in 250 ms, and the end action runs only after the slide
            // completes.
            toolbarBox.animate()
                .translationY(-toolbarBox.bottom.toFloat())
                .setDuration(250L)
                .setInterpolator(Interpolators.exit)
                .withEndAction(ToolbarRunnable(8, this))
                .start()
        }
    }

    companion object

}
