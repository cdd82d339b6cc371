/*
 * Interface whose getServices returns HostServices.DEFAULT unless an implementer overrides it.
 */
package ui.host;

import androidx.compose.ui.node.i;

public interface HostProvider extends i {
    default HostServices getServices() {
        return HostServices.DEFAULT;
    }
}
