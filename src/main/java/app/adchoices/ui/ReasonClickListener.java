/*
 * Handles a tap on one reason chip: it toggles the chip, records the choice on the owner view's
 * report, and either shows the next level or, for a leaf item, finishes the flow.
 */
package app.adchoices.ui;

import app.adapter.UtilityHelpers;
import app.ads3.AdLoader;
import ads.rewarded.RewardedController;
import reporting.ReportingItem;

import android.view.View;

import java.lang.ref.Reference;

public final class ReasonClickListener implements View.OnClickListener {
    public final OptionItemView chip;
    public final ReportingItem option;
    public final AdReportPanel panel;

    public ReasonClickListener(AdReportPanel panel, OptionItemView chip, ReportingItem option) {
        this.panel = panel;
        this.chip = chip;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        chip.setSelected(!chip.selected);
        AdBaseView owner = ((AdBaseView.Listener) panel.callback).owner;
        owner.depth++;
        owner.report.selectedIds.add(String.valueOf(option.id));
        // A leaf ends the flow: history gets the current type's label plus "_end", the finished
        // message is shown, and a rewarded controller still held by the scheduler's weak reference
        // is marked finished with the item and type index.
        if (option.children.isEmpty()) {
            owner.report.history.add(UtilityHelpers.codeToLabel(owner.index).concat("_end"));
            owner.showFinishedMessage(option, owner.index);
            owner.onResume();
            SignalScheduler scheduler = owner.scheduler;
            if (scheduler != null) {
                int index = owner.index;
                Reference reference = ((AdLoader.WeakHolder) scheduler).reference;
                if (reference.get() != null) {
                    RewardedController controller = (RewardedController) reference.get();
                    controller.finished = true;
                    controller.selectedItem = option;
                    controller.selectedIndex = index;
                    controller.onItemSelected(option, index);
                }
            }
        } else {
            // Non-leaf items open their own children as the next level.
            AdBaseView.advance(owner, option);
        }
    }
}
