// Plain declaration for an SDK internal (not served) named by app.task.ViewActionRunnable;
// only the members its cases use, doing nothing.
package com.inmobi.media;

public class w8_2 {
}
