// Stand-in for the Agnos EMV SDK's OlaPublicKey type (proprietary, not available): opaque to the
// Java side here.
package ca.dalrerix.agnos.sdk.ola;

public final class OlaPublicKey {
}
