package app.core;

import android.view.View;

import kotlin.Unit;

/**
 * The first-start dialog's callbacks; the kind tells which. Kind 0: the terms' state changed, and
 * once they are accepted the terms give way to the progress bar; kind 1: the privacy policy's link
 * was tapped; kind 2: the terms of service's link was tapped. Each link opens its page.
 */
public final class FirstStartDialog$createTermsOfServiceSpan$onTapPrivacyPolicy$1 implements Function1Like {
    public static final String PRIVACY_POLICY_URL = "https://help.app.example/privacy-policy";
    public static final String TERMS_OF_SERVICE_URL = "https://help.app.example/terms-of-service";

    public final FirstStartDialog dialog;
    public final int kind;

    public FirstStartDialog$createTermsOfServiceSpan$onTapPrivacyPolicy$1(FirstStartDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                if (Boolean.TRUE.equals(value)) {
                    dialog.termsContainer.setVisibility(View.INVISIBLE);
                    dialog.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                HelpLauncher.open(dialog.context, PRIVACY_POLICY_URL);
                break;
            default:
                HelpLauncher.open(dialog.context, TERMS_OF_SERVICE_URL);
                break;
        }
        return Unit.INSTANCE;
    }
}
