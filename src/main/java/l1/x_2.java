package l1;

import android.os.Build;

public final class x_2 {
  public static final int a = Build.VERSION.SDK_INT;
}
