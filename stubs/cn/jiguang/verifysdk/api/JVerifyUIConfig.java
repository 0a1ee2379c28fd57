// Stand-in for JVerification (cn.jiguang.sdk:jverification), the one-click carrier login SDK; not served here.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/** Look of the authorisation page. Built with {@link Builder}, which keeps every value it is given. */
public class JVerifyUIConfig {
    boolean logoHidden;
    int numberColor;
    int numberSize;
    int numberFieldOffsetBottomY;
    boolean numberTextBold;
    int sloganBottomOffsetY;
    int sloganTextSize;
    int sloganTextColor;
    String logBtnText;
    int logBtnTextColor;
    int logBtnHeight;
    boolean logBtnTextBold;
    int logBtnBottomOffsetY;
    int logBtnTextSize;
    int logBtnWidth;
    String logBtnImgPath;
    String checkedImgPath;
    int privacyCheckboxSize;
    String uncheckedImgPath;
    int privacyTextSize;
    int privacyOffsetX;
    int privacyOffsetY;
    boolean privacyTextCenterGravity;
    List<PrivacyBean> privacyNameAndUrlBeanList;
    boolean privacyState;
    int privacyNavColor;
    boolean privacyNavTitleTextBold;
    int privacyNavTitleTextColor;
    int privacyNavTitleTextSize;
    boolean privacyStatusBarColorWithNav;
    boolean privacyStatusBarDarkMode;
    String privacyNavReturnBtnPath;
    int appPrivacyColorBase;
    int appPrivacyColorClause;
    final List<CustomView> customViews = new ArrayList<>();
    boolean hintToastEnabled;
    Toast hintToast;
    int dialogWidth;
    int dialogHeight;
    int dialogOffsetX;
    int dialogOffsetY;
    boolean dialogBottom;

    JVerifyUIConfig() {
    }

    /** A view added to the authorisation page, with whether it sits in the title bar and its click callback. */
    static class CustomView {
        final View view;
        final boolean inTitleBar;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean inTitleBar, JVerifyUIClickCallback callback) {
            this.view = view;
            this.inTitleBar = inTitleBar;
            this.callback = callback;
        }
    }

    /**
     * Every setter here only records its values in the config and returns the builder, and nothing
     * in this stub ever draws a page from them; in the JVerification SDK, this configuration sets
     * the logo, number, slogan, login button, privacy text and dialog layout of the one-click
     * login page.
     */
    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setLogoHidden(boolean logoHidden) {
            config.logoHidden = logoHidden;
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            config.numberColor = numberColor;
            return this;
        }

        public Builder setNumberSize(int numberSize) {
            config.numberSize = numberSize;
            return this;
        }

        public Builder setNumberFieldOffsetBottomY(int numberFieldOffsetBottomY) {
            config.numberFieldOffsetBottomY = numberFieldOffsetBottomY;
            return this;
        }

        public Builder setNumberTextBold(boolean numberTextBold) {
            config.numberTextBold = numberTextBold;
            return this;
        }

        public Builder setSloganBottomOffsetY(int sloganBottomOffsetY) {
            config.sloganBottomOffsetY = sloganBottomOffsetY;
            return this;
        }

        public Builder setSloganTextSize(int sloganTextSize) {
            config.sloganTextSize = sloganTextSize;
            return this;
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            config.sloganTextColor = sloganTextColor;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            config.logBtnText = logBtnText;
            return this;
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            config.logBtnTextColor = logBtnTextColor;
            return this;
        }

        public Builder setLogBtnHeight(int logBtnHeight) {
            config.logBtnHeight = logBtnHeight;
            return this;
        }

        public Builder setLogBtnTextBold(boolean logBtnTextBold) {
            config.logBtnTextBold = logBtnTextBold;
            return this;
        }

        public Builder setLogBtnBottomOffsetY(int logBtnBottomOffsetY) {
            config.logBtnBottomOffsetY = logBtnBottomOffsetY;
            return this;
        }

        public Builder setLogBtnTextSize(int logBtnTextSize) {
            config.logBtnTextSize = logBtnTextSize;
            return this;
        }

        public Builder setLogBtnWidth(int logBtnWidth) {
            config.logBtnWidth = logBtnWidth;
            return this;
        }

        public Builder setLogBtnImgPath(String logBtnImgPath) {
            config.logBtnImgPath = logBtnImgPath;
            return this;
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            config.checkedImgPath = checkedImgPath;
            return this;
        }

        public Builder setPrivacyCheckboxSize(int privacyCheckboxSize) {
            config.privacyCheckboxSize = privacyCheckboxSize;
            return this;
        }

        public Builder setUncheckedImgPath(String uncheckedImgPath) {
            config.uncheckedImgPath = uncheckedImgPath;
            return this;
        }

        public Builder setPrivacyTextSize(int privacyTextSize) {
            config.privacyTextSize = privacyTextSize;
            return this;
        }

        public Builder setPrivacyOffsetX(int privacyOffsetX) {
            config.privacyOffsetX = privacyOffsetX;
            return this;
        }

        public Builder setPrivacyOffsetY(int privacyOffsetY) {
            config.privacyOffsetY = privacyOffsetY;
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean privacyTextCenterGravity) {
            config.privacyTextCenterGravity = privacyTextCenterGravity;
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> privacyNameAndUrlBeanList) {
            config.privacyNameAndUrlBeanList = privacyNameAndUrlBeanList;
            return this;
        }

        public Builder setPrivacyState(boolean privacyState) {
            config.privacyState = privacyState;
            return this;
        }

        public Builder setPrivacyNavColor(int privacyNavColor) {
            config.privacyNavColor = privacyNavColor;
            return this;
        }

        public Builder setPrivacyNavTitleTextBold(boolean privacyNavTitleTextBold) {
            config.privacyNavTitleTextBold = privacyNavTitleTextBold;
            return this;
        }

        public Builder setPrivacyNavTitleTextColor(int privacyNavTitleTextColor) {
            config.privacyNavTitleTextColor = privacyNavTitleTextColor;
            return this;
        }

        public Builder setPrivacyNavTitleTextSize(int privacyNavTitleTextSize) {
            config.privacyNavTitleTextSize = privacyNavTitleTextSize;
            return this;
        }

        public Builder setPrivacyStatusBarColorWithNav(boolean privacyStatusBarColorWithNav) {
            config.privacyStatusBarColorWithNav = privacyStatusBarColorWithNav;
            return this;
        }

        public Builder setPrivacyStatusBarDarkMode(boolean privacyStatusBarDarkMode) {
            config.privacyStatusBarDarkMode = privacyStatusBarDarkMode;
            return this;
        }

        public Builder setPrivacyNavReturnBtnPath(String privacyNavReturnBtnPath) {
            config.privacyNavReturnBtnPath = privacyNavReturnBtnPath;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            config.appPrivacyColorBase = baseColor;
            config.appPrivacyColorClause = clauseColor;
            return this;
        }

        public Builder addCustomView(View view, boolean inTitleBar, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, inTitleBar, callback));
            return this;
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            config.hintToastEnabled = enable;
            config.hintToast = toast;
            return this;
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            config.dialogWidth = width;
            config.dialogHeight = height;
            config.dialogOffsetX = offsetX;
            config.dialogOffsetY = offsetY;
            config.dialogBottom = isBottom;
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
