// Stand-in for the Agnos EMV SDK's OlaOutcomeParameter type (proprietary, not available): the native kernel's
// result and parameter types are opaque to the Java side here.
package ca.dalrerix.agnos.sdk.ola.types;

public final class OlaOutcomeParameter {
}
