package fm.lvxing.haowan.ui;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;

class HaowanListOpenCommentAction implements BaseActivity.LoginListener {
    final int position;
    final HaowanListFragment fragment;

    HaowanListOpenCommentAction(HaowanListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onLogin() {
        Intent intent = new Intent(this.fragment.getActivity(), HaowanDetailActivity.class);
        // The intent passes the list position under "INT" and a "comment" flag set to true. Both
        // keys must match what HaowanDetailActivity reads.
        intent.putExtra("INT", this.position);
        intent.putExtra("comment", true);
        this.fragment.startActivity(intent);
    }
}
