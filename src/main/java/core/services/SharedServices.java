/*
 * Holds one static ServiceWrapper, built over a new ServiceSource when the class is initialised.
 */
package core.services;

import app.bindings.ServiceSource;
import app.bindings.ServiceWrapper;

public abstract class SharedServices {
    public static final ServiceWrapper serviceWrapper = new ServiceWrapper(new ServiceSource());
}
