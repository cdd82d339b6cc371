package com.gardatia.kernel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The kernel's definition of one data element: its tag, name, description, the templates it may
 * come in, where its value comes from and what it may be used for.
 */
public final class DataElement {

    /**
     * Where the element's value comes from.
     */
    public enum Origin {
        CARD,
        TERMINAL,
        /** A tag the kernel's dictionary does not define. */
        UNKNOWN
    }

    /**
     * What the element may be used for: kept by the terminal, returned by the card, given as a
     * transaction parameter, exchanged with the host.
     */
    public enum TagUsage {
        TERMINAL_USE,
        CARD_RESPONSE,
        TRANSACTION_PARAMS,
        DATA_EXCHANGE
    }

    private final int tag;
    @NotNull
    private final String name;
    @NotNull
    private final String description;
    @NotNull
    private final List<Integer> templates;
    @NotNull
    private final Origin origin;
    @NotNull
    private final List<TagUsage> usages;

    public DataElement(int tag, @NotNull String name, @NotNull String description, @NotNull List<Integer> templates,
            @NotNull Origin origin, @NotNull List<TagUsage> usages) {
        this.tag = tag;
        this.name = name;
        this.description = description;
        this.templates = templates;
        this.origin = origin;
        this.usages = usages;
    }

    @NotNull
    public final List<TagUsage> getUsages() {
        return usages;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final Origin getOrigin() {
        return origin;
    }
}
