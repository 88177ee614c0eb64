/*
 * Creates a new empty ArrayList on each invocation; PurchaseManager passes its INSTANCE to a lazy
 * so the purchases list is built on first access.
 */
package app.billing.purchase;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryListFactory extends Lambda implements Function0 {
   public static final HistoryListFactory INSTANCE = new HistoryListFactory();

   public HistoryListFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new ArrayList<>();
   }
}
