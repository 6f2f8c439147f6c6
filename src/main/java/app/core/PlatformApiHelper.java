/*
 * Stateless static bridges to newer Android platform APIs: StrictMode, credential retrieval,
 * namespaced job scheduling, ad-services measurement, activity options and broadcast options. Each
 * method forwards to a single platform call or cast and returns its result unchanged. The
 * credential helpers chain: newGoogleIdOptionBuilder, requireSystemProvider and
 * buildCredentialOption produce an option; newCredentialRequestBuilder, addCredentialOption and
 * buildCredentialRequest produce a request; getCredential then delivers a result or a
 * GetCredentialException to the OutcomeReceiver on the given executor.
 */
package app.core;

import android.adservices.measurement.MeasurementManager;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;
import android.os.StrictMode;
import android.view.InputEvent;

public abstract class PlatformApiHelper {
    public static void allowExplicitGc(StrictMode.ThreadPolicy.Builder builder) {
        builder.permitExplicitGc();
    }

    public static void getCredential(CredentialManager credentialManager, Context context, GetCredentialRequest getCredentialRequest, CancellationSignal cancellationSignal, CallbackExecutor executor, OutcomeReceiver outcomeReceiver) {
        credentialManager.getCredential(context, getCredentialRequest, cancellationSignal, executor, outcomeReceiver);
    }

    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        // Scopes jobs to the fixed namespace string used by WorkManager's system job scheduler,
        // which keeps them apart from jobs in the default namespace.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static CredentialOption buildCredentialOption(CredentialOption.Builder builder) {
        return builder.build();
    }

    public static void registerTrigger(MeasurementManager measurementManager, Uri uri, CallbackExecutor executor, OutcomeReceiver outcomeReceiver) {
        measurementManager.registerTrigger(uri, executor, outcomeReceiver);
    }

    public static CredentialOption.Builder requireSystemProvider(CredentialOption.Builder builder) {
        return builder.setIsSystemProviderRequired(true);
    }

    public static void noOp() {
    }

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions activityOptions) {
        // Mode 1 is the platform value that allows background activity starts for the
        // PendingIntent sent with these options.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void getMeasurementApiStatus(MeasurementManager measurementManager, CallbackExecutor executor, OutcomeReceiver outcomeReceiver) {
        measurementManager.getMeasurementApiStatus(executor, outcomeReceiver);
    }

    /**
     * Throws ClassCastException if the object is not a MeasurementManager, for example a service
     * lookup result of some other type.
     */
    public static MeasurementManager toMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    /**
     * Returns the Class object suited to a Context.getSystemService(Class) lookup.
     */
    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    public static String getErrorType(GetCredentialException getCredentialException) {
        return getCredentialException.getType();
    }

    public static CredentialManager toCredentialManager(Object obj) {
        return (CredentialManager) obj;
    }

    public static void registerSource(MeasurementManager measurementManager, Uri uri, InputEvent inputEvent, CallbackExecutor executor, OutcomeReceiver outcomeReceiver) {
        measurementManager.registerSource(uri, inputEvent, executor, outcomeReceiver);
    }

    public static MeasurementManager getMeasurementManager(Context context) {
        return MeasurementManager.get(context);
    }

    public static GetCredentialRequest buildCredentialRequest(GetCredentialRequest.Builder builder) {
        return builder.build();
    }

    public static void doNothing() {
    }

    public static GetCredentialRequest.Builder newCredentialRequestBuilder(Bundle bundle) {
        return new GetCredentialRequest.Builder(bundle);
    }

    public static CredentialOption.Builder newGoogleIdOptionBuilder(Bundle bundle, Bundle bundle2) {
        // The type string selects Google ID token credentials; the two bundles are the option's
        // request data and candidate query data, in that order.
        return new CredentialOption.Builder("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", bundle, bundle2);
    }

    public static void addCredentialOption(GetCredentialRequest.Builder builder, CredentialOption credentialOption) {
        builder.addCredentialOption(credentialOption);
    }

    public static String getCredentialType(Credential credential) {
        return credential.getType();
    }

    public static GetCredentialException toCredentialException(Throwable th) {
        // The cast fails with ClassCastException for any other Throwable, so the type must be
        // checked before calling.
        return (GetCredentialException) th;
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        // Lets receivers of the broadcast see the identity of the sender.
        return broadcastOptions.setShareIdentityEnabled(true);
    }
}
