/*
 * Shows a small menu whose row labels and icons depend on the "INT" menu type, and turns each
 * tapped row into a result code before finishing. Callers start it for a result and branch on
 * resultCode, so the code each row returns for each type is the contract with them. Closing from
 * the background finishes without setting a result.
 */
package fm.lvxing.haowan.ui.recommend;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.tejia.R;

public class QuestionMenuActivity extends Activity {
    /**
     * Passed as "INT" by the question screen's ask action.
     */
    public static final int ASK_MENU = 2;

    /**
     * Result codes sent back to the caller; QuestionDetailActivity branches on these values.
     */
    public static final int RESULT_EDIT_QUESTION = 1041;
    public static final int RESULT_SHARE_VIA_WEIXIN_URI = 1045;
    public static final int RESULT_DELETE_ANSWER = 1040;
    public static final int RESULT_SHARE_QUESTION = 1043;
    public static final int RESULT_ASK_GEEK = 1047;

    /**
     * 0 when no extra is given, which falls to the default question menu in every switch.
     */
    private int menuType = 0;

    @InjectView(R.id.img1)
    ImageView mMenuLog1;
    @InjectView(R.id.tv1)
    TextView mMenuLabel1;
    @InjectView(R.id.img2)
    ImageView mMenuLog2;
    @InjectView(R.id.tv2)
    TextView mMenuLabel2;
    @InjectView(R.id.linearLayout3)
    LinearLayout mMenu3;
    @InjectView(R.id.img3)
    ImageView mMenuLog3;
    @InjectView(R.id.tv3)
    TextView mMenuLabel3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_question);
        ButterKnife.inject(this);

        menuType = getIntent().getIntExtra("INT", 0);
        // Only type 1 makes the third row visible. Every other type uses two rows and leaves
        // mMenu3 as the layout sets it.
        switch (menuType) {
            case ASK_MENU:
                mMenuLabel1.setText("微信好友");
                mMenuLog1.setImageResource(R.drawable.invite_wechat);
                mMenuLabel2.setText("站内达人");
                mMenuLog2.setImageResource(R.drawable.invite_daren);
                break;
            case 1:
                mMenu3.setVisibility(View.VISIBLE);
                mMenuLabel1.setText("分享答案");
                mMenuLog1.setImageResource(R.drawable.share_question);
                mMenuLabel2.setText("编辑答案");
                mMenuLog2.setImageResource(R.drawable.edit_question);
                mMenuLabel3.setText("删除答案");
                mMenuLog3.setImageResource(R.drawable.btn_delete);
                break;
            case 3:
                mMenuLabel1.setText("收藏答案");
                mMenuLog1.setImageResource(R.drawable.collect_answer);
                mMenuLabel2.setText("分享答案");
                mMenuLog2.setImageResource(R.drawable.share_question);
                break;
            case 4:
                mMenuLabel1.setText("已收藏");
                mMenuLog1.setImageResource(R.drawable.collect_answer_select);
                // Type 4 marks the first row as already chosen by giving its label an accent
                // colour.
                mMenuLabel1.setTextColor(Color.parseColor("#ff5b53"));
                mMenuLabel2.setText("分享答案");
                mMenuLog2.setImageResource(R.drawable.share_question);
                break;
            default:
                mMenuLabel1.setText("编辑问题");
                mMenuLog1.setImageResource(R.drawable.edit_question);
                mMenuLabel2.setText("分享问题");
                mMenuLog2.setImageResource(R.drawable.share_question);
                break;
        }
    }

    @OnClick(R.id.relativeLayout1)
    void close() {
        finish();
    }

    @OnClick(R.id.linearLayout)
    void editQustion() {
        // First-row results: type 1 gives 1051, ASK_MENU gives RESULT_SHARE_VIA_WEIXIN_URI, 3
        // gives 1053, 4 gives 1055, and anything else gives RESULT_EDIT_QUESTION.
        switch (menuType) {
            case 1:
                setResult(1051);
                break;
            case ASK_MENU:
                setResult(QuestionMenuActivity.RESULT_SHARE_VIA_WEIXIN_URI);
                break;
            case 3:
                setResult(1053);
                break;
            case 4:
                setResult(1055);
                break;
            default:
                setResult(QuestionMenuActivity.RESULT_EDIT_QUESTION);
                break;
        }
        // setResult has to come before finish, or the caller would not get the code.
        finish();
    }

    @OnClick(R.id.linearLayout2)
    void shareQuestion() {
        // Second-row results: type 1 gives 1049, ASK_MENU gives RESULT_ASK_GEEK, types 3 and 4
        // give 1051, and anything else gives RESULT_SHARE_QUESTION. So 1051 can come from either
        // row, depending on the type.
        switch (menuType) {
            case 1:
                setResult(1049);
                break;
            case ASK_MENU:
                setResult(QuestionMenuActivity.RESULT_ASK_GEEK);
                break;
            case 3:
                setResult(1051);
                break;
            case 4:
                setResult(1051);
                break;
            default:
                setResult(QuestionMenuActivity.RESULT_SHARE_QUESTION);
                break;
        }
        finish();
    }

    @OnClick(R.id.linearLayout3)
    void menu3() {
        // The third row sets RESULT_DELETE_ANSWER only for type 1. Every other type finishes
        // without a result.
        switch (menuType) {
            case 1:
                setResult(QuestionMenuActivity.RESULT_DELETE_ANSWER);
                break;
            default:
                break;
        }
        finish();
    }
}
