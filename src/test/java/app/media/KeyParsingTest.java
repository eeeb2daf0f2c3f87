/*
 * Feeds serialized key protos through MediaDispatcher.parse for six kinds, each tied to one key
 * type URL. It checks each resulting KeyObject's parameters, material and ID requirement. It also
 * checks the errors for a foreign URL, undecodable bytes, an unsupported version, bad key or tag
 * sizes, an unknown hash or prefix, and an ID requirement that does not fit the prefix.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import aead.ChaChaVariant;
import aead.GcmSivParameters;
import aead.GcmSivVariant;
import aead.XChaChaVariant;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import crypto.KeyObject;
import daead.SivParams;
import daead.SivVariant;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import keys.SerializedKey;
import mac.CmacParams;
import mac.MacVariant;
import org.junit.Test;
import proto.PrefixType;

public final class KeyParsingTest {
  /**
   * KINDS and TYPES are parallel arrays: the kind at index i parses keys whose URL ends in
   * TYPES[i], so 18 pairs with AesCmacKey.
   */
  private static final int[] KINDS = {1, 5, 9, 13, 18, 22};
  private static final String[] TYPES = {"AesGcmSivKey", "ChaCha20Poly1305Key",
      "XCplXvu91Ffjl9855Peu", "AesSivKey", "AesCmacKey", "HmacKey"};

  private static ByteString bytes(int size) {
    // Byte i holds the value i, so assertKey can rebuild the expected material from the size
    // alone.
    final var b = new byte[size];
    for (int i = 0; i < size; i++) {
      b[i] = (byte) i;
    }
    return ByteString.copyFrom(b);
  }

  private static KeyObject parse(int kind, byte[] value, PrefixType prefix, Integer id)
      throws GeneralSecurityException {
    var i = 0;
    // Linear search for the kind's index; a kind missing from KINDS runs off the end with
    // ArrayIndexOutOfBoundsException.
    while (KINDS[i] != kind) {
      i++;
    }
    final var url = "type.googleapis.com/google.crypto.tink." + TYPES[i];
    return new MediaDispatcher(kind).parse(new SerializedKey(url, value, prefix, id));
  }

  private static void assertRejected(int kind, byte[] value, PrefixType prefix, Integer id) {
    assertThrows(GeneralSecurityException.class, () -> parse(kind, value, prefix, id));
  }

  private static void assertKey(KeyObject key, Object params, int size, Integer id) {
    assertEquals(params, key.parameters);
    // The material is read back through the shared SecretAccess instance and compared byte by
    // byte.
    assertArrayEquals(bytes(size).toByteArray(),
        key.keyMaterial.toByteArray(access.SecretAccess.INSTANCE));
    assertEquals(id, key.idRequirement);
  }

  private static byte[] gcmSiv(int version, int size) {
    return AesGcmSivKey.newBuilder().setVersion(version).setKeyValue(bytes(size)).build()
        .toByteArray();
  }

  private static byte[] chaCha(int size) {
    return ChaCha20Poly1305Key.newBuilder().setKeyValue(bytes(size)).build().toByteArray();
  }

  private static byte[] xChaCha(int size) {
    return XChaCha20Poly1305Key.newBuilder().setKeyValue(bytes(size)).build().toByteArray();
  }

  private static byte[] siv(int size) {
    return AesSivKey.newBuilder().setKeyValue(bytes(size)).build().toByteArray();
  }

  private static byte[] cmac(int size, int tag) {
    return AesCmacKey.newBuilder().setKeyValue(bytes(size))
        .setParams(AesCmacParams.newBuilder().setTagSize(tag)).build().toByteArray();
  }

  private static byte[] hmac(int size, HashType hash, int tag) {
    return HmacKey.newBuilder().setKeyValue(bytes(size))
        .setParams(HmacParams.newBuilder().setHash(hash).setTagSize(tag)).build().toByteArray();
  }

  @Test
  public void parsesAesGcmSivKey() throws Exception {
    // The TINK prefix becomes the TINK variant and ID 7 is kept; proto version 0 is accepted,
    // while version 1 is refused further down.
    final var key = parse(1, gcmSiv(0, 16), PrefixType.TINK, 7);
    assertKey(key, new GcmSivParameters(16, GcmSivVariant.TINK), 16, 7);
  }

  @Test
  public void parsesChaChaKey() throws Exception {
    final var key = parse(5, chaCha(32), PrefixType.RAW, null);
    // A raw ChaCha key yields NO_PREFIX and no ID requirement; for this key type the parameters
    // are the variant itself.
    assertKey(key, ChaChaVariant.NO_PREFIX, 32, null);
  }

  @Test
  public void parsesXChaChaKey() throws Exception {
    final var key = parse(9, xChaCha(32), PrefixType.CRUNCHY, 5);
    assertKey(key, XChaChaVariant.CRUNCHY, 32, 5);
  }

  @Test
  public void parsesAesSivKeyWithLegacyPrefixAsCrunchy() throws Exception {
    // The LEGACY prefix on an SIV key maps to CRUNCHY; a 64-byte key is accepted, while 16 bytes
    // is refused further down.
    final var key = parse(13, siv(64), PrefixType.LEGACY, 3);
    assertKey(key, new SivParams(64, SivVariant.CRUNCHY), 64, 3);
  }

  @Test
  public void parsesAesCmacKey() throws Exception {
    final var key = parse(18, cmac(32, 16), PrefixType.TINK, 9);
    assertKey(key, new CmacParams(32, 16, MacVariant.TINK), 32, 9);
  }

  @Test
  public void parsesHmacKey() throws Exception {
    // The proto SHA256 hash becomes mac.HashType.SHA256 and LEGACY stays LEGACY, with key size 20
    // and tag size 32 carried over.
    final var key = parse(22, hmac(20, HashType.SHA256, 32), PrefixType.LEGACY, 4);
    assertKey(key, new mac.HmacParams(20, 32, mac.HashType.SHA256, MacVariant.LEGACY), 20, 4);
  }

  @Test
  public void rejectsWrongUrlsAndBadMessages() {
    final var garbage = new byte[] {(byte) 0xff};
    final var other = new SerializedKey("type.googleapis.com/x", garbage, PrefixType.RAW, null);
    // For every kind, a foreign URL fails with IllegalArgumentException, while the right URL with
    // the one-byte body fails with GeneralSecurityException.
    for (final var kind : KINDS) {
      assertThrows(IllegalArgumentException.class, () -> new MediaDispatcher(kind).parse(other));
      assertRejected(kind, garbage, PrefixType.RAW, null);
    }
    assertRejected(1, gcmSiv(1, 16), PrefixType.RAW, null);
  }

  @Test
  public void rejectsBadSizesPrefixesAndIds() {
    final var sha256 = HashType.SHA256;
    final var raw = PrefixType.RAW;
    // Bad AES key sizes, 24 for GCM-SIV and 16 for SIV, are reported specifically as
    // InvalidAlgorithmParameterException.
    assertThrows(InvalidAlgorithmParameterException.class,
        () -> parse(1, gcmSiv(0, 24), raw, null));
    assertThrows(InvalidAlgorithmParameterException.class, () -> parse(13, siv(16), raw, null));
    // Size limits: ChaCha refuses 16 bytes, CMAC refuses a 24-byte key and tags 9 and 17, and HMAC
    // refuses a 15-byte key, tags 9 and 33 under SHA256, and an unknown hash.
    assertRejected(5, chaCha(16), raw, null);
    assertRejected(18, cmac(24, 16), raw, null);
    assertRejected(18, cmac(16, 9), raw, null);
    assertRejected(18, cmac(16, 17), raw, null);
    assertRejected(22, hmac(15, sha256, 16), raw, null);
    assertRejected(22, hmac(16, sha256, 9), raw, null);
    assertRejected(22, hmac(16, sha256, 33), raw, null);
    assertRejected(22, hmac(16, HashType.UNKNOWN_HASH, 16), raw, null);
    // UNKNOWN_PREFIX is refused for each key type tried here, even though an ID is given.
    final var unknown = PrefixType.UNKNOWN_PREFIX;
    assertRejected(1, gcmSiv(0, 16), unknown, 1);
    assertRejected(13, siv(32), unknown, 1);
    assertRejected(22, hmac(16, sha256, 16), unknown, 1);
    // A prefixed key needs an ID requirement; a raw one takes none.
    assertRejected(5, chaCha(32), PrefixType.TINK, null);
    assertRejected(9, xChaCha(32), PrefixType.CRUNCHY, null);
    assertRejected(1, gcmSiv(0, 16), raw, 2);
  }
}
