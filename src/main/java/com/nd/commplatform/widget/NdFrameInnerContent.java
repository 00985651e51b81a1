/*
 * An abstract base for panels in the platform frame. The constructor builds the view through the
 * subclass hooks inflate, configureFrameView and initView, and initContent later hands loading to
 * _initContent. The class keeps a nesting load counter, title and bottom bar flags, and a Vector
 * of callback listeners keyed by an int code. The outer frame registers an
 * OnUpdateContentOuterFrameListener to hear about title bar, bottom bar and loading changes.
 * detach with the destroy reason destroys every registered callback listener.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nd.commplatform.NdCallbackListener;

import java.util.Vector;

public abstract class NdFrameInnerContent extends LinearLayout {
    // 导航分类
	public final static int CATEGORY_MIN = 0;  
	/**
	 * These values double as child positions in the bottom bar container and as row indexes in
	 * NdBottomBar's icon table. CATEGORY_MAX sizes that table.
	 */
	public final static int CATEGORY_MAIN_PAGE = 0;  
    public final static int CATEGORY_FRIEND = 1;  
    public final static int CATEGORY_MESSAGE = 2; 
    public final static int CATEGORY_APP = 3;    
    public final static int CATEGORY_MORE = 4;
    public final static int CATEGORY_MAX = 5;

    // 窗口出场原因
    public final static int Invisible_Reason_SwitchToNext = 0; // 出场进行下一场窗口(不是结束窗口)
    public final static int Invisible_Reason_Destory = 1;      // 结束窗口
    
	public String mTitle; 								     	 // 面板窗口标题
	public Vector mCallbackList; 						 	 	 // 面板窗口的回调
	protected int mLoadCounter = 0;								 // 加载计数器(大于0表示正在加载)
	protected boolean mTitleBarEnable = false;					 // 标题栏是否显示
	protected boolean mLeftBtnEnable = false;					 // 标题栏左边按钮
	public boolean mRightBtnEnable = false;						 // 标题栏右边按钮
	protected String mRightBtnTxt;								 // 标题栏右边按钮的文字
	protected View.OnClickListener mRightAction;   	 		 // 标题栏右边按钮点击行为
	protected boolean mIsBottomBarEnable = true;                 // 底部工具条是否显示
	protected NdPlatformPanelHelper mContentHelper;              // 面板信息通知类
    private NdFrameInnerContent.OnUpdateContentOuterFrameListener mListener;         // 窗口变化通知类
    /**
     * Read by layout during construction, after configureFrameView, so a subclass can set it to
     * false there to add the content without a ScrollView.
     */
    protected boolean mIsContentScroll = true;                   // 是否拖动
    private NdFrameInnerContent.OnInvisibleListener mOnInvisibleListener;

    private void _notifyLoadStatus(boolean loading) {
        if (mListener != null) {
            mListener.onLoad(loading);
        }
    }

    /**
     * Does nothing until setHelper has supplied a helper.
     */
    protected final void _notifyParam() {
        if (mContentHelper != null) {
            notifyParam(mContentHelper);
        }
    }    

    protected abstract void _initContent(boolean forceRequest, int categoryId);
    protected abstract View inflate(LayoutInflater inflater);
    protected abstract void initView(View v);
    
	/**
	 * Runs inside the constructor, so the subclass hooks are called before the subclass's own
	 * field initializers and constructor body run. Fields of this class are already initialized by
	 * then. A null view from inflate leaves the panel empty and skips configureFrameView and
	 * initView.
	 */
	private void layout() {
        Context context = super.getContext();
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflate(vi);
        if (content == null) {
            return;
        }
        
        configureFrameView();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
                LayoutParams.FILL_PARENT, 1); 
        content.setLayoutParams(layoutParams);

        if (!mIsContentScroll) {
            addView(content);
        } else {
            ScrollView container = new ScrollView(context);
            // fillViewport stretches short content to the full height of the scroll view.
            container.setFillViewport(true);
            container.setFadingEdgeLength(0);
            container.setLayoutParams(layoutParams);
            addView(container);
            container.addView(content);
        }        
        
        initView(content);
	}
	
    protected abstract void configureFrameView();
	
	/**
	 * Reports the current load state to the frame first, then passes the helper to notifyParam,
	 * and only then lets the subclass load its data.
	 */
	public final void initContent(boolean forceRequest, int categoryId) {
        _notifyLoadStatus(mLoadCounter > 0);
	    _notifyParam();
	    _initContent(forceRequest, categoryId);
	}
	
	/**
	 * Only Invisible_Reason_Destory destroys the callback listeners, and it does so before the
	 * invisible listener is told. Switching to the next panel keeps them.
	 */
	public final void detach(int reason) {
	    if (reason == Invisible_Reason_Destory) {
	        clearNdCallbackListeners();
	    }
	    if (mOnInvisibleListener != null) {
	        mOnInvisibleListener.onInvisible(reason);
	    }
	}
	
	public final void setOnInvisibleListener(NdFrameInnerContent.OnInvisibleListener listener) {
        mOnInvisibleListener = listener;
    }

    protected void notifyParam(NdPlatformPanelHelper helper) {
    }
    
	public void setHelper(NdPlatformPanelHelper helper) {
		mContentHelper = helper;
	}
	
	public final void notifyTitleBarStatus() {
	    if (mListener != null) {
	        mListener.onUpdateTitleBar();
	    }
	}

	protected final void notifyBottomBarStatus() {
	    if (mListener != null) {
	        mListener.onUpdateBottomBar();
	    }
	}

	/**
	 * Calls nest: each true adds one, each false removes one, and the count is clamped at 0. The
	 * frame sees loading while the count is above 0. Example: true, true, false leaves 1, so the
	 * panel is still loading; an extra false at 0 stays 0.
	 */
	public void notifyLoadStatus(boolean loading) {
        if (loading) {
            mLoadCounter++;
        } else {
            mLoadCounter--;
            if (mLoadCounter < 0) {
                mLoadCounter = 0;
            }
        }
        _notifyLoadStatus(mLoadCounter > 0);
    }

    public boolean getLoadStatus() {
        return mLoadCounter > 0;
    }

    public void setOnUpdateContentOuterFrameListener(NdFrameInnerContent.OnUpdateContentOuterFrameListener l) {
        mListener = l;
    }
    
    /**
     * With once true, the first holder already using code has its listener destroyed and removed
     * before the new one is appended. With once false the listener is simply appended. A null
     * listener changes nothing and returns null.
     */
    public NdCallbackListener add(int code, NdCallbackListener listener, boolean once) {
        if (!once) {
            return add(code, listener);
        }
        if (listener == null) {
            return null;
        }
        if (mCallbackList == null) {
            mCallbackList = new Vector();
        }
        final int size = mCallbackList.size();
        for (int i = 0; i < size; i++) {
            CallbackHolder rec = (CallbackHolder) mCallbackList.elementAt(i);
            if (rec.code == code) {
                rec.listener.destroy();
                mCallbackList.remove(i);
                break;
            }
        }
        mCallbackList.add(new CallbackHolder(code, listener));
        return listener;
    }

    /**
     * Registers under code -1, so remove(-1) later drops it together with every other code -1
     * listener.
     */
    public NdCallbackListener add(NdCallbackListener listener) {
        add(-1, listener);
        return listener;
    }
	
    /**
     * Appends without checking for duplicates, so several listeners can share a code.
     */
    public NdCallbackListener add(int code, NdCallbackListener listener) {
        if (listener == null) {
            return null;
        }
        if (mCallbackList == null) {
            mCallbackList = new Vector();
        }
        mCallbackList.add(new CallbackHolder(code, listener));
        return listener;
    }

    /**
     * Walks backwards so removing index i does not shift the entries still to visit. Every
     * listener with the code is destroyed and removed. The one returned is the most recently added
     * of them, or null if none matched.
     */
    public NdCallbackListener remove(int code) {
        NdCallbackListener rv = null;
        if (mCallbackList != null) {
            // 从后向前删除, 有序
            for (int i = mCallbackList.size() - 1; i >= 0; i--) {
                CallbackHolder rec = (CallbackHolder) mCallbackList.elementAt(i);
                if (rec.code == code) {
                    if (rv == null) {
                        rv = ((CallbackHolder) mCallbackList.get(i)).listener;
                    }
                    ((CallbackHolder) mCallbackList.get(i)).listener.destroy();
                    mCallbackList.remove(i);
                }
            }
        }
        return rv;
    }

    /**
     * Destroys every listener, then empties the list; the Vector itself is kept for later adds.
     */
    public void clearNdCallbackListeners() {
        if (mCallbackList != null) {
            for (int i = mCallbackList.size() - 1; i >= 0; i--) {
                ((CallbackHolder) mCallbackList.get(i)).listener.destroy();
            }
            mCallbackList.clear();
        }
    }
    
    /**
     * Searches from the end, so the most recently added listener with the code is returned.
     */
    public NdCallbackListener getCallback(int code) {
        if (mCallbackList != null) {
            // 从后向前查找
            for (int i = mCallbackList.size() - 1; i >= 0; i--) {
                if (((CallbackHolder) mCallbackList.elementAt(i)).code == code) {
                    return ((CallbackHolder) mCallbackList.get(i)).listener;
                }
            }
        }
        return null;
    }
    
    public NdFrameInnerContent(Context context) { 
        super(context);
        layout();
    }
    
    public NdFrameInnerContent(Context context, AttributeSet attrs) { 
        super(context, attrs);
        layout();
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    
    /**
     * The base returns this panel unchanged and does not read newConfig.
     */
    public NdFrameInnerContent onConfigurationChanged(int newConfig) {
    	return this;
    }
    

    /**
     * Receives the reason a panel leaves the screen, one of the Invisible_Reason constants.
     */
    public interface OnInvisibleListener {
        public void onInvisible(int reason);
    }

    /**
     * Receives the panel's requests to refresh the title bar and bottom bar, and its loading
     * state.
     */
    public interface OnUpdateContentOuterFrameListener {
        void onUpdateTitleBar();
        void onUpdateBottomBar();
        void onLoad(boolean loading);
    }
}
