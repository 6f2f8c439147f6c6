package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.koin.java.KoinJavaComponent;

/** A service resolved from the injector under this type; ResumableBoolCall resumes its suspending handle call. */
public interface VolumeStore {

    /**
     * Takes out of sink the shortcuts (ItemLink) whose app is no longer installed, each looked up
     * off the main thread, one after the other; the items left are submitted again at the end
     * (silently where silent). Returns whether one was taken out. A suspend function: its saved
     * state is a {@link ResumableBoolCall}, which keeps the sink, the shortcut being looked up
     * ({@code previous}) and the one after it ({@code next}).
     */
    default Object handle(ResumableSink sink, boolean silent, ContinuationBase continuation) {
        ResumableBoolCall frame;
        if (continuation instanceof ResumableBoolCall && (((ResumableBoolCall) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (ResumableBoolCall) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ResumableBoolCall(this, continuation);
        }
        Object installed;
        switch (frame.state & 1) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.sink = sink;
                // resumed keeps silent for the last submit; bit 1 of state is the step, bit 2 that a
                // shortcut was taken out.
                frame.resumed = silent;
                frame.next = shortcutAfter(sink, null);
                installed = null;
                break;
            default:
                ResultKt.throwOnFailure(frame.result);
                installed = frame.result;
                break;
        }
        PackageManager packages = ((Context) KoinJavaComponent.get(Context.class)).getPackageManager();
        while (true) {
            if (installed != null) {
                ItemLink checked = frame.previous;
                frame.next = shortcutAfter(frame.sink, checked);
                if (!(Boolean) installed) {
                    List<BaseIconLoader> kept = new ArrayList<>(frame.sink);
                    kept.remove(checked);
                    frame.sink.submitItems(kept, true);
                    frame.state |= 2;
                }
            }
            if (frame.next == null) {
                break;
            }
            frame.previous = frame.next;
            String packageName = frame.previous.info.packageName;
            frame.state = (frame.state & 2) | 1;
            installed = BuildersKt.withContext(Dispatchers.getIO(), (scope, inner) -> {
                try {
                    packages.getApplicationInfo(packageName, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }, frame);
            if (installed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return installed;
            }
        }
        frame.sink.submitItems(new ArrayList<>(frame.sink), frame.resumed);
        return (frame.state & 2) != 0;
    }

    /** The first shortcut of sink after after (from the start where null), or null. */
    private static ItemLink shortcutAfter(ResumableSink sink, ItemLink after) {
        boolean past = after == null;
        for (BaseIconLoader item : sink) {
            if (past && item instanceof ItemLink) {
                return (ItemLink) item;
            }
            past |= item == after;
        }
        return null;
    }
}
