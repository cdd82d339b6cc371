// Stands in for the renamed androidx.core listener type (a Consumer of the new configuration or
// trim level) that compat.platform's registries take; the project calls none of its members.
package listener;

public interface ConfigurationListener {
}
