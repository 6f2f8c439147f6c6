package app.core

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.Intent
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.koin.core.Koin

/**
 * The coroutine of [WidgetBinder.requestWidget]: asks the system's widget picker for a widget
 * and adds it where [entity] is (the home page or the widget popup). The picker binds the chosen
 * widget to the id it is given and answers with it; the widget's configure screen runs next when
 * it has one, then its row is stored, the item model takes it and, for the home page, the home
 * feed (FeedStore.HOME) puts it last. A
 * cancelled picker, or a widget that can't be configured or stored, gives the id back to the
 * widget host and adds nothing.
 */
class WidgetRequestBlock(
    @JvmField val binder: WidgetBinder,
    @JvmField val entity: WidgetEntity,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), TwoArgFunction {
    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>, argument: Any?): Continuation<*> =
        WidgetRequestBlock(binder, entity, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<*>, scope) as WidgetRequestBlock).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        when (label) {
            0 -> {
                obj.getOrThrow()
                // Set before the request runs, so a suspended request resumes into label 1.
                label = 1
                val state = (WidgetRequestBlock::request).startCoroutineUninterceptedOrReturn(this, this)
                if (state === COROUTINE_SUSPENDED) {
                    return state
                }
            }
            1 -> obj.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private suspend fun request() {
        val host = binder.getHost() ?: return
        var appWidgetId = host.allocateAppWidgetId()
        try {
            val pick = Intent(AppWidgetManager.ACTION_APPWIDGET_PICK).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            val answer = binder.activityHost.awaitBind(pick, REQUEST_PICK)
            if (answer == null || answer.resultCode != Activity.RESULT_OK) {
                throw UserCanceledWidgetCreationException(0)
            }
            appWidgetId = answer.data?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId) ?: appWidgetId
            val info = binder.appWidgetManager?.getAppWidgetInfo(appWidgetId)
                ?: throw WidgetCreationException("The picked widget is not bound", null, 3)
            if (info.configure != null) {
                binder.configureWidget(appWidgetId)
            }
            val widget = binder.loadWidgetEntity(appWidgetId, info, entity.isInPopup())
            // A widget for the home page takes the last place of its feed, which the page shows.
            if (!widget.isInPopup()) {
                QueueUtils.results().get<FeedStore>().addItem(FeedStore.HOME, (widget as WidgetItem).itemKey)
            }
        } catch (e: WidgetCreationException) {
            binder.releaseWidget(appWidgetId)
            return
        } catch (e: ActivityNotFoundException) {
            binder.releaseWidget(appWidgetId)
            return
        }
    }

    companion object {
        /** The request code the widget picker is started with. */
        const val REQUEST_PICK = 5399
    }
}
