/*
 * Checks TelemetryClient and TelemetryServiceClient under Robolectric. Sends go through a bound
 * service: the test maps the start intent to the stub binder, queues the calls, then idles the
 * main looper so binding and delivery finish before the tasks and the stub's received list are
 * checked. The last test covers the bind extras and how binders become service interfaces.
 */
package telemetry.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import com.google.android.gms.common.internal.service.ClientTelemetryService;

import java.util.List;

import m6.ClientSettings;
import m6.MethodInvocation;
import m6.TelemetryOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class TelemetryClientTest {
  private static final String START = "com.google.android.gms.common.telemetry.service.START";
  /**
   * The interface descriptor the stub service enforces on each transaction; attaching a local
   * interface under it lets createServiceInterface find that interface.
   */
  private static final String SERVICE =
      "com.google.android.gms.common.internal.service.IClientTelemetryService";

  @Test
  public void sendsTelemetryToTheService() {
    final var app = RuntimeEnvironment.getApplication();
    final var service = new ClientTelemetryService();
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent(START).setPackage("com.google.android.gms"),
        new ComponentName("com.google.android.gms", "TelemetryService"), service);
    final var client = new TelemetryClient(app);
    final var first = client.sendTelemetry(new MethodInvocation(3, 1000, 25));
    // Both sends are queued before the looper runs, and the stub is expected to receive them in
    // send order.
    final var second = client.sendTelemetry(new MethodInvocation(4, 2000, 7));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(first.isComplete() && second.isComplete());
    assertNull(first.getException());
    assertNull(second.getException());
    assertEquals(List.of(new MethodInvocation(3, 1000, 25), new MethodInvocation(4, 2000, 7)),
        service.received);
  }

  @Test
  public void sendFailsWhenTheServiceCannotBeReached() {
    final var app = RuntimeEnvironment.getApplication();
    // Makes any bind for the start action fail, so the queued send can only complete with an
    // error.
    shadowOf(app).declareActionUnbindable(START);
    final var task = new TelemetryClient(app).sendTelemetry(new MethodInvocation(3, 1000, 25));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(task.isComplete());
    assertEquals("ClientTelemetry.API call failed", task.getException().getMessage());
  }

  @Test
  public void serviceClientBundleAndInterface() {
    final var app = RuntimeEnvironment.getApplication();
    final var looper = Looper.getMainLooper();
    final var client =
        new TelemetryServiceClient(app, looper, new ClientSettings(), new TelemetryOptions(null),
            null, null);
    // With a null key the bind extras stay empty, while a non-null key is passed under "api".
    assertTrue(client.getBindExtras().isEmpty());
    assertEquals("key", new TelemetryServiceClient(
        app, looper, new ClientSettings(), new TelemetryOptions("key"), null, null)
        .getBindExtras().getString("api"));

    assertNull(client.createServiceInterface(null));
    final var remote = new Binder();
    // A binder with no local interface is wrapped in a proxy that keeps that binder.
    final var proxy = (TelemetryServiceProxy) client.createServiceInterface(remote);
    assertSame(remote, proxy.asBinder());
    final var local = new Binder();
    // With the proxy attached under the service descriptor, the client returns that same object
    // instead of wrapping the binder.
    local.attachInterface(proxy, SERVICE);
    assertSame(proxy, client.createServiceInterface(local));
  }
}
