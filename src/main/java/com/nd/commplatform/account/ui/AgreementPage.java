/*
 * Shows the registration agreement as scrollable text, with only a back button in the title bar.
 * initView loads the text synchronously from the nd_res.zip asset, and if reading throws an
 * IOException the stack trace is printed and the text view keeps what the layout gave it.
 */
package com.nd.commplatform.account.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AgreementPage extends NdFrameInnerContent {
	protected TextView agreementView;

	public AgreementPage(Context context) {
		super(context);
	}

	// reads the agreement text out of the zipped assets
	protected String readAgreementText() throws IOException {
        // The reader wraps the zip stream, so once getNextEntry has positioned it on the matching
        // entry, readLine returns that entry's lines until the entry ends. The break stops the
        // scan at the first match, and if no entry matches the result is an empty string. Each
        // line gets a trailing newline, so an entry with lines "a" and "b" yields "a\nb\n".
        ZipInputStream zipIn = new ZipInputStream(getContext().getAssets().open("nd_res.zip"));
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(zipIn));
        StringBuffer agreementText = new StringBuffer();
        ZipEntry zipEntry = null;
        String indent = null;
        while (null != (zipEntry = zipIn.getNextEntry())) {
            if (zipEntry.getName().equals("nd_regist_agreement.txt")) {
                 while(null != (indent = bufferedReader.readLine())) {
                    agreementText.append(indent).append('\n');
                 }
                 break;
            }
        }
        bufferedReader.close();
        zipIn.close();
        return agreementText.toString();
    }
	
	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.agreement_title);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = false;
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.agreement_page, null);
	}

	@Override
	protected void initView(View view) {
		agreementView = (TextView) view.findViewById(ViewIds.agreement_text);
		try {
            agreementView.setText(readAgreementText());
        } catch (IOException e) {
            e.printStackTrace();
        }
	}

	@Override
	protected void _initContent(boolean initial, int lastPageID) {
	}
}
