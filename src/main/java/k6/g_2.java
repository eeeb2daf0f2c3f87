package k6;

import android.content.Context;

import java.util.function.Function;

public class g_2 {
  public final d_2 api;
  public final ApiManager h;
  public final Function<Exception, Exception> g;
  public final c_2 e;

  public g_2(final Context context, final d_2 api, final f_2 settings) {
    this.api = api;
    h = ApiManager.get(context);
    g = failure -> new IllegalStateException(api.name + " call failed", failure);
    e = api.key;
  }
}
