/*
 * Callback interface that receives a single Result through onResult.
 */
package app.ui;

import app.result.Result;

public interface ResultCallback {
    void onResult(Result result);
}
