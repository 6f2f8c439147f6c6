package dralalio.launcher.util.exception;

/**
 * A billing call that Play answered with another response code than OK; code is that response
 * code (BillingClient.BillingResponseCode).
 */
public class BrException extends RuntimeException {
    public final int code;

    public BrException(int code, String message) {
        super("Billing call failed with code " + code + ": " + message);
        this.code = code;
    }
}
