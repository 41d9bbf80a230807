/*
 * Carries one comment on an answer, with Gson mapping answer_id onto answerId, and renders its
 * text for display. getFormatedContent passes the raw content to a recursive formatter. The
 * formatter replaces each mention token of the form @<digits><name> with a coloured @name span and
 * joins the pieces back into one Spannable. Content must not be null, because the matcher is built
 * directly from it.
 */
package fm.lvxing.domain.entity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class AnswerCommentEntity {
	@SerializedName("answer_id")
	private int answerId;

	private String content;
	private String ctime;
	private int id;
	private User user;
	private boolean addNew;

	public int getAnswerId() {
		return answerId;
	}

	public void setAnswerId(int answerId) {
		this.answerId = answerId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public boolean isAddNew() {
		return addNew;
	}

	public void setAddNew(boolean addNew) {
		this.addNew = addNew;
	}

	public Spannable getFormatedContent() {
		return formatOneUser(content);
	}

	private Spannable formatOneUser(String content) {

		// Group 1 is lazy, so it stops at the first closing bracket: in "@<12><Tom> hi @<7><Ann>"
		// the first match is "@<12><Tom>" and the rest is left for the recursive call.
		String regex = "@<\\d+><(.+?)>";
		Pattern pt = Pattern.compile(regex);
		Matcher mt = pt.matcher(content);

		if (mt.find()) {
			String before = mt.group();
			// The name is HTML-unescaped before display, and the numeric id is dropped from the
			// shown text.
			String nick = "@" + StringEscapeUtils.unescapeHtml4(mt.group(1));
			SpannableString ss = new SpannableString(nick);
			ss.setSpan(new ForegroundColorSpan(Color.parseColor("#10bad3")), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// split only around the first mention, the rest is handled recursively
			String[] split = {StringUtils.substringBefore(content, before), StringUtils.substringAfter(content, before)};
			SpannableStringBuilder spb = new SpannableStringBuilder();
			spb.append(formatOneUser(split[0]));
			spb.append(ss);
			spb.append(formatOneUser(split[1]));
			return spb;
		} else {
			// Text with no mention, including an empty string, ends the recursion as a plain span.
			return new SpannableString(content);
		}
	}
}
