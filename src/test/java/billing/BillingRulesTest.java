package billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;

import app.billing.SignatureVerifier;
import app.billing.purchase.InternalBillingRepository;

import config.BillingConfig;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import model.VipStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.PrefsStore;

/** Rules the premium state rests on: the 8 h product cache and the purchase signature check. */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {

    @Test
    public void aProductCachedMoreThanEightHoursAgoIsAskedForAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InternalBillingRepository repository = new InternalBillingRepository();
        repository.initialize(new BillingConfig(app.getPackageName()), app, 28800000L);
        app.getSharedPreferences(PrefsStore.prefsName, 0).edit()
                .putLong("premium_weekly", System.currentTimeMillis() - 9 * 3600000L).commit();
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getProductDetail("premium_weekly", continuation)));
    }

    /** Even a key pair that matches leaves the check closed: its algorithm names are masked. */
    @Test
    public void aPurchaseSignedWithTheMatchingKeyStillDoesNotVerify() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        VipStatus status = new VipStatus();
        status.signedData = "{\"orderId\":\"GPA.1\",\"productId\":\"premium_weekly\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(status.signedData.getBytes(StandardCharsets.UTF_8));
        status.signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        assertFalse(new SignatureVerifier(publicKey).verifyPurchase(status));
    }
}
