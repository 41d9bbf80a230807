/*
 * Pairs a User with a Counter in two public fields, with no behavior.
 */
package fm.lvxing.domain.entity;

public class RecommendStatisticsEntity {
    public User user;
    public Counter counter;
}
