/*
 * Read-only set of the four payment method names, iterated in declaration order.
 */
package be.zallelin.kiosk.data;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class PaymentMethodNames {
    public static final Set METHODS = SetsKt.setOf(new String[]{"in_taxi", "card_qr", "card_tap", "account"});
}
