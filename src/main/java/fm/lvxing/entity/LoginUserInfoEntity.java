/*
 * Read-only holder of a logged-in user's Id, Username and Headimg, with getters only.
 */
package fm.lvxing.entity;

/**
 * 登录用户信息
 *
 */
@Deprecated
public class LoginUserInfoEntity {
	private int Id;
	private String Username;
	private String Headimg;

	public int getId() {
		return Id;
	}
	
	public String getUsername() {
		return Username;
	}

	public String getHeadimg() {
		return Headimg;
	}

}
