package k6;

import android.content.Context;
import android.os.Looper;

public interface ClientBuilder {
  m6.g_2 build(Context context, Looper looper, l6.d_2 callbacks, l6.j_2 failed);
}
