/*
 * Collects a custom tag in a text field; tapping the button returns the trimmed text under STR
 * with result code 1036, while tapping the surrounding box closes the screen without setting a
 * result.
 */
package fm.lvxing.haowan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import fm.lvxing.tejia.R;

public class EditCustomTagActivity extends Activity implements View.OnClickListener {

    @InjectView(R.id.editView)
    EditText mEditView;

    @InjectView(R.id.tv1)
    TextView mButton;

    @InjectView(R.id.relativeLayout1)
    RelativeLayout mBox;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cutom_tag);
        ButterKnife.inject(this);
        mButton.setOnClickListener(this);
        mBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An empty field still returns an empty string; a click on mBox skips setResult, so the
        // caller gets Android's default canceled result.
        if (view.getId() == R.id.tv1) {
            Intent intent = new Intent();
            String tagText = mEditView.getText().toString().trim();
            intent.putExtra("STR", tagText);
            setResult(1036, intent);
        }
        finish();
    }
}
