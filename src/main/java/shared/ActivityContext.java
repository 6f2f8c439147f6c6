package shared;

import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that show a collection (the wallpaper collection): each names its
 * collection type and the root layout its content sits in.
 */
public abstract class ActivityContext extends AppCompatActivity {

    public abstract CollectionType collectionType();

    public abstract ViewGroup rootLayout();

    /** Registers {@code callback} for the results of {@code contract}; call before onCreate ends. */
    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }

    public final OnBackPressedDispatcher backDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
