/*
 * Shows merchant text and a service phone, and sends feedback the user types. On the creating
 * pass, the views are first filled from an empty NdAppServProInfo, then loadServiceInfo requests
 * the real info with a ServiceInfoCallback. onSubmitClicked trims the input and either shows an
 * empty-input toast or sends the text through submitFeedback with a ServiceLoadCallback.
 * showSubmitSuccess clears the input and shows a toast built from the user name. The phone view
 * has its own PhoneCallClickListener, and openServiceCenter opens this content by id 602.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.entry.NdAppServProInfo;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class ServiceCenterContent extends NdFrameInnerContent {
    private TextView merchantView;
    TextView servicePhoneView;
    private EditText inputView;

    /**
     * The null checks skip a view that was not found. A null or empty merchant uses the default
     * format with only the user name; otherwise the merchant format receives both the user name
     * and the merchant.
     */
    void bindServiceInfo(NdAppServProInfo info) {
        if (merchantView != null) {
            if (info.getMerchant() == null || info.getMerchant().length() <= 0) {
                String defaultTxt = getContext().getResources().getString(
                        LabelStringIds.service_default_format);
                merchantView.setText(String.format(defaultTxt, PlatformFacade.getInstance().getUserName()));
            } else {
                String defaultTxt = getContext().getResources().getString(
                        LabelStringIds.service_merchant_format);
                merchantView.setText(String.format(defaultTxt, PlatformFacade
                        .getInstance().getUserName(), info.getMerchant()));
            }
        }
        // A phone that is null, empty or only blanks leaves the view unchanged, so any earlier
        // text stays.
        if (servicePhoneView != null && info.getServicePhone() != null
                && !info.getServicePhone().trim().equals("".trim())) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(
                    info.getServicePhone());
            // The underline covers the whole untrimmed phone string, from index 0 to its length.
            ssb.setSpan(new UnderlineSpan(), 0, info.getServicePhone().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            servicePhoneView.setText(ssb);
        }
    }

    private void submitFeedback(String content) {
        PlatformFacade facade = PlatformFacade.getInstance();
        ServiceLoadCallback callback = new ServiceLoadCallback(this);
        // The callback is added and loading is marked before the request is sent.
        add(callback);
        notifyLoadStatus(true);
        facade.sendFeedback(0, content, getContext(), callback);
    }

    final void showSubmitSuccess() {
        inputView.setText("");
        String txt = getContext().getResources().getString(
                LabelStringIds.feedback_success_format);
        txt = String.format(txt, PlatformFacade.getInstance().getUserName());
        Toast.makeText(getContext(), txt, Toast.LENGTH_SHORT)
        .show();
    }

    final void onSubmitClicked() {
        // Trimming first means input of only spaces counts as empty and is not sent, and sent text
        // has no leading or trailing blanks.
        String inputStr = inputView.getText().toString().trim();
        if (inputStr.equals("")) {
            Toast.makeText(getContext(), LabelStringIds.feedback_empty,
                    Toast.LENGTH_SHORT).show();
        } else {
            submitFeedback(inputStr);
        }
    }

    private void loadServiceInfo() {
        PlatformFacade facade = PlatformFacade.getInstance();
        ServiceInfoCallback callback = new ServiceInfoCallback(this);
        add(callback);
        notifyLoadStatus(true);
        facade.getAppServiceInfo(getContext(), callback);
    }

    @Override
    protected void _initContent(boolean isCreate, int flags) {
        if (isCreate) {
            // Binding an empty info first fills the merchant line with the default format before
            // any response arrives; the empty phone leaves that view as laid out.
            bindServiceInfo(new NdAppServProInfo());
            loadServiceInfo();
        }

    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext().getString(LabelStringIds.service_center_title);
        mRightBtnEnable = true;
        mRightBtnTxt = getContext().getString(LabelStringIds.service_center_submit);
        mRightAction = new RefreshClickListener(this);
        mIsBottomBarEnable = false;
        mIsContentScroll = true;
    }

    @Override
    protected void initView(View contentView) {
        merchantView = (TextView) findViewById(ViewIds.service_merchant);
        servicePhoneView = (TextView) findViewById(ViewIds.service_phone);
        // The phone view gets its own click listener, separate from the submit action on the title
        // bar.
        servicePhoneView.setOnClickListener(new PhoneCallClickListener(this));
        inputView = (EditText) findViewById(ViewIds.feedback_input);
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.service_center_content, null);
    }

    public static void openServiceCenter(Context context) {
        FrameNavigator.openContent(context, -1, 602, null);
    }

    public ServiceCenterContent(Context context) {
        super(context);
    }
}
