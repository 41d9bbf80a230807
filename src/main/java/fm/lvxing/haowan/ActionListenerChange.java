/*
 * Adds or removes one logout listener in the owner's logoutListeners while holding appStateB.
 * "ADD" skips a listener that is already present, "REMOVE" acts only on a present one, and any
 * other action changes nothing.
 */
package fm.lvxing.haowan;

class ActionListenerChange implements Runnable {
    final BaseActivity owner;
    final String action;
    final BaseActivity.LogoutListener listener;
    ActionListenerChange(BaseActivity owner,final String action,final BaseActivity.LogoutListener listener) {
        this.owner=owner;
        this.action=action;
        this.listener=listener;
    }

    @Override
    public void run() {
        // Held across the contains check and the add or remove, so both happen as one step.
        owner.appStateB.await();
        if(action.equals("ADD")) {
            if(!owner.logoutListeners.contains(listener))
                owner.logoutListeners.add(listener);
        }else if(action.equals("REMOVE")) {
            if(owner.logoutListeners.contains(listener))
                owner.logoutListeners.remove(listener);
        }
        owner.appStateB.release();
    }
}
