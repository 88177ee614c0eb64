/*
 * Checks that Session.inC(1000) passes once, blocks an immediate repeat, and passes again once
 * lastTickTime is moved back by more than the interval.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SessionTest {
    @Test
    public void intervalGateLetsOneTapThroughPerInterval() {
        Session.lastTickTime = 0;
        assertTrue(Session.inC(1000));
        assertFalse(Session.inC(1000));
        Session.lastTickTime -= 1001;
        assertTrue(Session.inC(1000));
    }
}
