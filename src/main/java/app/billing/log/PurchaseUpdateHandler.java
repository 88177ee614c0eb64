/*
 * Receives purchase callbacks and forwards them to a delegate only in the process whose id
 * attach() recorded. Other processes only log, clear their state, or save the receipt.
 * onPurchasesUpdatedEnd saves a given purchase's original JSON, signature and per-order success
 * flag, then passes it on. When called with null, it rebuilds a Purchase from those saved values
 * and reads the saved flag. With no delegate, successful purchases go to the consumable listener.
 * The end and launch-error callbacks clear the delegate, so attach() is needed again before the
 * next flow.
 */
package app.billing.log;

import app.billing.pay.StringTable;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import androidx.annotation.UiThread;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.StringDecoder;
import encoding.Hex;
import purchase.ConsumableListener;
import purchase.PurchaseListener;
import support.PrefsStore;

/**
 * 구매 결과를 attach() 로 등록된 delegate 에 넘긴다.
 * attach() 한 프로세스에서만 넘기고, 처리 중인 영수증은 SharedPreferences 에 보관해 두었다가
 * 알맹이 없이 불린 경우 다시 만든다.
 */
public final class PurchaseUpdateHandler implements PurchaseListener, ConsumableListener{
    public final Application application;
    public final ConsumableListener consumableListener;
    public final List<String> productIds;
    public final List<String> subsIds;
    public final List<String> extraIds;
    /**
     * tokenKey holds the purchase's original JSON and orderKey its signature, as persistPurchase
     * writes them and the rebuild branch reads them.
     */
    public final String tokenKey;
    public final String orderKey;
    /**
     * True from attach() until the next reset(); being atomic, isReady() can read it without
     * taking the lock.
     */
    public final AtomicBoolean ready;
    public PurchaseListener delegate;
    public app.billing.pay.BillingPayClient client;
    public PurchaseUpdateHandler(
        Application application,
        ConsumableListener consumableListener,
        List<String> productIds,
        List<String> subsIds,
        List<String> extraIds
    ) {
        super();
        this.application = application;
        this.consumableListener = consumableListener;
        this.productIds = productIds;
        this.subsIds = subsIds;
        this.extraIds = extraIds;
        tokenKey = StringTable.lookupText(new byte[]{},new byte[]{});
        orderKey = StringTable.lookupText(new byte[]{},new byte[]{});
        ready = new AtomicBoolean(false);
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //현재 프로세스 id 를 기록하고 delegate 을 등록한다.
    public final synchronized void attach(PurchaseListener newDelegate){
        // Clears any delegate left from an earlier flow first; ready is set only after the pid is
        // committed, so a true isReady() implies the pid is stored.
        reset();
        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}) + Process.myPid());
        {
            SharedPreferences prefs = application.getSharedPreferences(
                BillingConstants.PREFS_NAME,
                Context.MODE_MULTI_PROCESS
            );
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), Process.myPid());
            // commit() writes before returning, so other processes checking isOwnProcess see the
            // new pid as soon as attach() finishes.
            editor.commit();
        }
        ready.set(true);
        delegate = newDelegate;
    }
    public final boolean isReady() {
        return ready.get();
    }
    public final int resolveCode(Purchase purchase){
        // Returns 2 when the stored pid matches this process and 0 otherwise.
        boolean running = ProcessGuard.isOwnProcess(application);
        if(!running) {
            ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
            return 0;
        }
        else{
            return 2;
        }
    }
    /**
     * ConsumableListener overriding
     */
    @Override
    public void onConsumable(final Purchase purchase) {
        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
        ConsumableListener consumableListener = this.consumableListener;
        // With no consumable listener the event is dropped after logging.
        if(consumableListener != null) consumableListener.onConsumable(purchase);
    }

    /**
     * PurchaseListener overriding
     */
    @UiThread
    @Override
    public void onPurchasesUpdatedStart() {
        // A non-owning process returns without telling any delegate, leaving the start event to
        // the process that called attach().
        boolean own = ProcessGuard.isOwnProcess(application);
        if(!own) {
            ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        else{
            ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
            PurchaseListener delegate = getDelegate();
            if(delegate != null)delegate.onPurchasesUpdatedStart();
        }
    }
    @Override
    public void onLaunchError(String message) {

    }
    /**
     * PurchaseListener overriding
     */
    @UiThread
    @Override
    public void onPurchasesUpdatedEnd(boolean success, final Purchase deepCopyOfPurchases) {
        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean isSameProcess = ProcessGuard.isOwnProcess(application);
        if(!isSameProcess) {
            //다른 프로세스에서 attach() 되었으므로 영수증만 저장한다.
            ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
            // Also clears this instance's delegate and ready flag, so a delegate held in this
            // process is not called later.
            reset();
            persistPurchase(success, deepCopyOfPurchases);
            return;
        }

        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
        if(deepCopyOfPurchases != null) {//알맹이가 있으면
            // The receipt is saved before forwarding. Without a delegate, a success goes to the
            // consumable listener and a failure is only logged.
            persistPurchase(success, deepCopyOfPurchases);
            PurchaseListener delegate = getDelegate();
            if(delegate != null)delegate.onPurchasesUpdatedEnd(success, deepCopyOfPurchases);
            else if(success){
                ConsumableListener cl = consumableListener;
                if(cl != null)cl.onConsumable(deepCopyOfPurchases);
            }
            else{
                ProcessGuard.getLogger().info(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        else{//알맹이가 없으면 저장해 둔 영수증으로 다시 만든다.
            // Both values must be non-empty to rebuild; after a completed flow blanked them to "",
            // shell is null and the delegate gets (false, null).
            String token = PrefsStore.get(application, tokenKey, "");
            String order = PrefsStore.get(application, orderKey, "");
            Purchase shell;
            try {
                // The Billing library's Purchase(json, signature) constructor parses the JSON and
                // throws JSONException when it is malformed.
                shell = token.length() > 0 && order.length() > 0 ? new Purchase(token, order) : null;
            } catch (JSONException e) {
                // rethrow itself throws; the outer throw only ends this branch so shell counts as
                // assigned afterwards.
                throw rethrow(e);
            }
            ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}) + shell);
            boolean finalPurchaseState = false;
            // The saved flag is looked up by order id in the private prefs file; a missing entry
            // or empty order id leaves the state false.
            if(shell != null && shell.getOrderId() != null && shell.getOrderId().length() != 0){
                SharedPreferences prefs = application.getSharedPreferences(PrefsStore.name, Context.MODE_PRIVATE);
                if(prefs.contains(shell.getOrderId())) finalPurchaseState = prefs.getBoolean(shell.getOrderId(), false);
            }
            PurchaseListener delegate = getDelegate();
            if(delegate != null)delegate.onPurchasesUpdatedEnd(finalPurchaseState, shell);
            else if(finalPurchaseState){
                ConsumableListener cl = consumableListener;
                if(cl != null)cl.onConsumable(shell);
            }
            else{
                ProcessGuard.getLogger().info(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        //저장해 둔 영수증 키를 지운다.
        reset();
        // Only the two receipt keys are blanked; success flags stored under order ids stay, and
        // reset() means the next flow needs attach() again.
        PrefsStore.put(application, tokenKey, "");
        PrefsStore.put(application, orderKey, "");
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public final synchronized void reportLaunchError(String string, BillingResult billingResult){
        boolean own = ProcessGuard.isOwnProcess(application);
        if(!own) {
            ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
            reset();
            return;
        }
        else{
            // With a null billingResult, both the response code and the debug message are appended
            // as the text null.
            String message = new StringBuilder()
            .append(StringDecoder.decode(new byte[]{},new byte[]{}))
            .append(string)
            .append(StringDecoder.decode(new byte[]{},new byte[]{}))
            .append(billingResult != null ? billingResult.getResponseCode() : null)
            .append(StringDecoder.decode(new byte[]{},new byte[]{}))
            .append(billingResult != null ? billingResult.getDebugMessage() : null)
            .toString()
            ;
            // The log and the delegate's onLaunchError both receive the hex encoding of the
            // message, not the raw text.
            String security = Hex.encode(message);
            ProcessGuard.getLogger().error(security);
            ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
            PurchaseListener delegate = getDelegate();
            if(delegate != null)delegate.onLaunchError(security);
            reset();
        }
    }
    public final List<String> getSubsIds(){
        return subsIds;
    }
    public final List<String> getExtraIds(){
        return extraIds;
    }
    public final List<String> getProductIds(){
        return productIds;
    }
    /**
     * Synchronized together with attach() and reportLaunchError, so clearing cannot interleave
     * with setting a new delegate.
     */
    public final synchronized void reset() {
        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
        delegate = null;
        ready.set(false);
    }
    public final PurchaseListener getDelegate(){
        // Logs the current delegate on every read, including null.
        ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}) + delegate);
        return delegate;
    }
    public final void verifyProcess(Purchase purchase){
        boolean own = ProcessGuard.isOwnProcess(application);
        if(!own) {
            ProcessGuard.getLogger().debug(StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
    }
    public final void persistPurchase(boolean success, Purchase purchase) {
        // A null purchase saves nothing. A missing or empty order id still saves the JSON and
        // signature but no success flag. commit() writes the flag before returning.
        if(purchase != null){
            PrefsStore.put(application, tokenKey, purchase.getOriginalJson());
            PrefsStore.put(application, orderKey, purchase.getSignature());
            if(purchase.getOrderId() != null && purchase.getOrderId().length() != 0){
                SharedPreferences prefs = application.getSharedPreferences(PrefsStore.name, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(purchase.getOrderId(), success);
                editor.commit();
            }
        }
    }

    //checked exception 을 감싸지 않고 그대로 던진다.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception such as
        // JSONException leaves the method undeclared and unwrapped; the cast is erased and never
        // checked at run time.
        throw (T) thrown;
    }

}
