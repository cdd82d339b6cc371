package com.s.billing;

import com.s.factory.MessageFactoryBase;
import com.s.identity.Identifier;
import com.gardatia.kernel.DeviceMap;
import com.s.message.Message;
import com.s.message.MessageBuilder;
import com.s.message.Payload;

public final class CommandMessageFactory extends MessageFactoryBase {

    private CommandTable commands;

    public CommandMessageFactory(CommandTable commands, Identifier identifier) {
        super(identifier);
        this.commands = commands;
    }

    public final Message createForDashboard(Identifier target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.command = commands.saasCommand();
        builder.target = target;
        builder.terminalState = this.terminalState;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createDeviceMessage(Identifier target, DeviceMap deviceMap) {
        MessageBuilder builder = new MessageBuilder();
        builder.command = commands.dashboardCommand();
        builder.target = target;
        builder.terminalState = this.terminalState;
        builder.payload = new com.s.results.DeviceResult(deviceMap);
        return builder.build();
    }

    public final Message createEmptyMessage(Identifier target) {
        MessageBuilder builder = new MessageBuilder();
        builder.command = commands.asCommand();
        builder.target = target;
        builder.terminalState = this.terminalState;
        builder.payload = new com.s.message.EmptyPayload();
        return builder.build();
    }

    public final Message createForConnect(Identifier target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.command = commands.billingCommand();
        builder.target = target;
        builder.terminalState = this.terminalState;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createForBilling(Identifier target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.command = commands.youCommand();
        builder.target = target;
        builder.terminalState = this.terminalState;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createForBuild(Identifier target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.command = commands.terminalCommand();
        builder.target = target;
        builder.terminalState = this.terminalState;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createForTerminal(Identifier target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.command = commands.accessoriesCommand();
        builder.target = target;
        builder.terminalState = this.terminalState;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createWithCallback(Identifier target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.command = commands.stripeCommand();
        builder.target = target;
        builder.terminalState = this.terminalState;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createForSaaS(Identifier target, DeviceMap deviceMap, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.command = commands.accountsCommand();
        builder.target = target;
        builder.terminalState = this.terminalState;
        builder.payload = new com.s.result.StatusResult(deviceMap, flag);
        return builder.build();
    }

    public final Message createWithPayload(Identifier target, Payload payload) {
        MessageBuilder builder = new MessageBuilder();
        builder.command = commands.sdksCommand();
        builder.target = target;
        builder.terminalState = this.terminalState;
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
