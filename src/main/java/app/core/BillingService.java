package app.core;

/**
 * The billing service that AppComponents hands to the app's parts. AppComponents only holds it;
 * none of its users calls a member of it yet.
 */
public interface BillingService {
}
