/*
 * Combines Set with CollectionMarker and declares no members of its own.
 */
package app.list;

import java.util.Collection;
import java.util.Set;

import markers.CollectionMarker;

public interface ReadOnlySet extends Set, Collection, CollectionMarker {
}
