package common.emv.configuration;

/**
 * The amount limits the kernel applies to one configuration entry, in minor units of the
 * transaction currency.
 */
public final class EntryConfigurationData {

    /**
     * Collects the limits of an entry; a limit that is never set stays null.
     */
    public static final class Builder {
        private Long readerContactlessFloorLimit;
        private Long readerContactlessTransactionLimit;
        private Long readerCvmRequiredLimit;
        private Long readerCvmRequiredLimitCashback;
        private Long terminalFloorLimit;

        public Builder setReaderContactlessFloorLimit(Long limit) {
            this.readerContactlessFloorLimit = limit;
            return this;
        }

        public Builder setReaderContactlessTransactionLimit(Long limit) {
            this.readerContactlessTransactionLimit = limit;
            return this;
        }

        public Builder setReaderCvmRequiredLimit(Long limit) {
            this.readerCvmRequiredLimit = limit;
            return this;
        }

        public Builder setReaderCvmRequiredLimitCashback(Long limit) {
            this.readerCvmRequiredLimitCashback = limit;
            return this;
        }

        public Builder setTerminalFloorLimit(Long limit) {
            this.terminalFloorLimit = limit;
            return this;
        }
    }
}
