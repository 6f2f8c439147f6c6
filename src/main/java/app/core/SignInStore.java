package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The stored sign-in state: the default account's name under "defaultGoogleSignInAccount" and,
 * per account, its data as JSON under {@link #keyFor} keys. Reads and writes hold lock.
 */
public final class SignInStore {
    private static SignInStore instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    private SignInStore(Context context) {
        this.prefs = context.getSharedPreferences("app.core.signin", Context.MODE_PRIVATE);
    }

    /** The one store of the application. */
    public static synchronized SignInStore getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStore(context.getApplicationContext());
        }
        return instance;
    }

    /** The key of the value named prefix for the account. */
    public static String keyFor(String prefix, String accountName) {
        return prefix + ":" + accountName;
    }

    /** The stored value, or null. */
    public String get(String key) {
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    /** The default account as stored, or null when none is stored or its data can't be read. */
    public GoogleSignInAccount loadDefaultAccount() {
        String accountName = get("defaultGoogleSignInAccount");
        if (TextUtils.isEmpty(accountName)) {
            return null;
        }
        String json = get(keyFor("googleSignInAccount", accountName));
        if (json == null) {
            return null;
        }
        try {
            return GoogleSignInAccount.zab(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
