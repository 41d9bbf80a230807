/*
 * Adds or removes one login listener in the owner's loginListeners while holding appStateA. "ADD"
 * skips a listener that is already present, "REMOVE" acts only on a present one, and any other
 * action changes nothing.
 */
package fm.lvxing.haowan;

class EventListenerChange implements Runnable {
    final BaseActivity owner;
    final String action;
    final BaseActivity.LoginListener listener;
    EventListenerChange(BaseActivity owner,final String action,BaseActivity.LoginListener listener) {
        this.owner=owner;
        this.action=action;
        this.listener=listener;
    }

    @Override
    public void run() {
        // Held across the contains check and the change, so the two happen as one step.
        owner.appStateA.await();
        if(action.equals("ADD")) {
            if(!owner.loginListeners.contains(listener))
                owner.loginListeners.add(listener);
        }else if(action.equals("REMOVE")) {
            if(owner.loginListeners.contains(listener))
                owner.loginListeners.remove(listener);

        }
        owner.appStateA.release();
    }
}
