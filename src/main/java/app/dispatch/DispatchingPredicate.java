package app.dispatch;

import com.gardatia.terminal.Build;
import com.gardatia.terminal.Terminal;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.ser.BeanSerializerFactory;

import java.util.function.Predicate;

/**
 * Stateless predicate whose kind picks one of three static checks. Every kind other than 0 or 1
 * uses the serializer-factory check.
 */
public final class DispatchingPredicate implements Predicate {
   // Selects which static check is applied
   public final int kind;

   public DispatchingPredicate(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean test(Object value) {
      boolean result;
      // The value must fit the cast for the chosen kind, or ClassCastException is thrown.
      switch(this.kind) {
         case 0:
            result = Terminal.matchesBuild((Build)value);
            break;
         case 1:
            result = StdKeyDeserializers.a((AnnotatedAndMetadata)value);
            break;
         default:
            result = BeanSerializerFactory.a((BeanPropertyDefinition)value);
      }

      return result;
   }
}
