/*
 * Displays a web page whose title and URL come from the launching Intent's "title" and "url"
 * extras, with JavaScript enabled and links kept inside the WebView; the back control closes the
 * screen.
 */
package com.dalteren.pdftrf.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.basics.BaseActivity;
import com.dalteren.pdftrf.util.UtilsStyle;
import com.dalteren.pdftrf.view.ProgressWebView;

//显示的页面
public class ShowActivity extends BaseActivity {

    @BindView(R.id.show_title)
    TextView showTitle;
    @BindView(R.id.show_webview)
    ProgressWebView showWebview;

    @Override
    protected int getResourceId() {
        return R.layout.activity_show;
    }

    @Override
    protected void initView() {
        super.initView();
        UtilsStyle.statusBarLightMode(this);

        Intent intent = getIntent();
        if (intent != null) {
            showTitle.setText(intent.getStringExtra("title"));
            showWebview.getSettings().setJavaScriptEnabled(true);

            showWebview.loadUrl(intent.getStringExtra("url"));
            // The client is attached after loadUrl has been called for the first page.
            showWebview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Each navigated link is loaded into this same view instead of being handed to
                    // another app.
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        }
    }

    @OnClick(R.id.show_back)
    public void onClick() {
        finish();
    }
}
