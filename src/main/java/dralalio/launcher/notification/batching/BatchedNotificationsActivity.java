package dralalio.launcher.notification.batching;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.core.BatchedNotificationsCoroutine;
import app.core.BatchedNotificationsReceiver;
import app.core.ClockRepository;
import app.core.CoroutineLauncher;
import app.core.LauncherContext;
import app.core.NotificationBatchingJob;
import app.core.DefinitionResolver;
import app.core.RouterImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.java.KoinJavaComponent;

/** The screen of the notifications that were held back to be shown together. */
public final class BatchedNotificationsActivity extends AppCompatActivity {
    /** The Compose compiler's stability mask of the class; 0 means stable. */
    public static final int stability = 0;

    /** The screen's view model: the held notifications it received. */
    public BatchedNotificationsReceiver receiver;
    private RouterImpl router;

    /** Opens the batch screen. */
    public static void start(Context context) {
        Intent intent = new Intent(context, BatchedNotificationsActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public Object router() {
        return router;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        router = new RouterImpl(this);
        DefinitionResolver resolver = (DefinitionResolver) KoinJavaComponent.get(ClockRepository.class);
        receiver = new BatchedNotificationsReceiver(resolver.pending);
        BatchedNotificationsCoroutine open = new BatchedNotificationsCoroutine(receiver, this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> open.invokeSuspend((kotlin.coroutines.Continuation) continuation));
        receiver.receive();
        // Nothing waits any more: the batching job turns batching off unless silent ones are batched.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null,
                new NotificationBatchingJob(KoinJavaComponent.get(LauncherContext.class), null), 3);
        // The held notifications are shown now, so the reminder of them goes.
        getSystemService(android.app.NotificationManager.class).cancel(
                dralalio.launcher.notification.NotificationListener.BATCH_REMINDER_TAG, 0);
    }
}
