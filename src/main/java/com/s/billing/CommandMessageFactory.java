package com.s.billing;

import com.sdk.factory.MessageFactory;
import com.sdk.ids.StateId;
import com.gardatia.kernel.DeviceMap;
import com.sdk.message.Message;
import com.sdk.message.MessageBuilder;
import com.s.session.SessionResult;

public final class CommandMessageFactory extends MessageFactory {

    private CommandTable commands;

    public CommandMessageFactory(CommandTable commands, StateId identifier) {
        super(identifier);
        this.commands = commands;
    }

    public final Message createForDashboard(StateId target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.type = commands.saasCommand();
        builder.target = target;
        builder.terminalState = this.stateId;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createDeviceMessage(StateId target, DeviceMap deviceMap) {
        MessageBuilder builder = new MessageBuilder();
        builder.type = commands.dashboardCommand();
        builder.target = target;
        builder.terminalState = this.stateId;
        builder.payload = new com.s.result.DeviceMapTask(deviceMap);
        return builder.build();
    }

    public final Message createEmptyMessage(StateId target) {
        MessageBuilder builder = new MessageBuilder();
        builder.type = commands.asCommand();
        builder.target = target;
        builder.terminalState = this.stateId;
        builder.payload = new com.s.result.EmptyResult();
        return builder.build();
    }

    public final Message createForConnect(StateId target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.type = commands.billingCommand();
        builder.target = target;
        builder.terminalState = this.stateId;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createForBilling(StateId target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.type = commands.youCommand();
        builder.target = target;
        builder.terminalState = this.stateId;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createForBuild(StateId target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.type = commands.terminalCommand();
        builder.target = target;
        builder.terminalState = this.stateId;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createForTerminal(StateId target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.type = commands.accessoriesCommand();
        builder.target = target;
        builder.terminalState = this.stateId;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createWithCallback(StateId target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.type = commands.stripeCommand();
        builder.target = target;
        builder.terminalState = this.stateId;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createForSaaS(StateId target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.type = commands.accountsCommand();
        builder.target = target;
        builder.terminalState = this.stateId;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createWithPayload(StateId target, SessionResult payload) {
        MessageBuilder builder = new MessageBuilder();
        builder.type = commands.sdksCommand();
        builder.target = target;
        builder.terminalState = this.stateId;
        builder.payload = payload;
        return builder.build();
    }


    public static int cachedFreeMemory = 0;
    public static int callCount = 0;
    public static int nextSequence() {
        int rand = callCount;
        int remainder = rand % 6627751;
        callCount = rand + 1;
        if (remainder == 0)
            cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
        return cachedFreeMemory;
    }
}
