/*
 * Holds one row of three clickable layouts, spaces them evenly across the screen width in its
 * constructor, and forwards each click to the matching ActionListener method. Spacing and wiring
 * happen once at construction, and when the listener is null the layouts get no click handlers.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import fm.lvxing.haowan.App;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;

public class ButtonRowViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout firstLayout;
    private RelativeLayout secondLayout;
    private RelativeLayout thirdLayout;
    ActionListener listener;

    public ButtonRowViewHolder(View itemView, ActionListener listener) {
        super(itemView);
        this.listener = listener;
        firstLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout1);
        secondLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout2);
        thirdLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout3);
        int width36 = CommonUtils.dipToPxInt(itemView.getContext(), 36);
        int screenWidth = App.getInstance().getScreenWidth();
        // The width left after three 36dp slots is cut into twelve units s. Margins of 3s|s, 2s|2s
        // and s|3s then leave 3s at each outer edge and 3s between neighbours. Example: a 1080px
        // screen at density 3 gives 36dp = 108px and (1080 - 324) / 12 = 63, so each gap is 189px.
        int spaceWidth = (screenWidth - width36 * 3) / 12;
        // The cast requires each of the three layouts to sit directly inside a LinearLayout.
        LinearLayout.LayoutParams firstLayoutLayoutParams = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
        firstLayoutLayoutParams.setMargins(spaceWidth * 3, 0, spaceWidth, 0);
        // requestLayout makes the changed margins take effect.
        firstLayout.requestLayout();
        LinearLayout.LayoutParams secondLayoutLayoutParams = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
        secondLayoutLayoutParams.setMargins(spaceWidth * 2, 0, spaceWidth * 2, 0);
        secondLayout.requestLayout();
        LinearLayout.LayoutParams thirdLayoutLayoutParams = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
        thirdLayoutLayoutParams.setMargins(spaceWidth, 0, spaceWidth * 3, 0);
        thirdLayout.requestLayout();
        if (this.listener != null){
            firstLayout.setOnClickListener(createFirstClickListener());
            secondLayout.setOnClickListener(createSecondClickListener());
            thirdLayout.setOnClickListener(createThirdClickListener());
        }
    }

    private View.OnClickListener createFirstClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               listener.onFirstClick();
            }
        };
    }
    private View.OnClickListener createSecondClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSecondClick();
            }
        };
    }
    private View.OnClickListener createThirdClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onThirdClick();
            }
        };
    }
    /**
     * Implemented by the row's owner, with one method each for the first, second and third layout.
     */
    public interface ActionListener{
         void onFirstClick();
         void onSecondClick();
         void onThirdClick();
    }


}
