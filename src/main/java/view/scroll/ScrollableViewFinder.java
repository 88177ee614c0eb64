/*
 * Searches a view tree depth-first for the first scrollable view. Each view is checked before its
 * children, and children are visited in index order. A null result means no view in the tree
 * matched.
 */
package view.scroll;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

public final class ScrollableViewFinder {
  public static View findScrollableView(View root) {
    if (isScrollable(root)) {
      return root;
    }
    if (!(root instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) root;
    int count = group.getChildCount();
    for (int i = 0; i < count; i++) {
      View scrollable = findScrollableView(group.getChildAt(i));
      if (scrollable != null) {
        return scrollable;
      }
    }
    return null;
  }

  public static boolean isScrollable(View root) {
    if ((root instanceof ListView)
        || (root instanceof ScrollView)
        || (root instanceof ScrollingView)
        || (root instanceof WebView)) {
      return true;
    }
    // Other views count only if they can scroll up (-1) or down (1) right now; list, scroll, web
    // and ScrollingView types match by type alone.
    return root.canScrollVertically(-1) || root.canScrollVertically(1);
  }
}
