/*
 * Empty class body, so every TerminalListener method keeps the interface's default.
 */
package be.zallelin.kiosk.pay;

import com.stripe.stripeterminal.external.callable.TerminalListener;

public final class TerminalAdapter implements TerminalListener {
}
