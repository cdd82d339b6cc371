/*
 * Checks that ResourceLoader opens a class-path resource, here its own class file, and returns
 * null for a missing one.
 */
package builtins

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class ResourceLoaderTest {
    @Test
    fun classPathResourcesAreOpenedAndMissingOnesGiveNull() {
        ResourceLoader.loadResourceAsStream("builtins/ResourceLoader.class").use { assertNotNull(it?.read()) }
        assertNull(ResourceLoader.loadResourceAsStream("builtins/no-such-resource.bin"))
    }
}
