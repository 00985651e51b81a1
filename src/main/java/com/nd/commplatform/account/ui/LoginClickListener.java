/*
 * Submits the LoginPage form. It reads the name, the password and the remember box and validates
 * them through the page, then registers a LoginCallback and starts one of two PlatformFacade
 * logins. If the typed name and password both equal the page's loginConfig, it logs in with the
 * saved password. Otherwise it builds a new NdLoginConfig that always has password saving on.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdLoginConfig;

final class LoginClickListener implements View.OnClickListener {
    final LoginPage owner;

    private LoginClickListener(LoginPage loginpage) {
        super();
        this.owner = loginpage;
    }

    LoginClickListener(LoginPage loginpage, byte byte0) {
        this(loginpage);
    }

    @Override
    public final void onClick(View v) {
        NdCallbackListener callback = new LoginCallback(this);
        String userName = owner.userNameInput.getText().toString();
        String passWord = owner.passwordInput.getText().toString();
        boolean autoLogin = owner.rememberBox.isChecked();
        // Invalid input stops here, before any callback is registered or loading is shown.
        if (owner.validateLoginInput(userName, passWord)) {
            owner.notifyLoadStatus(false);
            // Registered under tag 4 before loading is shown; LoginCallback turns loading off when
            // the result arrives.
            owner.add(4, callback, true);
            owner.notifyLoadStatus(true);
            // Example: with a saved config of bob/secret, typing bob/secret takes the
            // saved-password call, while bob/other builds a new config with the typed values.
            if (owner.loginConfig != null
                    && passWord != null && owner.loginConfig.getPassword() != null && passWord.equals(owner.loginConfig.getPassword())
                            && owner.loginConfig.getUserName() != null && owner.loginConfig.getUserName().equals(userName)) {
                PlatformFacade.getInstance().loginWithSavedPassword(userName, true, autoLogin, owner.getContext(), callback, null);
            } else {
                NdLoginConfig loginConfig = new NdLoginConfig();
                loginConfig.setAutoLogin(autoLogin);
                loginConfig.setSavePassword(true);
                loginConfig.setPassword(passWord);
                loginConfig.setUserName(userName);
                PlatformFacade.getInstance().loginWithConfig(loginConfig, owner.getContext(), callback, null);
            }
        }
    }
}
