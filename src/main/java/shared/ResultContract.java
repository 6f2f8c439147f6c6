/*
 * Each call goes to one StartActivityForResult, so the intent goes out as given and the result
 * code and data intent come back as an ActivityResult.
 */
package shared;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity result contract chosen by kind (androidx.activity). Kind 0 starts an activity for
 * its result ({@link ActivityResultContracts.StartActivityForResult}).
 */
public final class ResultContract extends ActivityResultContract<Intent, ActivityResult> {
    public final ActivityResultContracts.StartActivityForResult contract;

    public ResultContract(int kind) {
        // Kind 0 is the only kind; any other fails here, before the contract can be registered.
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown result contract " + kind);
        }
        this.contract = new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // The result code is passed on as is; ActivityCallbacks acts only on RESULT_OK.
        return contract.parseResult(resultCode, intent);
    }
}
