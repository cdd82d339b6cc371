package builtins

import java.io.InputStream

object ResourceLoader {
    @JvmStatic
    fun loadResourceAsStream(path: String): InputStream? {
        val classLoader = ResourceLoader::class.java.classLoader
        // A null class loader means the bootstrap loader, so the system loader is asked instead.
        return if (classLoader == null) {
            ClassLoader.getSystemResourceAsStream(path)
        } else {
            // Absent resources return null rather than throwing.
            val resource = classLoader.getResource(path) ?: return null
            // Bypass the URL cache so a stale connection is never reused
            val con = resource.openConnection()
            con.useCaches = false
            con.inputStream
        }
    }
}
