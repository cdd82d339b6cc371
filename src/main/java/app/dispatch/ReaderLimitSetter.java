package app.dispatch;

import common.emv.configuration.EntryConfigurationData;

import java.util.function.Consumer;

/**
 * Sets one limit on the builder from a Long value. Kind 0 to 3 picks the reader limit, and any
 * other kind sets the terminal floor limit.
 */
public final class ReaderLimitSetter implements Consumer {
   // Selects which limit of the builder is set
   public final int kind;
   public final EntryConfigurationData.Builder builder;

   public ReaderLimitSetter(EntryConfigurationData.Builder builder, int kind) {
      this.kind = kind;
      this.builder = builder;
   }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
         case 0:
            this.builder.setReaderContactlessFloorLimit((Long)value);
            break;
         case 1:
            this.builder.setReaderContactlessTransactionLimit((Long)value);
            break;
         case 2:
            this.builder.setReaderCvmRequiredLimit((Long)value);
            break;
         case 3:
            this.builder.setReaderCvmRequiredLimitCashback((Long)value);
            break;
         default:
            this.builder.setTerminalFloorLimit((Long)value);
      }

   }
}
