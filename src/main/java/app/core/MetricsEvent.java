/*
 * Immutable value object holding a payload with a datatransport Priority and optional ProductData.
 * equals and hashCode both use all three fields, so equal events hash the same. productData may be
 * null, but payload and priority are dereferenced directly.
 */
package app.core;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class MetricsEvent {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public MetricsEvent(Object payload, Priority priority, ProductData productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MetricsEvent) {
            MetricsEvent other = (MetricsEvent) obj;
            other.getClass();
            // A null payload or priority on this event throws NullPointerException here, while
            // productData is compared null-safely below.
            if (this.payload.equals(other.payload) && this.priority.equals(other.priority)) {
                ProductData productData = other.productData;
                ProductData productData2 = this.productData;
                if (productData2 == null) {
                    if (productData == null) {
                        return true;
                    }
                } else if (productData2.equals(productData)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null payload or priority throws here, just as it does in equals.
        int obj = this.payload.hashCode();
        int priority = this.priority.hashCode();
        ProductData productData = this.productData;
        int i = 1000003;
        // Each step multiplies by the prime 1000003 and XORs in the next field hash, with int
        // arithmetic wrapping. For example, with payload and priority hashes of 0, obj2 comes to
        // 1000003 cubed, wrapped to an int.
        int obj2 = ((i * i ^ obj) * i ^ priority) * i;
        // A null productData adds 0, so it matches how equals treats two null values as equal.
        return (obj2 ^ (productData == null ? 0 : productData.hashCode())) * i;
    }

    @Override
    public final String toString() {
        // The code and eventContext parts are fixed text, not fields.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
