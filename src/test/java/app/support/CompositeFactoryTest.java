/*
 * Robolectric tests for CompositeFactory, whose mode or kind picks among many roles. These roles
 * are finding native libraries in the base and split APKs, making view models, composing dead
 * keys, wrapping named components in trace sections, and creating subtitle parsers by MIME type.
 * They also include providing executors, constants and clocks, encoding string lists, creating
 * crypto engines, acting as an extractor output, and failing on unsupported input.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.util.Base64;
import android.view.KeyCharacterMap;
import androidx.lifecycle.ExtrasViewModel;
import c8.Component;
import d6.EventStoreConfig;
import d6.EventStoreSchema;
import e1.CreationExtras;
import f1.DefaultViewModel;
import i1.Format;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import n2.DiscardingTrackOutput;
import n2.SeekMap;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrace;
import s5.LoaderLog;

@RunWith(RobolectricTestRunner.class)
public final class CompositeFactoryTest {
  @Rule public final TemporaryFolder dir = new TemporaryFolder();

  /**
   * Writes a zip file in the temporary folder with one empty entry per name and returns its path.
   */
  private String apk(final String name, final String... entries) throws IOException {
    final var file = dir.newFile(name);
    try (var out = new ZipOutputStream(new FileOutputStream(file))) {
      for (final var entry : entries) {
        out.putNextEntry(new ZipEntry(entry));
        out.closeEntry();
      }
    }
    return file.getPath();
  }

  /**
   * Looks through this process's /proc/self/fd symlinks for one that resolves to the file; a link
   * that cannot be read counts as no match, and the check needs a Linux-style /proc.
   */
  private static boolean isOpen(final String path) throws IOException {
    final var target = new File(path).getCanonicalPath();
    try (var fds = Files.list(Path.of("/proc/self/fd"))) {
      return fds.anyMatch(fd -> {
        try {
          return Files.readSymbolicLink(fd).toString().equals(target);
        } catch (IOException e) {
          return false;
        }
      });
    }
  }

  @Test
  public void findsNativeLibrariesInBaseApkAndSplits() throws IOException {
    final var context = RuntimeEnvironment.getApplication();
    final var info = context.getApplicationInfo();
    info.sourceDir = apk("base.apk", "lib/x86/libfoo.so", "lib/arm64-v8a/libfoo.so");
    // libbar.so exists only in the split, so the search has to cover the split APKs as well as the
    // base.
    info.splitSourceDirs = new String[] {apk("split.apk", "lib/x86/libbar.so")};
    // ABIs are tried in this order: mips has no libraries, so libfoo.so resolves to arm64-v8a
    // although the zip lists x86 first.
    final var abis = new String[] {"mips", "arm64-v8a", "x86"};

    final var paths = CompositeFactory.getApkPaths(context);
    assertArrayEquals(new String[] {info.sourceDir, info.splitSourceDirs[0]}, paths);

    // The result pairs the open zip with the matching entry, and the caller must close the zip, as
    // done after each hit here.
    final var foo = CompositeFactory.findLibraryInApk(context, abis, "libfoo.so", new LoaderLog());
    assertEquals(info.sourceDir, ((ZipFile) foo.first).getName());
    assertEquals("lib/arm64-v8a/libfoo.so", ((ZipEntry) foo.second).getName());
    CompositeFactory.closeQuietly((Closeable) foo.first);
    final var bar = CompositeFactory.findLibraryInApk(context, abis, "libbar.so", new LoaderLog());
    assertEquals(paths[1], ((ZipFile) bar.first).getName());
    CompositeFactory.closeQuietly((Closeable) bar.first);
    assertNull(CompositeFactory.findLibraryInApk(context, abis, "libnone.so", new LoaderLog()));

    // findLibraryAbis lists every ABI folder that holds the library (two here) and leaves the base
    // APK closed afterwards.
    final var found = CompositeFactory.findLibraryAbis(context, "libfoo.so");
    assertEquals(Set.of("x86", "arm64-v8a"), Set.of(found));
    assertFalse(isOpen(info.sourceDir));
    // libfoo.so comes back unchanged, while bar goes through System.mapLibraryName, so that
    // expectation depends on the platform.
    assertEquals("libfoo.so", CompositeFactory.toLibraryFileName("libfoo.so"));
    assertEquals(System.mapLibraryName("bar"), CompositeFactory.toLibraryFileName("bar"));
    // closeQuietly accepts null and swallows an IOException thrown by close.
    CompositeFactory.closeQuietly(null);
    CompositeFactory.closeQuietly(() -> {
      throw new IOException("ignored");
    });
  }

  @Test
  public void makesViewModelsByMode() {
    final var extras = new CreationExtras();
    // Mode 0 and mode 1 each build the requested view model class, with or without creation
    // extras.
    assertTrue(new CompositeFactory(0).create(ExtrasViewModel.class, extras)
        instanceof ExtrasViewModel);
    assertTrue(new CompositeFactory(1).create(DefaultViewModel.class, extras)
        instanceof DefaultViewModel);
    assertTrue(new CompositeFactory(1).create(DefaultViewModel.class) instanceof DefaultViewModel);
  }

  @Test
  public void composesDeadKeyWithNextKey() {
    final var composer = new CompositeFactory();
    // A combining-accent code returns null and arms the composer; the next e yields é and disarms
    // it, so a second e passes through. After another accent, q has no composed form and comes
    // back as is, and mode ends at 0.
    assertNull(composer.composeDeadKey(KeyCharacterMap.COMBINING_ACCENT | 0xb4));
    assertEquals('\u00e9', (char) composer.composeDeadKey('e'));
    assertEquals('e', (char) composer.composeDeadKey('e'));
    composer.composeDeadKey(KeyCharacterMap.COMBINING_ACCENT | 0xb4);
    assertEquals('q', (char) composer.composeDeadKey('q'));
    assertEquals(0, composer.mode);
  }

  @Test
  public void wrapsNamedComponentFactoriesInTraceSections() {
    final var sections = new ArrayList<String>();
    // The factory records the trace sections open while it runs, so the wrapping can be seen from
    // inside.
    final var named = new Component("storage", Set.of(String.class), Set.of(), 1, 0, lookup -> {
      sections.addAll(ShadowTrace.getCurrentSections());
      return "made";
    }, Set.of());
    final var unnamed =
        new Component(null, Set.of(Integer.class), Set.of(), 0, 0, lookup -> 1, Set.of());

    // processRegistrar replaces the named component with a wrapper that keeps its provided
    // interfaces, and returns the unnamed one untouched, in the same order.
    final var result = new CompositeFactory().processRegistrar(() -> List.of(named, unnamed));
    final var wrapped = result.get(0);
    assertSame(named.providedInterfaces, wrapped.providedInterfaces);
    assertEquals("made", wrapped.factory.create(null));
    // Exactly one section, storage, was open during create, and none remain afterwards, so the
    // wrapper ends what it begins.
    assertEquals(List.of("storage"), sections);
    assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    assertSame(unnamed, result.get(1));
  }

  @Test
  public void makesSubtitleParsersForEachMimeType() {
    final var factory = new CompositeFactory();
    final Map<String, Class<?>> parsers = Map.of(
        "application/x-subrip", n3.SubripParser.class, "text/vtt", q3.WebvttParser.class,
        "text/x-ssa", m3.SsaParser.class, "application/x-quicktime-tx3g", p3.Tx3gParser.class,
        "application/x-mp4-vtt", h.Mp4WebvttParser.class,
        "application/ttml+xml", o3.TtmlParser.class, "application/dvbsubs", k3.DvbParser.class,
        "application/pgs", l3.PgsParser.class);
    final var replaced = Set.of("application/dvbsubs", "application/pgs",
        "application/x-mp4-vtt", "application/x-quicktime-tx3g");
    final List<byte[]> init = List.of(new byte[] {1});
    // For each MIME type the factory makes the listed parser class and claims support; cue
    // replacement behaviour is 2 for the four replaced types and 1 for the rest.
    parsers.forEach((mime, type) -> {
      final var format = new Format(mime, init);
      assertEquals(type, factory.create(format).getClass());
      assertEquals(replaced.contains(mime) ? 2 : 1, factory.getCueReplacementBehavior(format));
      assertTrue(factory.supportsFormat(format));
    });
    // The SSA parser keeps the format's own initialization data list, the same object.
    assertSame(init,
        ((m3.SsaParser) factory.create(new Format("text/x-ssa", init))).initializationData);

    final var other = new CompositeFactory(1);
    final var vtt = new Format("text/vtt", init);
    // In mode 1 the same text/vtt format is unsupported: create throws IllegalStateException and
    // supportsFormat is false, yet the replacement behaviour still reads 1.
    assertThrows(IllegalStateException.class, () -> other.create(vtt));
    assertEquals(1, other.getCueReplacementBehavior(vtt));
    assertFalse(other.supportsFormat(vtt));
  }

  @Test
  public void providesByMode() throws InterruptedException {
    // Mode 2 provides a LoggingExecutor: a task that throws is logged under tag Executor, and the
    // next task still runs, as the latch confirms within five seconds.
    final var executor = (j5.LoggingExecutor) new CompositeFactory(2).get();
    final var done = new CountDownLatch(1);
    executor.execute(() -> {
      throw new IllegalStateException("task failed");
    });
    executor.execute(done::countDown);
    assertTrue(done.await(5, TimeUnit.SECONDS));
    ((ExecutorService) executor.executor).shutdown();
    assertEquals("task failed", ShadowLog.getLogsForTag("Executor").get(0).throwable.getMessage());

    // Modes 3, 4 and 5 hand out fixed values: a store name string, the schema version and the
    // default store config.
    assertEquals(EventStoreSchema.VERSION, new CompositeFactory(4).get());
    assertEquals("com.google.android.datatransport.events", new CompositeFactory(3).get());
    assertSame(EventStoreConfig.DEFAULT, new CompositeFactory(5).get());
    final var uptime = (f6.Clock) new CompositeFactory(6).get();
    // Mode 6 reads elapsed realtime, which does not advance on its own under Robolectric, so exact
    // equality holds; mode 0 is wall-clock time, checked only to within a minute.
    assertEquals(SystemClock.elapsedRealtime(), uptime.getTime());
    final var wall = (f6.Clock) new CompositeFactory(0).get();
    assertTrue(Math.abs(System.currentTimeMillis() - wall.getTime()) < 60_000);

    final var factory = new CompositeFactory();
    // newSet returns an empty TreeSet, a separate one on each call.
    final var set = factory.newSet();
    assertTrue(set instanceof TreeSet && ((TreeSet<?>) set).isEmpty());
    assertNotSame(set, factory.newSet());
  }

  @Test
  public void encodesStringListsInBothModes() throws IOException {
    final var list = List.of("a", "b c", "");
    // Both codec modes round-trip a list that includes a string with a space and an empty string.
    for (final var mode : new int[] {0, 1}) {
      final var codec = new CompositeFactory(mode, 0);
      assertEquals(list, codec.decode(codec.encode(list)));
    }
    @SuppressWarnings("unchecked")
    final List<String> mixed = (List<String>) (List<?>) Arrays.asList("a", 7, "b");
    final var codec = new CompositeFactory(1, 0);
    assertEquals(List.of("a", "b"), codec.decode(codec.encode(mixed)));
  }

  @Test
  public void makesCryptoEnginesByMode() throws Exception {
    // Modes 19 to 24 each map to one getInstance: Cipher, KeyAgreement, KeyFactory,
    // KeyPairGenerator, Mac and MessageDigest, and mode 0 gives Signature.
    assertTrue(new CompositeFactory(19).getInstance("AES/GCM/NoPadding", null) instanceof Cipher);
    assertTrue(new CompositeFactory(20).getInstance("ECDH", null) instanceof KeyAgreement);
    assertTrue(new CompositeFactory(21).getInstance("EC", null) instanceof KeyFactory);
    assertTrue(new CompositeFactory(22).getInstance("EC", null) instanceof KeyPairGenerator);
    assertTrue(new CompositeFactory(23).getInstance("HmacSHA256", null) instanceof Mac);
    final var sun = Security.getProvider("SUN");
    final var digest = (MessageDigest) new CompositeFactory(24).getInstance("SHA-256", sun);
    // A non-null provider is honoured, so the digest comes from the SUN provider itself.
    assertSame(sun, digest.getProvider());
    assertTrue(new CompositeFactory(0).getInstance("SHA256withECDSA", null) instanceof Signature);
  }

  @Test
  public void modeZeroRejectsUnsupportedCalls() {
    final var factory = new CompositeFactory();
    final var seekMap = new SeekMap() {};
    // Mode 0 refuses the view model call without extras and each extractor-output call with
    // UnsupportedOperationException.
    assertThrows(UnsupportedOperationException.class, () -> factory.create(DefaultViewModel.class));
    assertThrows(UnsupportedOperationException.class, () -> factory.seekMap(seekMap));
    assertThrows(UnsupportedOperationException.class, factory::endTracks);
    assertThrows(UnsupportedOperationException.class, () -> factory.track(1, 2));

    final var output = new CompositeFactory(1);
    // Mode 1 accepts a seek map and the end of tracks silently, and hands out a
    // DiscardingTrackOutput for track(1, 2).
    output.seekMap(seekMap);
    output.endTracks();
    assertTrue(output.track(1, 2) instanceof DiscardingTrackOutput);
  }

  @Test
  public void unknownMimeTypeFails() {
    final var factory = new CompositeFactory();
    final var format = new Format("text/plain", List.of());
    // The IllegalArgumentException message names the unsupported type.
    assertEquals("Unsupported MIME type: text/plain",
        assertThrows(IllegalArgumentException.class, () -> factory.create(format)).getMessage());
    assertThrows(IllegalArgumentException.class, () -> factory.getCueReplacementBehavior(format));
    assertFalse(factory.supportsFormat(format));
  }

  @Test
  public void textThatIsNotAnEncodedListFails() {
    final var notSerialized = Base64.encodeToString(new byte[] {1, 2, 3, 4}, Base64.DEFAULT);
    final var strict = new CompositeFactory();
    final var other = new CompositeFactory(1);
    // For valid Base64 that is not an encoded list, mode 0 wraps the IOException in a
    // RuntimeException and mode 1 throws it directly; text that is not Base64 at all fails with
    // IllegalArgumentException.
    assertTrue(assertThrows(RuntimeException.class, () -> strict.decode(notSerialized)).getCause()
        instanceof IOException);
    assertThrows(IOException.class, () -> other.decode(notSerialized));
    assertThrows(IllegalArgumentException.class, () -> strict.decode("not base64!"));
  }

  @Test
  public void unknownAlgorithmFails() {
    // An unknown algorithm name throws NoSuchAlgorithmException whether or not a provider is
    // given.
    assertThrows(NoSuchAlgorithmException.class,
        () -> new CompositeFactory(24).getInstance("NOPE", null));
    assertThrows(NoSuchAlgorithmException.class,
        () -> new CompositeFactory(0).getInstance("NOPE", Security.getProvider("SUN")));
  }
}
