/*
 * After login, opens the location talk screen for the location string captured at construction,
 * with the topic type set to NEARBY. It starts the screen without asking for a result.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;

import fm.lvxing.haowan.BaseActivity;

class NearbyTalkListener implements BaseActivity.LoginListener {

    final HaowanListFragment fragment;
    final String location;

    NearbyTalkListener(HaowanListFragment f, final String l) {
        this.fragment = f;
        this.location = l;
    }

    public void onLogin() {
        Intent intent = new Intent(fragment.getActivity(), LocationTalkActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("topic_type", "NEARBY");
        fragment.startActivity(intent);
    }
}
