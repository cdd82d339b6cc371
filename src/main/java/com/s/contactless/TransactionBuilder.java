/*
 * Accumulates tag values for EMV transaction data in a DeviceMap. On build, it asks a shared,
 * lazily created RuleSetFactory for a rule matching the card brand, transaction type and profile,
 * applies that rule to the map and returns the map as TransactionData. Setters ignore null, so a
 * later null call keeps the earlier value. Custom data, issuer data and scripts each go in under
 * their own fixed key.
 */
package com.s.contactless;

import com.s.api.TransactionData;
import com.s.api.TransactionDataBuilder;
import com.gardatia.kernel.DeviceMap;
import com.s.factory.RuleSetFactory;
import com.s.model.CardBrand;
import com.s.model.TransactionProfile;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.s.rules.Rule;

/**
 * Key class to prepare the EMV transaction data
 */
public final class TransactionBuilder implements TransactionDataBuilder {

    /**
     * Build returns this map itself, so the TransactionData shares storage with the builder.
     */
    private final DeviceMap tlvBuilder = new DeviceMap();
    private TransactionProfile profile;
    private CardBrand cardBrand;
    private TransactionType terminal;

    @Override
    public final TransactionDataBuilder setProfile(TransactionProfile profile) {
        if (profile != null) {
            this.profile = profile;
        }
        return this;
    }

    @Override
    public final TransactionDataBuilder setCardBrand(CardBrand cardBrand) {
        if (cardBrand != null) {
            this.cardBrand = cardBrand;
        }
        return this;
    }

    @Override
    public final TransactionDataBuilder addTag(int key, byte[] data) {
        if (data != null) {
            tlvBuilder.put(key, data);
        }
        return this;
    }

    @Override
    public final TransactionDataBuilder setTerminal(TransactionType terminal) {
        if (terminal != null) {
            this.terminal = terminal;
        }
        return this;
    }

    /**
     * Adds custom tag data and marks the card brand as custom
     * @param csv custom tag data
     * @return this builder
     */
    @Override
    public final TransactionDataBuilder addCustomData(byte[] csv) {
        if (csv != null) {
            // Adding custom data overrides any brand set earlier. Because the brand is read only
            // in build, a later setCardBrand call can still change it back.
            cardBrand = CardBrand.CUSTOM;
            tlvBuilder.put(0xFF000001, csv);
        }
        return this;
    }

    @Override
    public final TransactionData build() {
        // All three selectors are required, and a missing one throws before the factory is
        // touched.
        if (cardBrand == null || terminal == null || profile == null) {
            throw new IllegalArgumentException("Invalid Transaction Profile configuration");
        }
        // the rule set factory is created on first use
        if (RuleSetFactory.instance == null) {
            RuleSetFactory.instance = new RuleSetFactory();
        }
        final Rule rule = RuleSetFactory.instance.create(cardBrand, terminal, profile);
        // When the factory returns null, no rule runs and the map is returned holding only the
        // tags added through this builder.
        if (rule != null) {
            rule.apply(tlvBuilder);
        }
        return tlvBuilder;
    }

    @Override
    public final TransactionDataBuilder addIssuerData(byte[] scripts) {
        if (scripts != null) {
            tlvBuilder.put(0xDF8124, scripts);
        }
        return this;
    }

    @Override
    public final TransactionDataBuilder addOptionalScript(byte[] script) {
        if (script != null) {
            tlvBuilder.put(0xDF8126, script);
        }
        return this;
    }

    @Override
    public final TransactionDataBuilder addMandatoryScript(byte[] script) {
        if (script != null) {
            tlvBuilder.put(0xDF8125, script);
        }
        return this;
    }
}
