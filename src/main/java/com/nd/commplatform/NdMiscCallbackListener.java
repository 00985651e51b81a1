/*
 * Holds process-wide hooks for the end of the login and pay flows. Setters store one listener of
 * each kind in static fields. The finish methods forward a result to the stored listener, or do
 * nothing while none is set.
 */
package com.nd.commplatform;

import com.nd.commplatform.ErrorCodeConverter;

public class NdMiscCallbackListener {

    /**
     * Static, so one listener per kind serves the whole process, and setting a new one replaces
     * the last.
     */
    private static OnLoginProcessListener mOnLoginProcessListener = null;
    private static OnPayProcessListener mOnPayProcessListener = null;
    public static interface OnLoginProcessListener {
        public void finishLoginProcess(int code);
    }
    
    public static interface OnPayProcessListener {
        public void finishPayProcess(int code);
    }
    
    public static interface OnPlatformBackground {
        public void onPlatformBackground();
    }
    
    /**
     * 完成登录
     * @param code 登录结果
     */
    public static void finishLoginProcess(int code) {
        if (mOnLoginProcessListener != null) {
            // Login results pass through ErrorCodeConverter.convert first; pay results below are
            // forwarded raw.
            mOnLoginProcessListener.finishLoginProcess(ErrorCodeConverter.convert(code));
        }
    }
    
    /**
     * 完成支付过程
     * @param code 支付结果
     */
    public static void finishPayProcess(int code){
        if(mOnPayProcessListener != null){
            mOnPayProcessListener.finishPayProcess(code);
        }
    }
    
    /**
     * 设置监听器
     * @param listener OnLoginProcessListener
     */
    public static void setOnLoginProcessListener(OnLoginProcessListener listener) {
        // Passing null turns later login notifications into no-ops.
        mOnLoginProcessListener = listener;
    }
    
    /**
     * 设置监听器
     * @param listener OnPayProcessListener
     */
    public static void setOnPayProcessListener(OnPayProcessListener listener) {
        mOnPayProcessListener = listener;
    }
}
