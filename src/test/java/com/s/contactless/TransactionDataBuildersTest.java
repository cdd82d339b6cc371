/*
 * Checks two builders that each produce a DeviceMap of tags. TransactionBuilder gathers the added
 * tags, custom data and a mandatory script, and derives tag 9C from the transaction type. It
 * rejects a CUSTOM card brand that has no profile. ConfigurationFactory copies terminal values
 * from the process-wide ConfigurationHolder.INSTANCE, which the second test sets and leaves set,
 * and it will not build without an amount authorised.
 */
package com.s.contactless;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gardatia.kernel.DeviceMap;
import com.s.config.ConfigurationHolder;
import com.s.model.CardBrand;
import com.s.model.TransactionProfile;
import com.s.session.ConfigurationFactory;
import com.talrolio.mpos.sdk.transaction.TransactionType;

import org.junit.Test;

public class TransactionDataBuildersTest {

    @Test
    public void transactionDataCarriesTheTagsScriptsAndTransactionType() {
        TransactionBuilder builder = new TransactionBuilder();
        // PURCHASE_WITH_CASHBACK is the type checked below as 9C = 09, and 9F1A is passed through
        // unchanged.
        builder.addTag(0x9F1A, new byte[]{0x08, 0x26}).setTerminal(TransactionType.PURCHASE_WITH_CASHBACK)
                .setProfile(new TransactionProfile("default")).addCustomData(new byte[]{1}).addMandatoryScript(new byte[]{2});
        DeviceMap data = (DeviceMap) builder.build();

        assertArrayEquals(new byte[]{0x09}, data.get(0x9C).getValue().getBytes());
        assertArrayEquals(new byte[]{0x08, 0x26}, data.get(0x9F1A).getValue().getBytes());
        // Custom data shows up under FF000001 and the mandatory script under DF8125, while DF8124,
        // never added here, stays absent.
        assertTrue(data.hasTag(0xFF000001));
        assertTrue(data.hasTag(0xDF8125));
        assertFalse(data.hasTag(0xDF8124));

        try {
            // A CUSTOM brand with no setProfile call fails in build() with
            // IllegalArgumentException.
            new TransactionBuilder().setCardBrand(CardBrand.CUSTOM).setTerminal(TransactionType.PURCHASE).build();
            fail("no profile");
        } catch (IllegalArgumentException expected) {
            assertEquals("Invalid Transaction Profile configuration", expected.getMessage());
        }
    }

    @Test
    public void configurationNeedsAmountAndTypeAndTakesTheTerminalsValues() {
        DeviceMap parameters = new DeviceMap();
        parameters.put(0x5F2A, new byte[]{0x09, 0x78});
        parameters.put(0x5F36, new byte[]{0x02});
        // Set before building, because the configuration takes 5F2A and 5F36 from this shared
        // holder.
        ConfigurationHolder.INSTANCE.parameters = parameters;

        // The amount is six bytes, 000000001250, and PURCHASE gives 9C = 00, against 09 for
        // cashback above.
        DeviceMap configuration = (DeviceMap) ConfigurationFactory.create()
                .setAmountAuthorised(new byte[]{0, 0, 0, 0, 0x12, 0x50}).setTerminal(TransactionType.PURCHASE).build();
        assertArrayEquals(new byte[]{0x00}, configuration.get(0x9C).getValue().getBytes());
        assertArrayEquals(new byte[]{0x09, 0x78}, configuration.get(0x5F2A).getValue().getBytes());
        assertTrue(configuration.hasTag(0x5F36));
        // 9F53 was never put in the holder and does not appear.
        assertFalse(configuration.hasTag(0x9F53));
        // The factory fills 9F37 and 9A itself, and only their lengths, 4 and 3 bytes, are
        // asserted.
        assertEquals(4, configuration.get(0x9F37).getValue().getBytes().length);
        assertEquals(3, configuration.get(0x9A).getValue().getBytes().length);

        try {
            // The same chain without setAmountAuthorised makes build() throw
            // IllegalStateException.
            ConfigurationFactory.create().setTerminal(TransactionType.PURCHASE).build();
            fail("no amount");
        } catch (IllegalStateException expected) {
            assertEquals("Mobile POS failed to configure Amount Authorised", expected.getMessage());
        }
    }
}
