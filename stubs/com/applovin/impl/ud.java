// Plain declaration for an AppLovin SDK internal (not served) named by the merged dispatchers
// app.adapter.ConsentListener / ConsentFailureCallback; only the members their cases call, doing nothing.
package com.applovin.impl;

public class ud {
}
