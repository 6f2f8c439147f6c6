// Stand-in for the account's e-mail steps (confirm the address, submit its verification, ask for a valid address), which run against the account sign-in service that this build cannot reach: every step is refused.
package app.core;

import android.content.Context;

/**
 * The account's e-mail steps. The sign-in service they talk to is not here, so no address is
 * confirmed, no verification is sent and no address is taken.
 */
public final class AccountEmailManager {
    public final Context context;

    public AccountEmailManager(Context context) {
        this.context = context;
    }

    /** Confirms the account's e-mail address; false: refused. */
    public Object confirmEmailAddress(String email, ContinuationBase continuation) {
        return Boolean.FALSE;
    }

    /** Sends the verification of an e-mail address; false: refused. */
    public Object submitEmailVerification(ContinuationBase continuation, String key, boolean flag) {
        return Boolean.FALSE;
    }

    /** Asks for a valid e-mail address; null: none is taken. */
    public Object validateEmail(String currentEmail, String title, ContinuationBase continuation) {
        return null;
    }
}
