package app.core

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.koin.java.KoinJavaComponent

/**
 * What a generated icon is drawn for (an app or a name); colour sources and icon loaders read it.
 */
interface IconSource {
    companion object {
        /**
         * The icon drawable of [item], for [source]'s icon: the chosen icon pack's (or the one picked
         * for the app) where there is one, else the app's own launcher icon from the package manager;
         * null when it has none. Suspends [continuation] while the icon is read off the main thread.
         */
        @JvmStatic
        fun loadForItem(source: IconSource, context: Context, item: AppVoteItem, continuation: Continuation<Any?>): Any? {
            val load: suspend () -> Any? = {
                IconPackIcons.getIcon(context, item.key.componentName) ?: item.loadIcon(context, false)
            }
            return load.startCoroutineUninterceptedOrReturn(continuation)
        }

        /**
         * The drawable called [name] of the chosen icon pack, for [source]'s icon; null when no pack
         * is chosen or it has no such drawable.
         */
        @JvmStatic
        fun loadForName(source: IconSource, context: Context, name: String, continuation: Continuation<Any?>): Any? {
            val load: suspend () -> Any? = {
                val preferences = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
                val pack = preferences.getString(SelectionPreferences.KEY_SELECTED, null)
                if (pack == null || KeyMapper.isNldKey(pack)) null else IconPackIcons.loadDrawable(context, pack, name)
            }
            return load.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
