package app.dispatch;

import com.s.assessment.Assessment;
import com.lorlatec.process.ProcessHost;
import com.gardatia.terminal.Terminal;

import common.emv.kernel.KernelProvider;

import java.util.function.Consumer;

/**
 * Consumer without captured state. Kind 1 runs an assessment, and any kind other than 0 or 1
 * starts a process host.
 */
public final class ActionConsumer implements Consumer {
   // Selects which action is applied to the value
   public final int kind;

   public ActionConsumer(int kind) {
      this.kind = kind;
   }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
         case 0:
            Terminal.acceptKernelProvider((KernelProvider)value);
            break;
         case 1:
            Assessment assessment = (Assessment)value;
            assessment.performAssessment();
            break;
         default:
            ProcessHost host = (ProcessHost)value;
            host.start();
      }

   }
}
