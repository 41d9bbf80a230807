package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.listener.ActionResultCallback;
import fm.lvxing.haowan.presenter.ResponseViewSubscriber;
import fm.lvxing.tejia.R;

import java.util.Map;

public class UserIntroductionActivity extends BaseActivity implements ActionResultCallback{

    private Toolbar toolbar;
    private Button postButton;
    EditText introEditText;
    String introduction;
    ResponseViewSubscriber  presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_introduction_layout);
        toolbar = (Toolbar)findViewById(R.id.app_awesome_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);
        View rootView = findViewById(R.id.custom_action_back);
        TextView title = (TextView)findViewById(R.id.custom_action_title);
        title.setText("个人签名");
        title.setTextColor(Color.BLACK);

        rootView.setOnClickListener(new UserIntroductionCloseListener(this));
        postButton = (Button)findViewById(R.id.post);
        introEditText = (EditText)findViewById(R.id.editText);
        postButton.setOnClickListener(new UserIntroductionSaveListener(this));

        Intent intent = getIntent();
        if (intent.hasExtra("introduction")) {
            introEditText.setText(intent.getStringExtra("introduction"));
        }
    }

    void submitIntroduction(Map<String, String> data) {
        createAppComponent(data).inject(this);
        presenter.setView(this);
        presenter.execute();
    }

    @Override public void onSuccess() {
        showToast("签名已保存！");
        Intent intent = new Intent();
        intent.putExtra("introduction",introduction);
        setResult(9,intent);
        finish();
    }

    @Override public void onFailure() {
        showToast("保存签名出错！");
    }

    @Override public void showMessage(String s) {
        showToast(s);
    }
}
