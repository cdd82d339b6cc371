/*
 * Holds ten message-type ids, each a StateId made from IdGenerator when a table is constructed.
 * The getters only return the stored fields, so repeated calls on one table give the same object.
 */
package com.s.billing;

import com.sdk.ids.IdGenerator;
import com.sdk.ids.StateId;

/**
 * The message types of the billing component's messages, one id each.
 */
public final class CommandTable {
    /**
     * All fields are final and set in declaration order while the table is built. A second
     * CommandTable makes its own StateId objects, so each id belongs to the instance that created
     * it.
     */
    private final StateId saasCommand = new StateId(IdGenerator.generate());
    private final StateId dashboardCommand = new StateId(IdGenerator.generate());
    private final StateId asCommand = new StateId(IdGenerator.generate());
    private final StateId billingCommand = new StateId(IdGenerator.generate());
    private final StateId youCommand = new StateId(IdGenerator.generate());
    private final StateId terminalCommand = new StateId(IdGenerator.generate());
    private final StateId accessoriesCommand = new StateId(IdGenerator.generate());
    private final StateId stripeCommand = new StateId(IdGenerator.generate());
    private final StateId accountsCommand = new StateId(IdGenerator.generate());
    private final StateId sdksCommand = new StateId(IdGenerator.generate());

    /**
     * Returns the stored id without making a new one, and the same holds for every getter below.
     */
    public final StateId saasCommand() {
        return saasCommand;
    }

    public final StateId dashboardCommand() {
        return dashboardCommand;
    }

    public final StateId asCommand() {
        return asCommand;
    }

    public final StateId billingCommand() {
        return billingCommand;
    }

    public final StateId youCommand() {
        return youCommand;
    }

    public final StateId terminalCommand() {
        return terminalCommand;
    }

    public final StateId accessoriesCommand() {
        return accessoriesCommand;
    }

    public final StateId stripeCommand() {
        return stripeCommand;
    }

    public final StateId accountsCommand() {
        return accountsCommand;
    }

    public final StateId sdksCommand() {
        return sdksCommand;
    }
}
