/*
 * Wraps a single User, with a getter and no setter.
 */
package fm.lvxing.domain.entity;

public class UserEntity {
    private User user;

    public User getUser() {
        return user;
    }
}
