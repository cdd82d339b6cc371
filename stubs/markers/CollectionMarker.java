// Stand-in for a renamed library name: `markers.CollectionMarker` stands for Kotlin's
// kotlin.jvm.internal.markers.KMappedMarker, the marker of read-only collection types
// (what app/list/ReadOnlySet extends); it is that interface under the renamed name.
package markers;

public interface CollectionMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
