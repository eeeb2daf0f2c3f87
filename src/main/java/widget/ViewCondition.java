/*
 * Predicate on Android views: matches returns true when a view qualifies.
 */
package widget;

import android.view.View;

public interface ViewCondition {
  boolean matches(View view);
}
