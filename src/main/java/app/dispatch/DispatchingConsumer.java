package app.dispatch;

import com.s.gl.Connect;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.gardatia.kernel.RecordWriter;
import com.gardatia.kernel.RuleTarget;
import com.s.hs.Rule;
import com.gardatia.screens.Dashboard;
import com.gardatia.terminal.Build;
import com.gardatia.terminal.Terminal;
import com.stripe.jvmcore.client.AbstractOkHttpClientProvider;

import common.emv.kernel.TransactionRequest;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback with a fixed target. Kind picks the static handler that gets target and
 * value, and any kind above 4 goes to the device-map dispatch.
 */
public final class DispatchingConsumer implements Consumer {
   // Selects which static handler receives the value
   public final int kind;
   public final Object target;

   public DispatchingConsumer(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
         case 0:
            Terminal.applyRequest((TransactionRequest)this.target, (Build)value);
            break;
         case 1:
            RecordWriter.writeRecord((Dashboard)this.target, (DeviceState)value);
            break;
         case 2:
            com.gardatia.rules.Terminal.run((RuleTarget)this.target, (Rule)value);
            break;
         case 3:
            // Unlike the other kinds, value is passed uncast here, so a value of any type reaches
            // this handler.
            AbstractOkHttpClientProvider.a((Function1)this.target, value);
            break;
         case 4:
            Connect.appendTo((Connect)this.target, (DeviceState)value);
            break;
         default:
            com.gardatia.devices.Build.dispatch((DeviceMap)this.target, (com.gardatia.devices.Dashboard)value);
      }

   }
}
