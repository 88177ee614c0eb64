/*
 * Static forwarders that read data into, or write data from, a qo instance, always supplying 0 for
 * its final integer argument.
 */
package app.adapter;

import com.applovin.impl.bh_2;
import com.applovin.impl.li_2;
import com.applovin.impl.np;
import com.applovin.impl.p8_2;
import com.applovin.impl.qa;
import com.applovin.impl.qo;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class ExtractorHelper {
        public static int readSample(qo extractor, com.applovin.impl.g5 buffer, int length, boolean eofForce) throws com.applovin.impl.c1.a_2, li_2.a_2, np.a_2, p8_2.b_2, qa.c_2, com.applovin.impl.s4_2.b_2, EOFException, InterruptedIOException {
            // Returns qo's own result; its declared exceptions pass through to the caller
            // unchanged.
            return extractor.a(buffer, length, eofForce, 0);
        }

        public static void writeSample(qo extractor, bh_2 buffer, int size) {
            extractor.a(buffer, size, 0);
        }
    }
