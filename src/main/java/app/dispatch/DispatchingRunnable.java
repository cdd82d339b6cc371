package app.dispatch;

import android.os.Trace;

import androidx.compose.runtime.snapshots.m_2;
import androidx.compose.ui.unit.LayoutDirection;

import app.bindings.StyleResolver;
import app.bindings.TextStyles;

import com.gardatia.terminal.Terminal;

import common.emv.kernel.TransactionEventListener;
import common.emv.kernel.TransactionRequest;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.collections.CollectionsKt;

import paragraph.ParagraphMeasure;

import units.MeasureContext;

/**
 * Runs one of three tasks from up to five captured arguments, each cast to the types its task
 * takes.
 */
public final class DispatchingRunnable implements Runnable {
   // Selects which task is run
   public final int kind;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final Object fourthArg;
   public final Object fifthArg;

   public DispatchingRunnable(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int kind) {
      this.kind = kind;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.fifthArg = fifthArg;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            Terminal.startTransaction((Terminal)this.firstArg, (CompletableFuture)this.secondArg, (TransactionRequest)this.thirdArg, (TransactionEventListener)this.fourthArg, (List)this.fifthArg);
            break;
         case 1:
            Terminal.startTransactionAsync((Terminal)this.firstArg, (CompletableFuture)this.secondArg, (TransactionRequest)this.thirdArg, (TransactionEventListener)this.fourthArg, (List)this.fifthArg);
            break;
         default:
            // Measures the text inside a nested mutable snapshot
            TextStyles style = (TextStyles)this.firstArg;
            LayoutDirection layoutDirection = (LayoutDirection)this.secondArg;
            String text = (String)this.thirdArg;
            MeasureContext measureContext = (MeasureContext)this.fourthArg;
            androidx.compose.ui.text.font.h_2 fontResolver = (androidx.compose.ui.text.font.h_2)this.fifthArg;
            // The outer finally closes this trace section, so it ends on success and on every
            // exception.
            Trace.beginSection("BackgroundTextMeasurement");

            try {
               androidx.compose.runtime.snapshots.c_2 currentMutable = null;
               androidx.compose.runtime.snapshots.h_2 current = m_2.j();
               // A current snapshot that is not a c_2, including null, leaves currentMutable null.
               if (current instanceof androidx.compose.runtime.snapshots.c_2) {
                  currentMutable = (androidx.compose.runtime.snapshots.c_2)current;
               }

               // Both branches throw the same message: one when there is no mutable current
               // snapshot, one when no nested snapshot comes back.
               if (currentMutable != null) {
                  androidx.compose.runtime.snapshots.c_2 nested = currentMutable.C(null, null);
                  if (nested != null) {
                     // The nested snapshot is disposed when measuring fails
                     try {
                        // previous is handed to h_2.q in the finally, so that call runs whether
                        // measuring succeeds or throws.
                        androidx.compose.runtime.snapshots.h_2 previous = nested.j();

                        try {
                           TextStyles resolvedStyle = StyleResolver.resolve(style, layoutDirection);
                           List spanStyles = CollectionsKt.emptyList();
                           List placeholders = CollectionsKt.emptyList();
                           // With empty span and placeholder lists, the text is measured with the
                           // resolved style alone.
                           ParagraphMeasure measure = new ParagraphMeasure(text, resolvedStyle, spanStyles, placeholders, fontResolver, measureContext);
                           measure.measure();
                           measure.layout();
                        } finally {
                           androidx.compose.runtime.snapshots.h_2.q(previous);
                        }
                     } catch (Throwable failure) {
                        nested.c();
                        throw failure;
                     }

                     // Reached only after measuring succeeded. On failure the catch calls
                     // nested.c() and rethrows, so n() never runs for a failed measurement.
                     nested.w().n();
                     nested.c();
                     return;
                  } else {
                     throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot".toString());
                  }
               } else {
                  throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot".toString());
               }
            } finally {
               Trace.endSection();
            }
      }

   }
}
