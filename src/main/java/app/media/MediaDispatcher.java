/*
 * Each instance carries an integer kind, and every interface callback switches on it to run one of
 * many unrelated small behaviours. These include DRM event forwarding, resource release, track and
 * cue mapping, cue conversion to and from Android Bundles, Firebase component construction, Tink
 * key parsing, codec scoring, extractor lookup and player notifications. Callers pick the
 * behaviour at construction, so one kind value means different things in different methods. Apart
 * from the immutable kind, the only shared state is the lazily created library registry singleton.
 * The mapping callback also creates its own kind-6 instances to pull groups out of track entries.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import collections.FrozenList;

import playback.ResourceHolder;
import playback.TrackList;
import playback.TrackSource;

import text.TextItem;

import support.CmacKeyTag;
import support.KeyBuilder;

import common.ParseFailure;
import common.TrackEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import aead.ChaChaVariant;
import aead.GcmSivVariant;
import aead.XChaChaKey;
import aead.XChaChaVariant;

import inject.ComponentLookup;

import extractor.ConstructorSource;
import extractor.ExtractorFactory;
import extractor.StreamExtractor;

import mac.HmacParams;

import drm.DrmConsumer;
import drm.DrmEvents;

import engine.PlayerEngine;

import proto.ChaChaKeyProto;
import proto.GcmSivKeyProto;
import proto.HmacKeyProto;
import proto.PrefixType;

import shared.Utilities;

import codec.ScoreProvider;

/**
 * Implementing many single-method interfaces lets one object be passed to any of them; a kind not
 * matched in a method's switch falls to that method's default branch.
 */
public final class MediaDispatcher implements components.InstanceFactory, util.Callback, util.Mapping,
        util.Notifier, DrmConsumer, ScoreProvider, ConstructorSource, ExtractorFactory,
        widget.ViewCondition, keys.KeyParsing, keys.ParametersParsing,
        platforminfo.AgentSource, components.RegistrarProcessor, callbacks.ResultCallback,
        tasks.TaskStep, events.EventSource, events.EventSink, listeners.Disposable {
    // Selects which behaviour each callback performs.
    public final int kind;

    /**
     * Any int is accepted without a range check, so an unexpected value silently selects the
     * default branch of whichever method is called.
     */
    public MediaDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Both failure types are turned into ImageDecodeException, so callers handle a single
     * exception type.
     */
    public static Bitmap decodeBitmap(int inputLength, byte[] data) throws decoder.ImageDecodeException {
        try {
            return Utilities.decodeImage(data, inputLength);
        } catch (ParseFailure e) {
            // A parse failure is rewrapped with both the array length and the requested input
            // length, so any mismatch between them shows in the message.
            throw new decoder.ImageDecodeException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + inputLength + ")", e);
        } catch (IOException e2) {
            // IO failures are wrapped with no extra message, keeping the original exception as the
            // cause.
            throw new decoder.ImageDecodeException(e2);
        }
    }

    @Override
    public ExtractorFactory withSubtitleParsers(subtitles.ParserFactory parserFactory) {
        // The parser factory is ignored and the same instance is returned, so chained builder
        // calls still work without changing extraction.
        return this;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 6, 7 and 8 treat the argument as DrmEvents and fire one notification; any argument
        // of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 6:
                ((DrmEvents) obj).onKeysRemoved();
                return;
            case 7:
                ((DrmEvents) obj).onKeysRestored();
                return;
            case 8:
                ((DrmEvents) obj).onKeysLoaded();
                return;
            // Every other kind, including 0, lands here, and the holder's resource field must be
            // non-null or this throws NullPointerException.
            default:
                ((ResourceHolder) obj).resource.release();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Each kind casts obj to a different type, so a mismatch between kind and argument fails
        // with ClassCastException rather than a clearer error.
        switch (this.kind) {
            case 0:
                return new analytics.PlaybackState((util.TimeSource) obj);
            // Kinds 1 and 3 produce the same result: an immutable copy of the format's entries.
            case 1:
                tracks.TrackFormat trackFormat = (tracks.TrackFormat) obj;
                return FrozenList.copyOf(trackFormat.entries);
            case 2:
                PlayerEngine playerEngine = (PlayerEngine) obj;
                // The engine's thread check is made before currentTracks is read.
                playerEngine.verifyThread();
                TrackList currentTracks = playerEngine.currentTracks;
                // Each group is mapped through a fresh kind-6 instance, whose apply returns the
                // entry's group field, and the mapped sequence is frozen into an immutable list.
                return FrozenList.fromIterable(support.CollectionUtil.transform(new MediaDispatcher(6), currentTracks.groups));
            case 3:
                return FrozenList.copyOf(((tracks.TrackFormat) obj).entries);
            case 4:
                // This gives the simple class name of the wrapped extractor, not of the wrapper.
                return ((StreamExtractor) obj).underlying().getClass().getSimpleName();
            case 5:
                // This builds the same list as kind 2, but from a TrackSource and without a thread
                // check.
                TrackList trackList = ((TrackSource) obj).getTracks();
                return FrozenList.fromIterable(support.CollectionUtil.transform(new MediaDispatcher(6), trackList.groups));
            case 6:
                // Kind 6 is the element mapper that kinds 2 and 5 pass to the collection
                // transform.
                TrackEntry trackEntry = (TrackEntry) obj;
                return trackEntry.group;
            case 7:
                // Unlike the default branch, this returns the start time as stored, without
                // turning the unset value into zero.
                subtitles.TimedCues startCues = (subtitles.TimedCues) obj;
                return startCues.startTimeUs;
            case 8:
                subtitles.TimedCues durationCues = (subtitles.TimedCues) obj;
                return durationCues.durationUs;
            case 9:
                // This is an identity mapping whose only effect is the cast check.
                return (TextItem) obj;
            // This rebuilds a TextCue from a Bundle in the layout kind 11 writes: spans first,
            // then layout fields, and each missing key is treated as unset.
            case 10: {
                Bundle bundle = (Bundle) obj;
                CharSequence cueText = bundle.getCharSequence(cues.TextCue.KEY_TEXT);
                // Spans are restored only when both the text and the span list exist; the text is
                // replaced by a SpannableString so spans can be attached to it.
                if (cueText != null) {
                    ArrayList<Bundle> spanBundles = bundle.getParcelableArrayList(cues.TextCue.KEY_SPANS);
                    if (spanBundles != null) {
                        SpannableString spannable = SpannableString.valueOf(cueText);
                        cueText = spannable;
                        for (Bundle spanBundle : spanBundles) {
                            int start = spanBundle.getInt(cues.SpanBundler.KEY_START);
                            int end = spanBundle.getInt(cues.SpanBundler.KEY_END);
                            int flags = spanBundle.getInt(cues.SpanBundler.KEY_FLAGS);
                            // The type defaults to -1 when absent, which matches no branch below,
                            // so the span is skipped.
                            int spanType = spanBundle.getInt(cues.SpanBundler.KEY_TYPE, -1);
                            BaseBundle params = spanBundle.getBundle(cues.SpanBundler.KEY_PARAMS);
                            Object span;
                            // Type codes 1, 2 and 3 mirror the codes kind 11 writes for ruby,
                            // emphasis and flag spans; types 1 and 2 require a params bundle, and
                            // the ruby text must be non-null.
                            if (spanType == 1) {
                                span = new cues.RubyTextSpan(Objects.requireNonNull(params.getString(cues.RubyTextSpan.KEY_TEXT)),
                                        params.getInt(cues.RubyTextSpan.KEY_POSITION));
                            } else if (spanType == 2) {
                                span = new cues.EmphasisSpan(params.getInt(cues.EmphasisSpan.KEY_MARK_SHAPE),
                                        params.getInt(cues.EmphasisSpan.KEY_MARK_FILL),
                                        params.getInt(cues.EmphasisSpan.KEY_POSITION));
                            } else if (spanType == 3) {
                                span = new cues.FlagSpan();
                            } else {
                                // An unknown span type drops only that span rather than failing
                                // the whole cue.
                                continue;
                            }
                            // Start, end and flags come back exactly as stored; out-of-range
                            // offsets would make setSpan throw.
                            spannable.setSpan(span, start, end, flags);
                        }
                    }
                }
                // An absent alignment key gives null, leaving the cue without that alignment.
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(cues.TextCue.KEY_TEXT_ALIGNMENT);
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(cues.TextCue.KEY_MULTI_ROW_ALIGNMENT);
                // A bitmap stored as a parcelable takes priority; otherwise compressed bytes, as
                // kind 11 writes them, are decoded, and with neither the cue has no bitmap.
                Bitmap bitmap = bundle.getParcelable(cues.TextCue.KEY_BITMAP_PARCELABLE);
                if (bitmap == null) {
                    byte[] bitmapBytes = bundle.getByteArray(cues.TextCue.KEY_BITMAP_BYTES);
                    bitmap = bitmapBytes != null ? BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length) : null;
                }
                float line;
                int lineType;
                // Line and line type are read only as a pair; if either key is missing, both fall
                // back to the unset values -Float.MAX_VALUE and Integer.MIN_VALUE.
                if (bundle.containsKey(cues.TextCue.KEY_LINE) && bundle.containsKey(cues.TextCue.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(cues.TextCue.KEY_LINE);
                    lineType = bundle.getInt(cues.TextCue.KEY_LINE_TYPE);
                } else {
                    line = -Float.MAX_VALUE;
                    lineType = Integer.MIN_VALUE;
                }
                // The remaining optional fields use the same scheme, with Integer.MIN_VALUE for
                // int fields and -Float.MAX_VALUE for float fields.
                int lineAnchor = bundle.containsKey(cues.TextCue.KEY_LINE_ANCHOR) ? bundle.getInt(cues.TextCue.KEY_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(cues.TextCue.KEY_POSITION) ? bundle.getFloat(cues.TextCue.KEY_POSITION) : -Float.MAX_VALUE;
                int positionAnchor = bundle.containsKey(cues.TextCue.KEY_POSITION_ANCHOR) ? bundle.getInt(cues.TextCue.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // Text size and its type are paired the same way, so a size stored without a type
                // is ignored.
                if (bundle.containsKey(cues.TextCue.KEY_TEXT_SIZE) && bundle.containsKey(cues.TextCue.KEY_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(cues.TextCue.KEY_TEXT_SIZE);
                    textSizeType = bundle.getInt(cues.TextCue.KEY_TEXT_SIZE_TYPE);
                } else {
                    textSizeType = Integer.MIN_VALUE;
                    textSize = -Float.MAX_VALUE;
                }
                float size = bundle.containsKey(cues.TextCue.KEY_SIZE) ? bundle.getFloat(cues.TextCue.KEY_SIZE) : -Float.MAX_VALUE;
                float bitmapHeight = bundle.containsKey(cues.TextCue.KEY_BITMAP_HEIGHT) ? bundle.getFloat(cues.TextCue.KEY_BITMAP_HEIGHT) : -Float.MAX_VALUE;
                int windowColor;
                boolean hasWindowColor = true;
                // A missing window colour defaults to black and also forces windowColorSet to
                // false.
                if (bundle.containsKey(cues.TextCue.KEY_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(cues.TextCue.KEY_WINDOW_COLOR);
                } else {
                    hasWindowColor = false;
                    windowColor = Color.BLACK;
                }
                // For example, a bundle with the set flag true but no colour key yields
                // windowColorSet false and windowColor black.
                boolean windowColorSet = bundle.getBoolean(cues.TextCue.KEY_WINDOW_COLOR_SET, false) && hasWindowColor;
                int verticalType = bundle.containsKey(cues.TextCue.KEY_VERTICAL_TYPE) ? bundle.getInt(cues.TextCue.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE;
                // Shear defaults to 0 rather than to an unset value, so an absent key means no
                // shear.
                float shearDegrees = bundle.containsKey(cues.TextCue.KEY_SHEAR_DEGREES) ? bundle.getFloat(cues.TextCue.KEY_SHEAR_DEGREES) : 0.0F;
                // The argument order puts textSizeType before textSize and windowColorSet before
                // windowColor; keep it matched to the TextCue constructor when editing.
                return new cues.TextCue(cueText, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
                        positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType,
                        shearDegrees);
            }
            // This is the inverse of kind 10 and writes the cue into a fresh Bundle.
            case 11: {
                cues.TextCue cue = (cues.TextCue) obj;
                Bundle bundle = new Bundle();
                CharSequence cueText = cue.text;
                if (cueText != null) {
                    bundle.putCharSequence(cues.TextCue.KEY_TEXT, cueText);
                    // Only Spanned text can carry spans; each of the three supported span classes
                    // is written with its type code and, where needed, a params bundle.
                    if (cueText instanceof Spanned) {
                        Spanned spanned = (Spanned) cueText;
                        ArrayList<Bundle> spanBundles = new ArrayList<>();
                        for (cues.RubyTextSpan rubySpan : spanned.getSpans(0, spanned.length(), cues.RubyTextSpan.class)) {
                            Bundle params = new Bundle();
                            params.putString(cues.RubyTextSpan.KEY_TEXT, rubySpan.text);
                            params.putInt(cues.RubyTextSpan.KEY_POSITION, rubySpan.position);
                            // Type code 1 here must stay equal to the ruby branch in kind 10, and
                            // likewise 2 and 3 below.
                            spanBundles.add(cues.SpanBundler.bundleSpan(spanned, rubySpan, 1, params));
                        }
                        for (cues.EmphasisSpan emphasisSpan : spanned.getSpans(0, spanned.length(), cues.EmphasisSpan.class)) {
                            Bundle params = new Bundle();
                            params.putInt(cues.EmphasisSpan.KEY_MARK_SHAPE, emphasisSpan.markShape);
                            params.putInt(cues.EmphasisSpan.KEY_MARK_FILL, emphasisSpan.markFill);
                            params.putInt(cues.EmphasisSpan.KEY_POSITION, emphasisSpan.position);
                            spanBundles.add(cues.SpanBundler.bundleSpan(spanned, emphasisSpan, 2, params));
                        }
                        for (cues.FlagSpan flagSpan : spanned.getSpans(0, spanned.length(), cues.FlagSpan.class)) {
                            // Flag spans carry no parameters, so null is passed for params.
                            spanBundles.add(cues.SpanBundler.bundleSpan(spanned, flagSpan, 3, null));
                        }
                        // The span list key is left out when no supported spans were found, and
                        // kind 10 then skips span restoration.
                        if (!spanBundles.isEmpty()) {
                            bundle.putParcelableArrayList(cues.TextCue.KEY_SPANS, spanBundles);
                        }
                    }
                }
                // Every layout field is written unconditionally, unset values included, so kind 10
                // later finds every key present and restores the same values.
                bundle.putSerializable(cues.TextCue.KEY_TEXT_ALIGNMENT, cue.textAlignment);
                bundle.putSerializable(cues.TextCue.KEY_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment);
                bundle.putFloat(cues.TextCue.KEY_LINE, cue.line);
                bundle.putInt(cues.TextCue.KEY_LINE_TYPE, cue.lineType);
                bundle.putInt(cues.TextCue.KEY_LINE_ANCHOR, cue.lineAnchor);
                bundle.putFloat(cues.TextCue.KEY_POSITION, cue.position);
                bundle.putInt(cues.TextCue.KEY_POSITION_ANCHOR, cue.positionAnchor);
                bundle.putInt(cues.TextCue.KEY_TEXT_SIZE_TYPE, cue.textSizeType);
                bundle.putFloat(cues.TextCue.KEY_TEXT_SIZE, cue.textSize);
                bundle.putFloat(cues.TextCue.KEY_SIZE, cue.size);
                bundle.putFloat(cues.TextCue.KEY_BITMAP_HEIGHT, cue.bitmapHeight);
                bundle.putBoolean(cues.TextCue.KEY_WINDOW_COLOR_SET, cue.windowColorSet);
                bundle.putInt(cues.TextCue.KEY_WINDOW_COLOR, cue.windowColor);
                bundle.putInt(cues.TextCue.KEY_VERTICAL_TYPE, cue.verticalType);
                bundle.putFloat(cues.TextCue.KEY_SHEAR_DEGREES, cue.shearDegrees);
                // The bitmap is stored as PNG bytes rather than as a parcelable; PNG ignores the
                // quality argument, and checkState fails if compression reports failure.
                Bitmap cueBitmap = cue.bitmap;
                if (cueBitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Utilities.checkState(cueBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream));
                    bundle.putByteArray(cues.TextCue.KEY_BITMAP_BYTES, stream.toByteArray());
                }
                return bundle;
            }
            // Any kind not listed above reads a TimedCues start time.
            default:
                subtitles.TimedCues timedCues = (subtitles.TimedCues) obj;
                long startTimeUs = timedCues.startTimeUs;
                // An unset time counts as zero.
                return startTimeUs == -9223372036854775807L ? 0L : startTimeUs;
        }
    }

    @Override
    public Object create(ComponentLookup lookup) {
        // Kinds 0 to 2 return executors held by the executors registrar, kind 3 returns the main
        // executor, kinds 4 to 7 delegate to the transport and installations registrars, and any
        // other kind builds an agent publisher.
        switch (this.kind) {
            case 0:
                return ExecutorsRegistrar.a.get();
            case 1:
                return ExecutorsRegistrar.c.get();
            case 2:
                return ExecutorsRegistrar.b.get();
            case 3:
                return MainExecutor.INSTANCE;
            case 4:
                return TransportRegistrar.b(lookup);
            case 5:
                return TransportRegistrar.c(lookup);
            case 6:
                return TransportRegistrar.a(lookup);
            case 7:
                return FirebaseInstallationsRegistrar.create(lookup);
            default:
                // The publisher receives every library entry registered in the lookup, together
                // with the shared registry.
                Set libraries = lookup.setOf(platforminfo.LibraryEntry.class);
                platforminfo.LibraryRegistry registry = platforminfo.LibraryRegistry.instance;
                // This is double-checked creation: the unlocked read avoids locking once the
                // registry exists, and the re-check inside the lock stops two threads from each
                // installing a new registry.
                if (registry == null) {
                    synchronized (platforminfo.LibraryRegistry.class) {
                        registry = platforminfo.LibraryRegistry.instance;
                        if (registry == null) {
                            registry = new platforminfo.LibraryRegistry(0, 0);
                            platforminfo.LibraryRegistry.instance = registry;
                        }
                    }
                }
                return new platforminfo.AgentPublisher(libraries, registry);
        }
    }

    @Override
    public crypto.KeyObject parse(keys.Serialization serialization) throws GeneralSecurityException {
        // The same secret access token is used in every branch when raw key bytes are copied into
        // SecretData.
        access.SecretAccess secretAccess = access.SecretAccess.INSTANCE;
        // Each kind handles one key type with the same steps: check the type URL, parse the
        // protobuf, accept only version 0, validate sizes, map the output prefix type, then build
        // the key with the serialization's id requirement.
        switch (this.kind) {
            case 1:
                keys.SerializedKey gcmSivSerialized = (keys.SerializedKey) serialization;
                // A wrong type URL throws IllegalArgumentException outside the try, so it is not
                // converted to GeneralSecurityException.
                if (!gcmSivSerialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    GcmSivKeyProto keyProto = GcmSivKeyProto.parseFrom(gcmSivSerialized.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() == 0) {
                        GcmSivVariant variant = GcmSivVariant.NO_PREFIX;
                        int size = keyProto.getKeyValue().size();
                        // Only 16- and 32-byte keys pass; for example, a 24-byte key throws
                        // InvalidAlgorithmParameterException before any key material is copied.
                        if (size != 16 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size));
                        }
                        Integer keySize = size;
                        PrefixType prefixType = gcmSivSerialized.prefixType;
                        // The prefix type is mapped by ordinal: 1 gives TINK, 2 and 4 give
                        // CRUNCHY, 3 keeps the NO_PREFIX default, and any other ordinal, including
                        // 0, is rejected.
                        int ordinal = prefixType.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                    }
                                    variant = GcmSivVariant.CRUNCHY;
                                }
                            } else {
                                variant = GcmSivVariant.CRUNCHY;
                            }
                        } else {
                            variant = GcmSivVariant.TINK;
                        }
                        if (keySize == null) {
                            throw new GeneralSecurityException("Key size is not set");
                        }
                        aead.GcmSivParameters parameters = new aead.GcmSivParameters(keySize, variant);
                        // The builder is filled with parameters, copied key bytes and the id
                        // requirement, then asked for a GCM-SIV key; the null argument only
                        // selects the constructor overload.
                        KeyBuilder builder = new KeyBuilder((unnamed.GcmSivKeyTag) null);
                        builder.parameters = parameters;
                        builder.keyMaterial = telemetry.client.SecretData.copyFrom(keyProto.getKeyValue().toByteArray(), secretAccess);
                        builder.prefixSetting = gcmSivSerialized.idRequirement;
                        return builder.buildGcmSivKey();
                    }
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            case 5:
                keys.SerializedKey chaChaSerialized = (keys.SerializedKey) serialization;
                if (chaChaSerialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    try {
                        ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(chaChaSerialized.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                        if (keyProto.getVersion() == 0) {
                            PrefixType prefixType = chaChaSerialized.prefixType;
                            int ordinal = prefixType.ordinal();
                            // This is the same ordinal mapping as the GCM-SIV branch, written as a
                            // nested conditional; a null result marks an unsupported prefix type.
                            ChaChaVariant variant = ordinal != 1 ? ordinal == 2 ? ChaChaVariant.CRUNCHY : ordinal == 3 ? ChaChaVariant.NO_PREFIX : ordinal == 4 ? ChaChaVariant.CRUNCHY : null : ChaChaVariant.TINK;
                            if (variant == null) {
                                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                            }
                            // The key is created directly from the variant, the copied bytes and
                            // the id requirement, with no separate parameters object.
                            return aead.ChaChaKey.create(variant, telemetry.client.SecretData.copyFrom(keyProto.getKeyValue().toByteArray(), secretAccess), chaChaSerialized.idRequirement);
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                    }
                } else {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
            case 9:
                keys.SerializedKey xChaChaSerialized = (keys.SerializedKey) serialization;
                if (xChaChaSerialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    try {
                        proto.XChaChaKeyProto keyProto = proto.XChaChaKeyProto.parseFrom(xChaChaSerialized.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                        if (keyProto.getVersion() == 0) {
                            PrefixType prefixType = xChaChaSerialized.prefixType;
                            int ordinal = prefixType.ordinal();
                            // This is the same ordinal mapping as the ChaCha20 branch, so ordinal
                            // 0 or above 4 throws.
                            XChaChaVariant variant = ordinal != 1 ? ordinal == 2 ? XChaChaVariant.CRUNCHY : ordinal == 3 ? XChaChaVariant.NO_PREFIX : ordinal == 4 ? XChaChaVariant.CRUNCHY : null : XChaChaVariant.TINK;
                            if (variant == null) {
                                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                            }
                            return XChaChaKey.create(variant, telemetry.client.SecretData.copyFrom(keyProto.getKeyValue().toByteArray(), secretAccess), xChaChaSerialized.idRequirement);
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                    }
                } else {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
            case 13:
                keys.SerializedKey sivSerialized = (keys.SerializedKey) serialization;
                if (!sivSerialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
                }
                try {
                    proto.SivKeyProto keyProto = proto.SivKeyProto.parseFrom(sivSerialized.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() == 0) {
                        support.SivParamsBuilder paramsBuilder = new support.SivParamsBuilder();
                        int size = keyProto.getKeyValue().size();
                        // AES-SIV accepts 32-, 48- or 64-byte keys; a 16-byte key, for example,
                        // falls to the InvalidAlgorithmParameterException below.
                        if (size == 32 || size == 48 || size == 64) {
                            paramsBuilder.keySize = size;
                            PrefixType prefixType = sivSerialized.prefixType;
                            // Here the prefix type is looked up in a map rather than by ordinal,
                            // so any prefix type absent from the map is rejected.
                            Map prefixVariants = daead.SivSerialization.PREFIX_VARIANTS;
                            if (prefixVariants.containsKey(prefixType)) {
                                paramsBuilder.variant = (daead.SivVariant) prefixVariants.get(prefixType);
                                daead.SivParams sivParams = paramsBuilder.build();
                                KeyBuilder builder = new KeyBuilder((support.SivKeyTag) null);
                                builder.parameters = sivParams;
                                builder.keyMaterial = telemetry.client.SecretData.copyFrom(keyProto.getKeyValue().toByteArray(), secretAccess);
                                builder.prefixSetting = sivSerialized.idRequirement;
                                return builder.buildSivKey();
                            }
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                        }
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", size));
                    }
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesSivKey failed");
                }
            case 18:
                keys.SerializedKey cmacSerialized = (keys.SerializedKey) serialization;
                if (!cmacSerialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    proto.CmacKeyProto keyProto = proto.CmacKeyProto.parseFrom(cmacSerialized.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() == 0) {
                        // The builder checks key size, tag size and variant; any
                        // IllegalArgumentException it raises is caught below and turned into
                        // GeneralSecurityException.
                        KeyBuilder paramsBuilder = new KeyBuilder((support.CmacParamsTag) null);
                        paramsBuilder.setKeySize(keyProto.getKeyValue().size());
                        paramsBuilder.setTagSize(keyProto.getParams().getTagSize());
                        // The variant is stored in the builder's prefixSetting field, the same
                        // field that later holds the id requirement on the separate key builder.
                        paramsBuilder.prefixSetting = mac.CmacSerialization.toVariant(cmacSerialized.prefixType);
                        mac.CmacParams cmacParams = paramsBuilder.buildCmacParameters();
                        KeyBuilder keyBuilder = new KeyBuilder((CmacKeyTag) null);
                        keyBuilder.parameters = cmacParams;
                        keyBuilder.keyMaterial = telemetry.client.SecretData.copyFrom(keyProto.getKeyValue().toByteArray(), secretAccess);
                        keyBuilder.prefixSetting = cmacSerialized.idRequirement;
                        return keyBuilder.buildCmacKey();
                    }
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                // Every kind not listed above, including 0, parses an HMAC key.
                keys.SerializedKey hmacSerialized = (keys.SerializedKey) serialization;
                if (!hmacSerialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKeyProto keyProto = HmacKeyProto.parseFrom(hmacSerialized.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() == 0) {
                        support.ParamsBuilder paramsBuilder = new support.ParamsBuilder(7);
                        paramsBuilder.keySize = keyProto.getKeyValue().size();
                        paramsBuilder.tagSize = keyProto.getParams().getTagSize();
                        // The hash type comes from the protobuf params and the variant from the
                        // prefix type; any IllegalArgumentException raised while converting or
                        // building is caught below.
                        paramsBuilder.hashType = mac.HmacSerialization.toHashType(keyProto.getParams().getHash());
                        paramsBuilder.variant = mac.HmacSerialization.toVariant(hmacSerialized.prefixType);
                        HmacParams hmacParams = paramsBuilder.build();
                        KeyBuilder keyBuilder = new KeyBuilder((support.HmacKeyTag) null);
                        keyBuilder.parameters = hmacParams;
                        keyBuilder.keyMaterial = telemetry.client.SecretData.copyFrom(keyProto.getKeyValue().toByteArray(), secretAccess);
                        keyBuilder.prefixSetting = hmacSerialized.idRequirement;
                        return keyBuilder.buildHmacKey();
                    }
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }

    public StreamExtractor[] createExtractors() {
        // Each call returns a new single-element array, so callers may change it without affecting
        // later calls.
        return new StreamExtractor[]{new formats.FormatExtractor()};
    }

    @Override
    public List process(ComponentRegistrar componentRegistrar) {
        // The registrar's component list is returned unchanged.
        return componentRegistrar.getComponents();
    }

    @Override
    public void onIterationFinished(Object obj, common.Flags flags) {
        analytics.AnalyticsSink sink = (analytics.AnalyticsSink) obj;
    }

    @Override
    public boolean matches(View view) {
        // This matches exactly when the view currently has focus.
        return view.hasFocus();
    }

    @Override
    public ExtractorFactory withTextTranscoding(boolean enabled) {
        // The transcoding flag is ignored; returning this keeps builder chaining intact.
        return this;
    }

    @Override
    public int score(Object obj) {
        // Kind 12 applies the extended rule; every other kind gives 1 only to names with the first
        // prefix, and 0 otherwise.
        switch (this.kind) {
            case 12:
                codec.CodecInfo codecInfo = (codec.CodecInfo) obj;
                String name = codecInfo.name;
                // Names with either prefix score 1 at any SDK level, because this check runs
                // first.
                if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
                    return 1;
                }
                // The named decoder scores -1 only below SDK level 26; at level 25 it returns -1,
                // and from 26 on it scores 0 like any other codec.
                if (util.Platform.SDK_LEVEL < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return -1;
                }
                return 0;
            default:
                codec.CodecInfo defaultCodecInfo = (codec.CodecInfo) obj;
                return defaultCodecInfo.name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kind 3 reports an error to the listener and every other kind calls onUpdate.
        switch (this.kind) {
            case 3:
                common.PlayerListener listener = (common.PlayerListener) obj;
                // Each call builds a new cause and a new PlaybackError with fixed codes before
                // passing it to the listener.
                functions.ErrorCause cause = new functions.ErrorCause(1);
                listener.onError(new player.PlaybackError(2, cause, 1003));
                return;
            default:
                ((common.PlayerListener) obj).onUpdate();
                return;
        }
    }

    @Override
    public StreamExtractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are ignored, so the result is the same as the no-argument overload.
        return createExtractors();
    }

    /**
     * Extractor classes are found by reflection, so a missing class reaches the caller as
     * ClassNotFoundException rather than as a link failure.
     */
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 15:
                // The FLAC extractor is offered only when the library's static isAvailable returns
                // true; Boolean.TRUE.equals also treats a null result as unavailable, and then
                // null is returned.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
                    // The FLAC constructor takes one int argument, while the MIDI constructor
                    // below takes none.
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(StreamExtractor.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(StreamExtractor.class).getConstructor();
        }
    }

    @Override
    public Object then(tasks.PendingTask task) {
        // Kind 0 yields 403 and every other kind yields -1; the task itself is not read.
        switch (this.kind) {
            case 0:
                return 403;
            default:
                return -1;
        }
    }

    /**
     * There is nothing to release, since instances hold only the kind value.
     */
    @Override
    public void release() {
    }
}
