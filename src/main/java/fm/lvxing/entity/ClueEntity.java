package fm.lvxing.entity;

/**
 * One deal tip ("爆料") the user sent in. Status: 0 waiting, 1 rejected (see suggestion), 2
 * accepted, 3 accepted with integral points given.
 */
public class ClueEntity {
	private int clueId;
	private int entryId;
	private String title;
	private String reason;
	private String suggestion;
	private String clueTime;
	private int status;
	private int integral;

	public int getClueId() {
		return clueId;
	}

	public int getEntryId() {
		return entryId;
	}

	public String getTitle() {
		return title;
	}

	public String getReason() {
		return reason;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public String getClueTime() {
		return clueTime;
	}

	public int getStatus() {
		return status;
	}

	public int getIntegral() {
		return integral;
	}
}
