/*
 * Gives a device row pressed-state feedback by swapping its icon and name colour on touch down,
 * and restoring them on touch up or cancel.
 */
package app.listener;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.DeviceAdapter;

public final class DeviceTouchListener implements View.OnTouchListener {
    public final DeviceAdapter adapter;
    public final DeviceAdapter.DeviceViewHolder holder;

    public DeviceTouchListener(DeviceAdapter adapter, DeviceAdapter.DeviceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        boolean isCurrent = adapter.currentHolder != null && adapter.currentHolder == holder;
        // Returning true consumes the touch for the already-selected row, so that row keeps its
        // look and its click listener is not triggered.
        if (isCurrent){
            return true;
        }

        // Other actions, such as moves, leave the colours unchanged.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                holder.iconView.setImageResource(R.drawable.ic_device_blue);
                int color = Color.parseColor("#3467EB");
                holder.nameView.setTextColor(color);
                break;

            case MotionEvent.ACTION_UP:
                holder.iconView.setImageResource(R.drawable.ic_device_black);
                holder.nameView.setTextColor(Color.parseColor("#0A1640"));
                break;

            case MotionEvent.ACTION_CANCEL:
                holder.iconView.setImageResource(R.drawable.ic_device_black);
                holder.nameView.setTextColor(Color.parseColor("#0A1640"));
                break;
        }
        // Returning false lets the view go on handling the event, so taps on other rows still
        // reach the click listener.
        return false;
    }
}
