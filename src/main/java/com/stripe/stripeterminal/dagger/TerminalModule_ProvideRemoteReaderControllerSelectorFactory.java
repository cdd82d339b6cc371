/*
 * Assembles a RemoteReaderControllerSelector from two controllers: an IpReaderController and a
 * RemoteReaderController stored under the handoff name. get() resolves both providers and forwards
 * them, in that order, to TerminalModule.provideRemoteReaderControllerSelector. The static helper
 * adds the null check, so a missing selector fails at provision rather than later.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.internal.common.remotereadercontrollers.IpReaderController;
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController;
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderControllerSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TerminalModule_ProvideRemoteReaderControllerSelectorFactory implements Factory<RemoteReaderControllerSelector> {
  private final TerminalModule module;

  private final Provider<IpReaderController> ipReaderControllerProvider;

  /**
   * Typed as the general RemoteReaderController, so whatever implementation the component binds to
   * that type reaches the module as the second argument.
   */
  private final Provider<RemoteReaderController> handoffReaderControllerProvider;

  @Override
  public RemoteReaderControllerSelector get() {
    return provideRemoteReaderControllerSelector(module, ipReaderControllerProvider.get(), handoffReaderControllerProvider.get());
  }

  private TerminalModule_ProvideRemoteReaderControllerSelectorFactory(TerminalModule terminalModule,
      Provider<IpReaderController> provider, Provider<RemoteReaderController> provider2) {
    this.module = terminalModule;
    this.ipReaderControllerProvider = provider;
    this.handoffReaderControllerProvider = provider2;
  }

  public static TerminalModule_ProvideRemoteReaderControllerSelectorFactory create(
      TerminalModule terminalModule, Provider<IpReaderController> provider,
      Provider<RemoteReaderController> provider2) {
    return new TerminalModule_ProvideRemoteReaderControllerSelectorFactory(terminalModule, provider, provider2);
  }

  public static RemoteReaderControllerSelector provideRemoteReaderControllerSelector(
      TerminalModule terminalModule, IpReaderController ipReaderController,
      RemoteReaderController remoteReaderController) {
    // The argument order follows the module signature: the IP controller first, then the handoff
    // controller.
    return Preconditions.checkNotNullFromProvides(terminalModule.provideRemoteReaderControllerSelector(ipReaderController, remoteReaderController));
  }
}
