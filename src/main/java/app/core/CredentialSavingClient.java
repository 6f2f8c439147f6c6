/*
 * Configures a Google Play services client for the credential-saving identity service, supplying
 * the start action, interface descriptor, feature list and a minimum APK version that its
 * ServiceClient base uses to bind and connect. It always requires sign-in and Google Play
 * services.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.core.TxePNKsy004aqhDFijokcNF;
import app.core.pK1Zk2LaAOCzMPB;

public final class CredentialSavingClient extends ServiceClient {
    public final Bundle extras;

    public CredentialSavingClient(Context context, Looper looper, TxePNKsy004aqhDFijokcNF clientSettings, ConnectionListener connectionListener, ConnectionListener connectionListener2) {
        super(context, looper, 223, clientSettings, connectionListener, connectionListener2);
        // Made once per client and returned as-is by getExtraArgs, so anything a caller puts in it
        // is seen by every later call.
        this.extras = new Bundle();
    }

    @Override
    public final boolean requiresSignIn() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public final Bundle getExtraArgs() {
        return this.extras;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.identity.service.credentialsaving.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // With no binder there is nothing to wrap, so no interface is returned.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ICredentialSavingService");
        // A same-process binder already exposing a CredentialSavingProxy is reused; otherwise the
        // binder is wrapped in a new proxy under the same descriptor that getServiceDescriptor
        // reports.
        return queryLocalInterface instanceof CredentialSavingProxy ? (CredentialSavingProxy) queryLocalInterface : new CredentialSavingProxy(iBinder, "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService", 1);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService";
    }

    @Override
    public final pK1Zk2LaAOCzMPB[] getApiFeatures() {
        return CommonUtils.API_FEATURES;
    }
}
