package fm.lvxing.haowan.ui;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;

class HaowanListOpenCommentAction implements BaseActivity.LoginListener {
    final int haowanId;
    final HaowanListFragment fragment;

    HaowanListOpenCommentAction(HaowanListFragment fragment, int haowanId) {
        this.fragment = fragment;
        this.haowanId = haowanId;
    }

    @Override
    public void onLogin() {
        Intent intent = new Intent(this.fragment.getActivity(), HaowanDetailActivity.class);
        // The intent passes the haowan id under "INT" and a "comment" flag set to true. Both
        // keys must match what HaowanDetailActivity reads.
        intent.putExtra("INT", this.haowanId);
        intent.putExtra("comment", true);
        this.fragment.startActivity(intent);
    }
}
