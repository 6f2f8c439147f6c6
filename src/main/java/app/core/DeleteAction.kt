/*
 * Runs one of seven suspending tasks as a resumable state machine. The tasks are: checking the
 * default state and storing a date, loading an icon into a holder or a slot, running a block
 * through a dispatcher set, emitting a pending flow value, updating an item record, or processing
 * a list. invoke builds a fresh instance with the same variant and arguments and starts it.
 * invokeSuspend then switches on variant and on label, where label tells whether the task is
 * starting or resuming after a suspension. firstArg and secondArg carry each variant's inputs.
 */
package app.core

import android.graphics.drawable.Drawable
import androidx.core.content.edit
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers

// Several suspend blocks share this class; [variant] selects which body runs.
class DeleteAction : SuspendLambda, Function1Like {

  val variant: Int
  /**
   * Resume point: 0 before the first run, 1 after a suspension; any other value makes
   * invokeSuspend throw.
   */
  var label: Int = 0
  /**
   * Mutable because variant 0 overwrites it with the fetched store so the resumed call can read it
   * back; the variant-0 constructor leaves it null.
   */
  var firstArg: Any? = null
  val secondArg: Any?

  constructor(completion: Continuation2, block: Function1Like, dispatchers: DispatcherSet) : super(1, completion) {
    // Fixes variant 3 and stores the dispatcher set in firstArg and the block in secondArg, the
    // reverse of the parameter order.
    this.variant = 3
    this.firstArg = dispatchers
    this.secondArg = block
  }

  constructor(settings: LauncherSettingsContext, completion: Continuation2) : super(1, completion) {
    this.variant = 0
    this.secondArg = settings
  }

  constructor(first: Any?, second: Any?, completion: Continuation2, variant: Int) : super(1, completion) {
    this.variant = variant
    this.firstArg = first
    this.secondArg = second
  }

  override fun invokeSuspend(resumed: Result<Any?>): Any? {
    // Rethrows any failure the suspended call resumed with before any branch runs; on a first
    // start invoke passes Result.success(Unit).
    val value = resumed.getOrThrow()
    val result: Any? = Unit
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    when (variant) {
      0 -> {
        val settings = secondArg as LauncherSettingsContext
        val store: StopwatchStore
        val isDefault = when (label) {
          0 -> {
            store = QueueUtils.results()
              .get<StopwatchStore>(StopwatchStore::class, null, null)
            firstArg = store
            label = 1
            val outcome = (store as SetAsDefaultJob).checkDefault(true, this)
            // Returning the marker hands control back; the coroutine later re-enters with label 1
            // and the Boolean result in value.
            if (outcome === suspended) return suspended
            outcome
          }
          1 -> {
            // Restores the store saved in firstArg, since locals do not survive the suspension.
            store = firstArg as StopwatchStore
            value
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (isDefault as Boolean) {
          val job = store as SetAsDefaultJob
          // Record the date only once, the first time the launcher is the default one.
          if (job.recordedDate() == 0L) {
            // The androidx edit block applies the change asynchronously once the block finishes.
            settings.preferences.edit {
              putLong("dralalio.launcher.key.LAST_SET_AS_DEFAULT_DATE", job.currentDate())
            }
          }
        }
        return result
      }
      1 -> {
        val holder = firstArg as IconHolder
        val outcome = when (label) {
          0 -> {
            val item = secondArg as AppItem
            label = 1
            val loaded = holder.loadIcon(item.source, this)
            if (loaded === suspended) return suspended
            loaded
          }
          1 -> value
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The holder's icon is replaced even when loading yields null, and the same drawable is
        // the coroutine's result.
        val drawable = outcome as Drawable?
        holder.icon = drawable
        return drawable
      }
      2 -> {
        val slot = firstArg as IconSlot
        val outcome = when (label) {
          0 -> {
            label = 1
            val item = secondArg as AppItem
            val dispatchers = DispatcherDefaults.instance
            val helper = LauncherSetupJobHelper(slot, item, null)
            val io = Dispatchers.IO
            // The helper is run on Dispatchers.IO, and whatever it returns becomes this branch's
            // drawable.
            val loaded = CoroutineLauncher.withContext(io, helper, this)
            if (loaded === suspended) return suspended
            loaded
          }
          1 -> value
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // As in variant 1, the slot's icon is replaced even by null and the drawable is also
        // returned.
        val drawable = outcome as Drawable?
        slot.icon = drawable
        return drawable
      }
      3 -> {
        val dispatchers = firstArg as DispatcherSet
        when (label) {
          0 -> {
            label = 1
            val block = secondArg as Function1Like
            val task = DispatcherTask(null, block, dispatchers)
            // The result of execute, or its resumed value at label 1, is returned directly as this
            // coroutine's result.
            val outcome = dispatchers.execute(false, task, this)
            if (outcome === suspended) return suspended
            return outcome
          }
          1 -> return value
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
      }
      4 -> {
        val param = secondArg as FloatParam
        when (label) {
          0 -> {
            val pending = param.value
            // NullSymbol.instance marks a pending null, so a stored NullSymbol is sent downstream
            // as a real null.
            val emitted = if (pending === NullSymbol.instance) null else pending
            label = 1
            if ((firstArg as FlowScope).emit(emitted, this) === suspended) return suspended
          }
          1 -> {}
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Cleared only after emit finishes, on the resume path too, so a suspended emit leaves the
        // value pending until then.
        param.value = null
        return result
      }
      5 -> {
        val holder = firstArg as CoroutineLauncherHolder
        when (label) {
          0 -> {
            val item = secondArg as ItemRecord
            label = 1
            // Returns update's result straight through, suspension marker included, so no separate
            // check is needed; the resumed value comes back at label 1.
            return (holder.itemStore as ItemRepository).update(item, true, this)
          }
          1 -> return value
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
      }
      else -> {
        when (label) {
          0 -> {
            label = 1
            val items = secondArg as ArrayList<Any?>
            // On completion, or on resume at label 1, returns Unit and discards whatever
            // processAll produced.
            if (Objects2.processAll(firstArg as CoroutineDispatchers, items, this) === suspended) return suspended
          }
          1 -> {}
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result
      }
    }
  }

  /**
   * Each call builds a new instance, so a running state machine's label and fields are never
   * shared. Variant 3 goes through its own constructor, which puts the two arguments back into
   * their fields.
   */
  override fun invoke(continuation: Any?): Any? {
    val completion = continuation as Continuation2
    return when (variant) {
      // Only the settings are passed; firstArg starts null and is filled during the run.
      0 -> DeleteAction(secondArg as LauncherSettingsContext, completion).invokeSuspend(Result.success(Unit))
      1 -> DeleteAction(firstArg, secondArg, completion, 1).invokeSuspend(Result.success(Unit))
      2 -> DeleteAction(firstArg, secondArg, completion, 2).invokeSuspend(Result.success(Unit))
      3 -> DeleteAction(completion, secondArg as Function1Like, firstArg as DispatcherSet).invokeSuspend(Result.success(Unit))
      4 -> DeleteAction(firstArg, secondArg, completion, 4).invokeSuspend(Result.success(Unit))
      5 -> DeleteAction(firstArg, secondArg, completion, 5).invokeSuspend(Result.success(Unit))
      else -> DeleteAction(firstArg, secondArg, completion, 6).invokeSuspend(Result.success(Unit))
    }
  }
}
