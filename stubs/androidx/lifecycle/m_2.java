// Stand-in for Android lifecycle's LegacySavedStateHandleController (renamed m_2): attaches the
// SavedStateHandle a view model holds to the registry and lifecycle, through the served
// SavedStateHandleController (Kotlin-internal there, so this stand-in is Java).
package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

public final class m_2 {
    /** The key under which a view model keeps its SavedStateHandleController. */
    public static final String TAG_SAVED_STATE_HANDLE_CONTROLLER = "androidx.lifecycle.savedstate.vm.tag";

    private m_2() {
    }

    public static void a(ViewModel viewModel, SavedStateRegistry registry, Lifecycle lifecycle) {
        SavedStateHandleController controller = viewModel.getCloseable(TAG_SAVED_STATE_HANDLE_CONTROLLER);
        if (controller != null && !controller.isAttached()) {
            controller.attachToLifecycle(registry, lifecycle);
        }
    }
}
