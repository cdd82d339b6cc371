// Stand-in for a renamed Kotlin reflection type: the property a delegate is read for
// (kotlin.reflect.KProperty).
package ga;

public interface o_2<V> extends kotlin.reflect.KProperty<V> {
}
