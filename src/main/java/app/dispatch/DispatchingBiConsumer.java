package app.dispatch;

import com.gardatia.kernel.DeviceState;
import com.gardatia.kernel.RecordEntryFormatter;
import com.gardatia.terminal.Terminal;

import common.emv.configuration.ConfigurationTemplate;
import common.emv.configuration.EntryConfigurationData;
import common.emv.kernel.TransactionOutcome;

import java.util.HashMap;
import java.util.function.BiConsumer;

/**
 * One class covers three two-argument callbacks. Kind chooses the static handler, and target is
 * cast to the type that handler expects.
 */
public final class DispatchingBiConsumer implements BiConsumer {
   // Selects which static handler receives the arguments
   public final int kind;
   public final Object target;

   public DispatchingBiConsumer(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object first, Object second) {
      // Any kind other than 0 or 1 reaches the configuration map handler and its casts.
      switch(this.kind) {
         case 0:
            Terminal.completeTransaction((Terminal)this.target, (TransactionOutcome)first, (Throwable)second);
            break;
         case 1:
            RecordEntryFormatter.appendRecordEntry((StringBuilder)this.target, (Integer)first, (DeviceState)second);
            break;
         default:
            ConfigurationTemplate.addEntryConfiguration((HashMap)this.target, (String)first, (EntryConfigurationData.Builder)second);
      }

   }
}
