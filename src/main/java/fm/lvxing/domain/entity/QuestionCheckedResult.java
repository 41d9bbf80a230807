/*
 * Has no members, so it holds no values beyond its type.
 */
package fm.lvxing.domain.entity;

public class QuestionCheckedResult {
}
