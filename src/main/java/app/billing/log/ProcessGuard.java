/*
 * Decides whether the running process owns the purchase flow. It compares the process id that
 * attach() stored under a decoded key in multi-process shared preferences with Process.myPid(). It
 * also supplies non-negative random request ids and the logger held by the billing proxy.
 */
package app.billing.log;

import app.billing.pay.StringTable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import billing.pay.BillingPayManagerProxy;

import strings.StringDecoder;

import kotlin.random.Random;

import errors.ErrorReporter;

import logging.Logger;

/**
 * SharedPreferences 에 기록된 프로세스 id 로 현재 프로세스가 구매 흐름을 가진 프로세스인지 확인한다.
 */
public final class ProcessGuard {
    public static int getStoredPid(Context context){
        String boxKey = StringDecoder.decode(new byte[]{},new byte[]{});
        String prefsName = BillingConstants.PREFS_NAME;
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        // A missing key gives -1, and no real process id is -1, so isOwnProcess is false until
        // some process has called attach().
        return prefs.contains(boxKey) ? prefs.getInt(boxKey, -1) : -1;
    }
    public static final int randomRequestId(){
        // nextInt(bound) returns a value from 0 up to Integer.MAX_VALUE - 1, so the id is never
        // negative.
        int validPositiveRandomInteger = Random.Default.nextInt(Integer.MAX_VALUE);
        return validPositiveRandomInteger;
    }
    public static boolean isOwnProcess(Context context){
        if(getStoredPid(context) == Process.myPid()){
            return true;
        }
        else{
            return false;
        }
    }
    public static final Logger getLogger(){
        Logger logger = BillingPayManagerProxy.Holder.INSTANCE.logger;
        // Every logging call in the handler goes through here, so a missing logger is reported and
        // a NullPointerException is thrown.
        if(logger == null) {
            ErrorReporter.report(StringTable.codec, new byte[]{},new byte[]{});
            throw null;
        }
        else return logger;
    }
}
