package app.logging;

import com.stripe.logging.terminal.dagger.DefaultLoggerFactoryProviderModule;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;

/**
 * Delegates to the module's method, passing the given factory straight through.
 */
public final class DefaultLoggerFactoryProvider implements LoggerFactoryProvider {
   @Override
   public final LoggerFactory get(LoggerFactory factory) {
      return DefaultLoggerFactoryProviderModule.a(factory);
   }
}
