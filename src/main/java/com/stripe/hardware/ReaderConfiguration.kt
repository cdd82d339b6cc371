package com.stripe.hardware

/** How the reader is set up for a transaction. */
class ReaderConfiguration {
    /** How the card application is picked; callers name only the automatic pick. */
    enum class ApplicationSelectionType {
        AUTO,
    }
}
