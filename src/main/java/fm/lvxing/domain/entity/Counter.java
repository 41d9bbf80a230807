package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these public counters from snake_case JSON keys; a missing key leaves 0.
 */
public class Counter {
	@SerializedName("watched_questions")
	public int watchedQuestions;
	@SerializedName("bookmarked_answers")
	public int bookmarkedAnswers;
	@SerializedName("asked_questions")
	public int askedQuestions;
	@SerializedName("answered_questions")
	public int answeredQuestions;
}
