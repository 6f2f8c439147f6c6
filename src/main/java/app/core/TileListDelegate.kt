package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.R
import dralalio.launcher.theming.WallpaperThemeManager
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.SwitchCaseException

class TileListDelegate(
  val activityContext: ActivityContext,
  val tileBinder: TileBinder,
  coroutine: Coroutine,
  recoveryDelegate: ThemeChangeReceiver,
  featureFlags: FeatureFlags,
  renderer: TileRenderer,
  val scopeHolder: CoroutineScopeHolder,
  val callback: Callback,
  val presenter: Presenter,
  val networkClient: NetworkClient,
  params: TileParams
) : TileDelegateBase<TileViewHolder>(TileViewHolder::class.java) {
  val tileRenderer: TileRenderer = renderer
  val settings: FeatureFlags = featureFlags
  val tiles: Coroutine = coroutine
  val context: ActivityContext = activityContext
  /**
   * The cast fails with ClassCastException unless the receiver is a WallpaperThemeManager; the
   * themed context wraps the activity in the manager's current palette theme.
   */
  val themedContext = (recoveryDelegate as WallpaperThemeManager).let { it.createThemedContext(activityContext) }
  /**
   * The adapter is built once from the themed context, so later theme changes do not reach it.
   */
  val tileAdapter: TileAdapter = TileAdapter(themedContext, tileBinder, params.adapterConfig)

  /** The sheet's own rows (section 0). */
  @JvmField
  val items = Section(0)
  /** The rows after them: the sheet's actions (section 1). */
  @JvmField
  val actionSection = ActionSection()

  /** The item whose icons the list offers (loadTiles), and what closes the sheet the list is in. */
  var iconItem: BaseIconLoader? = null
  @JvmField
  var closeSheet: Runnable? = null

  /** Opens the custom icon page of the item over [screen], in place of the sheet. */
  fun openIconEditor(screen: ScreenNavigator) {
    val item = iconItem ?: return
    closeSheet?.run()
    CustomIconPages.open(screen, item)
  }

  inner class ActionSection {
    @JvmField
    val items = Section(1)
  }

  /**
   * One section of the list. Each row placed in it gets its index there; after each change the
   * list shows the sheet's rows, then the actions.
   */
  inner class Section(private val section: Int) {
    val rows = ArrayList<DiffItem>()

    fun setItems(list: List<*>) {
      rows.clear()
      addItems(list)
    }

    fun addItems(list: List<*>) {
      for (element in list) {
        val row = element as DiffItem
        row.sortIndex = SortIndex(section, rows.size)
        rows.add(row)
      }
      refreshItems(items.rows + actionSection.items.rows)
    }
  }

  override fun provideContext(): Context = context

  override fun onCreateViewHolder(view: View, viewType: Int): ItemViewHolder =
    when (viewType) {
      R.layout.dialog_sheet_tile_no_selection_indicator -> HeaderItemHolder(this, view)
      R.layout.dialog_tile_recycler_view_horizontal -> {
        val holder = StaticViewHolder(view, 4)
        val host = view.findViewById<RubberBandLayout>(R.id.rubber_band_layout)
        val recyclerView = host.findViewById<RecyclerView>(R.id.recycler_view)
        val hint = view.findViewById<View>(R.id.scroll_hint)
        val hintIcon = hint.findViewById<AppCompatImageView>(R.id.scroll_hint_icon)
        // Backgrounds and tint come from the themed context so the row contrasts with the current
        // wallpaper.
        host.background = themedContext.getDrawable(R.drawable.box_rounded_primary_gradient)
        hint.background = themedContext.getDrawable(R.drawable.box_scroll_hint_recycler_view_horizontal_primary)
        hintIcon.imageTintList = ColorStateList.valueOf(themedContext.getThemeColor(R.attr.onWallpaperColor))
        // The state holder is built here for the side effect of wiring the recycler view to the
        // shared adapter; its reference is not kept.
        ViewStateHolder(
          recyclerView,
          tileAdapter,
          tileBinder,
          host,
          hint,
          networkClient)
        holder
      }
      R.layout.dialog_sheet_icon_item -> IconItemType.Holder(view)
      R.layout.dialog_sheet_spacer -> StaticViewHolder(view, 1)
      else -> throw SwitchCaseException(viewType)
    }

  suspend fun loadTiles(
    screen: ScreenNavigator,
    loader: BaseIconLoader,
    icon: Drawable,
    items: Collection<*>,
    handler: TileHandler
  ) {
    // The cast fails unless the callback is a CallbackImpl; with no current user the player stays
    // null.
    val userId = (callback as CallbackImpl).currentUserId()
    val player = userId?.let { id ->
      callback.loadPlayer(id)
    }
    val commentStream = CommentStreamFactory.create(loader)
    iconItem = loader
    if (items.isEmpty()) {
      // With no tiles a placeholder is shown; it only gets an action while editing is allowed
      val item = if ((settings as FeatureFlagsImpl).editingDisabled) {
        EmptyTileItem(
          position = tileAdapter.itemList.startPosition,
          icon = createTintedIcon(R.drawable.ic_ip_act_prohibit),
          itemAction = null
        )
      } else {
        EmptyTileItem(
          position = tileAdapter.itemList.startPosition,
          icon = createTintedIcon(R.drawable.ic_ip_act_pen_tool),
          itemAction = ItemAction(this@TileListDelegate, 11, screen)
        )
      }
      tileAdapter.itemList.setEmptyItem(item)
    } else {
      // Tile positions start at the list's start position, so with a start of 2 the third tile
      // gets position 4.
      val range = tileAdapter.itemList.startPosition
      val tiles = items.mapIndexed { index, element ->
        val pair = element as ResultPair
        ToastActionItem(
          pair,
          range + index,
          ItemAction(handler, 10, pair),
          tileRenderer,
          scopeHolder,
          callback,
          player,
          icon,
          commentStream)
      }
      tileAdapter.itemList.setItems(tiles)
    }
  }

  fun createTintedIcon(iconRes: Int): ScaledIcon {
    // Throws if the drawable resource cannot be loaded.
    val icon = activityContext.getDrawable(iconRes)!!.also {
      DrawableTinting.tint(it, themedContext.getThemeColor(R.attr.onWallpaperColor))
    }
    // The icon is drawn at two thirds of its normal size.
    return ScaledIcon(icon, 0.6666667f)
  }
}
