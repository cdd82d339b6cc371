package com.s.factory;

import com.s.mapping.TransactionTypeMapper;
import com.s.model.CardBrand;
import com.s.model.TransactionProfile;
import com.s.rules.Rule;
import com.s.rules.RuleGroup;
import com.s.rules.ValueRule;
import com.gardatia.kernel.ChannelFactory;
import com.talrolio.mpos.sdk.transaction.TransactionType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the rule set of a transaction's data for its brand, transaction type and profile, once per combination:
 * the transaction type goes in as tag 9C.
 */
public final class RuleSetFactory {
    public static RuleSetFactory instance;

    private final Map<List<Object>, Rule> rules = new HashMap<>();

    public final Rule create(CardBrand brand, TransactionType type, TransactionProfile profile) {
        List<Object> key = Arrays.asList(brand, type, profile);
        Rule rule = rules.get(key);
        if (rule == null) {
            RuleGroup group = new RuleGroup();
            group.rules.add(new ValueRule(ChannelFactory.create(0x9C, new byte[]{TransactionTypeMapper.toByte(type)})));
            rules.put(key, group);
            rule = group;
        }
        return rule;
    }
}
