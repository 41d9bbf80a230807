/*
 * Carries a single public integer id and no other state or behavior.
 */
package fm.lvxing.domain.entity;

public class Id {
	public int id;
}
