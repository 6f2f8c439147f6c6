/*
 * Holds six unrelated suspendable bodies, each run as a two-state machine, and picks one by
 * switchId. Body 0 finds an item's colour, body 1 runs a resource request on a background
 * dispatcher, bodies 2 and 3 load icons for an item or a name, body 4 writes a record only if the
 * stored one still matches, and the last body loads pages in a batch. invoke copies the captured
 * slots into a fresh instance and starts it with label 0. That instance either returns its result
 * or returns COROUTINE_SUSPENDED, setting label to 1 first so that a resume returns the delivered
 * value.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation

class DrawableLoadLambda : SuspendLambda, OneArgFunction {
    // Selects which of the bodies below this instance runs.
    @JvmField
    val switchId: Int
    /**
     * The state is 0 before the body starts and 1 once it has passed its suspension point; any
     * other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int
    /**
     * The three argument slots are typed Any? because their meaning depends on switchId; body 3,
     * for example, keeps the Context in request and the name in contextArg.
     */
    @JvmField
    val contextArg: Any?
    @JvmField
    val owner: Any?
    @JvmField
    val request: Any?

    constructor(
        context: Context,
        owner: IconSource,
        request: AppVoteItem,
        completion: Continuation<*>?,
    ) : super(1, completion) {
        // Only body 2 is built by this constructor, so it fixes switchId and maps context into
        // contextArg.
        this.switchId = 2
        this.label = 0
        this.owner = owner
        this.contextArg = context
        this.request = request
    }

    /**
     * Stores each argument in the slot named by its parameter, so callers must pass the order that
     * the matching branch of invoke casts back out.
     */
    constructor(
        owner: Any?,
        request: Any?,
        context: Any?,
        completion: Continuation<*>?,
        switchId: Int,
    ) : super(1, completion) {
        this.switchId = switchId
        this.label = 0
        this.owner = owner
        this.request = request
        this.contextArg = context
    }

    /**
     * Builds a new instance from this one's slots rather than running this one, so every call
     * starts at label 0 with its own state; a slot of the wrong type fails here with
     * ClassCastException.
     */
    override fun invoke(completion: Any?): Any? {
        val continuation = completion as Continuation<*>
        return when (this.switchId) {
            0 -> DrawableLoadLambda(
                this.owner as LinkedHashMap<*, *>,
                this.request as AppVoteItem,
                this.contextArg as PaletteHost,
                continuation,
                0
            ).invokeSuspend(UnitValue.INSTANCE)
            1 -> DrawableLoadLambda(
                this.owner as ResourceStore,
                this.request as String,
                this.contextArg as OneArgFunction,
                continuation,
                1
            ).invokeSuspend(UnitValue.INSTANCE)
            2 -> DrawableLoadLambda(
                this.contextArg as Context,
                this.owner as IconSource,
                this.request as AppVoteItem,
                continuation
            ).invokeSuspend(UnitValue.INSTANCE)
            3 -> DrawableLoadLambda(
                this.owner as IconSource,
                this.request as Context,
                this.contextArg as String,
                continuation,
                3
            ).invokeSuspend(UnitValue.INSTANCE)
            4 -> DrawableLoadLambda(
                this.owner as Dao,
                this.request as TaggedRecord,
                this.contextArg as TaggedRecord,
                continuation,
                4
            ).invokeSuspend(UnitValue.INSTANCE)
            else -> DrawableLoadLambda(
                this.owner as BatchLoader,
                this.request as String,
                this.contextArg as Collection<String>,
                continuation,
                5
            ).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    /** Runs the body with [result] as a successful resume value (a fresh instance's start). */
    @JvmName("invokeSuspendValue")
    fun invokeSuspend(result: Any?): Any? = invokeSuspend(Result.success(result))

    /**
     * Returns either the body's final value or COROUTINE_SUSPENDED; in the second case the
     * caller's continuation later resumes this instance with label 1.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended: Any = CoroutineState.COROUTINE_SUSPENDED
        when (this.switchId) {
            0 -> {
                val loaded: Any?
                when (this.label) {
                    0 -> {
                        // A failed start value is rethrown before any work is done.
                        ResultKt.throwOnFailure(result)
                        val s: PropertyKey = (this.request as AppVoteItem)
                        // Colours already computed are kept per item id.
                        val cached = (this.owner as LinkedHashMap<*, *>)[s.itemInfo.id] as Int?
                        if (cached != null) {
                            // A cache hit returns at once with label still 0, so nothing suspends
                            // and no drawable is queried.
                            return cached
                        }
                        val obj = (this.contextArg as PaletteHost).drawableLoader
                        // The label is advanced before the call, so a resume after suspension
                        // lands in branch 1 instead of repeating the query.
                        this.label = 1
                        loaded = (obj as DefaultDrawableLoader).queryItem(s, true, this)
                        if (loaded === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        // The resumed value is the queried drawable, which may be null.
                        loaded = result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // A missing drawable gives null rather than a colour; otherwise the dominant
                // colour comes from AvatarColorHelper.DEFAULT.
                val drawable = loaded as Drawable?
                return if (drawable == null) null else AvatarColorHelper.DEFAULT.drawableDominantColor(drawable)
            }
            1 -> {
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val dispatcher = DispatcherSet.background
                        this.label = 1
                        // withContext's result, or its suspended marker, is passed straight back,
                        // so this body adds no work after the background request finishes.
                        return CoroutineLauncher.withContext(dispatcher, ResourceRequest(
                            this.owner as ResourceStore, this.request as String, this.contextArg as OneArgFunction, null,
                        ), this)
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        // After suspension the request's value arrives here as the resume result.
                        return result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            2 -> {
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        this.label = 1
                        // Delegates to loadForItem with this instance as continuation and returns
                        // whatever it returns, including the suspended marker.
                        return IconSource.loadForItem(this.owner as IconSource, this.contextArg as Context, this.request as AppVoteItem, this
                        )
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            3 -> {
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        this.label = 1
                        // Same pattern as body 2, but with the Context read from request and the
                        // name from contextArg.
                        return IconSource.loadForName(this.owner as IconSource, this.request as Context, this.contextArg as String, this
                        )
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            4 -> {
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        this.label = 1
                        // The record in contextArg is the expected current one, and its tag
                        // selects what to look up; the record in request is what gets written.
                        val record = this.contextArg as TaggedRecord
                        val tag = record.tag
                        val baseIconLoader = this.owner as Dao
                        val source = baseIconLoader.source
                        // The query call is not given this continuation, so its result is used
                        // directly.
                        val mapped = BitmapCache.runQuery(
                            source,
                            true,
                            false,
                            SuspendLambda4(tag, 12)
                        )
                        // Only write when the stored record still matches this one.
                        if ((mapped as TaggedRecord?) == record) {
                            // For example, if another write has replaced the stored record so that
                            // it no longer equals contextArg, the write is skipped and Unit is
                            // returned.
                            if (BitmapCache.runWrite(
                                    this,
                                    WriteAction(baseIconLoader, 9, this.request as TaggedRecord), source, false,
                                    true
                                ) === coroutineSuspended
                            ) {
                                return coroutineSuspended
                            }
                        }
                        // Reached when the records differ or when the write finished without
                        // suspending.
                        return UnitValue.INSTANCE
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        // Resumption after a suspended write, whose value is discarded.
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
            else -> {
                // Any switchId other than 0 to 4 lands here; the constructors and invoke only
                // create 5 for it.
                when (this.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        this.label = 1
                        // Only suspension is checked; any other value from loadPages is replaced
                        // by Unit.
                        if (BatchLoader.loadPages(
                                this.owner as BatchLoader, this.request as String, this.contextArg as Collection<String>, this
                            ) === coroutineSuspended
                        ) {
                            return coroutineSuspended
                        }
                        return UnitValue.INSTANCE
                    }
                    1 -> {
                        ResultKt.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }
        }
    }
}
