/*
 * Bundles many unrelated factory and callback roles behind one class, whose integer mode picks how
 * each interface method behaves: subtitle parser lookup, view-model creation, cryptographic engine
 * lookup, Base64 list serialization, provider values and extractor callbacks. The constructors set
 * mode, and it stays public and writable, so it can change after construction. composeDeadKey also
 * rewrites mode as its pending-accent state, so composing keys on an instance changes what its
 * other methods return. The companion holds static helpers that list the app's base and split APK
 * paths and scan those archives for native library entries under lib/<abi>/. Modes with no branch
 * of their own fall to each method's default branch, so getInstance returns a Signature and get
 * returns f6.Clock(0).
 */
package app.support

import android.content.Context
import android.util.Base64
import android.view.KeyCharacterMap

import androidx.lifecycle.ExtrasViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelFactory

import com.google.firebase.components.ComponentRegistrar

import h.Mp4WebvttParser

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.ObjectOutputStream
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.TreeSet
import java.util.concurrent.Executors
import java.util.regex.Pattern
import java.util.zip.ZipFile

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException

import sd.ListObjectInputStream

/**
 * mode selects a branch in most overrides; newSet and processRegistrar ignore it entirely.
 */
class CompositeFactory(@JvmField var mode: Int) :
    sd.StringListConverter, c8.ComponentRegistrarProcessor,
    y5.SetFactory, javax.inject.Provider<Any?>, n2.ExtractorOutput,
    i3.SubtitleParserFactory, x7.EngineFactory, ViewModelFactory {

    companion object {
        @JvmField
        var instance: CompositeFactory? = null

        @JvmStatic
        fun findLibraryInApk(
            context: Context,
            supportedAbis: Array<String>,
            libFileName: String,
            logger: s5.LoaderLog,
        ): g5.Pair? {
            // Searches the base APK first and then each split, and returns at the first APK whose
            // archive holds the library for any listed ABI.
            val apkPaths = getApkPaths(context)
            for (apkPath in apkPaths) {
                // We'll attempt to open the APK file at most this many times.
                val maxAttempts = 5
                var zipFile: ZipFile? = null
                // A failed open leaves zipFile null, so the loop tries again; an APK that fails
                // all five opens is skipped by the continue below.
                for (i in 0 until maxAttempts) {
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                    } catch (e: IOException) {
                        // We'll try again.
                    }
                    if (zipFile != null) {
                        break
                    }
                }
                if (zipFile == null) {
                    continue
                }
                for (j in 0 until maxAttempts) {
                    for (abi in supportedAbis) {
                        // Example: abi arm64-v8a and libFileName libfoo.so give
                        // lib/arm64-v8a/libfoo.so, since the separator is / on Android. ABIs are
                        // tried in the array's order, so an earlier entry wins when several are
                        // packed.
                        val entryName =
                            "lib" + File.separatorChar + abi + File.separatorChar + libFileName
                        s5.LoaderLog.debug("Looking for %s in APK %s...", entryName, apkPath)
                        val zipEntry = zipFile.getEntry(entryName)
                        if (zipEntry != null) {
                            // The ZipFile goes to the caller still open inside the pair; only the
                            // not-found path below closes it.
                            return g5.Pair(zipFile, zipEntry, 13)
                        }
                    }
                }
                // Reached only when no ABI matched, so this archive is closed before the next APK
                // is tried, and a failing close is swallowed.
                try {
                    zipFile.close()
                } catch (ignored: IOException) {
                    // Ignored.
                }
            }
            // Null means that no APK could be opened or that none held the entry.
            return null
        }

        @JvmStatic
        fun findLibraryAbis(context: Context, libFileName: String): Array<String> {
            val apkPaths = getApkPaths(context)
            // The group captures exactly one path segment between lib/ and the file name, so
            // lib/x86_64/libfoo.so yields x86_64, while a deeper path such as lib/a/b/libfoo.so
            // does not match.
            val pattern = Pattern.compile(
                "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)"
                        + File.separatorChar + libFileName
            )
            // The set merges an ABI found in several APKs into one entry; HashSet gives the
            // returned array no fixed order.
            val abis: MutableSet<String> = HashSet()
            for (apkPath in apkPaths) {
                val zipFile: ZipFile
                try {
                    zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    // An APK that cannot be opened is skipped at once, not retried as in
                    // findLibraryInApk.
                    continue
                }
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val matcher = pattern.matcher(entries.nextElement().name)
                    if (matcher.matches()) {
                        abis.add(matcher.group(1))
                    }
                }
                closeQuietly(zipFile)
            }
            return abis.toTypedArray()
        }

        @JvmStatic
        fun toLibraryFileName(mdlName: String): String {
            // Example: foo goes through System.mapLibraryName and becomes libfoo.so on Android,
            // while libfoo.so is returned as is; libfoo without .so is mapped again and becomes
            // liblibfoo.so.
            return if (mdlName.startsWith("lib") && mdlName.endsWith(".so")) {
                mdlName // The name already matches the library's filename pattern.
            } else {
                System.mapLibraryName(mdlName)
            }
        }

        @JvmStatic
        fun getApkPaths(context: Context): Array<String> {
            val sourceApks = ArrayList<String>()
            val applicationInfo = context.applicationInfo
            // sourceDir is always first, so callers search the base APK before any split;
            // splitSourceDirs is null when the app has no splits.
            sourceApks.add(applicationInfo.sourceDir)
            if (applicationInfo.splitSourceDirs != null) {
                sourceApks.addAll(listOf(*applicationInfo.splitSourceDirs))
            }
            return sourceApks.toTypedArray()
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Null is accepted, and only IOException is swallowed; any other exception from close
            // still propagates.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                    // Ignored.
                }
            }
        }
    }

    /**
     * The no-argument constructor yields mode 0.
     */
    constructor() : this(0)

    /**
     * extra is ignored, and only mode 1 is kept; every other value collapses to 0, so passing 2
     * here gives mode 0.
     */
    constructor(mode: Int, extra: Int) : this(
        if (mode == 1) 1
        else 0
    )

    /**
     * owner is ignored and mode is fixed at 14, which takes the non-zero branches of the
     * mode-switched methods and the default branches of get and getInstance.
     */
    constructor(owner: Any?) : this(14)

    /**
     * In mode 0 this extractor callback is rejected; any other mode accepts the seek map and drops
     * it.
     */
    override fun seekMap(seekMap: n2.SeekMap) {
        when (mode) {
            0 -> throw UnsupportedOperationException()
            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Mode 0 refuses this single-argument form, so view models come only from the extras
        // overload; other modes return f1.DefaultViewModel whatever modelClass is.
        when (mode) {
            0 -> {
                throw UnsupportedOperationException(
                    "Factory.create(String) is unsupported.  This Factory requires "
                            + "`CreationExtras` to be passed into `create` method."
                )
            }
            else -> {
                return f1.DefaultViewModel() as T
            }
        }
    }

    /**
     * Acts as a dead-key composer: mode holds the pending accent, and 0 means none is pending.
     * A dead key returns null while its accent is held.
     */
    fun composeDeadKey(value: Int): Char? {
        // Example: a value with COMBINING_ACCENT set and low bits 0x300 stores 0x300 in mode and
        // returns null; a following 'a' goes to getDeadChar(0x300, 'a'), which gives à, and mode
        // returns to 0.
        var accentChar = value.toChar()
        if (value and KeyCharacterMap.COMBINING_ACCENT != 0) {
            // Hold the combining accent until the next key arrives.
            val combiningChar = value and KeyCharacterMap.COMBINING_ACCENT_MASK
            // Two accents in a row are merged through getDeadChar, which returns 0 when they do
            // not combine; mode then reads as if no accent were pending.
            mode = if (mode != 0) KeyCharacterMap.getDeadChar(mode, combiningChar) else combiningChar
            return null
        } else if (mode != 0) {
            val composed = KeyCharacterMap.getDeadChar(mode, value)
            // When no composed character exists, getDeadChar returns 0, so the plain character is
            // returned and the accent is dropped.
            if (composed > 0) {
                accentChar = composed.toChar()
            }
            // Any non-accent key ends the composition, whether or not it succeeded, and this also
            // puts the other mode-switched methods back on their mode 0 branches.
            mode = 0
        }
        return accentChar
    }

    override fun endTracks() {
        // Same rule as seekMap: mode 0 rejects the call, and other modes ignore it.
        when (mode) {
            0 -> throw UnsupportedOperationException()
            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun processRegistrar(registrar: ComponentRegistrar): List<c8.Component> {
        // Builds a new list in the registrar's order, leaving the registrar's own list untouched.
        val wrappedComponents: MutableList<c8.Component> = ArrayList()
        for (component in registrar.components as List<c8.Component>) {
            val name = component.name
            if (name != null) {
                // A named component is copied with every field kept except its factory, which
                // becomes a u8.TracingFactory built from the original component and its name.
                val componentFactory = u8.TracingFactory(1, component, name)
                wrappedComponents.add(
                    c8.Component(
                        name,
                        component.providedInterfaces,
                        component.dependencies,
                        component.instantiation,
                        component.type,
                        componentFactory,
                        component.publishedEvents
                    )
                )
            } else {
                // Unnamed components pass through unchanged.
                wrappedComponents.add(component)
            }
        }
        return wrappedComponents
    }

    override fun create(format: i1.Format): i3.SubtitleParser {
        when (mode) {
            0 -> {
                // The MIME types handled here must stay the same as those listed in
                // getCueReplacementBehavior and supportsFormat, or a format could be reported as
                // supported and then fail here.
                when (format.sampleMimeType) {
                    "application/x-subrip" -> return n3.SubripParser()
                    "text/vtt" -> return q3.WebvttParser()
                    "text/x-ssa" -> return m3.SsaParser(format.initializationData)
                    "application/x-quicktime-tx3g" ->
                        return p3.Tx3gParser(format.initializationData)
                    "application/x-mp4-vtt" -> return Mp4WebvttParser(22)
                    "application/ttml+xml" -> return o3.TtmlParser()
                    "application/dvbsubs" -> return k3.DvbParser(format.initializationData)
                    "application/pgs" -> return l3.PgsParser()
                    else -> {}
                }
                // A MIME type outside the eight handled above, including a null one, ends here.
                throw IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType)
            }
            else -> {
                // Non-zero modes act as a factory for no formats, matching supportsFormat, which
                // returns false outside mode 0.
                throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
            }
        }
    }

    override fun get(): Any? {
        // Modes 0 and 1, and any value outside 2 to 6, fall to the default f6.Clock(0), which
        // differs from the f6.Clock(1) of mode 6.
        return when (mode) {
            // Each call builds a new single-thread executor, so repeated calls to get yield
            // separate threads.
            2 -> j5.LoggingExecutor(1, Executors.newSingleThreadExecutor())
            4 -> d6.EventStoreSchema.VERSION
            3 -> "com.google.android.datatransport.events"
            6 -> f6.Clock(1)
            // The null check keeps this provider from ever returning null for the config.
            5 -> d6.EventStoreConfig.DEFAULT ?: throw NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method"
            )
            else -> f6.Clock(0)
        }
    }

    override fun newSet(): Any? {
        // A TreeSet orders its elements by natural ordering, so added elements must be mutually
        // Comparable, and equal elements collapse to one.
        return TreeSet<Any?>()
    }

    @Suppress("UNCHECKED_CAST")
    override fun decode(listString: String): List<String> {
        when (mode) {
            0 -> {
                try {
                    // Reverses encode: Base64 text is decoded and then read back as a serialized
                    // list. In mode 0, IOException and ClassNotFoundException are rethrown
                    // unchecked.
                    val byteArrayBase64 = Base64.decode(listString, Base64.DEFAULT)
                    val byteArrayInput =
                        ListObjectInputStream(ByteArrayInputStream(byteArrayBase64))
                    return byteArrayInput.readObject() as List<String>
                } catch (e: IOException) {
                    throw RuntimeException(e)
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(e)
                }
            }
            else -> {
                // Outside mode 0, IOException and ClassNotFoundException reach the caller
                // unchanged; malformed Base64 raises IllegalArgumentException in any mode.
                val bytes = Base64.decode(listString, Base64.DEFAULT)
                val objectInputStream = ListObjectInputStream(ByteArrayInputStream(bytes))
                val list = objectInputStream.readObject() as List<*>
                // Elements that are not strings, nulls included, are dropped, so a stored list of
                // three with one null comes back with two.
                return list.filterIsInstance<String>()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: e1.CreationExtras): T {
        when (mode) {
            0 -> {
                // Mode 0 returns an ExtrasViewModel whatever modelClass is requested.
                return ExtrasViewModel() as T
            }
            else -> {
                // Delegates to create(modelClass), which throws in mode 0, so only non-zero modes
                // reach this point.
                return create(modelClass)
            }
        }
    }

    @Throws(IOException::class)
    override fun encode(list: List<String>): String {
        // Both branches produce the same text. Mode 0 wraps IOException in RuntimeException, while
        // other modes let it propagate as declared.
        when (mode) {
            0 -> {
                try {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val objectOutput = ObjectOutputStream(byteArrayOutputStream)
                    objectOutput.writeObject(list)
                    objectOutput.flush()
                    val byteArrayBase64 = byteArrayOutputStream.toByteArray()
                    // DEFAULT inserts line breaks in long output, and the decoder in decode accepts
                    // them. An empty list still encodes to a non-empty string.
                    return Base64.encodeToString(byteArrayBase64, Base64.DEFAULT)
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }
            else -> {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val objectOutput = ObjectOutputStream(byteArrayOutputStream)
                objectOutput.writeObject(list)
                objectOutput.flush()
                val byteArrayBase64 = byteArrayOutputStream.toByteArray()
                return Base64.encodeToString(byteArrayBase64, Base64.DEFAULT)
            }
        }
    }

    override fun track(id: Int, type: Int): n2.TrackOutput {
        when (mode) {
            0 -> {
                throw UnsupportedOperationException()
            }
            else -> {
                // A new n2.DiscardingTrackOutput is returned on each call, and id and type are
                // ignored.
                return n2.DiscardingTrackOutput()
            }
        }
    }

    override fun getCueReplacementBehavior(format: i1.Format): Int {
        when (mode) {
            0 -> {
                val sampleMimeType = format.sampleMimeType
                // Mode 0 returns 2 for dvbsubs, pgs, mp4-vtt and tx3g and 1 for the four text
                // formats.
                when (sampleMimeType) {
                    "application/dvbsubs",
                    "application/pgs",
                    "application/x-mp4-vtt",
                    "application/x-quicktime-tx3g" -> return 2
                    "text/vtt",
                    "text/x-ssa",
                    "application/x-subrip",
                    "application/ttml+xml" -> return 1
                    else -> {}
                }
                throw IllegalArgumentException("Unsupported MIME type: $sampleMimeType")
            }
            else -> {
                // Non-zero modes return 1 for any format without looking at its MIME type.
                return 1
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // Mode picks the JCA engine class: 19 Cipher, 20 KeyAgreement, 21 KeyFactory, 22
        // KeyPairGenerator, 23 Mac, 24 MessageDigest, and any other mode Signature. A null
        // provider uses the platform's provider lookup order; otherwise only the given provider is
        // asked. An unknown algorithm surfaces as the declared checked exceptions.
        return when (mode) {
            19 -> {
                if (provider == null) Cipher.getInstance(algorithm)
                else Cipher.getInstance(
                        algorithm,
                        provider,
                    )
            }
            20 -> {
                if (provider == null) KeyAgreement.getInstance(algorithm)
                else KeyAgreement.getInstance(
                        algorithm,
                        provider,
                    )
            }
            21 -> {
                if (provider == null) KeyFactory.getInstance(algorithm)
                else KeyFactory.getInstance(
                        algorithm,
                        provider,
                    )
            }
            22 -> {
                if (provider == null) KeyPairGenerator.getInstance(algorithm)
                else KeyPairGenerator.getInstance(
                        algorithm,
                        provider,
                    )
            }
            23 -> {
                if (provider == null) Mac.getInstance(algorithm)
                else Mac.getInstance(
                        algorithm,
                        provider,
                    )
            }
            24 -> {
                if (provider == null) MessageDigest.getInstance(algorithm)
                else MessageDigest.getInstance(
                        algorithm,
                        provider,
                    )
            }
            else -> {
                if (provider == null) Signature.getInstance(algorithm)
                else Signature.getInstance(
                        algorithm,
                        provider,
                    )
            }
        }
    }

    override fun supportsFormat(format: i1.Format): Boolean {
        // Only mode 0 recognizes formats. The when has no other branch, so every other mode, and
        // also a null MIME type, yields false.
        when (mode) {
            0 -> {
                val sampleMimeType = format.sampleMimeType
                return (
                        sampleMimeType == "text/x-ssa"
                        || sampleMimeType == "text/vtt"
                        || sampleMimeType == "application/x-mp4-vtt"
                        || sampleMimeType == "application/x-subrip"
                        || sampleMimeType == "application/x-quicktime-tx3g"
                        || sampleMimeType == "application/pgs"
                        || sampleMimeType == "application/dvbsubs"
                        || sampleMimeType == "application/ttml+xml"
                    )
            }
        }
        return false
    }
}
