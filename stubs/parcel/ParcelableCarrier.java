// Stands in for the renamed Parcelable class that compat.platform.PlatformCompat reads from a
// Bundle; the project calls none of its members.
package parcel;

public interface ParcelableCarrier extends android.os.Parcelable {
}
