/*
 * Robolectric tests, with native graphics so that bitmaps hold real pixels, for more
 * MediaDispatcher roles. They cover bitmap decoding, DRM and release callbacks, reading tracks and
 * cue times, turning cues into bundles and back, the extractor factory, codec scoring, listener
 * notification, extractor-constructor lookup, and the focus check with its codes.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import common.TrackEntry;
import cues.EmphasisSpan;
import cues.FlagSpan;
import cues.RubyTextSpan;
import cues.SpanBundler;
import cues.TextCue;
import subtitles.TimedCues;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class MediaJobsTest {
  private static Bitmap bitmap() {
    // A 2x2 bitmap with one red pixel at (1, 0), so sameAs can tell a real decode from a blank
    // image.
    final var bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    bitmap.setPixel(1, 0, Color.RED);
    return bitmap;
  }

  private static TextCue cue(final CharSequence text, final Bitmap bitmap, final float line,
      final int lineType, final boolean windowColorSet, final int windowColor,
      final float shear) {
    // Only the seven parameters vary between calls; every other constructor argument is fixed, so
    // cue equality in these tests hinges on those seven.
    return new TextCue(text, Layout.Alignment.ALIGN_CENTER, null, bitmap, line, lineType,
        1, 0.5f, 2, 0, 0.1f, 0.8f, -Float.MAX_VALUE, windowColorSet, windowColor, 1, shear);
  }

  @Test
  public void decodesBitmapAndRejectsOtherData() throws Exception {
    final var png = new ByteArrayOutputStream();
    // The PNG comes from a fresh copy of the same bitmap and is decoded with its full length, so a
    // lossless round trip must compare equal.
    bitmap().compress(Bitmap.CompressFormat.PNG, 0, png);
    final var data = png.toByteArray();
    assertTrue(bitmap().sameAs(MediaDispatcher.decodeBitmap(data.length, data)));

    final var error = assertThrows(decoder.ImageDecodeException.class,
        () -> MediaDispatcher.decodeBitmap(2, new byte[] {1, 2, 3}));
    // The message gives both the array length (3) and the length passed in (2), and the cause is a
    // ParseFailure.
    assertEquals("Could not decode image data with BitmapFactory."
        + " (data.length = 3, input length = 2)", error.getMessage());
    assertTrue(error.getCause() instanceof common.ParseFailure);
  }

  @Test
  public void acceptTellsDrmListenerOrReleasesHolder() {
    final var events = new ArrayList<String>();
    final var drm = new drm.DrmEvents() {
      public void onKeysRemoved() { events.add("removed"); }

      public void onKeysRestored() { events.add("restored"); }

      public void onKeysLoaded() { events.add("loaded"); }
    };
    // Kinds 6, 7 and 8 call the removed, restored and loaded hooks in that order, and kind 0
    // releases a ResourceHolder; the list shows each event once.
    for (final var kind : new int[] {6, 7, 8}) {
      new MediaDispatcher(kind).accept(drm);
    }
    new MediaDispatcher(0).accept(new playback.ResourceHolder(() -> events.add("released")));
    assertEquals(List.of("removed", "restored", "loaded", "released"), events);
  }

  @Test
  public void applyReadsTracksAndCueTimes() {
    final var tracks = new playback.TrackList(List.of(new TrackEntry("a"), new TrackEntry("b")));
    final var engine = new engine.PlayerEngine(Looper.getMainLooper(), tracks);
    // Kind 2 reads entries from a player engine and kind 5 from a TrackSource, and both keep list
    // order.
    assertEquals(List.of("a", "b"), new MediaDispatcher(2).apply(engine));
    final playback.TrackSource source = () -> tracks;
    assertEquals(List.of("a", "b"), new MediaDispatcher(5).apply(source));
    // Kind 4 applied to a FormatExtractor yields the string FormatExtractor.
    assertEquals("FormatExtractor", new MediaDispatcher(4).apply(new formats.FormatExtractor()));

    final var early = new TimedCues(5, 1);
    final var longer = new TimedCues(9, 4);
    final var shorter = new TimedCues(9, 2);
    final var sorted = new ArrayList<>(List.of(shorter, longer, early));
    // DEFAULT orders by the first value ascending and, on ties, by the second descending: (5,1),
    // (9,4), (9,2).
    sorted.sort(ordering.CueOrdering.DEFAULT);
    assertEquals(List.of(early, longer, shorter), sorted);
    final var unset = new TimedCues(-9223372036854775807L, 1);
    // Kind 12 maps the time Long.MIN_VALUE + 1 to 0, and the merger's ordering still puts that cue
    // before the one at 5.
    assertEquals(0L, new MediaDispatcher(12).apply(unset));
    assertTrue(subtitles.CueMerger.ORDERING.compare(unset, early) < 0);
  }

  @Test
  public void cueRoundTripKeepsSpansAndBitmap() {
    final var text = new SpannableString("hello world");
    text.setSpan(new RubyTextSpan("ruby", 1), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    text.setSpan(new EmphasisSpan(1, 2, 3), 6, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    text.setSpan(new FlagSpan(), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    final var cue = cue(text, bitmap(), 0.25f, 1, true, Color.BLUE, 7f);

    // Through a parcel, as to another process: the spans go by their own keys.
    final var parcel = Parcel.obtain();
    // Kind 11 turns a cue into a Bundle and kind 10 turns a Bundle back into a cue, so the cue
    // must survive being written out and read back.
    parcel.writeBundle((Bundle) new MediaDispatcher(11).apply(cue));
    // Writing leaves the position at the end, so it must be rewound before reading.
    parcel.setDataPosition(0);
    final var bundle = parcel.readBundle(getClass().getClassLoader());
    final var restored = (TextCue) new MediaDispatcher(10).apply(bundle);
    // Equal text means equal spans at the same places.
    assertEquals(cue, restored);
  }

  @Test
  public void cueFromSparseBundleTakesDefaults() {
    final var unknownSpan = new Bundle();
    // A span bundle with only start and end and no recognisable span type; the restored text
    // carries no span for it.
    unknownSpan.putInt(SpanBundler.KEY_START, 0);
    unknownSpan.putInt(SpanBundler.KEY_END, 1);
    final var bundle = new Bundle();
    bundle.putCharSequence(TextCue.KEY_TEXT, "x");
    bundle.putParcelableArrayList(TextCue.KEY_SPANS, new ArrayList<>(List.of(unknownSpan)));
    bundle.putSerializable(TextCue.KEY_TEXT_ALIGNMENT, Layout.Alignment.ALIGN_CENTER);
    bundle.putFloat(TextCue.KEY_LINE, 0.25f);
    bundle.putInt(TextCue.KEY_LINE_ANCHOR, 1);
    bundle.putFloat(TextCue.KEY_POSITION, 0.5f);
    bundle.putInt(TextCue.KEY_POSITION_ANCHOR, 2);
    bundle.putInt(TextCue.KEY_TEXT_SIZE_TYPE, 0);
    bundle.putFloat(TextCue.KEY_TEXT_SIZE, 0.1f);
    bundle.putFloat(TextCue.KEY_SIZE, 0.8f);
    bundle.putBoolean(TextCue.KEY_WINDOW_COLOR_SET, true);
    bundle.putInt(TextCue.KEY_VERTICAL_TYPE, 1);

    // The expected cue uses the same helper, so its seven varying arguments spell out the defaults
    // that restoring must fill in for keys the bundle lacks.
    final var restored = (TextCue) new MediaDispatcher(10).apply(bundle);
    assertEquals(cue(new SpannableString("x"), null, -Float.MAX_VALUE, Integer.MIN_VALUE,
        false, 0xFF000000, 0f), restored);
  }

  @Test
  public void extractorFactoryGivesOneFormatExtractor() {
    final var factory = new MediaDispatcher(0);
    // As an extractor factory, kind 0 accepts null for both arguments and returns a single
    // FormatExtractor; the with-setters return the factory itself, so they chain.
    final var extractors = factory.createExtractors(null, null);
    assertEquals(1, extractors.length);
    assertTrue(extractors[0] instanceof formats.FormatExtractor);
    assertSame(factory, factory.withSubtitleParsers(null).withTextTranscoding(true));
  }

  @Test
  public void scoresCodecsByName() {
    final var names = new String[] {"OMX.google.aac", "c2.android.aac",
        "OMX.MTK.AUDIO.DECODER.RAW", "OMX.other"};
    final var scores = new int[2][names.length];
    for (var i = 0; i < names.length; i++) {
      // Kind 12 gives 1 to the first two names and kind 0 only to the first; every other name
      // scores 0 under both kinds.
      scores[0][i] = new MediaDispatcher(12).score(new codec.CodecInfo(names[i]));
      scores[1][i] = new MediaDispatcher(0).score(new codec.CodecInfo(names[i]));
    }
    // The MTK rule applies below SDK 26 only; the tests run on 35.
    assertArrayEquals(new int[] {1, 1, 0, 0}, scores[0]);
    assertArrayEquals(new int[] {1, 0, 0, 0}, scores[1]);
  }

  @Test
  public void invokeReportsTimeoutErrorOrUpdate() {
    final var errors = new ArrayList<player.PlaybackError>();
    final var updates = new int[1];
    final var listener = new common.PlayerListener() {
      public void onError(final player.PlaybackError error) { errors.add(error); }

      public void onUpdate() { updates[0]++; }
    };
    // Kind 3 goes to onError and kind 0 to onUpdate, each once, so the two calls do not interfere.
    new MediaDispatcher(3).invoke(listener);
    new MediaDispatcher(0).invoke(listener);
    assertEquals(1003, errors.get(0).errorCode);
    assertEquals(1, ((functions.ErrorCause) errors.get(0).getCause()).timeout);
    assertEquals(1, updates[0]);
  }

  @Test
  public void extensionExtractorsAreAbsent() {
    // Neither kind 15 nor kind 0 finds its extension extractor class at test time, so both throw
    // ClassNotFoundException.
    assertThrows(ClassNotFoundException.class,
        () -> new MediaDispatcher(15).getExtractorConstructor());
    assertThrows(ClassNotFoundException.class,
        () -> new MediaDispatcher(0).getExtractorConstructor());
  }

  @Test
  public void matchesFocusedViewsAndThenGivesCodes() {
    final var view = new View(RuntimeEnvironment.getApplication());
    // An unfocused view does not match; it matches once it is focusable in touch mode and has
    // focus.
    assertFalse(new MediaDispatcher(0).matches(view));
    view.setFocusable(true);
    view.setFocusableInTouchMode(true);
    assertTrue(view.requestFocus());
    assertTrue(new MediaDispatcher(0).matches(view));
    // then accepts a null task and answers by kind alone.
    assertEquals(403, new MediaDispatcher(0).then(null));
    assertEquals(-1, new MediaDispatcher(1).then(null));
  }
}
