/*
 * Checks that the provider builds view models through the factory's registered initializers, keyed
 * by a string it passes in the creation extras. The same key and class return the cached model; a
 * different key makes a new one; another class under a used key displaces and clears the old
 * model; and the builder refuses a class registered twice.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ViewModelProviderImplTest {
    /**
     * Keeps the key it was created with and records whether it has been cleared.
     */
    class KeyedModel(val key: String?) : ViewModel() {
        var cleared = false
        override fun onCleared() { cleared = true }
    }

    class OtherModel : ViewModel()

    @Test
    fun builtFactoryMakesOneModelPerKeyAndReplacesAModelOfAnotherClass() {
        val builder = ViewModelFactoryBuilder()
        /**
         * The initializer reads the key from the creation extras, so first.key shows the provider
         * passes the requested key there.
         */
        builder.addInitializer(KeyedModel::class) { KeyedModel(it[ViewModelProvider.VIEW_MODEL_KEY]) }
        builder.addInitializer(OtherModel::class) { OtherModel() }
        val provider = ViewModelProviderImpl(ViewModelStore(), builder.build(), CreationExtras.Empty)

        val first = provider.getViewModel("a", KeyedModel::class)
        assertEquals("a", first.key)
        /**
         * The same key and class return the stored instance rather than a new one.
         */
        assertSame(first, provider.getViewModel("a", KeyedModel::class))
        assertNotSame(first, provider.getViewModel("b", KeyedModel::class))

        // Asking for another class under the same key displaces and clears the stored model.
        provider.getViewModel("a", OtherModel::class)
        /**
         * The displaced model's onCleared ran.
         */
        assertTrue(first.cleared)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aClassRegisteredTwiceIsRefused() {
        val builder = ViewModelFactoryBuilder()
        builder.addInitializer(OtherModel::class) { OtherModel() }
        // The second registration throws when added, before build is ever called.
        builder.addInitializer(OtherModel::class) { OtherModel() }
    }
}
