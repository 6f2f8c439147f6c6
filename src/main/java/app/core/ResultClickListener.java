package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ninja.sesame.lib.bridge.v1.access.IntegrationActivity;

/**
 * Click handler for the integration screen that records whether integration is enabled, sets the
 * activity result and closes the activity. Action 0 cancels and reports the stored setting. Any
 * other action turns integration on. Both paths create the shared preferences and editor only on
 * first use. Errors are logged, and the activity is finished either way.
 */
public final class ResultClickListener implements View.OnClickListener {

    public final int action;
    public final IntegrationActivity activity;

    public ResultClickListener(IntegrationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Cancel path: reads the stored flag, which defaults to true when it was never
                // saved, and returns RESULT_CANCELED with that flag as an extra.
                IntegrationActivity resultToFinish = activity;
                try {
                    if (SesamePrefs.prefs == null) {
                        SesamePrefs.prefs = resultToFinish.getSharedPreferences("sesame_lib_prefs", Context.MODE_PRIVATE);
                    }
                    boolean resultData = SesamePrefs.prefs.getBoolean("isIntegrationEnabled", true);
                    // setResult must come before finish in the finally block, or the caller gets
                    // no data. If getBoolean throws, finish still runs and the caller gets a
                    // default cancel result.
                    resultToFinish.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("isIntegrationEnabled", resultData));
                    IntegrationState.enabled = resultData;
                } catch (Throwable t) {
                    AppHelpers.logStackTrace(t);
                } finally {
                    resultToFinish.finish();
                }
                break;

            default:
                // Enable path: stores true and returns RESULT_OK with true.
                IntegrationActivity resultCheckedToFinish = activity;
                try {
                    if (SesamePrefs.editor == null) {
                        // The editor comes from prefs, so prefs must be set before edit is called.
                        if (SesamePrefs.prefs == null) {
                            SesamePrefs.prefs = resultCheckedToFinish.getSharedPreferences("sesame_lib_prefs", Context.MODE_PRIVATE);
                        }
                        SesamePrefs.editor = SesamePrefs.prefs.edit();
                    }
                    int resultCheckedCode = Activity.RESULT_OK;
                    // commit writes synchronously before the activity finishes and returns the
                    // result.
                    SesamePrefs.editor.putBoolean("isIntegrationEnabled", true).commit();
                    resultCheckedToFinish.setResult(resultCheckedCode, new Intent().putExtra("isIntegrationEnabled", true));
                    IntegrationState.enabled = true;
                } catch (Throwable t) {
                    AppHelpers.logStackTrace(t);
                } finally {
                    resultCheckedToFinish.finish();
                }
                break;
        }
    }
}
