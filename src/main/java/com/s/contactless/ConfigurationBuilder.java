/*
 * Collects the tag values of one transaction in a DeviceMap. On build, it runs a rule tree over
 * that map and returns the same map as the TransactionConfiguration. The amount (key 0x9F02) and
 * the transaction type (key 0x9C) come from setter calls. Three further values are read from the
 * DeviceMap given to the constructor only when build runs, so that map must hold them by then.
 * Setters ignore null arguments and return the builder for chaining.
 */
package com.s.contactless;

import com.s.api.TransactionConfiguration;
import com.s.api.TransactionConfigurationBuilder;
import com.gardatia.kernel.DeviceMap;
import com.s.mapping.TransactionTypeMapper;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.s.rules.DolRule;
import com.s.rules.RequiredTagRule;
import com.s.rules.RuleGroup;
import com.s.rules.ValueRule;

/**
 * ConfigurationBuilder to prepare the transaction configuration tags (amount authorised, transaction type)
 */
public final class ConfigurationBuilder implements TransactionConfigurationBuilder {

    /**
     * Working map that receives every added tag. Build applies the rules to it and returns this
     * same instance, so tags added after build also show up in the returned configuration.
     */
    private DeviceMap tagBuilder;

    public ConfigurationBuilder(final DeviceMap deviceMap) {
        this.tagBuilder = new DeviceMap();
        this.deviceMap = deviceMap;
    }

    @Override
    public final TransactionConfigurationBuilder addTag(int key, byte[] data) {
        if (data != null) {
            tagBuilder.put(key, data);
        }
        return this;
    }
    
    private DeviceMap deviceMap;

    @Override
    public final TransactionConfigurationBuilder setTerminal(TransactionType terminal) {
        if (terminal != null) {
            // The transaction type is stored as a single-byte value produced by
            // TransactionTypeMapper.toByte.
            tagBuilder.put(0x9C, new byte[]{TransactionTypeMapper.toByte(terminal)});
        }
        return this;
    }

    @Override
    public final TransactionConfigurationBuilder setAmountAuthorised(byte[] data) {
        if (data != null) {
            tagBuilder.put(0x9F02, data);
        }
        return this;
    }

    @Override
    public final TransactionConfiguration build() {
        final RuleGroup getProcessingOptionsCommand = new RuleGroup();
        final RuleGroup amountAuthorized = new RuleGroup();

        final RequiredTagRule amountAuthorizedTag = new RequiredTagRule(0x9F02,"Mobile POS failed to configure Amount Authorised");
        amountAuthorized.rules.add(amountAuthorizedTag);

        final RequiredTagRule isoTerminalType = new RequiredTagRule(0x9C,"Mobile POS failed to configure Transaction Type");
        amountAuthorized.rules.add(isoTerminalType);

        getProcessingOptionsCommand.rules.add(amountAuthorized);

        final RuleGroup terminalData = new RuleGroup();
        // The values are read only now, at build time, so entries put into the supplied device map
        // before build are picked up.
        final ValueRule tdol = new ValueRule(deviceMap.get(0x5F2A));
        terminalData.rules.add(tdol);

        final ValueRule transactionData = new ValueRule(deviceMap.get(0x5F36));
        terminalData.rules.add(transactionData);

        final ValueRule countryCodeT = new ValueRule(deviceMap.get(0x9F53));
        terminalData.rules.add(countryCodeT);

        getProcessingOptionsCommand.rules.add(terminalData);

        final DolRule dol = new DolRule();
        getProcessingOptionsCommand.rules.add(dol);

        // Applying the outer group runs the rule tree on the working map. The two required-tag
        // rules carry failure messages naming the amount and the transaction type, which only
        // setAmountAuthorised/setTerminal or addTag with those keys supply.
        getProcessingOptionsCommand.apply(tagBuilder);
        return tagBuilder;
    }

}
