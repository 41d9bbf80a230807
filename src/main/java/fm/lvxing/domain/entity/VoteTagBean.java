/*
 * Describes one vote tag: its text, a vote count, a voted flag, the creating user and the voting
 * users. create_user and vote_users map through SerializedName. The fields are public and also
 * have getters and setters, and the full constructor stores the given list reference as is.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoteTagBean {

	public String tag;
	public int count;
	public boolean voted;
	@SerializedName("create_user")
	public VoteTagUserBean createUser;
	@SerializedName("vote_users")
	public List<VoteTagUserBean> voteUsers;
	
	/**
	 * Leaves count at 0, voted false and the other fields null.
	 */
	public VoteTagBean(){
		
	}
	
	public VoteTagBean(String tag, int count, boolean voted,
			VoteTagUserBean createUser, List<VoteTagUserBean> voteUsers) {
		super();
		this.tag = tag;
		this.count = count;
		this.voted = voted;
		this.createUser = createUser;
		this.voteUsers = voteUsers;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public VoteTagUserBean getCreateUser() {
		return createUser;
	}

	public void setCreateUser(VoteTagUserBean createUser) {
		this.createUser = createUser;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean isVoted() {
		return voted;
	}
	
	public void setVoted(boolean voted) {
		this.voted = voted;
	}

	public List<VoteTagUserBean> getVoteUsers() {
		return voteUsers;
	}

	public void setVoteUsers(List<VoteTagUserBean> voteUsers) {
		this.voteUsers = voteUsers;
	}
}
