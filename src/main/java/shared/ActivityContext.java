package shared;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Base of the screens that show a collection (the wallpaper collection): each names its
 * collection type and the root layout its content sits in.
 */
public abstract class ActivityContext extends app.core.ActivityContext {

    public abstract CollectionType collectionType();

    public abstract ViewGroup rootLayout();

    /** Registers {@code callback} for the results of {@code contract}; call before onCreate ends. */
    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }

    /**
     * AppCompat's findViewById, restated as non-null so that Kotlin screens can assign the views
     * their layouts are sure to hold to non-null properties.
     */
    @Override
    @NonNull
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    public final OnBackPressedDispatcher backDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
