/*
 * Tests how ModelLoaderRegistry finds loaders. register() adds a Registration that pairs a model
 * class, a data class and a factory. build() returns a single loader, a MultiModelLoader over
 * several matches, or EMPTY_LOADER, and throws when nothing matches. Loaders run through load(),
 * which reads the callback result synchronously.
 */
package app.model

import android.net.Uri
import app.data.Fetcher
import app.load.EncodeOptions
import app.misc.ReaderRequestHelper
import app.pool.ArrayPool
import app.util.DispatchWrapper
import com.bumptech.glide.e_2
import com.talvalix.zqshuadjukan.R
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModelLoaderRegistryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val registry = ModelLoaderRegistry(ArrayPool())

    /**
     * Adds straight to entries; registrations are listed back in the order they were added.
     */
    private fun register(model: Class<*>, data: Class<*>, factory: Decoder) =
        registry.entries.add(Registration(model, data, factory))

    private fun load(loader: ModelLoader, model: Any): Any? {
        var out: Any? = null
        loader.buildLoadData(model, 0, 0, EncodeOptions())!!.fetcher.loadData(object : Fetcher.Callback {
            override fun onDataReady(data: Any?) { out = data }
            override fun onLoadFailed(e: Exception) { out = e }
        })
        return out
    }

    @Test
    fun appFactoriesRegisteredInTheRegistryLoadTheirModels() {
        register(InputStream::class.java, ByteArray::class.java, DispatchWrapper(15))
        register(Int::class.javaObjectType, Uri::class.java, ReaderRequestHelper(app.resources, 19))
        register(Uri::class.java, InputStream::class.java, ReaderRequestHelper(app.contentResolver, 0))
        // A ByteArrayInputStream model matches the InputStream registration, so subclasses of a
        // registered model class match.
        val bytes = registry.build(ByteArrayInputStream::class.java, ByteArray::class.java)
        assertEquals("hello", String(load(bytes, ByteArrayInputStream("hello".toByteArray())) as ByteArray))
        val uri = load(registry.build(Int::class.javaObjectType, Uri::class.java), R.layout.activity_ad)
        assertEquals("android.resource://${app.packageName}/layout/activity_ad", uri.toString())
        val file = File(app.filesDir, "m.txt").apply { writeText("file data") }
        val stream = load(registry.build(Uri::class.java, InputStream::class.java), Uri.fromFile(file))
        assertEquals("file data", (stream as InputStream).reader().readText())
        assertEquals(listOf(Uri::class.java), registry.getDataClasses(Int::class.javaObjectType))
        assertEquals(1, registry.getModelLoaders(Uri::class.java).size)
    }

    @Test
    fun severalMatchesFallBackInTurnAndNoneThrows() {
        register(Uri::class.java, InputStream::class.java, ReaderRequestHelper(app.contentResolver, 0))
        // With no registration for Uri to File, build throws and names the model class in its
        // message.
        val e = assertThrows(e_2::class.java) { registry.build(Uri::class.java, File::class.java) }
        assertTrue(e.message!!.startsWith("Failed to find any ModelLoaders for model: class android.net.Uri"))
        // A factory that asks the registry for its own model and data pair ends with EMPTY_LOADER
        // instead of recursing without end.
        register(String::class.java, File::class.java, Decoder { it.build(String::class.java, File::class.java) })
        assertSame(ModelLoaderRegistry.EMPTY_LOADER, registry.build(String::class.java, File::class.java))
        // Any to Any matches every model, so Uri to InputStream now has two candidates.
        register(Any::class.java, Any::class.java, Decoder { ConstantModelLoader.INSTANCE })
        val multi = registry.build(Uri::class.java, InputStream::class.java)
        assertTrue(multi is MultiModelLoader)
        val missing = Uri.fromFile(File(app.filesDir, "missing"))
        // The file is missing, so the content loader fails. The constant loader's result, the
        // model itself, is what gets delivered.
        assertSame(missing, load(multi, missing))
        // Data classes come back in registration order.
        assertEquals(listOf(InputStream::class.java, Any::class.java), registry.getDataClasses(Uri::class.java))
        assertFalse(ModelLoaderRegistry.EMPTY_LOADER.handles("x"))
        assertNull(ModelLoaderRegistry.EMPTY_LOADER.buildLoadData("x", 0, 0, null))
        val file = File("f")
        assertSame(file, load(ConstantModelLoader(1), file))
        // ConstantModelLoader reports the model's own class as its data class.
        assertEquals(File::class.java, ConstantModelLoader(1).buildLoadData(file, 0, 0, null).fetcher.dataClass)
    }
}
