package app.core;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the parcelables written in the SafeParcelable field format: Play services'
 * {@link AbstractSafeParcelable}.
 */
public abstract class ParcelBase extends AbstractSafeParcelable {
}
