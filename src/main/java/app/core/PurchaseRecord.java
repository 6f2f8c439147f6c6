/*
 * Describes a purchase with its acknowledgement, its purchase time and a replaceable PlayerEvents
 * value.
 */
package app.core;

public interface PurchaseRecord {

    PlayerEvents getData();

    void setData(PlayerEvents page);

    boolean isAcknowledged();

    long getPurchaseTime();
}
