// Stand-in for the app's back-end server (account sign-in, orders, promotions, commands, short and download links, usage reports, icon votes), which no registry serves and this build cannot reach: every call is refused.
package app.core;

import java.util.List;
import java.util.Map;

import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer;
import dralalio.launcher.util.exception.ServerUnreachableException;

/**
 * The back-end calls the deep links make. Each answer is "refused": null or false, never a
 * session, an order or a link.
 */
public final class LinkBackend {

    private LinkBackend() {
    }

    /** The address of the page that lists the signed-in user's orders; null: refused. */
    public static String ordersUrl() {
        return null;
    }

    /** Signs in with the e-mail address and the code the sign-in link carries; false: refused. */
    public static boolean signIn(String email, String code) {
        return false;
    }

    /** Takes the usage report of start to end (the launches of each app); false: refused. */
    public static boolean sendUsageReport(String usageId, long start, long end, long now, Map<String, Integer> launches) {
        return false;
    }

    /** Mails the restore link of the Play purchase with this order id to its buyer; false: refused. */
    public static boolean sendPurchaseRestoreEmail(String orderId) {
        return false;
    }

    /** Casts the votes of the icon voting round, one app id each; false: refused. */
    public static boolean sendVotes(List<String> appIds) {
        return false;
    }

    /** Claims the new-year offer for this user; false: refused. */
    public static boolean claimNewYearOffer() {
        return false;
    }

    /** Runs a support command with its key; false: refused. */
    public static boolean runCommand(String command, Integer key) {
        return false;
    }

    /** The address a short link code stands for; null: refused. */
    public static String resolveShortLink(String code) {
        return null;
    }

    /** The id of the signed-in user; null: no one is signed in (every sign-in is refused). */
    public static String currentUserId() {
        return null;
    }

    /** The messages the back end keeps for the user, by message id; null: refused. */
    public static Map<Integer, String> userMessages(String userId) {
        return null;
    }

    /** The download address of a shared item's id; null: refused. */
    public static String downloadLink(String uuid) {
        return null;
    }

    /** The offer of each Pro licence, for the purchase outside Play; throws: the server can't be reached. */
    public static Map<ProLicenseType, PurchaseOffer> pricingOverview() throws ServerUnreachableException {
        throw new ServerUnreachableException("The back end can't be reached", null);
    }

    /** The address of the checkout page of a Pro licence outside Play; null: refused. */
    public static String checkoutUrl(ProLicenseType type) {
        return null;
    }
}
